/*
 * Stand-in for NiceVideoPlayer's controller: shows the title and what the player is doing.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private final TextView state;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        state = new TextView(context);
        title.setTextColor(Color.WHITE);
        state.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(state, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setState(String text) {
        state.setText(text);
    }
}
