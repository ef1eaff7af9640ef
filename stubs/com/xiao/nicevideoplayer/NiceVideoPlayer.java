// Stand-in for NiceVideoPlayer (not served by any registry): NiceVideoPlayer, a FrameLayout playing a url through the platform's VideoView.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

/**
 * Unlike the library's player, which drives an IMediaPlayer over a TextureView, this stub plays
 * through VideoView and has no play states, buffering or tiny window.
 */
public class NiceVideoPlayer extends FrameLayout {
    private final FrameLayout container;
    private final VideoView videoView;
    private TxVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private boolean prepared, playing, fullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The video and its controller sit in one container, which full screen moves as a whole.
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        videoView.setOnCompletionListener(mp -> setPlaying(false));
        videoView.setOnErrorListener((mp, what, extra) -> {
            setPlaying(false);
            return true;
        });
        container.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The platform player serves every type. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
        prepared = false;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null)
            container.removeView(this.controller);
        this.controller = controller;
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setNiceVideoPlayer(this);
    }

    /**
     * This stub's start also resumes after a pause, while the library's start acts only from the
     * idle state and resumes through restart.
     */
    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        if (!prepared && url != null) {
            videoView.setVideoURI(Uri.parse(url), headers);
            prepared = true;
        }
        videoView.start();
        setPlaying(true);
    }

    void pause() {
        videoView.pause();
        setPlaying(false);
    }

    boolean isPlaying() {
        return playing;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    void enterFullScreen() {
        Activity activity = activity();
        if (fullScreen || activity == null)
            return;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        moveContainer((ViewGroup) activity.findViewById(android.R.id.content));
        fullScreen = true;
        refreshController();
    }

    /** Returns true when it left full screen. */
    public boolean exitFullScreen() {
        if (!fullScreen)
            return false;
        Activity activity = activity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        moveContainer(this);
        fullScreen = false;
        refreshController();
        return true;
    }

    /**
     * The library's release also leaves full screen and resets the controller, but this stub only
     * stops playback, so a released player can stay full screen.
     */
    void release() {
        videoView.stopPlayback();
        prepared = false;
        setPlaying(false);
    }

    private void moveContainer(ViewGroup parent) {
        // Moving the VideoView recreates its surface, so the position and play state are carried over.
        int position = videoView.getCurrentPosition();
        ((ViewGroup) container.getParent()).removeView(container);
        parent.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.seekTo(position);
        if (playing)
            videoView.start();
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        refreshController();
    }

    private void refreshController() {
        if (controller != null)
            controller.refresh();
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }
}
