/*
 * Receives the result of the page's textModify call and discards it; PrivacyActivity passes the
 * shared INSTANCE to evaluateJavascript.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.webkit.ValueCallback;

final class TextModifyCallback implements ValueCallback<String> {
    public static final TextModifyCallback INSTANCE = new TextModifyCallback();

    TextModifyCallback() {
    }

    @Override
    public final void onReceiveValue(String it) {
    }
}
