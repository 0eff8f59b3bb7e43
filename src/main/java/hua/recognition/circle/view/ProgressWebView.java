/*
 * Creates the bar in the constructor and moves it from the progress calls of its own chrome
 * client.
 */
package hua.recognition.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin bar along its top that shows the page's load progress.
 */
public class ProgressWebView extends WebView {
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar spans the full width, is 8 pixels tall and sits at the top-left corner.
        addView(bar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8, 0, 0));
        // A later setWebChromeClient call replaces this client, and the bar then stops moving.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                bar.setProgress(progress);
                // The bar hides at 100 and shows again when a new load reports less.
                bar.setVisibility(progress < 100 ? VISIBLE : GONE);
            }
        });
    }
}
