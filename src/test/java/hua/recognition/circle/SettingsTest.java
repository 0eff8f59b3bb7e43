/*
 * Checks the launcher's settings tab, opened on a fresh launcher by openSettings in every test.
 * The recommendation toggle must keep its off state for a launcher built later. The feedback form
 * must submit only once both fields are filled. The two policy rows must load pages from a local
 * HTTP server whose titles match the top bar.
 */
package hua.recognition.circle;

import static hua.recognition.circle.TestSupport.click;
import static hua.recognition.circle.TestSupport.dialogTexts;
import static hua.recognition.circle.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import hua.recognition.circle.activty.FeedbackActivity;
import hua.recognition.circle.activty.LauncherActivity;
import hua.recognition.circle.activty.PrivacyActivity;
import hua.recognition.circle.ad.AdSettings;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private LauncherActivity openSettings() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ((ViewGroup) launcher.findViewById(R.id.tabs)).getChildAt(3).performClick();
        return launcher;
    }

    @Test
    public void theRecommendationToggleIsKept() {
        LauncherActivity launcher = openSettings();
        View toggle = launcher.findViewById(R.id.qib_user_notice);
        assertTrue(toggle.isShown() && AdSettings.isRecommendEnabled());
        click(toggle);
        assertFalse(AdSettings.isRecommendEnabled());
        // A second launcher shows the closed-notice icon, read from the resource id Robolectric
        // records for the drawable, so the off state outlived the first screen.
        ImageView again = openSettings().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(again.getDrawable()).getCreatedFromResId());
        assertFalse(AdSettings.isRecommendEnabled());
    }

    @Test
    public void feedbackNeedsBothFields() {
        LauncherActivity launcher = openSettings();
        click(launcher.findViewById(R.id.feedback));
        FeedbackActivity feedback = next(launcher, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.etContent)).setText("识别很准");
        click(feedback.findViewById(R.id.btnSubmit));
        // With only the content filled, the tip asks for feedback or contact details and the form
        // stays open.
        assertTrue(dialogTexts().contains("请先填写意见或者联系方式"));
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.etphonenum)).setText("13800000000");
        click(feedback.findViewById(R.id.btnSubmit));
        // 提交成功 (submitted) appears and the form finishes only after the phone field is filled as
        // well.
        assertTrue(dialogTexts().contains("提交成功") && feedback.isFinishing());
    }

    @Test
    public void thePolicyRowsShowTheBackendsPages() throws Exception {
        // The class has no @Before, so only this test starts a server. The finally block stops it
        // even when an assertion fails.
        HttpServer server = TestSupport.startServer();
        try {
            LauncherActivity launcher = openSettings();
            // Each row pairs a row id with an index into titles: privacy policy, then user
            // agreement.
            int[][] rows = {{R.id.layoutPrivacy, 0}, {R.id.policy, 1}};
            String[] titles = {"隐私政策", "用户协议"};
            for (int[] row : rows) {
                click(launcher.findViewById(row[0]));
                PrivacyActivity page = next(launcher, PrivacyActivity.class);
                assertTrue(TestSupport.texts(page.findViewById(R.id.topbar)).contains(titles[row[1]]));
                String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
                // Fetches the address the WebView last loaded from the local server and compares
                // that page's HTML title with the top-bar title.
                assertEquals(titles[row[1]], Jsoup.connect(url).get().title());
            }
        } finally {
            server.stop(0);
        }
    }
}
