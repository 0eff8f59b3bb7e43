/*
 * Gives the tests one way to act and to look. It provides an ApiServer on stubs/server, a wait
 * that keeps running the paused main looper, clicks and activity hand-offs that idle that looper,
 * and text collection from views and dialogs. next pops intents from the starting activity's
 * queue, so successive calls see successive starts.
 */
package hua.recognition.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import server.ApiServer;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests share: the backend stand-in on this machine, waiting for the app's threads, and
 * the texts that a screen shows.
 */
public final class TestSupport {
    /** Starts the backend stand-in on a free local port and points the app at it. */
    public static HttpServer startServer() throws Exception {
        // Port 0 lets the OS pick a free port. The folder path is relative to the test run's
        // working directory.
        HttpServer server = ApiServer.start(0, Paths.get("stubs/server"));
        // The bound port is read back for the address. The property is global, so the server
        // started last is the one it names.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs what was posted to the main looper before the condition is read, so a
            // condition that is already true returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Clicks the view and runs what the click posts (the bound clicks let one through at a time). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the given one started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent, so each call takes the next start in order; a
        // second call for the same start fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("did not start " + type.getSimpleName() + ": " + intent);
        }
        // The activity is created with the same intent, so extras such as PicturePath reach it,
        // and it is set up through to resumed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Every text that the view and its children show, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // isShown is false for hidden or detached views and for views under a hidden parent, so
        // only visible text is collected. Children are still walked, in order, after the parent's
        // own text.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof QMUIQQFaceView && view.isShown()) {
            out.append(((QMUIQQFaceView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The texts of the dialog shown last, or "" when there is none. */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }
}
