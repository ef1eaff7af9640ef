/*
 * Checks the privacy dialog's links and buttons, and how LauncherActivity treats config answers.
 * serve() binds an HTTP server on loopback at the ziti.baseUrl port. It answers the config path
 * with a fixed status and whatever body answer holds at that moment, counting each request.
 * launchUntilNextScreen builds a launcher and polls the looper until it starts another screen,
 * returning that screen's class name. The config tests set answer before launching and read
 * requests and the ad flags afterwards.
 */
package com.pelvivex.ljkleo.ziti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pelvivex.ljkleo.ziti.activity.LauncherActivity;
import com.pelvivex.ljkleo.ziti.activity.PrivacyActivity;
import com.pelvivex.ljkleo.ziti.activity.StartActivity;
import com.pelvivex.ljkleo.ziti.ads.AdConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** The privacy dialog on StartActivity, and LauncherActivity's config rules. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The server handler reads answer and bumps requests on the server's own thread, so both are
     * atomic.
     */
    private final AtomicReference<String> answer = new AtomicReference<>();
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void setUp() {
        TestSupport.resetStatics();
    }

    @Test
    public void dialogLinksOpenAgreementAndPolicyAndDisagreeOnlyCloses() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_privacy_content);
        Spanned text = (Spanned) content.getText();
        Map<String, Intent> opened = new HashMap<>();
        // Clicks each link in the dialog text and files the intent it started under the link's
        // text, so two distinct links give a map of size two.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(content);
            opened.put(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString(),
                    shadowOf(start).getNextStartedActivity());
        }
        assertEquals(2, opened.size());
        Intent agreement = opened.get("《用户协议》");
        Intent policy = opened.get("《隐私政策》");
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("type", -1));
        assertEquals(0, policy.getIntExtra("type", -1));
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, agreement).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());

        dialog.findViewById(R.id.btn_disagree).performClick();
        assertTrue(start.isFinishing());
        assertFalse(dialog.isShowing());
        // Disagreeing closes the dialog and finishes the activity without starting any screen.
        assertNull(shadowOf(start).getNextStartedActivity());
        // Disagreeing is not remembered: the next start asks again.
        Robolectric.buildActivity(StartActivity.class).setup();
        // A new dialog instance that is showing proves the next start asked again.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void afterAgreeingALaterStartGoesStraightToLauncher() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_agree).performClick();
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        // No newer dialog after agreeing shows the choice was stored and the dialog skipped.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    /** Code not 200, status not "1", no appName: each leaves ads off and opens MainActivity. */
    @Test
    public void configAnswersThatDoNotQualifyLeaveAdsOff() throws Exception {
        // Valid fields shared by all three bodies; each body spoils exactly one condition.
        String ok = "\"appName\":\"5400001\",\"huawei\":\"1\",\"vivo\":\"2\",\"xiaomi\":\"3\",\"oppo\":\"4\"";
        HttpServer server = serve(200);
        try {
            for (String body : new String[]{
                    "{\"code\":0,\"obj\":{" + ok + ",\"status\":\"1\"}}",
                    "{\"code\":200,\"obj\":{" + ok + ",\"status\":\"0\"}}",
                    "{\"code\":200,\"obj\":{" + ok.replace("appName", "name") + ",\"status\":\"1\"}}"}) {
                answer.set(body);
                // Reset to false before each launch so the check below shows this launch turned
                // ads off.
                AdConfig.adsDisabled = false;
                assertEquals(body, MainActivity.class.getName(), launchUntilNextScreen());
                assertTrue(body, AdConfig.adsDisabled);
                assertFalse(body, TTAdSdk.isInitSuccess());
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailingServerGetsThreeTriesThenMainOpensWithAdsOff() throws Exception {
        // With status 500 the body is never accepted; the launcher must stop after three requests
        // in all and open MainActivity with ads off.
        answer.set("{}");
        HttpServer server = serve(500);
        try {
            assertEquals(MainActivity.class.getName(), launchUntilNextScreen());
            assertEquals(3, requests.get());
            assertTrue(AdConfig.adsDisabled);
        } finally {
            server.stop(0);
        }
    }

    private String launchUntilNextScreen() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestSupport.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    /** Answers the config request on the port of ziti.baseUrl with the given status and answer. */
    private HttpServer serve(int status) throws Exception {
        int port = URI.create(System.getProperty("ziti.baseUrl")).getPort();
        // Backlog 0 asks for the system default queue length.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/m/api/queryConfigByKey", exchange -> {
            requests.incrementAndGet();
            byte[] body = answer.get().getBytes(StandardCharsets.UTF_8);
            // The declared length matches the body bytes, so the client reads the whole answer.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
