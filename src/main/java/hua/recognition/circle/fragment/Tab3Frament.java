package hua.recognition.circle.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import hua.recognition.circle.R;
import hua.recognition.circle.activty.AddActivity;
import hua.recognition.circle.ad.AdFragment;
import hua.recognition.circle.adapter.ItemAdapter;
import hua.recognition.circle.entity.HuahModel;

import org.litepal.LitePal;

/**
 * Grid of saved HuahModel rows read with LitePal, four per row, reloaded from the database on
 * every onResume. The add button, the empty view's button and an item tap each set clickType, with
 * position too for an item, and then call showAd. afterAd then opens AddActivity, with the row's
 * id as an "id" extra only after an item tap.
 */
public class Tab3Frament extends AdFragment {

    @BindView(R.id.qibadd)
    QMUIAlphaImageButton qibadd;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tvtitle)
    TextView tvtitle;

    ItemAdapter adapter;

    // 0: add a new entry, 1: open the clicked entry
    int clickType = -1;

    /**
     * Adapter index of the last tapped item, read by afterAd when clickType is 1; it is -1 until
     * an item is tapped.
     */
    int position = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        // Four columns per row.
        this.rv.setLayoutManager(new GridLayoutManager(this.context, 4));
        this.adapter = new ItemAdapter();
        this.rv.setAdapter(this.adapter);
        // onResume reloads the same list, so rows saved while AddActivity was open appear on
        // return.
        this.adapter.setList(LitePal.findAll(HuahModel.class));
        View emptyView = LayoutInflater.from(this.context).inflate(R.layout.empty, null);
        // The adapter shows emptyView while the list is empty. Its qb1 button does the same as
        // qibadd: it sets clickType 0 and calls showAd.
        this.adapter.setEmptyView(emptyView);
        this.adapter.setOnItemClickListener(new ItemClickListener());
        emptyView.findViewById(R.id.qb1).setOnClickListener(new AddClickListener());
    }

    @OnClick
    public void onClick() {
        // clickType is set before showAd so that afterAd knows which branch to take.
        this.clickType = 0;
        showAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.adapter.setList(LitePal.findAll(HuahModel.class));
    }

    @Override
    protected void afterAd() {
        // The posted Runnable reads clickType and position when it runs, not when it is posted, so
        // a later tap before it runs changes what opens.
        this.rv.post(new Runnable() {
            @Override
            public final void run() {
                Intent intent = new Intent();
                intent.setClass(Tab3Frament.this.context, AddActivity.class);
                int type = Tab3Frament.this.clickType;
                // 0 starts AddActivity with no extras. 1 adds "id" from the tapped row, so a Long
                // id 7 becomes "7" and then the int 7. Any other value, such as the initial -1,
                // returns without starting anything.
                if (type != 0) {
                    if (type == 1) {
                        intent.putExtra("id", Integer.parseInt(Tab3Frament.this.adapter.getItem(Tab3Frament.this.position).getId().toString()));
                    } else {
                        return;
                    }
                }
                Tab3Frament.this.startActivity(intent);
            }
        });
    }

    final class AddClickListener implements View.OnClickListener {

        AddClickListener() {
        }

        @Override
        public final void onClick(View view) {
            Tab3Frament.this.clickType = 0;
            Tab3Frament.this.showAd();
        }
    }

    final class ItemClickListener implements OnItemClickListener {
        ItemClickListener() {
        }

        @Override // OnItemClickListener
        public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
            Tab3Frament.this.clickType = 1;
            // position is stored before showAd, so afterAd finds the right row.
            Tab3Frament.this.position = position;
            Tab3Frament.this.showAd();
        }
    }
}
