/*
 * Plays one video in a NiceVideoPlayer. The static start method puts the title and URL into the
 * extras "title" and "rawId". setupPlayer reads them back, titles the top bar, adds a close
 * button, sets up the player with a TxVideoPlayerController and starts playback, then shows a
 * full-screen ad and a banner ad. onDestroy releases the player through NiceVideoPlayerManager.
 * Back from full screen only leaves full screen.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelvivex.ljkleo.ziti.App;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.ads.BaseAdActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class SimplePlayer extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        // The URL travels under the key "rawId", which start writes.
        String url = getIntent().getStringExtra("rawId");
        QMUIQQFaceView titleView = topBar.setTitle(title);
        titleView.setTextSize(QMUIDisplayHelper.dpToPx(24));
        titleView.setTypeface(App.getContext().getTitleFont());

        topBar
                .addRightImageButton(R.mipmap.icon_back, R.id.top_bar_right_image)
                .setOnClickListener(this::onBackClick);

        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(url, null);
        // The controller gets the same title as the top bar.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        // Playback starts before the ads are requested below.
        videoPlayer.start();

        showFullScreenAd();
        showBannerAd(bannerView);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The extras written here are read back by setupPlayer under the same two keys.
     */
    public static void start(Context context, String title, String url) {
        Intent player = new Intent(context, SimplePlayer.class);
        player.putExtra("title", title);
        player.putExtra("rawId", url);
        context.startActivity(player);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        setupPlayer();
    }

    @Override
    protected void onDestroy() {
        // The player is released through the manager before the base class finishes tearing down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen, back only leaves full screen and the activity stays open.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
