package com.pelvivex.ljkleo.ziti;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvivex.ljkleo.ziti.ads.AdConfig;
import com.pelvivex.ljkleo.ziti.ads.AdManager;
import com.pelvivex.ljkleo.ziti.ads.AdSdkHelper;
import com.pelvivex.ljkleo.ziti.ads.BaseAdActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Shared test helpers: waiting on the main looper, reading tips, resetting static ad state. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /** All the text of the dialog shown last (a QMUI tip, the privacy dialog …). */
    public static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : text(dialog.getWindow().getDecorView());
    }

    public static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(text(group.getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }

    /** Puts the process-wide ad and event state back as a fresh start of the app has it. */
    public static void resetStatics() {
        AdConfig.adEnabled = true;
        AdConfig.adsDisabled = false;
        AdConfig.interstitialInterval = 1;
        AdConfig.interstitialCounter = 0;
        AdConfig.fullVideoInterval = 1;
        AdConfig.fullVideoCounter = 0;
        BaseAdActivity.currentActivityName = null;
        setStatic(AdManager.class, "instance", null);
        setStatic(AdSdkHelper.class, "initialized", false);
        setStatic(com.bytedance.sdk.openadsdk.TTAdSdk.class, "initSuccess", false);
        setStatic(EventBus.class, "defaultInstance", null);
        // A debounced click re-enables clicks from a queued task that an ended test never runs.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
