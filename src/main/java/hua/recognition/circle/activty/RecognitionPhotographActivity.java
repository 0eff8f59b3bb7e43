/*
 * Captures or picks a photo and hands its file path to RecognitionActivity. initViews wires the
 * buttons, registers the album picker, shows the banner and passes initCamera to PermissionHelper
 * with the camera and storage permissions. initCamera attaches touch-to-focus and posts
 * setupCameraView, which puts a fresh MagicCameraView2 into the container and stores it in the
 * cameraView field that the other handlers read. The shutter disables itself, the camera hands a
 * Bitmap to onPhotoTaken, PhotoSaveTask writes it on a background thread, and onSaved re-enables
 * the shutter on the UI thread and opens the result screen. A picked album image skips saving and
 * goes straight to the result screen.
 */
package hua.recognition.circle.activty;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.ImageUtils;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;
import com.zero.magicshow.core.camera.CameraEngine2;
import com.zero.magicshow.core.widget.CameraFocusView;
import com.zero.magicshow.core.widget.MagicCameraView2;

import hua.recognition.circle.App;
import hua.recognition.circle.R;
import hua.recognition.circle.ViewIds;
import hua.recognition.circle.ad.AdBaseActivity;
import hua.recognition.circle.util.PermissionHelper;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecognitionPhotographActivity extends AdBaseActivity {
    /**
     * Null until setupCameraView runs. The flash, shutter and touch handlers check it and skip the
     * camera call while it is null.
     */
    private MagicCameraView2 cameraView;

    @SuppressLint({"ClickableViewAccessibility"})
    private final void initCamera() {
        findViewById(ViewIds.cameraContainer).setOnTouchListener((view, motionEvent) -> onCameraTouch(this, view, motionEvent));
        // Posted to the container's queue so the camera view is built after the current UI pass,
        // not inside initCamera itself.
        findViewById(ViewIds.cameraContainer).post(() -> setupCameraView(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognition_photograph;
    }

    /**
     * Asks the engine to switch to the opposite of the button's current selected state and stores
     * what the engine returns. With no camera view or engine, flashOn stays false and the button
     * becomes unselected. The icon is then picked from the new selected state, so the button's
     * state and icon agree.
     */
    private static void onFlashClick(RecognitionPhotographActivity recognitionPhotographActivity, View view) {
        ImageButton button = recognitionPhotographActivity.findViewById(ViewIds.flashButton);
        boolean flashOn = false;
        MagicCameraView2 magicCameraView2 = recognitionPhotographActivity.cameraView;
        if (magicCameraView2 != null) {
            CameraEngine2 cameraEngine2 = magicCameraView2.getCameraEngine2();
            if (cameraEngine2 != null) {
                flashOn = cameraEngine2.switchFlash(!recognitionPhotographActivity.findViewById(ViewIds.flashButton).isSelected());
            }
        }
        button.setSelected(flashOn);
        boolean isSelected = recognitionPhotographActivity.findViewById(ViewIds.flashButton).isSelected();
        ((QMUIAlphaImageButton) recognitionPhotographActivity.findViewById(ViewIds.flashButton)).setImageResource(isSelected ? R.mipmap.ic_photograph_flash : R.mipmap.ic_photograph_flash_f);
    }

    /**
     * Forces the button to its off state and icon first, then closes the flash only if a camera
     * view exists.
     */
    private static void onFlashOffClick(RecognitionPhotographActivity recognitionPhotographActivity, View view) {
        recognitionPhotographActivity.findViewById(ViewIds.flashButton).setSelected(false);
        ((QMUIAlphaImageButton) recognitionPhotographActivity.findViewById(ViewIds.flashButton)).setImageResource(R.mipmap.ic_photograph_flash_f);
        MagicCameraView2 magicCameraView2 = recognitionPhotographActivity.cameraView;
        if (magicCameraView2 != null) {
            magicCameraView2.closeFlash();
        }
    }

    private static void onTakePhotoClick(RecognitionPhotographActivity recognitionPhotographActivity, View view) {
        CameraEngine2 cameraEngine2;
        // Disabled to stop repeated taps while a photo is being taken. Only onSaved makes it
        // clickable again.
        recognitionPhotographActivity.findViewById(ViewIds.takePhotoButton).setClickable(false);
        MagicCameraView2 magicCameraView2 = recognitionPhotographActivity.cameraView;
        if (magicCameraView2 != null && (cameraEngine2 = magicCameraView2.getCameraEngine2()) != null) {
            cameraEngine2.takePhoto();
        }
    }

    private static void onBackClick(RecognitionPhotographActivity recognitionPhotographActivity, View view) {
        recognitionPhotographActivity.finish();
    }

    private static void onPickResult(RecognitionPhotographActivity recognitionPhotographActivity, PickerMediaResult result) {
        // Only the first picked item is used, and only when something was picked.
        if (result.isPicked()) {
            RecognitionActivity.companion.launch(recognitionPhotographActivity, "拍照识别", result.getResultData().get(0).getPath());
        }
    }

    private static boolean onCameraTouch(RecognitionPhotographActivity recognitionPhotographActivity, View view, MotionEvent motionEvent) {
        CameraEngine2 cameraEngine2;
        // Only ACTION_DOWN starts a focus. The handler always returns false, so it
        // never consumes the event.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN || recognitionPhotographActivity.cameraView == null) {
            return false;
        }
        ((CameraFocusView) recognitionPhotographActivity.findViewById(ViewIds.focusView)).beginFocus(motionEvent.getX(), motionEvent.getY());
        // The focus indicator starts at the touch point before the engine check. onFocusFinished
        // ends it once the engine reports that focusing is done.
        MagicCameraView2 magicCameraView2 = recognitionPhotographActivity.cameraView;
        if (magicCameraView2 == null || (cameraEngine2 = magicCameraView2.getCameraEngine2()) == null) {
            return false;
        }
        cameraEngine2.focusAt(200, 200, motionEvent.getX(), motionEvent.getY(), () -> onFocusFinished(recognitionPhotographActivity));
        return false;
    }

    private static void onFocusFinished(RecognitionPhotographActivity recognitionPhotographActivity) {
        ((CameraFocusView) recognitionPhotographActivity.findViewById(ViewIds.focusView)).endFocus();
    }

    /**
     * The container is emptied first so a repeated run does not stack a second camera view. The
     * new view then replaces the field.
     */
    private static void setupCameraView(RecognitionPhotographActivity recognitionPhotographActivity) {
        ((FrameLayout) recognitionPhotographActivity.findViewById(ViewIds.cameraContainer)).removeAllViews();
        recognitionPhotographActivity.cameraView = new MagicCameraView2(recognitionPhotographActivity.mActivity);
        recognitionPhotographActivity.cameraView.setZOrderOnTop(false);
        // 1.3333334f is the float nearest 4/3.
        recognitionPhotographActivity.cameraView.setRatio(1.3333334f);
        // The listener is set before the view is added, so each capture from this view reaches
        // onPhotoTaken.
        recognitionPhotographActivity.cameraView.setTakePhotoListener(bitmap -> onPhotoTaken(recognitionPhotographActivity, bitmap));
        ((FrameLayout) recognitionPhotographActivity.findViewById(ViewIds.cameraContainer)).addView(recognitionPhotographActivity.cameraView);
    }

    private static void onPhotoTaken(RecognitionPhotographActivity recognitionPhotographActivity, Bitmap bitmap) {
        // Each arriving photo resets the flash button to off with its off icon, the same display
        // that onFlashOffClick sets.
        recognitionPhotographActivity.findViewById(ViewIds.flashButton).setSelected(false);
        ((QMUIAlphaImageButton) recognitionPhotographActivity.findViewById(ViewIds.flashButton)).setImageResource(R.mipmap.ic_photograph_flash_f);
        // Saves the photo on a new background thread
        ThreadsKt.thread(true, false, null, null, -1, new PhotoSaveTask(recognitionPhotographActivity, bitmap));
    }

    /**
     * Saving a bitmap to a file is disk work, so it runs off the UI thread. The task holds the
     * activity and the bitmap until the save finishes.
     */
    private static final class PhotoSaveTask extends Lambda<Unit> implements Function0<Unit> {
        final Bitmap bitmap;
        final RecognitionPhotographActivity activity;

        PhotoSaveTask(RecognitionPhotographActivity recognitionPhotographActivity, Bitmap bitmap) {
            super(0);
            this.activity = recognitionPhotographActivity;
            this.bitmap = bitmap;
        }

        private final void saveBitmap() {
            // Writes into the App image directory. The returned path goes to RecognitionActivity,
            // which closes itself if that path is null or empty.
            String path = ImageUtils.saveBitmap(this.activity.mActivity, this.bitmap, App.getContext().getImagePath());
            // View changes and starting an activity must happen on the UI thread, hence
            // runOnUiThread.
            this.activity.runOnUiThread(() -> onSaved(this.activity, path));
        }

        private static void onSaved(RecognitionPhotographActivity recognitionPhotographActivity, String path) {
            // Re-enables the shutter that onTakePhotoClick disabled, then leaves for the result
            // screen.
            recognitionPhotographActivity.findViewById(ViewIds.takePhotoButton).setClickable(true);
            RecognitionActivity.companion.launch(recognitionPhotographActivity, "拍照识别", path);
        }

        @Override
        public Unit invoke() {
            saveBitmap();
            return Unit.INSTANCE;
        }
    }

    @Override
    protected void initViews() {
        findViewById(ViewIds.flashButton).setOnClickListener(view -> onFlashClick(this, view));
        findViewById(ViewIds.flashOffButton).setOnClickListener(view -> onFlashOffClick(this, view));
        findViewById(ViewIds.takePhotoButton).setOnClickListener(view -> onTakePhotoClick(this, view));
        findViewById(ViewIds.backText).setOnClickListener(view -> onBackClick(this, view));
        // Registered once here and shared with the album click handler. AndroidX requires
        // registration before the activity reaches STARTED, so this cannot move into the click
        // handler.
        final ActivityResultLauncher<PickerMediaParameter> pickerPicture = registerForActivityResult(new PickerMediaContract(), result -> onPickResult(this, result));
        findViewById(ViewIds.albumText).setOnClickListener(view -> onAlbumClick(pickerPicture, view));
        showBannerAd(findViewById(ViewIds.adContainer), findViewById(R.id.bannerView2));
        // initCamera is passed as the PermissionHelper callback rather than called here directly.
        PermissionHelper.request(this, () -> initCamera(), "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
        ((ImageView) findViewById(ViewIds.filterImage)).setColorFilter(Color.parseColor("#5E9946"));
    }

    /**
     * Each tap builds a new parameter set to pictures. The pick result comes back through the
     * onPickResult handler registered in initViews.
     */
    private static void onAlbumClick(ActivityResultLauncher<PickerMediaParameter> pickerPicture, View view) {
        PickerMediaParameter request = new PickerMediaParameter();
        request.picture();
        pickerPicture.launch(request);
    }
}
