/*
 * Home screen fragment. A click on any of its five image buttons calls showAd, and afterAd then
 * opens RecognitionPhotographActivity.
 */
package hua.recognition.circle.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hua.recognition.circle.R;
import hua.recognition.circle.activty.RecognitionPhotographActivity;
import hua.recognition.circle.ad.AdFragment;

public class HomeFrament extends AdFragment {

    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;

    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;

    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;

    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
    }

    @OnClick
    public void onClick(View v) {
        int id = v.getId();
        // qibpz has no field in this class, but the generated binding sets a listener on it.
        // Clicks on any other id do nothing.
        if (id == R.id.qib1 || id == R.id.qib2 || id == R.id.qib3 || id == R.id.qib4 || id == R.id.qibpz) {
            showAd();
        }
    }

    @Override
    protected void afterAd() {
        // Posting to qib1 puts the launch on that view's message queue instead of running it
        // inside afterAd. qib1 must already be bound here, or this throws a NullPointerException.
        this.qib1.post(new OpenPhotographRunnable());
    }

    /**
     * An inner class because it needs HomeFrament.this for both the context and startActivity.
     */
    final class OpenPhotographRunnable implements Runnable {
        OpenPhotographRunnable() {
        }

        @Override
        public final void run() {
            HomeFrament.this.startActivity(new Intent(HomeFrament.this.context, RecognitionPhotographActivity.class));
        }
    }
}
