/*
 * Shows one of two bundled HTML pages in a WebView, chosen by the int extra "type", and sets a
 * matching top bar title. After a page finishes loading, it calls two script functions on the
 * page, passing the company name and app name string resources, and ignores their results.
 * Launcher starts this activity with the type extra, and the static launch method delegates to the
 * one shared Launcher.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvivex.ljkleo.ziti.App;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.ResourceIds;
import com.pelvivex.ljkleo.ziti.base.BaseActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class PrivacyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    /**
     * JavaScript is switched on so the page's own functions can run when they are called from
     * onPageFinished.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void initData() {
        ((QMUITopBarLayout) getViewById(ResourceIds.topbar))
                .addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                });
        // A missing extra reads as 0, which selects the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        ((WebView) getViewById(ResourceIds.webView)).getSettings().setJavaScriptEnabled(true);
        WebView webView = (WebView) getViewById(ResourceIds.webView);
        // The client is installed before loadUrl, so onPageFinished fires for the page loaded
        // below.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each finished load, once the page's functions exist; each resource
                // string is pasted into the call as a single-quoted script literal.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", SetCompanyCallback.INSTANCE);
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", TextModifyCallback.INSTANCE);
            }
        });
        QMUIQQFaceView title;
        // Any non-zero type, for example 1, loads the user agreement; only 0 gives the privacy
        // policy.
        if (type != 0) {
            webView.loadUrl("file:///android_asset/user_agreement.html");
            title = ((QMUITopBarLayout) getViewById(ResourceIds.topbar))
                    .setTitle("用户协议");
        } else {
            webView.loadUrl("file:///android_asset/privacy_policy.html");
            title = ((QMUITopBarLayout) getViewById(ResourceIds.topbar))
                    .setTitle("隐私政策");
        }
        title.setTextSize(QMUIDisplayHelper.dpToPx(24));
        title.setTypeface(App.getContext().getTitleFont());
    }

    /**
     * Resource id to view, created on first use; a null lookup result is stored and retried on
     * each call.
     */
    private HashMap<Integer, View> viewCache;

    // Looks a view up once and keeps it by id.
    public View getViewById(int id) {
        if (viewCache == null)
            viewCache = new HashMap<Integer, View>();
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * The one shared launcher.
     */
    public static final Launcher launcher = new Launcher();

    /**
     * Static shortcut that forwards to the shared launcher.
     */
    public static final void launch(Context context, int type) {
        launcher.launch(context, type);
    }

    /**
     * The private constructor leaves the static launcher field as the only instance.
     */
    public static final class Launcher {
        public final void launch(Context context, int type) {
            // A null context is ignored, and nothing starts.
            if (context == null)
                return;
            // Passes the type under the key "type", which initData reads back with a default of 0.
            AnkoInternals.internalStartActivity(context, PrivacyActivity.class, new Pair[]{TuplesKt.to("type", type)});
        }

        private Launcher() {
        }
    }
}
