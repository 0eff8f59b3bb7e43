/*
 * Checks the second tab of the main screen: media files in shared storage show as a stack of
 * cards, and a long enough swipe removes the top card. It also checks that the tab waits for the
 * storage permission, and that an empty text shows when there is no media. openCards puts the
 * files in place, grants the permission and waits until the tab has loaded.
 */
package hua.recognition.circle;

import static hua.recognition.circle.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import hua.recognition.circle.activty.LauncherActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private LauncherActivity openCards(String... files) throws Exception {
        for (String name : files) {
            // Names ending in .mp4 go to the public Movies folder and all others to Pictures. Each
            // file gets one byte, enough for it to exist.
            File file = new File(Environment.getExternalStoragePublicDirectory(name.endsWith(".mp4") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[]{1});
        }
        // The permission is granted before the screen opens, so the tab loads at once instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ((ViewGroup) launcher.findViewById(R.id.tabs)).getChildAt(1).performClick();
        View empty = launcher.findViewById(R.id.tv_enpty);
        ViewGroup stack = launcher.findViewById(R.id.stack_cards);
        // Loading ends in one of two states: the empty text shown, or at least one card in the
        // stack.
        await(() -> empty.getVisibility() == View.VISIBLE || stack.getChildCount() > 0);
        return launcher;
    }

    private static void swipe(View view, float fromX, float toX) {
        // All three events share one timestamp and y = 100; only x changes, from fromX to toX.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void mediaFilesShowAsCardsAndASwipeRemovesTheTopOne() throws Exception {
        LauncherActivity launcher = openCards("a.jpg", "b.mp4");
        ViewGroup stack = launcher.findViewById(R.id.stack_cards);
        assertEquals(View.GONE, launcher.findViewById(R.id.tv_enpty).getVisibility());
        assertEquals(2, stack.getChildCount());
        // Gives the stack its bounds before any touches arrive.
        stack.layout(0, 0, 480, 700);
        // A 20-pixel drag leaves both cards, while the 180-pixel drag below removes one.
        swipe(stack, 200, 180);
        assertEquals(2, stack.getChildCount());
        swipe(stack, 200, 20);
        assertEquals(1, stack.getChildCount());
        // Either file may be the one left, since the test doesn't fix the stack's order. The first
        // argument reports the actual text on failure.
        String last = TestSupport.texts(stack);
        assertEquals(last, "a.jpg\n".equals(last) || "b.mp4\n".equals(last), true);
    }

    @Test
    public void theCardsWaitForTheStoragePermission() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ((ViewGroup) launcher.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // Opening the tab without the permission makes the activity ask for it; Robolectric's
        // record of the last request shows which permission was asked for.
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        assertEquals("android.permission.MANAGE_EXTERNAL_STORAGE", asked.requestedPermissions[0]);
        // Nothing loads while the answer is pending, so the empty text stays hidden.
        assertEquals(View.GONE, launcher.findViewById(R.id.tv_enpty).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Hands the granted answer straight to the activity, as the system would.
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> launcher.findViewById(R.id.tv_enpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void withNoMediaTheEmptyTextShows() throws Exception {
        LauncherActivity launcher = openCards();
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.tv_enpty).getVisibility());
        assertEquals(0, ((ViewGroup) launcher.findViewById(R.id.stack_cards)).getChildCount());
    }
}
