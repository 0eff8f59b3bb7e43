/*
 * Gives screens two banner hooks. Both ignore their arguments and return at once, so calling them
 * has no effect.
 */
package hua.recognition.circle.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import hua.recognition.circle.base.BaseActivity;

/**
 * Ads are a plain stand-in: a banner shows nothing.
 */
public abstract class AdBaseActivity extends BaseActivity {
    protected void loadBanner(FrameLayout container, ViewGroup bannerView) {
    }

    protected void showBannerAd(FrameLayout container, ViewGroup bannerView) {
    }
}
