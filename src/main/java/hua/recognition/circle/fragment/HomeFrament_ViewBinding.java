package hua.recognition.circle.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hua.recognition.circle.R;

/**
 * Binds the four button fields and routes clicks on them and on qibpz to target.onClick.
 */
public class HomeFrament_ViewBinding implements Unbinder {

    public HomeFrament_ViewBinding(final hua.recognition.circle.fragment.HomeFrament target, View source) {
        View view7 = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
        target.qib1 = Utils.castView(view7, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.qib2, "field 'qib2' and method 'onClick'");
        target.qib2 = Utils.castView(view6, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.qib3, "field 'qib3' and method 'onClick'");
        target.qib3 = Utils.castView(view5, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.qib4, "field 'qib4' and method 'onClick'");
        target.qib4 = Utils.castView(view4, R.id.qib4, "field 'qib4'", QMUIAlphaImageButton.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // qibpz is looked up only to attach a click listener. The fragment keeps no field for it.
        View view3 = Utils.findRequiredView(source, R.id.qibpz, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
