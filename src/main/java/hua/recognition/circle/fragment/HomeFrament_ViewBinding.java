package hua.recognition.circle.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hua.recognition.circle.R;

/**
 * Binds the four button fields and routes clicks on them and on qibpz to target.onClick.
 */
public class HomeFrament_ViewBinding implements Unbinder {

    public HomeFrament_ViewBinding(final hua.recognition.circle.fragment.HomeFrament target, View source) {
        View view7 = c.b(source, R.id.qib1, "field 'qib1' and method 'onClick'");
        target.qib1 = c.a(view7, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        view7.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View view6 = c.b(source, R.id.qib2, "field 'qib2' and method 'onClick'");
        target.qib2 = c.a(view6, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
        view6.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View view5 = c.b(source, R.id.qib3, "field 'qib3' and method 'onClick'");
        target.qib3 = c.a(view5, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
        view5.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View view4 = c.b(source, R.id.qib4, "field 'qib4' and method 'onClick'");
        target.qib4 = c.a(view4, R.id.qib4, "field 'qib4'", QMUIAlphaImageButton.class);
        view4.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // qibpz is looked up only to attach a click listener. The fragment keeps no field for it.
        View view3 = c.b(source, R.id.qibpz, "method 'onClick'");
        view3.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears nothing: fields and listeners stay in place after unbind.
     */
    public void unbind() {
    }
}
