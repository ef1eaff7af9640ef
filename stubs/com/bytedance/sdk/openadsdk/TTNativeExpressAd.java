// Stand-in for the ad SDK (not served by any registry): a placeholder express banner whose close control opens the dislike dialog.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;

public class TTNativeExpressAd {
    private final Context context;
    private final float width, height;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    /**
     * Ignored here; the real ad rotates its banners at this interval.
     */
    public void setSlideIntervalTime(int millis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        this.dislikeDialog = dialog;
    }

    /**
     * A fixed list of reasons; the real SDK returns the reasons that come with the loaded ad.
     */
    public DislikeInfo getDislikeInfo() {
        FilterWord quality = new FilterWord("内容质量差");
        quality.getOptions().add(new FilterWord("内容低俗"));
        quality.getOptions().add(new FilterWord("内容虚假"));
        return new DislikeInfo(Arrays.asList(new FilterWord("不感兴趣"), quality, new FilterWord("重复出现")));
    }

    /** Builds the banner view and reports it through onRenderSuccess on the main thread. */
    public void render() {
        // Rendering always succeeds, so onRenderFail never fires here, while the real SDK reports
        // render failures through it.
        TTAdNative.main().post(() -> {
            FrameLayout view = TTAdNative.placeholder(context, 0xFFFF9800);
            float density = context.getResources().getDisplayMetrics().density;
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, Math.round(height * density)));
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, 3);
            });
            TTAdNative.corner(view, "×").setOnClickListener(v -> {
                if (dislikeDialog != null) dislikeDialog.show();
            });
            if (listener != null) listener.onRenderSuccess(view, width, height);
        });
    }
}
