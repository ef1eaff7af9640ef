/*
 * Walks the settings, feedback, privacy, mine and about screens in Robolectric, building each from
 * the intent the previous screen started through start(). ScriptLog replaces the web view shadow
 * only in the test configured with it, and records every injected script in a static list that
 * setUp clears. One test draws the mine screen into a bitmap in native graphics mode to check
 * colours pixel by pixel. Another calls the App's font getters and clipboard helper directly.
 */
package com.pelvivex.ljkleo.ziti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvivex.ljkleo.ziti.activity.AboutUsActivity;
import com.pelvivex.ljkleo.ziti.activity.FeedbackActivity;
import com.pelvivex.ljkleo.ziti.activity.MineActivity;
import com.pelvivex.ljkleo.ziti.activity.PrivacyActivity;
import com.pelvivex.ljkleo.ziti.activity.SettingActivity;
import com.pelvivex.ljkleo.ziti.ads.AdConfig;
import com.pelvivex.ljkleo.ziti.fragment.HomeFrament;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Settings, feedback, privacy page, mine, about, and the App's fonts and clipboard. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /** ShadowWebView keeps only the last script; this keeps them all. */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        /**
         * Static because Robolectric, not the test, creates shadow instances; setUp clears it so
         * each test sees only its own scripts.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Still delegates so the base shadow's own record and callback handling stay as usual.
            super.evaluateJavascript(script, callback);
        }
    }

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        AdConfig.adsDisabled = true;
        ScriptLog.scripts.clear();
    }

    @Test
    @Config(shadows = ScriptLog.class)
    public void settingsOpenFeedbackThatSubmitsAndThePrivacyPolicyPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The setting button lives in the HomeFrament page, so the pages are scanned by type
        // instead of by position.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFrament) {
                page.getView().findViewById(R.id.setting).performClick();
            }
        }
        SettingActivity setting = start(SettingActivity.class, main);
        setting.findViewById(R.id.feedback).performClick();
        FeedbackActivity feedback = start(FeedbackActivity.class, setting);
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("字再大一点");
        feedback.findViewById(R.id.submit).performClick();
        // A successful submit shows a tip dialog, empties the input and finishes the screen.
        assertTrue(TestSupport.latestDialogText().contains("提交成功"));
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());

        // A debounced click re-enables clicks from a queued task, so the looper must run before
        // the next click or it may be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(R.id.layoutPrivacy).performClick();
        PrivacyActivity privacy = start(PrivacyActivity.class, setting);
        WebView web = privacy.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy_policy.html", url);
        // The shadow web view loads nothing, so the page-finished callback is invoked by hand to
        // make the client inject its scripts.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // Exactly two scripts, in this order, each filled from a string resource.
        assertEquals(List.of("setCompany('" + privacy.getString(R.string.companyname) + "')",
                "textModify('" + privacy.getString(R.string.app_name) + "')"), ScriptLog.scripts);
    }

    @Test
    public void mineOpensFeedbackAndThePrivacyPolicy() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(mine).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // Type 0 selects the privacy policy; the start dialog's agreement link uses 1.
        assertEquals(0, privacy.getIntExtra("type", -1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mineTitleIsWhiteOnItsColouredBar() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        View root = mine.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        View bar = mine.findViewById(R.id.topbar);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // Samples a point 2 px inside the bar's left edge at half its height, in window
        // coordinates matching the decor-view bitmap, away from the title text.
        assertEquals(mine.getColor(R.color.mine_topbar), bitmap.getPixel(at[0] + 2, at[1] + bar.getHeight() / 2));
        View title = faceView(bar);
        title.getLocationInWindow(at);
        int white = 0;
        // Counts exactly white pixels within the title's bounds. Edge pixels can blend with the
        // bar colour, so any count above 20 passes.
        for (int x = at[0]; x < at[0] + title.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + title.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == Color.WHITE) white++;
            }
        }
        assertTrue("white title pixels: " + white, white > 20);
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.tvAppVersion)).getText().toString());
    }

    @Test
    public void appLoadsBothFontsAndCopiesToTheClipboard() {
        App app = App.getContext();
        assertNotNull(app.getTitleFont());
        assertNotNull(app.getPoetryFont());
        app.copyToClipboard("bā pó");
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("bā pó", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Depth-first search for the first QMUIQQFaceView, which holds the top bar's title; returns
     * null when there is none.
     */
    private static View faceView(View view) {
        if (view instanceof QMUIQQFaceView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = faceView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Builds the screen from the intent the previous one started, as the app does. */
    private static <T extends Activity> T start(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the class first makes wrong navigation fail here rather than as a missing view
        // later.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
