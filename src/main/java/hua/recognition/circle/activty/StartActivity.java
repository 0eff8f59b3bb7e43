/*
 * Entry screen that reaches LauncherActivity either through the privacy dialog or directly.
 */
package hua.recognition.circle.activty;

import android.content.Intent;

import hua.recognition.circle.R;
import hua.recognition.circle.base.BaseActivity;
import hua.recognition.circle.view.PrivacyDialogHelper;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // When showIfNeeded returns true, the listener decides: agreeing opens LauncherActivity
        // and refusing only closes. When it returns false, the block below opens LauncherActivity
        // at once. Every path finishes this screen.
        if (!PrivacyDialogHelper.showIfNeeded(this, new PrivacyDialogHelper.PrivacyListener() {
            @Override
            public void onAgree() {
                StartActivity.this.startActivity(new Intent(StartActivity.this.mContext, LauncherActivity.class));
                StartActivity.this.finish();
            }

            @Override
            public void onRefuse() {
                StartActivity.this.finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
