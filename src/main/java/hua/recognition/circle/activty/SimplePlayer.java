/*
 * Plays one video under a title bar. initViews calls initPlayer, which reads the title and rawId
 * extras, sets the native player type, attaches a controller with the same title and starts
 * playback. The three view fields are filled by SimplePlayer_ViewBinding before initPlayer uses
 * them. onDestroy releases the player held by NiceVideoPlayerManager, and back leaves full screen
 * before it leaves the screen.
 */
package hua.recognition.circle.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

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
        // The manager's current player is released before the base class tears the activity down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        this.topBar.setTitle(title);
        // The back button finishes without touching the player; onDestroy does the release.
        this.topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClicked(view));
        this.videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // rawId is passed as the player's source string, with no headers map.
        this.videoPlayer.setUp(rawId, null);
        TxVideoPlayerController txVideoPlayerController = new TxVideoPlayerController(this);
        txVideoPlayerController.setTitle(title);
        this.videoPlayer.setController(txVideoPlayerController);
        this.videoPlayer.start();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void doOnBackPressed() {
        NiceVideoPlayer niceVideoPlayer = this.videoPlayer;
        // Back leaves the activity only when there is no player or it is not in full screen.
        // Otherwise it leaves full screen and stays.
        if (niceVideoPlayer == null || !niceVideoPlayer.isFullScreen()) {
            super.doOnBackPressed();
        } else {
            this.videoPlayer.exitFullScreen();
        }
    }
}
