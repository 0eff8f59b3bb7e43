/*
 * Opens a page with a top bar and a web view and loads the backend policy address with the chosen
 * type. The bar's back button closes the page.
 */
package hua.recognition.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hua.recognition.circle.R;
import hua.recognition.circle.base.BaseActivity;
import hua.recognition.circle.entity.ApiConfig;

/**
 * Shows the backend's privacy policy (type 0) or user agreement (type 1).
 */
public class PrivacyActivity extends BaseActivity {
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        // With no extra the type is 0. Any other value gets the agreement title but is still
        // passed on unchanged as the type query.
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(type == 0 ? "隐私政策" : "用户协议");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.webView)).loadUrl(ApiConfig.url(ApiConfig.getPolicy) + "?type=" + type);
    }
}
