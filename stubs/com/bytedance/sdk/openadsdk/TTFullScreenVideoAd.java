// Stand-in for the ad SDK (not served by any registry): a placeholder full-screen ad shown as a dialog with a close button.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * A static dialog stands in for the video: onVideoComplete, onSkippedVideo and
     * onAdVideoBarClick never fire here, unlike the real SDK.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout frame = TTAdNative.placeholder(activity, 0xFFE91E63);
        TTAdNative.corner(frame, "关闭").setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onAdClose();
        });
        dialog.setContentView(frame);
        dialog.setCancelable(false);
        dialog.show();
        if (listener != null) listener.onAdShow();
    }
}
