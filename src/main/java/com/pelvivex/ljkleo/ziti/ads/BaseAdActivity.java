/*
 * Activity base that starts ads through AdManager and turns the events AdManager posts into the
 * onAdClosed and onAdDialogClosed hooks. It registers with the default EventBus in onCreate and
 * unregisters in onDestroy. When ads are disabled the show methods call the matching hook directly
 * instead of waiting for an event.
 */
package com.pelvivex.ljkleo.ziti.ads;

import android.os.Bundle;
import android.view.ViewGroup;

import com.pelvivex.ljkleo.ziti.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAdActivity extends BaseActivity {
    /**
     * Class name of the screen that asked for the interstitial, shared with AdCallbackActivity;
     * only a subscriber of that class reacts, and the first one to do so clears it.
     */
    public static String currentActivityName;

    protected boolean adPending = false;

    protected void onAdDialogClosed() {

    }

    protected void onAdClosed() {

    }

    protected void showFullScreenAd() {
        if (AdConfig.adsDisabled) {
            onAdDialogClosed();
            return;
        }

        // Set before the request so that a dialog close event, even one posted during the
        // showFullVideoAd call, triggers the hook.
        adPending = true;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showFullVideoAd();
    }

    protected void showBannerAd(ViewGroup container) {
        if (AdConfig.adsDisabled) {
            return;
        }
        AdManager.getInstance().setActivity(this).showBannerAd(container);
    }

    protected void showInterstitialAd() {
        if (AdConfig.adsDisabled) {
            onAdClosed();
            return;
        }
        currentActivityName = this.getClass().getName();
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showInterstitialAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(currentActivityName)) {
            currentActivityName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adPending) {
            adPending = false;
            onAdDialogClosed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
