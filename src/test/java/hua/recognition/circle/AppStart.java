/*
 * Drives a first start end to end: the start screen with its privacy dialog, agreeing, the main
 * screen, the background config load and then a second start. The HTTP server from TestSupport
 * answers the app's network calls for the whole test and is stopped in finally, even when a step
 * fails. Each step is checked by waiting or by a cast that would fail, and the results are printed
 * for reading.
 */
package hua.recognition.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import hua.recognition.circle.activty.LauncherActivity;
import hua.recognition.circle.ad.AppConfig;
import hua.recognition.circle.activty.StartActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user would, under Robolectric (the host here), with the backend stand-in on
 * this machine: `mvn -B test -Dtest=AppStart`. Prints the texts of each screen that shows and
 * writes its picture to target/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        HttpServer server = TestSupport.startServer();
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // The newest dialog right after setup is taken to be the privacy dialog from
            // StartActivity; the cast and the button click below rely on that.
            Dialog privacy = ShadowDialog.getLatestDialog();
            show("start", start, privacy);
            ((AlertDialog) privacy).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the work the click posted to the main looper before the next screen is looked
            // for.
            shadowOf(Looper.getMainLooper()).idle();
            LauncherActivity launcher = TestSupport.next(start, LauncherActivity.class);
            show("launcher", launcher, null);
            // LauncherActivity started the config load on its own thread; this waits until the
            // load stored status "1" from the server.
            TestSupport.await(() -> "1".equals(AppConfig.getStatus()));
            // The agreement saved by the click above is in place for this second start, which
            // prints the screen it goes on to.
            StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
            System.out.println("== a later start opens " + shadowOf(again).peekNextStartedActivity().getComponent().getShortClassName());
        } finally {
            server.stop(0);
        }
    }

    private static void show(String name, Activity activity, Dialog dialog) throws Exception {
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName() + "\n" + TestSupport.texts(screen)
                + (dialog == null ? "" : "== dialog\n" + TestSupport.texts(dialog.getWindow().getDecorView())));
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        draw(screen, canvas, 480, 800);
        if (dialog != null) {
            // The colour is painted over the whole screen picture before the dialog is drawn on
            // top.
            canvas.drawColor(0x99000000);
            View box = dialog.getWindow().getDecorView();
            box.measure(View.MeasureSpec.makeMeasureSpec(440, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            // This centres the 440-pixel box: it starts 20 pixels in from each side of 480, and
            // for a measured height of 300 it starts at (800 - 300) / 2 = 250.
            canvas.translate(20, (800 - box.getMeasuredHeight()) / 2f);
            draw(box, canvas, 440, box.getMeasuredHeight());
        }
        // The path is relative to the working directory, so a target folder must exist there, as
        // it does under Maven.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void draw(View view, Canvas canvas, int width, int height) {
        // Gives the view exactly the size passed in, then lays it out at the origin before
        // drawing.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        canvas.drawColor(Color.TRANSPARENT);
        view.draw(canvas);
    }
}
