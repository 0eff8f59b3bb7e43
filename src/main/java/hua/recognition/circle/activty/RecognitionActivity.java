/*
 * Shows the recognition result screen for one picture. initViews checks the Title and PicturePath
 * extras, loads the picture, sets up the result list and, when AppConfig allows it, starts a
 * Recognizer on a background thread. Recognizer reads and encodes the file, calls the recognition
 * API on the UI thread, and comes back through the static bridge methods, which dismiss the
 * progress and pass the response to renderResult. Tapping a result row opens BaikeActivity with
 * that row's description. The adapter field is created in initViews and must exist before any
 * result or click arrives.
 */
package hua.recognition.circle.activty;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hua.recognition.circle.R;
import hua.recognition.circle.ViewIds;
import hua.recognition.circle.ad.AdBaseActivity;
import hua.recognition.circle.ad.AppConfig;
import hua.recognition.circle.adapter.ResultAdapter;
import hua.recognition.circle.entity.BaikeInfo;
import hua.recognition.circle.entity.RecognitionResult;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.concurrent.ThreadsKt;

import org.jetbrains.anko.internals.AnkoInternals;

public final class RecognitionActivity extends AdBaseActivity {
    public static final Companion companion = new Companion();
    private ResultAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognition;
    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("Title");
        final String picturePath = getIntent().getStringExtra("PicturePath");
        // Either extra being null or empty closes the screen at once, so a null or empty path sent
        // from the camera screen ends here.
        if (picturePath == null || picturePath.length() == 0 || title == null || title.length() == 0) {
            finish();
            return;
        }
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).setTitle(title);
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(view -> onBackClick(this, view));
        Glide.with(this).load(picturePath).into((ImageView) findViewById(ViewIds.coverImage));
        this.adapter = new ResultAdapter();
        this.adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClick(this, baseAdapter, view, position));
        ((RecyclerView) findViewById(ViewIds.recyclerView)).setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = findViewById(ViewIds.recyclerView);
        recyclerView.setAdapter(this.adapter);
        // Recognition runs only when the status is "1" or the enabled flag is set. Otherwise the
        // no-result tip shows and the method returns before the banner call, so that path shows no
        // banner ad.
        if (!"1".equals(AppConfig.getStatus()) && !AppConfig.enabled) {
            showNormalTip(findViewById(ViewIds.topBar), "未识别到相关结果");
            return;
        }
        // The progress started here is dismissed by Recognizer's API callbacks before the result
        // or the error is shown.
        showProgress("正在识别...");
        // Runs the recognition on a new background thread
        ThreadsKt.thread(true, false, null, null, -1, new Recognizer(picturePath, this));
        showBannerAd(findViewById(ViewIds.adContainer), findViewById(R.id.bannerView2));
    }

    private static void onBackClick(RecognitionActivity recognitionActivity, View view) {
        recognitionActivity.finish();
    }

    private static void onItemClick(RecognitionActivity recognitionActivity, BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        // getItem(position) is the tapped row. Rows without baike info, or with a null or empty
        // description, do nothing on tap.
        BaikeInfo baike_info = recognitionActivity.adapter.getItem(position).getBaike_info();
        if (baike_info != null) {
            String description = baike_info.getDescription();
            if (!(description == null || description.length() == 0)) {
                BaikeActivity.companion.start(recognitionActivity, baike_info.getDescription());
            }
        }
    }

    /**
     * This runs on the UI thread from the success callback. A null or empty result list, or a
     * response that does not parse, shows the no-result tip and leaves the list unchanged.
     */
    private void renderResult(String json) {
        try {
            // Gson returns null for a null or empty string, so the getResult call below then
            // throws and the catch shows the same no-result tip.
            RecognitionResult recognitionResult = new Gson().fromJson(json, RecognitionResult.class);
            if (recognitionResult.getResult() == null || recognitionResult.getResult().isEmpty()) {
                showNormalTip(findViewById(ViewIds.topBar), "未识别到相关结果");
            } else {
                this.adapter.setList(recognitionResult.getResult());
            }
        } catch (Exception e) {
            e.printStackTrace();
            showNormalTip(findViewById(ViewIds.topBar), "未识别到相关结果");
        }
    }

    // Bridges for Recognizer, which cannot reach these members directly
    public static final void renderResult(RecognitionActivity activity, String json) {
        activity.renderResult(json);
    }

    public static final void dismissProgress(RecognitionActivity activity) {
        activity.dismissProgress();
    }

    public static final void showErrorTip(RecognitionActivity activity, View view, String msg) {
        activity.showErrorTip(view, msg);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null context returns quietly without starting anything. A null title or path is still
         * sent, and initViews then rejects it.
         */
        public final void launch(Context context, String title, String picturePath) {
            if (context == null) {
                return;
            }
            AnkoInternals.internalStartActivity(context, RecognitionActivity.class, new Pair[]{TuplesKt.to("Title", title), TuplesKt.to("PicturePath", picturePath)});
        }
    }
}
