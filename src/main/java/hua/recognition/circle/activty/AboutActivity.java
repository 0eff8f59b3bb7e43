/*
 * Supplies the about screen's layout id and, in initView, titles the top bar, adds a back button
 * that closes the activity, and writes a fixed version label into the version text view.
 */
package hua.recognition.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hua.recognition.circle.R;
import hua.recognition.circle.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                                .setOnClickListener(AboutActivity.this::onBackClick);
        version.setText("V1.1");
    }

    /**
     * Bound as a method reference in initView, so a tap on the back button only finishes this
     * screen.
     */
    private void onBackClick(View view){
        this.finish();
    }
}
