/*
 * Drives recognition end to end under Robolectric against a local HTTP server that each test
 * starts first and stops last. A flow runs from the launcher to the photograph screen, then to
 * RecognitionActivity, and ends in result rows or a tip dialog. The helpers follow that order:
 * openPhotograph waits for the camera container, recognize waits for the started activity, and
 * results waits for rows or a tip. All waiting polls the main looper through TestSupport.await,
 * because the server answers on its own threads.
 */
package hua.recognition.circle;

import static hua.recognition.circle.TestSupport.await;
import static hua.recognition.circle.TestSupport.click;
import static hua.recognition.circle.TestSupport.dialogTexts;
import static hua.recognition.circle.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import hua.recognition.circle.activty.BaikeActivity;
import hua.recognition.circle.activty.LauncherActivity;
import hua.recognition.circle.activty.RecognitionActivity;
import hua.recognition.circle.activty.RecognitionPhotographActivity;
import hua.recognition.circle.ad.AppConfig;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    private HttpServer server;
    /**
     * The last test replaces this with a launcher built while the server is down.
     */
    private LauncherActivity launcher;

    @Before
    public void startAppWithTheServer() throws Exception {
        server = TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Setup ends only once AppConfig's status reads "1". The last test shows the status stays
        // null when the launcher starts with the server stopped.
        await(() -> "1".equals(AppConfig.getStatus()));
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    private RecognitionPhotographActivity openPhotograph(int button) throws Exception {
        click(launcher.findViewById(button));
        RecognitionPhotographActivity photograph = next(launcher, RecognitionPhotographActivity.class);
        // Returns only once cameraContainer holds exactly one child, so the flash, touch and
        // shutter steps find it filled.
        await(() -> ((android.view.ViewGroup) photograph.findViewById(ViewIds.cameraContainer)).getChildCount() == 1);
        return photograph;
    }

    private static RecognitionActivity recognize(Activity from) throws Exception {
        // Peeks, so the intent stays queued. next then removes it, checks its class and creates
        // the activity with it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, RecognitionActivity.class);
    }

    private static String results(RecognitionActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        // Also stops on a latest dialog holding 未识别 (not recognised) or 错误 (error), which covers
        // every tip in the third test. A failed recognition therefore yields "".
        await(() -> list.getAdapter().getItemCount() > 0 || dialogTexts().contains("未识别") || dialogTexts().contains("错误"));
        // RecyclerView creates its row views only during layout. The list is laid out at 480 by
        // 800 so that children exist to read, and so the first test has a child 0 to click.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        return TestSupport.texts(list);
    }

    private static File picture(Color colour) throws Exception {
        // 40 by 30 pixels of one colour in a temporary PNG; the colour is all that sets one
        // picture apart from another.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 40, 30);
        File file = File.createTempFile("picked", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void aPhotoIsRecognisedAndAResultOpensItsText() throws Exception {
        RecognitionPhotographActivity photograph = openPhotograph(R.id.qib3);
        photograph.findViewById(ViewIds.flashButton).performClick();
        assertTrue(photograph.findViewById(ViewIds.flashButton).isSelected());
        photograph.findViewById(ViewIds.flashOffButton).performClick();
        assertTrue(!photograph.findViewById(ViewIds.flashButton).isSelected());
        View focus = photograph.findViewById(ViewIds.focusView);
        // ACTION_DOWN at (50, 60) shows focusView at once. The await then needs it to hide by
        // itself within ten seconds.
        photograph.findViewById(ViewIds.cameraContainer).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 60, 0));
        assertEquals(View.VISIBLE, focus.getVisibility());
        await(() -> focus.getVisibility() == View.INVISIBLE);

        photograph.findViewById(ViewIds.takePhotoButton).performClick();
        RecognitionActivity recognition = recognize(photograph);
        String path = recognition.getIntent().getStringExtra("PicturePath");
        // The shot's file must be non-empty and lie under App.getContext().getImagePath().
        assertTrue(path.startsWith(App.getContext().getImagePath()) && new File(path).length() > 0);
        String results = results(recognition);
        assertTrue(results, results.startsWith("栀子"));

        RecyclerView list = recognition.findViewById(ViewIds.recyclerView);
        list.getChildAt(0).performClick();
        BaikeActivity baike = next(recognition, BaikeActivity.class);
        // Child 0 is the first laid-out row. It opens BaikeActivity, whose text begins 栀子，茜草科
        // (gardenia, Rubiaceae).
        assertTrue(((TextView) baike.findViewById(ViewIds.tvContent)).getText().toString().startsWith("栀子，茜草科"));
        photograph.findViewById(ViewIds.backText).performClick();
        assertTrue(photograph.isFinishing());
    }

    @Test
    public void anAlbumPictureIsRecognisedByItsColour() throws Exception {
        RecognitionPhotographActivity photograph = openPhotograph(R.id.qibpz);
        photograph.findViewById(ViewIds.albumText).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(photograph).getNextStartedActivityForResult();
        assertEquals("image/*", asked.intent.getType());
        shadowOf(photograph).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(new Color(0xF4, 0xC0, 0x10)))));
        String results = results(recognize(photograph));
        assertTrue(results, results.startsWith("向日葵"));
    }

    @Test
    public void noMatchAServiceErrorAndAnUnreadableFileEachShowTheirTip() throws Exception {
        // Each case is a path and its tip: a black PNG gets no result, a text file gets a
        // picture-format error, and a missing path gets a file error.
        String[][] cases = {{picture(Color.BLACK).getPath(), "未识别到相关结果"},
                {Files.write(File.createTempFile("notes", ".txt").toPath(), "no picture".getBytes()).toString(), "图片格式错误"},
                {"/no/such/picture.jpg", "文件错误"}};
        for (String[] c : cases) {
            // Starts recognition straight from the launcher with the 拍照识别 (photo recognition)
            // label, skipping the camera screen.
            RecognitionActivity.companion.launch(launcher, "拍照识别", c[0]);
            RecognitionActivity recognition = recognize(launcher);
            assertEquals("", results(recognition));
            assertTrue(dialogTexts(), dialogTexts().contains(c[1]));
        }
    }

    @Test
    public void withoutTheConfigOrTheExtrasNothingIsRecognised() throws Exception {
        server.stop(0);
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        await(() -> AppConfig.getStatus() == null);
        RecognitionActivity.companion.launch(launcher, "拍照识别", picture(Color.WHITE).getPath());
        // This only consumes the start. No results() wait follows, so the tip must already be
        // showing.
        recognize(launcher);
        assertTrue(dialogTexts().contains("未识别到相关结果"));

        // Given a bare intent without the label and path, RecognitionActivity must finish during
        // setup.
        assertTrue(Robolectric.buildActivity(RecognitionActivity.class).setup().get().isFinishing());
    }
}
