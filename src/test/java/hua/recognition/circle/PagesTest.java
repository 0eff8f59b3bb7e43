/*
 * Checks several smaller screens and models. The article page must keep only the article's content
 * and show a failure dialog when loading fails. The video page must play the address it is given,
 * and the about page must show its version and close. Some entities must keep their values through
 * a Parcel or a LitePal save.
 */
package hua.recognition.circle;

import static hua.recognition.circle.TestSupport.await;
import static hua.recognition.circle.TestSupport.dialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;

import com.sun.net.httpserver.HttpServer;

import hua.recognition.circle.activty.AboutActivity;
import hua.recognition.circle.activty.ArticleDetailActivity;
import hua.recognition.circle.activty.SimplePlayer;
import hua.recognition.circle.entity.ArticleModel;
import hua.recognition.circle.entity.DataModel;
import hua.recognition.circle.entity.Tab2Model;
import hua.recognition.circle.entity.VideoModel;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Opens the article page for the address, then waits until its web view has been given HTML or
     * a dialog with the failure text has shown.
     */
    private static ShadowWebView openArticle(String url) throws Exception {
        ArticleModel model = new ArticleModel();
        model.url = url;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", model);
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) article.findViewById(R.id.webView));
        await(() -> web.getLastLoadDataWithBaseURL() != null || dialogTexts().contains("加载失败"));
        return web;
    }

    @Test
    public void anArticleShowsOnlyItsContentWithoutLinks() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The page holds text outside the single-content div, plus a link and a reply-read block
        // inside it, one case for each rule checked below.
        byte[] page = ("<html><body><p>菜单</p><div class=\"single-content\"><p>月季的养护</p><a href=\"/x\">更多</a>"
                + "<div class=\"reply-read\">回复可见</div></div></body></html>").getBytes(StandardCharsets.UTF_8);
        server.createContext("/a", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The exact byte length is sent as the content length, so the body must be written in
            // full.
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
        try {
            String html = openArticle("http://127.0.0.1:" + server.getAddress().getPort() + "/a").getLastLoadDataWithBaseURL().data;
            // The article text and the link's own text stay in the page.
            assertTrue(html, html.contains("月季的养护") && html.contains("更多"));
            // Text outside the content div, every href attribute and the reply-read block are all
            // dropped.
            assertTrue(html, !html.contains("菜单") && !html.contains("href") && !html.contains("回复可见"));
        } finally {
            server.stop(0);
        }
        // Nothing answers on port 9 here, so the page is given no HTML and shows the failure
        // dialog instead.
        assertTrue(openArticle("http://127.0.0.1:9/a").getLastLoadDataWithBaseURL() == null && dialogTexts().contains("加载失败，请重试！"));
    }

    @Test
    public void theVideoPagePlaysTheGivenAddress() throws Exception {
        String url = "http://127.0.0.1:9/flower.mp4";
        // Registers the address with ShadowMediaPlayer as 5000 ms long and ready with no delay, so
        // the player can prepare it without a network.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), android.net.Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The address travels in the rawId extra and the title in the title extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class).putExtra("title", "花开").putExtra("rawId", url);
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        // Waits for the player's playing-state text; the title must show in the same view.
        await(() -> TestSupport.texts(player.findViewById(R.id.video_player)).contains("播放中"));
        assertTrue(TestSupport.texts(player.findViewById(R.id.video_player)).contains("花开"));
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void theAboutPageShowsTheVersionAndBackCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.1", TestSupport.texts(about.findViewById(R.id.version)).trim());
        // On this page the top bar's right button closes the screen.
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void theEntitiesKeepTheirValues() {
        Tab2Model model = new Tab2Model();
        model.setPath("/sdcard/DCIM/a.jpg");
        model.setName("a.jpg");
        model.setType(2);
        model.setTimeLong(42L);
        model.setTime("2026-12-14");
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Writing leaves the read position at the end, so it is reset before the model is read
        // back.
        parcel.setDataPosition(0);
        Tab2Model back = Tab2Model.CREATOR.createFromParcel(parcel);
        assertEquals("/sdcard/DCIM/a.jpg a.jpg 2 42 2026-12-14",
                back.getPath() + " " + back.getName() + " " + back.getType() + " " + back.getTimeLong() + " " + back.getTime());

        assertEquals(2, VideoModel.getVideos().size());

        DataModel data = new DataModel();
        data.title = "月季";
        data.save();
        data.title = "玫瑰";
        // The second save updates the row made by the first, so one row remains and it holds the
        // latest title.
        data.save();
        assertEquals(1, LitePal.findAll(DataModel.class).size());
        assertEquals("玫瑰", LitePal.findAll(DataModel.class).get(0).title);
    }
}
