/*
 * Binds the settings fragment. It stores topbar and the toggle icon in fields, and sends debounced
 * clicks on the toggle and on the feedback, policy and privacy views to viewClick. viewClick then
 * tells these four apart by view id.
 */
package hua.recognition.circle.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hua.recognition.circle.R;

public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment_ViewBinding(final hua.recognition.circle.fragment.SettingFragment target, View source) {
        // findRequiredViewAsType does the lookup and the type check in one call. topbar needs no
        // listener, so its View is not kept.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // The toggle is both a field and a click source, so its View is found once and reused for
        // the cast and for the listener.
        View userNotice = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(userNotice, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        userNotice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // feedback, policy and layoutPrivacy get listeners only and no fields. A missing id still
        // fails binding, with the method description quoted.
        View feedback = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        feedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View policy = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        policy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View layoutPrivacy = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        layoutPrivacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    public void unbind() {
    }
}
