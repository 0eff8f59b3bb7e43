/*
 * Fills Tab2Frament's topbar, stack_cards and tvEnpty fields by id, with a type check on each. No
 * click listeners are set; card events reach the fragment through its swipe listener instead.
 */
package hua.recognition.circle.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beyondsw.lib.widget.StackCardsView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hua.recognition.circle.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(hua.recognition.circle.fragment.Tab2Frament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.stack_cards = Utils.findRequiredViewAsType(source, R.id.stack_cards, "field 'stack_cards'", StackCardsView.class);
        target.tvEnpty = Utils.findRequiredViewAsType(source, R.id.tv_enpty, "field 'tvEnpty'", TextView.class);
    }

    public void unbind() {
    }
}
