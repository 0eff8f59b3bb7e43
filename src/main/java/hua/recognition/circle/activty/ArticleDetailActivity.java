/*
 * Shows one article in a web view. initView adds a back button, reads the ArticleModel passed as
 * the "model" extra and hands its url to loadArticle. loadArticle shows a loader, then fetches and
 * trims the page with Jsoup on a background thread. It posts back through the top bar, so the
 * loader is hidden and the HTML or an error tip is shown on the UI thread.
 */
package hua.recognition.circle.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hua.recognition.circle.R;
import hua.recognition.circle.ad.AdBaseActivity;
import hua.recognition.circle.entity.ArticleModel;
import hua.recognition.circle.view.ProgressWebView;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId(){
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ArticleDetailActivity.this.finish();
                                    }
                                });
        // The caller must put a serializable ArticleModel under "model"; without it article is
        // null and reading url below throws.
        ArticleModel article = (ArticleModel) this.getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(article.url);
    }

    private void loadArticle(String url){
        showLoading("加载中...");
        // Jsoup's get does blocking network I/O, which Android does not allow on the main thread,
        // hence the background thread.
        new Thread(){
            @Override
            public void run() {
                super.run();

                try {
                    Document document = Jsoup.connect(url).get();
                    // Only elements with class single-content become the shown body; the edits
                    // below change the whole document, so they also show up inside temp.
                    Elements temp = document.getElementsByClass("single-content");

                    // Inline styles are dropped and images are forced to full width with auto
                    // height so they fit the web view.
                    for (Element e : document.getElementsByTag("img")) {
                        e.removeAttr("style");
                        e.attr("width", "100%")
                                .attr("height", "auto");
                    }

                    // Without href the link text stays visible but a tap no longer navigates away
                    // from the article.
                    for (Element e : document.getElementsByTag("a")) {
                        e.removeAttr("href");
                    }

                    Elements reply = document.getElementsByClass("reply-read");
                    if(reply!=null){
                        reply.remove();
                    }
                    String html = temp.html();
                    // Views may only be touched on the UI thread, so the result is posted through
                    // topBar.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            ArticleDetailActivity.this.hideLoading();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8",
                                    null);
                        }
                    });
                } catch (IOException e) {
                    // Network and HTTP failures from Jsoup arrive as IOException. The loader is
                    // hidden before the error tip is shown.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            ArticleDetailActivity.this.hideLoading();
                            showErrorTip(topBar,"加载失败，请重试！");
                        }
                    });
                }

            }
        }.start();

    }
}
