package hua.recognition.circle.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.beyondsw.lib.widget.StackCardsView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hua.recognition.circle.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    /**
     * Binds fields only. The stack's callbacks are registered in Tab2Frament.initView.
     */
    public Tab2Frament_ViewBinding(hua.recognition.circle.fragment.Tab2Frament target, View source) {
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.stack_cards = c.c(source, R.id.stack_cards, "field 'stack_cards'", StackCardsView.class);
        target.tvEnpty = c.c(source, R.id.tv_enpty, "field 'tvEnpty'", TextView.class);
    }

    public void unbind() {
    }
}
