/*
 * Stand-in for the NiceVideoPlayer widget: plays a video address through android.media.MediaPlayer
 * onto a TextureView, under its controller.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int TYPE_NATIVE = 222;
    private String url;
    private Map<String, String> headers;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private TxVideoPlayerController controller;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView);
    }

    /**
     * The stand-in has one kind of player, MediaPlayer, whatever the type.
     */
    public void setPlayerType(int playerType) {
    }

    /**
     * The address to play and the headers to ask for it with.
     */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        removeView(this.controller);
        this.controller = controller;
        addView(controller);
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrent(this);
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setSurface(surface);
        mediaPlayer.setOnPreparedListener(player -> {
            player.start();
            state("播放中");
        });
        mediaPlayer.setOnCompletionListener(player -> state("播放完成"));
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            state("播放失败");
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
            state("加载中");
        } catch (IOException | RuntimeException e) {
            state("播放失败");
        }
    }

    private void state(String text) {
        if (controller != null) {
            controller.setState(text);
        }
    }

    /**
     * Whether the player is in full screen, which back leaves first: the stand-in plays in place
     * only.
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Leaves full screen; the stand-in is never in it.
     */
    public boolean exitFullScreen() {
        return false;
    }

    void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
