/*
 * Card-stack tab. After a storage permission is granted, it loads media items through MediaLoader
 * into a CardAdapter shown by a StackCardsView. Each swipe-dismiss removes the top card. The order
 * is: initView creates the adapter and registers the swipe listener, the permission callback
 * starts the load, and the load callback fills and attaches the adapter. The empty message is
 * shown when nothing came back.
 */
package hua.recognition.circle.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beyondsw.lib.widget.StackCardsView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaLoader;
import com.quexin.pickmedialib.MediaModel;

import hua.recognition.circle.R;
import hua.recognition.circle.ad.AdFragment;
import hua.recognition.circle.adapter.CardAdapter;
import hua.recognition.circle.util.PermissionHelper;

import java.util.ArrayList;

/**
 * Implements StackCardsView.OnCardSwipedListener. Here onCardDismiss removes a card and
 * onCardScrolled does nothing.
 */
public class Tab2Frament extends AdFragment implements StackCardsView.OnCardSwipedListener {
    /**
     * Created in initView. onCardDismiss and MediaCallback both use it, so it must exist before
     * any swipe or load result arrives.
     */
    CardAdapter cardAdapter;

    @BindView(R.id.stack_cards)
    StackCardsView stack_cards;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.tv_enpty)
    TextView tvEnpty;

    private void loadVideoCards() {
        MediaLoader.load(this.context, new MediaCallback());
    }

    @Override // com.beyondsw.lib.widget.StackCardsView.OnCardSwipedListener
    public void onCardScrolled(View view, float positionRatio, int direct) {
    }

    @Override // com.beyondsw.lib.widget.StackCardsView.OnCardSwipedListener
    public void onCardDismiss(int direct) {
        // Always removes index 0, the card on top; direct is not used. Example: cards A, B, C and
        // a swipe on A leave B, C.
        this.cardAdapter.removeCard(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        // Created before the permission request, so it already exists when onGranted leads to
        // MediaCallback.setData.
        this.cardAdapter = new CardAdapter();
        // Paired with removeOnCardSwipedListener(this) in onDestroyView.
        this.stack_cards.addOnCardSwipedListener(this);
        // PermissionCallback acts only in onGranted, so without the grant nothing loads and
        // tvEnpty keeps the visibility set by its layout.
        PermissionHelper.request(this.context, new PermissionCallback(), "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after super.onDestroyView, so the view is no longer told to call this
        // fragment.
        this.stack_cards.removeOnCardSwipedListener(this);
    }

    @Override
    protected void afterAd() {
    }

    final class PermissionCallback implements PermissionHelper.Callback {

        PermissionCallback() {
        }

        @Override
        public void onGranted() {
            Tab2Frament.this.loadVideoCards();
        }
    }

    final class MediaCallback implements MediaLoader.Callback {
        MediaCallback() {
        }

        @Override // com.quexin.pickmedialib.MediaLoader.Callback
        public void onResult(ArrayList<MediaModel> list) {
            // Data is set before setAdapter, so the view receives an adapter that is already
            // filled. Each result replaces the previous data.
            Tab2Frament.this.cardAdapter.setData(list);
            Tab2Frament.this.stack_cards.setAdapter(Tab2Frament.this.cardAdapter);
            // The empty message shows when no media came back and hides otherwise.
            int visibility = View.VISIBLE;
            // Example: getCount 3 gives GONE, and getCount 0 leaves VISIBLE.
            if (Tab2Frament.this.cardAdapter.getCount() > 0) {
                visibility = View.GONE;
            }
            Tab2Frament.this.tvEnpty.setVisibility(visibility);
        }
    }
}
