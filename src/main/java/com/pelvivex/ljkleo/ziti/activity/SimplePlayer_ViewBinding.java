/*
 * Fills SimplePlayer's three bound fields from the source view. Each lookup throws if the id is
 * missing or the view has the wrong type. unbind leaves the fields assigned.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.ljkleo.ziti.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class SimplePlayer_ViewBinding implements Unbinder {
    public SimplePlayer_ViewBinding(SimplePlayer target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        // The player field must be bound before SimplePlayer.setupPlayer uses it.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'",
                NiceVideoPlayer.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView,
                "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Nothing is held here to release.
    }
}
