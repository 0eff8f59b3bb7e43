/*
 * Stand-in for the magicshow camera engine (a camera is a device): keeps the flash state, takes a
 * photo as a plain frame of the preview's size, and ends a focus at once.
 */
package com.zero.magicshow.core.camera;

import android.graphics.Bitmap;

import com.zero.magicshow.core.widget.MagicCameraView2;

public class CameraEngine2 {
    private final MagicCameraView2 view;
    private boolean flash;

    public CameraEngine2(MagicCameraView2 view) {
        this.view = view;
    }

    /**
     * Sets the flash and returns the state it is in.
     */
    public boolean switchFlash(boolean on) {
        flash = on;
        return flash;
    }

    /**
     * Takes a photo and hands it to the view's listener on the main thread.
     */
    public void takePhoto() {
        Bitmap frame = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        frame.eraseColor(MagicCameraView2.FRAME_COLOR);
        view.post(() -> {
            if (view.getTakePhotoListener() != null) {
                view.getTakePhotoListener().onTakePhoto(frame);
            }
        });
    }

    /**
     * Focuses on an area around (x, y), then runs done on the main thread.
     */
    public void focusAt(int width, int height, float x, float y, Runnable done) {
        view.post(done);
    }
}
