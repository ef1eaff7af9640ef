/*
 * Runs the full start path against a config server started on the port of the ziti.baseUrl
 * property, serving answers from a JSON file. The user agrees in the privacy dialog, so
 * StartActivity finishes and starts LauncherActivity. The launcher fetches config, turns ads on
 * and fills the splash container, then starts MainActivity, whose banner fills in turn. The decor
 * view is finally drawn into a bitmap and written as a PNG. The finally block stops the server
 * even when an assertion fails.
 */
package com.pelvivex.ljkleo.ziti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pelvivex.ljkleo.ziti.activity.LauncherActivity;
import com.pelvivex.ljkleo.ziti.activity.StartActivity;
import com.pelvivex.ljkleo.ziti.ads.AdConfig;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Paths;

/**
 * The start command: the app as a user starts it, in Robolectric, against the config-server
 * stand-in on loopback. Prints each screen it reaches and saves the main screen as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @Test
    public void startsThroughPrivacyConfigAndSplashToMain() throws Exception {
        // There is no @Before here, so statics are reset inline before anything reads them.
        TestSupport.resetStatics();
        // Only the port is taken from the property; the server listens there so the app's config
        // request reaches it.
        int port = URI.create(System.getProperty("ziti.baseUrl")).getPort();
        ConfigServer server = ConfigServer.start(port, Paths.get("stubs/configserver/configs.json"));
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            Dialog privacy = ShadowDialog.getLatestDialog();
            System.out.println("screen: StartActivity, privacy dialog: " + TestSupport.latestDialogText().replace('\n', ' ').trim());
            privacy.findViewById(R.id.btn_agree).performClick();
            assertTrue(start.isFinishing());

            Intent toLauncher = shadowOf(start).getNextStartedActivity();
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, toLauncher).setup().get();
            System.out.println("screen: LauncherActivity, fetching config from " + server.baseUrl());
            ViewGroup splash = launcher.findViewById(R.id.splash_container);
            TestSupport.waitFor(() -> splash.getChildCount() > 0);
            // Ads being on shows the served config passed the launcher's checks and the ad SDK
            // then initialised.
            assertFalse(AdConfig.adsDisabled);
            assertTrue(TTAdSdk.isInitSuccess());
            System.out.println("config: ads on, app id " + AdConfig.getAppId() + "; splash ad shown: "
                    + TestSupport.text(splash).replace('\n', ' ').trim());

            // The launcher starts the next screen only after the splash, so this polls; peek
            // leaves the intent in place for the read below.
            TestSupport.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
            Intent toMain = shadowOf(launcher).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
            Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
            ViewGroup banner = main.findViewById(R.id.bannerView);
            TestSupport.waitFor(() -> banner.getChildCount() > 0);
            System.out.println("screen: MainActivity, page 1 of 3, banner ad shown");

            View root = main.getWindow().getDecorView();
            // Native graphics mode on the class is what makes draw() produce real pixels in this
            // bitmap.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and its target directory must already
            // exist.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved target/main-screen.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        } finally {
            server.stop();
        }
    }
}
