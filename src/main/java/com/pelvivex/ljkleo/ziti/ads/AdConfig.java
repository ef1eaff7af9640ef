/*
 * Process-wide static ad settings: the app and slot code ids, two switches that must both allow
 * ads, and counter/interval pairs that gate how often ads show.
 */
package com.pelvivex.ljkleo.ziti.ads;

public class AdConfig {
    /**
     * Code ids default to empty and must be set before they are used in ad requests or SDK init.
     */
    private static String appId = "";
    private static String interstitialCodeId = "";
    private static String rewardCodeId = "";
    private static String fullVideoCodeId = "";
    private static String bannerCodeId = "";

    public static boolean adEnabled = true;
    public static boolean adsDisabled = false;

    /**
     * With interval N, a shown ad is followed by N skipped calls: for 1 the counter goes 0 (show,
     * becomes 1), then 2, which equals 1 + 1 and resets to 0.
     */
    public static int interstitialInterval = 1;//每隔1次广告
    public static int interstitialCounter = 0;

    public static int fullVideoInterval = 1;
    public static int fullVideoCounter = 0;

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static void setInterstitialCodeId(String interstitialCodeId) {
        AdConfig.interstitialCodeId = interstitialCodeId;
    }

    public static String getRewardCodeId() {
        return rewardCodeId;
    }

    public static void setRewardCodeId(String rewardCodeId) {
        AdConfig.rewardCodeId = rewardCodeId;
    }

    public static String getFullVideoCodeId() {
        return fullVideoCodeId;
    }

    public static void setFullVideoCodeId(String fullVideoCodeId) {
        AdConfig.fullVideoCodeId = fullVideoCodeId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }
}
