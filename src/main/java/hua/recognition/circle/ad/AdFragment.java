/*
 * Lets a fragment route its next step through showAd, which calls the subclass's afterAd at once
 * on the calling thread.
 */
package hua.recognition.circle.ad;

import hua.recognition.circle.base.BaseFragment;

/**
 * Ads are a plain stand-in: no ad is shown, showAd goes straight on to afterAd.
 */
public abstract class AdFragment extends BaseFragment {
    protected void showAd() {
        afterAd();
    }

    protected abstract void afterAd();
}
