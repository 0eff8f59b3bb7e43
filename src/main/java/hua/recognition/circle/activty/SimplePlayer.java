package hua.recognition.circle.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import hua.recognition.circle.R;
import hua.recognition.circle.ad.AdBaseActivity;

public class SimplePlayer extends AdBaseActivity {
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // This call is made before super.onDestroy(), while the activity is still alive.
        f_2.a().b();
        super.onDestroy();
    }

    /**
     * Unlike RecognitionActivity, missing extras do not finish this activity. The controller is
     * attached before start() so playback begins with it.
     */
    private void initPlayer() {
        String stringExtra = getIntent().getStringExtra("title");
        String stringExtra2 = getIntent().getStringExtra("rawId");
        this.topBar.setTitle(stringExtra);
        this.topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClicked(view));
        this.videoPlayer.setPlayerType(222);
        this.videoPlayer.l(stringExtra2, null);
        TxVideoPlayerController txVideoPlayerController = new TxVideoPlayerController(this);
        txVideoPlayerController.setTitle(stringExtra);
        this.videoPlayer.setController(txVideoPlayerController);
        this.videoPlayer.start();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void doOnBackPressed() {
        NiceVideoPlayer niceVideoPlayer = this.videoPlayer;
        // Back leaves the activity only when there is no player or b() is false. Otherwise it
        // calls c() and stays.
        if (niceVideoPlayer == null || !niceVideoPlayer.b()) {
            super.doOnBackPressed();
        } else {
            this.videoPlayer.c();
        }
    }
}
