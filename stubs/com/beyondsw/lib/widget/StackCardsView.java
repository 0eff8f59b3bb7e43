/*
 * Stand-in for the stack-cards widget: shows its adapter's cards stacked, the first on top. A
 * horizontal swipe past a third of the width removes the top card and tells the listeners.
 */
package com.beyondsw.lib.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StackCardsView extends FrameLayout {
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 2;
    private static final int SHOWN = 3;

    public interface OnCardSwipedListener {
        /**
         * During a drag: the top card, how far it moved as a part of the width, and the direction.
         */
        void onCardScrolled(View view, float positionRatio, int direct);

        /**
         * The top card was swiped away in the direction.
         */
        void onCardDismiss(int direct);
    }

    private final List<OnCardSwipedListener> listeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showCards();
        }
    };
    private BaseAdapter adapter;
    private float downX;

    public StackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnCardSwipedListener(OnCardSwipedListener listener) {
        listeners.add(listener);
    }

    public void removeOnCardSwipedListener(OnCardSwipedListener listener) {
        listeners.remove(listener);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        showCards();
    }

    private void showCards() {
        removeAllViews();
        for (int i = Math.min(adapter.getCount(), SHOWN) - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            card.setScaleX(1 - 0.05f * i);
            card.setTranslationY(24 * i);
            addView(card);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
        if (top == null) {
            return false;
        }
        float dx = event.getX() - downX;
        int direct = dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                for (OnCardSwipedListener listener : new ArrayList<>(listeners)) {
                    listener.onCardScrolled(top, dx / Math.max(getWidth(), 1), direct);
                }
                break;
            default:
                if (Math.abs(dx) > getWidth() / 3f) {
                    removeView(top);
                    for (OnCardSwipedListener listener : new ArrayList<>(listeners)) {
                        listener.onCardDismiss(direct);
                    }
                } else {
                    top.setTranslationX(0);
                }
        }
        return true;
    }
}
