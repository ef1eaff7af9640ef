/*
 * Singleton that requests and shows ads through the SDK's native ad loader and reports the end of
 * each flow by posting events on the default EventBus. Callers pass the target activity with
 * setActivity, then call a show method; waiting screens resume when AdCloseEvent or
 * AdDialogCloseEvent arrives. The interstitial path keeps one preloaded full-screen video in a
 * field: closing the shown one clears it and loads the next. Counters in AdConfig decide whether a
 * call shows an ad or posts its close event at once.
 */
package com.pelvivex.ljkleo.ziti.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelvivex.ljkleo.ziti.App;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 *     desc   : 广告Manager
 *              并且封装自定义弹窗
 */
public class AdManager {
    private static AdManager instance;
    private TTAdNative adNative;
    /**
     * Activity the loaded ads are shown on; set through setActivity before each show call and kept
     * until replaced.
     */
    private Activity activity;
    /**
     * Preloaded full-screen video waiting to be shown; null before the first preload and again
     * once a shown one is closed.
     */
    private TTFullScreenVideoAd cachedFullVideoAd;

    /**
     * Creating the loader goes through AdSdkHelper.getAdManager, which throws if AdSdkHelper.init
     * has not run yet.
     */
    private AdManager() {
        Context appContext = App.getContext();
        adNative = AdSdkHelper.getAdManager().createAdNative(appContext);
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        // Retries creating the loader when the stored one is null, so a later call can recover it.
        if (instance.adNative == null){
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    public void showFullVideoAd() {
        // With no loader or ads switched off, posts the dialog close event at once so the waiting
        // screen continues.
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adsDisabled) {
            postAdDialogCloseEvent();
            return;
        }
        // A counter of zero means this call shows an ad; bumping it first makes the following
        // calls count toward the interval.
        if (AdConfig.fullVideoCounter == 0) {
            AdConfig.fullVideoCounter += 1;
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getFullVideoCodeId())
                    .setDownloadType(0)
                    .setExpressViewAcceptedSize(500, 500)//期望模板广告view的size
                    .setSupportDeepLink(true)
                    .setOrientation(1)//期望视频的播放方向
                    .build();

            TTAdNative.FullScreenVideoAdListener listener = new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i("广告TAG", "插屏广告，" + code + " : " + message);
                }

                @Override
                public void onFullScreenVideoCached() {

                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    // Shows right after loading, on the activity last passed to setActivity.
                    ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                }
            };
            adNative.loadFullScreenVideoAd(adSlot, listener);

        } else {
            // Skipped call: counting up to interval + 1 wraps to zero so the next call shows
            // again, e.g. interval 1 gives show, skip, show.
            AdConfig.fullVideoCounter += 1;
            if (AdConfig.fullVideoCounter == AdConfig.fullVideoInterval + 1) {
                AdConfig.fullVideoCounter = 0;
            }
            postAdDialogCloseEvent();
        }
    }

    /**
     * Shows the preloaded video if there is one; otherwise loads one and shows it as soon as it
     * arrives.
     */
    private void showCachedFullVideo() {
        if (cachedFullVideoAd == null) {
            loadFullVideoAd(true);
            return;
        }

        cachedFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("广告TAG", "Callback --> FullVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("广告TAG", "Callback --> FullVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.d("广告TAG", "Callback --> FullVideoAd close");
                // Clearing the field before preloading means a show call made while the next ad
                // loads takes the direct load path.
                cachedFullVideoAd = null;
                postAdCloseEvent();
                loadFullVideoAd(false);
            }

            @Override
            public void onVideoComplete() {
                Log.d("广告TAG", "Callback --> FullVideoAd complete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("广告TAG", "Callback --> FullVideoAd skipped");
            }

        });
        cachedFullVideoAd.showFullScreenVideoAd(activity);
    }

    /**
     * Loads one full-screen video with the reward code id; with show true it is displayed on
     * arrival, with false it is only stored in the cache field.
     */
    public void loadFullVideoAd(boolean show) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getRewardCodeId())
                .setDownloadType(0)
                .build();

        TTAdNative.FullScreenVideoAdListener listener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // Only the showing path posts on failure, releasing the screen that waits on this
                // ad; a failed preload stays silent.
                if (show) {
                    postAdCloseEvent();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (!show) {
                    cachedFullVideoAd = ttFullScreenVideoAd;
                } else {
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            postAdCloseEvent();
                            // Refills the cache after a directly loaded ad closes, so the next
                            // interstitial can show from cache.
                            loadFullVideoAd(false); // preload next ad;
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }

                    });
                    ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        };
        adNative.loadFullScreenVideoAd(adSlot, listener);
    }

    /**
     * Returns this so calls can be chained, as in setActivity(a).showBannerAd(c).
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Requests a banner and puts its rendered view into the container, replacing what was there;
     * does nothing while ads are off.
     */
    public void showBannerAd(final ViewGroup container) {
        if (!AdConfig.adEnabled || AdConfig.adsDisabled) {
            return;
        }
        // Asks for three ads at 600 by 90, but only the first entry of the returned list is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId()) //广告位id
                .setSupportDeepLink(true)
                .setDownloadType(0)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)
                .build();

        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list.get(0) == null) {
                    return;
                }
                TTNativeExpressAd bannerAd = list.get(0);
                // Carousel switch interval in milliseconds: 15 * 1000 is 15 seconds.
                bannerAd.setSlideIntervalTime(15 * 1000);
                bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Reached only after render() at the end of the load callback succeeds;
                        // the earlier steps just configure the ad.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                DislikeInfo dislikeInfo = bannerAd.getDislikeInfo();
                // The custom dislike dialog is attached only when the ad offers at least one
                // filter word.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null
                        && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                    dislikeDialog.setCallback(new DislikeDialog.DislikeCallback() {
                        @Override
                        public void onFilterWordSelected(FilterWord filterWord) {
                            // Picking any reason removes the banner from the container.
                            container.removeAllViews();
                        }
                    });
                    dislikeDialog.setDismissListener(new DislikeDialog.DislikeDismissListener() {
                    });
                    bannerAd.setDislikeDialog(dislikeDialog);
                }
                bannerAd.render();
            }
        };
        adNative.loadBannerExpressAd(adSlot, listener);
    }

    /**
     * Shows the cached full-screen video; the AdCloseEvent is posted now when no ad shows,
     * otherwise from the video's close or load error callback.
     */
    public void showInterstitialAd() {
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adsDisabled) {
            postAdCloseEvent();
            return;
        }

        if (AdConfig.interstitialCounter == 0) {
            AdConfig.interstitialCounter += 1;
            showCachedFullVideo();
        } else {
            // Same wrap rule as the full-video counter: reaching interval + 1 resets to zero.
            AdConfig.interstitialCounter += 1;
            if (AdConfig.interstitialCounter == AdConfig.interstitialInterval + 1) {
                AdConfig.interstitialCounter = 0;
            }
            postAdCloseEvent();
        }
    }

    // 事件各种分发

    private void postAdCloseEvent() {
        // Registered subscribers get a fresh event object on the main thread, as their @Subscribe
        // annotations request.
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }
}
