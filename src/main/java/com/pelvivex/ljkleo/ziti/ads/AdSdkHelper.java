/*
 * Starts the ad SDK once with a config built from AdConfig and hands out its manager, refusing to
 * do so before init.
 */
package com.pelvivex.ljkleo.ziti.ads;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pelvivex.ljkleo.ziti.App;

public class AdSdkHelper {
    private static boolean initialized = false;

    private static TTAdConfig buildConfig() {
        // Reads the app id at build time, so AdConfig.setAppId must run before init.
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4, 1)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }

    private static void initSdk(TTAdSdk.InitCallback callback) {
        if (!initialized) {
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            // Set right after the init call regardless of what the callback later reports; a
            // second init call is ignored and its callback never runs.
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }
}
