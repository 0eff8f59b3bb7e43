/*
 * Also offers short tip dialogs with four icon styles and a single loading dialog. Back presses
 * are routed through doOnBackPressed so a subclass can change them.
 */
package hua.recognition.circle.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds the views and then calls both hooks, initView first.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Both point at this activity and are set before the layout, so the hooks can already use
     * them.
     */
    protected BaseActivity mActivity;
    protected Context mContext;
    /**
     * At most one loading dialog is kept here; the field is null when none is showing.
     */
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        // Both steps must come before the hooks that use those views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initViews();
    }

    @Override
    public void onBackPressed() {
        // A subclass overrides doOnBackPressed rather than this method; calling super there keeps
        // the default back behaviour.
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    private void showTip(View view, int iconType, String msg) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(msg).create();
        tip.show();
        // Each tip closes itself after 1500 ms through the given view's message queue.
        view.postDelayed(tip::dismiss, 1500);
    }

    protected void showNormalTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_NOTHING, msg);
    }

    protected void showErrorTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    protected void showSuccessTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, msg);
    }

    protected void showNoticeTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
    }

    protected void showLoading(String msg) {
        // Any earlier loading dialog is closed first, so repeated calls replace it rather than
        // stacking dialogs.
        hideLoading();
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(msg).create();
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    protected void showProgress(String msg) {
        showLoading(msg);
    }

    protected void dismissProgress() {
        hideLoading();
    }
}
