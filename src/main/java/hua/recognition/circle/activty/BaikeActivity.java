/*
 * Shows a block of text passed in the "Content" extra. initView adds a back button and closes the
 * screen at once when the text is missing or empty. Otherwise it shows the text and loads a
 * banner. Companion.start is the entry point: it packs the content into that extra and launches
 * the activity.
 */
package hua.recognition.circle.activty;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hua.recognition.circle.R;
import hua.recognition.circle.ViewIds;
import hua.recognition.circle.ad.AdBaseActivity;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

public final class BaikeActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baike;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout)this.findViewById(ViewIds.baikeTopBar)).addLeftBackImageButton().setOnClickListener((it) -> {onBackClick(this, it);});
        CharSequence text = getIntent().getStringExtra("Content");
        boolean isEmpty = text == null || text.length() == 0;

        if (isEmpty) {
            finish();
        } else {
            ((TextView)findViewById(ViewIds.tvContent)).setText(text);
            loadBanner(findViewById(ViewIds.bannerContainer), this.findViewById(R.id.bannerView2));
        }

    }

    private static final void onBackClick(BaikeActivity activity, View it) {
        activity.finish();
    }

    /**
     * Single shared instance, so callers launch through BaikeActivity.companion.start.
     */
    public static final BaikeActivity.Companion companion = new BaikeActivity.Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Does nothing when ctx is null; Anko builds the intent and adds each pair as an extra
         * before starting it.
         */
        public final void start(Context ctx, String content) {
            if (ctx != null) {
                AnkoInternals.internalStartActivity(ctx, BaikeActivity.class, new Pair[]{TuplesKt.to("Content", content)});
            }

        }
    }
}
