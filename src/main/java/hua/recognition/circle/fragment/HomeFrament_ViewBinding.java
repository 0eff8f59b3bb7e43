/*
 * Wires the home fragment's views. It finds five buttons by id in the inflated layout, stores four
 * of them in the fragment's fields and sends clicks on all five to the fragment's onClick. Each
 * button is found, stored and then given its listener, in that order.
 */
package hua.recognition.circle.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hua.recognition.circle.R;

public class HomeFrament_ViewBinding implements Unbinder {

    /**
     * target is final because the anonymous listeners capture it. Each one calls onClick later,
     * with the clicked view.
     */
    public HomeFrament_ViewBinding(final hua.recognition.circle.fragment.HomeFrament target, View source) {
        // findRequiredView fails with an error that quotes this description when the layout lacks
        // the id. A layout missing qib1 therefore fails at binding time rather than at the first
        // click.
        View qib1 = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
        // castView checks that the view is a QMUIAlphaImageButton and names the field in its error
        // if it is not.
        target.qib1 = Utils.castView(qib1, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        // DebouncingOnClickListener ignores a click that arrives right after one it has just
        // handled, so a fast double tap reaches onClick only once.
        qib1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View qib2 = Utils.findRequiredView(source, R.id.qib2, "field 'qib2' and method 'onClick'");
        target.qib2 = Utils.castView(qib2, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
        qib2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View qib3 = Utils.findRequiredView(source, R.id.qib3, "field 'qib3' and method 'onClick'");
        target.qib3 = Utils.castView(qib3, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
        qib3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View qib4 = Utils.findRequiredView(source, R.id.qib4, "field 'qib4' and method 'onClick'");
        target.qib4 = Utils.castView(qib4, R.id.qib4, "field 'qib4'", QMUIAlphaImageButton.class);
        qib4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // qibpz gets a listener but no field. That is why HomeFrament declares no qibpz member yet
        // still tests R.id.qibpz.
        View qibpz = Utils.findRequiredView(source, R.id.qibpz, "method 'onClick'");
        qibpz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
    }
}
