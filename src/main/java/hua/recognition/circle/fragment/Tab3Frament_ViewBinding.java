/*
 * Binds tvtitle, qibadd and rv into Tab3Frament and sends debounced clicks on qibadd to its
 * no-argument onClick. The item grid and the empty view's button get their listeners in initView
 * instead.
 */
package hua.recognition.circle.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hua.recognition.circle.R;

public class Tab3Frament_ViewBinding implements Unbinder {

    public Tab3Frament_ViewBinding(final hua.recognition.circle.fragment.Tab3Frament target, View source) {
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
        View qibadd = Utils.findRequiredView(source, R.id.qibadd, "field 'qibadd' and method 'onClick'");
        target.qibadd = Utils.castView(qibadd, R.id.qibadd, "field 'qibadd'", QMUIAlphaImageButton.class);
        qibadd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked View is dropped because Tab3Frament.onClick takes no arguments; only
                // the add path uses this listener.
                target.onClick();
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    public void unbind() {
    }
}
