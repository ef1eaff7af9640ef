// Stand-in for the ad SDK (not served by any registry): a placeholder splash with a 3 s countdown and a skip control.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {
    static final int SECONDS = 3;
    private final Handler handler = TTAdNative.main();
    private final FrameLayout view;
    private final TextView skip;
    private AdInteractionListener listener;
    private int left = SECONDS;
    private boolean ended;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    private final Runnable shown = () -> {
        if (listener != null) listener.onAdShow(getSplashView(), getInteractionType());
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (--left > 0) {
                skip.setText("跳过 " + left);
                handler.postDelayed(this, 1000);
            } else {
                end(false);
            }
        }
    };

    TTSplashAd(Context context) {
        view = TTAdNative.placeholder(context, 0xFF3F51B5);
        // Only reports the click; nothing opens here, while the real SDK opens the ad's landing
        // page.
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, getInteractionType());
        });
        skip = TTAdNative.corner(view, "跳过 " + SECONDS);
        skip.setOnClickListener(v -> end(true));
        // The countdown runs while the view is on screen.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (ended) return;
                // Posted: the app attaches the view before it sets the listener.
                handler.post(shown);
                handler.postDelayed(tick, 1000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(shown);
                handler.removeCallbacks(tick);
            }
        });
    }

    private void end(boolean skipped) {
        if (ended) return;
        ended = true;
        handler.removeCallbacks(tick);
        if (listener == null) return;
        if (skipped) listener.onAdSkip();
        else listener.onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Fixed: a landing-page ad (not 4, an app download). */
    public int getInteractionType() {
        return 3;
    }

    /**
     * Ignored here, so no download progress is ever reported; the real SDK calls this listener for
     * app-download ads.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
