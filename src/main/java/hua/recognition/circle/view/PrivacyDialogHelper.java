/*
 * Checks a stored flag and, when it is unset, shows a dialog that the user must answer with one of
 * its two buttons.
 */
package hua.recognition.circle.view;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

/**
 * The privacy dialog of the first start. Once agreed, the agreement is stored and the dialog no
 * longer shows.
 */
public final class PrivacyDialogHelper {
    public interface PrivacyListener {
        void onAgree();

        void onRefuse();
    }

    /**
     * Returns false when the user agreed before; otherwise shows the dialog and returns true.
     */
    public static boolean showIfNeeded(Activity activity, PrivacyListener listener) {
        // The flag lives in the app's private "privacy" preferences, so clearing app data brings
        // the dialog back.
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Activity.MODE_PRIVATE);
        if (prefs.getBoolean("agreed", false)) {
            return false;
        }
        // Being not cancelable, the dialog can't be closed by back presses or outside taps.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用本应用！使用前请阅读《用户协议》与《隐私政策》。拍照识别需要相机权限，卡片需要读取存储中的图片和视频。点击“同意”即表示您已阅读并同意上述条款。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is saved before onAgree runs, so a check made from the listener's
                    // next screen already returns false. Refusing saves nothing, so the dialog
                    // shows again next time.
                    prefs.edit().putBoolean("agreed", true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onRefuse())
                .show();
        return true;
    }
}
