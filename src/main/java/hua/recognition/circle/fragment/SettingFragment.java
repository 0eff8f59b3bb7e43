/*
 * Settings screen. initView sets the top bar title, picks the toggle's icon from
 * AdSettings.isRecommendEnabled and shows the toggle only on one build channel. viewClick opens
 * feedback, opens one of two PrivacyActivity pages, or flips the recommendation flag. The icon and
 * the flag are always changed together.
 */
package hua.recognition.circle.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hua.recognition.circle.R;
import hua.recognition.circle.ad.AdSettings;
import hua.recognition.circle.activty.FeedbackActivity;
import hua.recognition.circle.activty.PrivacyActivity;
import hua.recognition.circle.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        this.topBar.setTitle("我的");
        // The icon reflects the flag as it is each time initView runs, so a change made earlier
        // shows when the view is rebuilt.
        if (AdSettings.isRecommendEnabled()) {
            this.qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            this.qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The toggle shows only for the vivo channel.
        if ("vivo".equals(getString(R.string.channel))) {
            // The channel comes from a string resource, so the result is fixed for each build.
            // GONE also takes the toggle out of the layout, not only out of sight.
            this.qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            this.qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void viewClick(View v) {
        Toast toast;
        // Each case returns at once. Ids with no case fall to default and do nothing.
        switch (v.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                return;
            case R.id.layoutPrivacy:
                // The two privacy entries differ only in the int passed to PrivacyActivity.start:
                // 0 from layoutPrivacy and 1 from policy.
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                return;
            case R.id.qib_user_notice:
                // Flips the stored setting and swaps the icon to match, then confirms with a
                // toast.
                if (AdSettings.isRecommendEnabled()) {
                    // Example: with the flag true, a tap shows the close icon and stores false;
                    // the next tap shows the open icon and stores true.
                    this.qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setRecommendEnabled(false);
                    toast = Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT);
                } else {
                    this.qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setRecommendEnabled(true);
                    toast = Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT);
                }
                toast.show();
                return;
            default:
                return;
        }
    }
}
