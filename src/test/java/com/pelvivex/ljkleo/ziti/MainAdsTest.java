/*
 * Checks MainActivity's three-page pager and its arrow buttons, and the ad flow through AdManager
 * with ads on and off. An Events subscriber on the default EventBus counts the two kinds of close
 * event, so each test can assert how many were posted. With ads on, a test starts the ad SDK,
 * waits for its init and then ends each ad by clicking the close control inside the ad's view.
 * AdConfig's counters and BaseAdActivity's activity name are static fields, so resetStatics runs
 * before each test.
 */
package com.pelvivex.ljkleo.ziti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pelvivex.ljkleo.ziti.ads.AdCloseEvent;
import com.pelvivex.ljkleo.ziti.ads.AdConfig;
import com.pelvivex.ljkleo.ziti.ads.AdDialogCloseEvent;
import com.pelvivex.ljkleo.ziti.ads.AdManager;
import com.pelvivex.ljkleo.ziti.ads.AdSdkHelper;
import com.pelvivex.ljkleo.ziti.ads.BaseAdActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** MainActivity's pages, and the ads: banner, interstitial, full video, dislike and close events. */
@RunWith(RobolectricTestRunner.class)
public class MainAdsTest {
    /** Counts the close events AdManager posts. */
    public static class Events {
        int closes;
        int dialogCloses;

        @Subscribe
        public void on(AdCloseEvent event) {
            closes++;
        }

        @Subscribe
        public void on(AdDialogCloseEvent event) {
            dialogCloses++;
        }
    }

    private final Events events = new Events();

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        EventBus.getDefault().register(events);
    }

    @Test
    public void pageButtonsStepThreePagesAndHideAtTheEnds() {
        AdConfig.adsDisabled = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        View left = main.findViewById(R.id.left);
        View right = main.findViewById(R.id.right);
        assertEquals(3, pager.getAdapter().getCount());
        // The path goes right twice, then left twice, so each page is checked on the way out and
        // on the way back; a step clicks right when the next page is higher.
        int[] pages = {0, 1, 2, 1, 0};
        for (int i = 0; i < pages.length; i++) {
            if (i > 0) {
                (pages[i] > pages[i - 1] ? right : left).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(pages[i], pager.getCurrentItem());
            // The left arrow hides only on page 0, and the right arrow only on page 2, the last of
            // the three.
            assertEquals("left on page " + pages[i], pages[i] == 0 ? View.GONE : View.VISIBLE, left.getVisibility());
            assertEquals("right on page " + pages[i], pages[i] == 2 ? View.GONE : View.VISIBLE, right.getVisibility());
        }
    }

    /** With ads on: banner and interstitial; closing the ad reaches MainActivity; the banner's dislike list. */
    @Test
    public void adsOnShowBannerAndInterstitialAndDislikeRemovesBanner() {
        initSdk();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = main.findViewById(R.id.bannerView);
        // The banner's child view and the interstitial dialog both arrive after setup() returns,
        // so the test waits for both.
        TestSupport.waitFor(() -> banner.getChildCount() > 0 && ShadowDialog.getLatestDialog() != null);
        assertEquals(1, AdConfig.interstitialCounter);
        assertEquals(MainActivity.class.getName(), BaseAdActivity.currentActivityName);
        closeAd(ShadowDialog.getLatestDialog());
        assertEquals(1, events.closes);
        // MainActivity's adClose matched its name, cleared it and ran onAdClosed.
        assertNull(BaseAdActivity.currentActivityName);

        // Tapping the banner's close control opens the dislike dialog, whose list holds the
        // reasons.
        corner(banner.getChildAt(0)).performClick();
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dislike_custom);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) {
            rows.add(((FilterWord) reasons.getAdapter().getItem(i)).getName());
        }
        // "内容质量差" has two second options and is replaced by them.
        assertEquals(List.of("不感兴趣", "内容低俗", "内容虚假", "重复出现"), rows);
        // Picking a reason, here the second row, must empty the banner container.
        reasons.performItemClick(null, 1, 1);
        assertEquals(0, banner.getChildCount());
    }

    /** Interval 1: show, skip, show, for the interstitial and the full video; a skip posts its event at once. */
    @Test
    public void countersShowSkipShowAndSkipsOrAdsOffPostAtOnce() {
        initSdk();
        // A plain Activity is the host, so no MainActivity behaviour takes part in these counts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = AdManager.getInstance().setActivity(host);

        ads.showInterstitialAd();
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() == 1);
        assertEquals(0, events.closes);
        closeAd(ShadowDialog.getLatestDialog());
        assertEquals(1, events.closes);
        ads.showInterstitialAd();
        // Under interval 1 the second call is a skip: it posts a close at once and shows nothing,
        // so closes reaches 2 while one dialog has been shown.
        assertEquals(2, events.closes);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ads.showInterstitialAd(); // the ad preloaded after the first close
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        closeAd(ShadowDialog.getLatestDialog());
        assertEquals(3, events.closes);

        // The full video follows the same show, skip, show pattern, but its skip posts
        // AdDialogCloseEvent instead of AdCloseEvent.
        ads.showFullVideoAd();
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() == 3);
        ads.showFullVideoAd();
        assertEquals(1, events.dialogCloses);
        ads.showFullVideoAd();
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() == 4);
        assertEquals(1, events.dialogCloses);

        // With ads off, each call posts its close event at once, which brings closes to 4 and
        // dialog closes to 2, and neither counter ends above 1.
        AdConfig.adsDisabled = true;
        ads.showInterstitialAd();
        ads.showFullVideoAd();
        assertEquals(4, events.closes);
        assertEquals(2, events.dialogCloses);
        assertEquals(1, AdConfig.interstitialCounter);
        assertEquals(1, AdConfig.fullVideoCounter);
    }

    private static void initSdk() {
        // Init gets a null argument, and the test waits on isInitSuccess before it requests any
        // ad.
        AdSdkHelper.init(null);
        TestSupport.waitFor(TTAdSdk::isInitSuccess);
    }

    /** The stand-in's placeholder ads put their close control second in their frame. */
    private static View corner(View frame) {
        // Index 1 is the close control in every ad frame these tests use, so reordering the
        // frame's children breaks corner.
        return ((ViewGroup) frame).getChildAt(1);
    }

    private static void closeAd(Dialog ad) {
        // The first child of the dialog's content root is the ad frame; clicking its close control
        // ends the ad and posts its close event.
        corner(((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).performClick();
    }
}
