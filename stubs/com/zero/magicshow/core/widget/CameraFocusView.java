/*
 * Stand-in for the magicshow focus indicator: a ring at the touched point while a focus runs.
 */
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CameraFocusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CameraFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    /**
     * Starts a focus at (x, y) of the parent.
     */
    public void beginFocus(float x, float y) {
        setX(x - getWidth() / 2f);
        setY(y - getHeight() / 2f);
        setVisibility(VISIBLE);
    }

    /**
     * Ends the focus.
     */
    public void endFocus() {
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - 4, paint);
    }
}
