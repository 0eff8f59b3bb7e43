/*
 * Checks every requested permission first. If any is missing, it registers a one-off result
 * launcher on the activity's registry, launches the system request and unregisters when the answer
 * arrives.
 */
package hua.recognition.circle.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Calls back once every permission asked for is held, asking the user first when one is not.
 */
public final class PermissionHelper {
    public interface Callback {
        void onGranted();
    }

    /**
     * Gives each registration its own key, so overlapping requests don't replace each other in the
     * registry.
     */
    private static final AtomicInteger requests = new AtomicInteger();

    public static void request(Context context, Callback callback, String... permissions) {
        boolean held = true;
        for (String permission : permissions) {
            // One missing permission makes held false for good. With no permissions at all, the
            // callback runs at once.
            held &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (held) {
            callback.onGranted();
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register("permission#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // A registration made without a lifecycle owner stays until it is
                    // unregistered, so it is undone here on the first answer.
                    launcher[0].unregister();
                    // A single denial means the callback never runs and the caller is not told.
                    if (!result.containsValue(false)) {
                        callback.onGranted();
                    }
                });
        launcher[0].launch(permissions);
    }
}
