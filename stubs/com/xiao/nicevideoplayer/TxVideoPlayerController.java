// Stand-in for NiceVideoPlayer (not served by any registry): TxVideoPlayerController, a title, play/pause and a full-screen toggle over the video.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Unlike the library's controller, this one has no seek bar, position, loading view or gestures:
 * taps only toggle play/pause and full screen.
 */
public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private final ImageView playPause;
    private final TextView fullScreen;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x66000000);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        playPause = new ImageView(context);
        playPause.setContentDescription("播放/暂停");
        playPause.setOnClickListener(v -> {
            if (player.isPlaying())
                player.pause();
            else
                player.start();
        });
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullScreen = new TextView(context);
        fullScreen.setTextColor(Color.WHITE);
        fullScreen.setPadding(pad, pad, pad, pad);
        fullScreen.setOnClickListener(v -> {
            if (player.isFullScreen())
                player.exitFullScreen();
            else
                player.enterFullScreen();
        });
        addView(fullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
        refresh();
    }

    void refresh() {
        playPause.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        fullScreen.setText(player.isFullScreen() ? "退出全屏" : "全屏");
    }
}
