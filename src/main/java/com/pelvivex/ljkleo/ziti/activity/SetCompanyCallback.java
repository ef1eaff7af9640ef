/*
 * Receives the result of the page's setCompany call and discards it; PrivacyActivity passes the
 * shared INSTANCE to evaluateJavascript.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.webkit.ValueCallback;

final class SetCompanyCallback implements ValueCallback<String> {
    public static final SetCompanyCallback INSTANCE = new SetCompanyCallback();

    SetCompanyCallback() {
    }

    @Override
    public final void onReceiveValue(String it) {
    }
}
