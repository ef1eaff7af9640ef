/*
 * Splash screen that decides whether ads run, shows an opening ad when they do, and then opens
 * MainActivity. initData starts fetchConfig. Its result, or its final failure, goes through
 * scheduleAdStart, which calls initAdsAndSplash one second later. That step either goes straight
 * to the main screen or starts analytics and the ad SDK and then calls loadSplashAd. Load errors,
 * timeouts, a skip and the end of the ad countdown each end in goToMain. AdConfig.adsDisabled is a
 * shared static flag that these steps read and write.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.pelvivex.ljkleo.ziti.MainActivity;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.ads.AdConfig;
import com.pelvivex.ljkleo.ziti.ads.AdSdkHelper;
import com.pelvivex.ljkleo.ziti.base.BaseActivity;
import com.pelvivex.ljkleo.ziti.entity.AdConfigModel;
import com.pelvivex.ljkleo.ziti.entity.ApiConfig;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Set in loadSplashAd and kept as a field while the request is running.
     */
    private TTAdNative adNative;
    
    private void goToMain() {
        // Finishing straight after starting the main screen takes the splash off the back stack,
        // so pressing back in MainActivity does not return here.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }
    
    private void initUmeng() {
        // Uses the channel string resource and the phone device type. This call runs only on the
        // path where ads are enabled.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        // 自动收集统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    
    /**
     * 广告初始化
     */
    private void initAdsAndSplash() {
        // The flag may have been set by fetchConfig, or by a failed SDK start, or left on because
        // the config never enabled ads.
        if (AdConfig.adsDisabled) {
            // 广告功能未启用，直接进入主界面
            goToMain();
            return;
        }
        initUmeng();
        Log.i("广告TAG", "开始初始化");
        // 初始化穿山甲广告
        if (TTAdSdk.isInitSuccess()) {
            Log.i("广告TAG", "初始化成功1");
            // 已经初始化成功直接加载开屏广告
            loadSplashAd();
            return;
        }
        
        AdSdkHelper.init(new TTAdSdk.InitCallback() {
            @Override
            public void fail(int code, String msg) {
                Log.i("广告TAG", "初始化失败");
                // 穿山甲广告初始化失败时，禁用广告
                AdConfig.adsDisabled = true;
                goToMain();
            }
            
            @Override
            public void success() {
                Log.i("广告TAG", "初始化成功");
                // 初始化完成后，加载开屏广告
                loadSplashAd();
            }
        });
    }
    
    /**
     * 开屏广告
     */
    private void loadSplashAd() {
        adNative = AdSdkHelper.getAdManager().createAdNative(this);
        // The slot takes its code id from AdConfig's interstitial id, which fetchConfig filled in
        // from the server response. It asks for a 1080 by 1920 image.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getInterstitialCodeId()).setImageAcceptedSize(1080, 1920).build();
        // The 3000 ms passed as the last argument limits the load time; if that time passes with
        // no ad, onTimeout sends the user on.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                goToMain();
            }
            
            //广告请求成功后，执行此方法
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                // A null ad returns here without showing anything or leaving this screen.
                if (ad == null) {
                    return;
                }
                View splashView = ad.getSplashView();
                // The ad view is shown only while the container is bound and the activity is not
                // finishing; otherwise the user goes straight on to the main screen.
                if (splashView != null && mSplashContainer != null && !isFinishing()) {
                    // Clears any earlier ad view so that only one is attached.
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(splashView);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    
                    // 如果广告被禁用，禁用点击交互
                    if (AdConfig.adsDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        splashView.setClickable(false);
                        splashView.setEnabled(false);
                    }
                } else {
                    goToMain();
                }
                
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }
                    
                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }
                    
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMain();
                    }
                    
                    /**
                     * 广告倒计时结束回调
                     */
                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMain();
                    }
                });
                // A download listener is attached only for interaction type 4; every other type
                // stops here.
                if (ad.getInteractionType() != 4) {
                    return;
                }
                ad.setDownloadListener(new TTAppDownloadListener() {
                    // Set on the first progress callback and never reset; no other callback
                    // changes it.
                    boolean started = false;
                    
                    @Override
                    public void onDownloadActive(long total, long current, String fileName, String appName) {
                        if (!started) {
                            started = true;
                        }
                    }
                    
                    @Override
                    public void onDownloadFailed(long total, long current, String fileName, String appName) {
                    }
                    
                    @Override
                    public void onDownloadFinished(long total, String fileName, String appName) {
                    }
                    
                    @Override
                    public void onDownloadPaused(long total, long current, String fileName, String appName) {
                    }
                    
                    @Override
                    public void onIdle() {
                    }
                    
                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
                
            }
            
            @Override
            public void onTimeout() {
                goToMain();
            }
        }, 3000);
    }

    private void fetchConfig() {
        // Turned off before the request, so ads stay off unless a response below switches them on.
        // They also stay off after all retries fail.
        AdConfig.adsDisabled = true;
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        // The package name is sent as the lookup key for this app's settings.
        request.add("key","com.pelvivex.ljkleo.ziti");
        // RxLife delivers the result on the main thread and drops the subscription when this
        // activity is destroyed.
        request.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AdConfigModel configModel) {

                        // Ads are enabled only when all of these hold: the code equals the success
                        // code, the map is present, it has an appName entry, and status is the
                        // string "1". In that case four other keys supply the interstitial,
                        // reward, full-video and banner code ids.
                        if (configModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> obj = configModel.getObj();
                            if (obj != null) {

                                if (obj.containsKey("appName")&&"1".equals(obj.get("status"))) {
                                    AdConfig.setAppId(obj.get("appName"));
                                    AdConfig.setInterstitialCodeId(obj.get("huawei"));
                                    AdConfig.setRewardCodeId(obj.get("vivo"));
                                    AdConfig.setFullVideoCodeId(obj.get("xiaomi"));
                                    AdConfig.setBannerCodeId(obj.get("oppo"));
                                    AdConfig.adsDisabled = false;
                                }
                            }
                        }
                        // Runs whether or not the config enabled ads, so the launcher always moves
                        // on after a response.
                        scheduleAdStart();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // retryCount starts at 1, so the first error retries (1 to 2) and the
                        // second retries (2 to 3). At the third error the count is 3 and the
                        // launcher gives up. At most three requests go out before it moves on with
                        // ads off.
                        if (retryCount > 2) {
                            scheduleAdStart();
                        } else {
                            retryCount++;
                            fetchConfig();
                        }
                    }
                });

    }

    private void scheduleAdStart() {

        // The no-argument Handler posts to the looper of the calling thread, which here is the
        // main thread; initAdsAndSplash runs 1000 ms later.
        new Handler().postDelayed(() -> {

            initAdsAndSplash();
        }, 1000);
    }


    /**
     * Counts attempts for fetchConfig's error path; it starts at 1, not 0.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }
    
    @Override
    protected void initData() {
        // If the launcher is started again while its task already exists and is brought to the
        // front, it closes at once instead of running the splash again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Reset ad counters on launch
        AdConfig.interstitialCounter = 0;
        AdConfig.fullVideoCounter = 0;
        fetchConfig();
    }
    
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that closing the splash plays no exit animation.
        overridePendingTransition(0, 0);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so the no-title request
        // and the fullscreen flag both come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onDestroy() {
        if (mSplashContainer != null) {
            // Detaches the ad view so the container drops its reference to it before the activity
            // is torn down.
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
