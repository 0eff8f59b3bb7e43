/*
 * Stand-in for the magicshow camera preview (a camera is a device): a plain frame of one colour,
 * sized by the ratio, that its engine (CameraEngine2) hands back as the photo.
 */
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.SurfaceView;

import com.zero.magicshow.core.camera.CameraEngine2;

public class MagicCameraView2 extends SurfaceView {
    public interface TakePhotoListener {
        void onTakePhoto(Bitmap bitmap);
    }

    public static final int FRAME_COLOR = Color.LTGRAY;
    private final CameraEngine2 engine = new CameraEngine2(this);
    private float ratio = 1f;
    private TakePhotoListener takePhotoListener;

    public MagicCameraView2(Context context) {
        super(context);
        setBackgroundColor(FRAME_COLOR);
    }

    /**
     * Width over height of the preview.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (width / ratio));
    }

    public void setTakePhotoListener(TakePhotoListener listener) {
        this.takePhotoListener = listener;
    }

    public TakePhotoListener getTakePhotoListener() {
        return takePhotoListener;
    }

    public CameraEngine2 getCameraEngine2() {
        return engine;
    }

    /**
     * Turns the flash off.
     */
    public void closeFlash() {
        engine.switchFlash(false);
    }
}
