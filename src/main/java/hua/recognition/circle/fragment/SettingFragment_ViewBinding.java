package hua.recognition.circle.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hua.recognition.circle.R;

public class SettingFragment_ViewBinding implements Unbinder {

    public SettingFragment_ViewBinding(final hua.recognition.circle.fragment.SettingFragment target, View source) {
        // topBar is only bound. The notice, feedback, policy and privacy views all route clicks to
        // viewClick.
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view5 = c.b(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = c.a(view5, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        view5.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
        // feedback, policy and layoutPrivacy have no fields. They are looked up only to receive
        // clicks.
        View view4 = c.b(source, R.id.feedback, "method 'viewClick'");
        view4.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
        View view3 = c.b(source, R.id.policy, "method 'viewClick'");
        view3.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
        View view7 = c.b(source, R.id.layoutPrivacy, "method 'viewClick'");
        view7.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.viewClick(v);
            }
        });
    }

    public void unbind() {
    }
}
