/*
 * Shows a non-cancelable dialog asking the user to accept the user agreement and the privacy
 * policy, unless a stored flag says they already did. The body text is built with two clickable
 * spans that open PrivacyActivity, passing 1 for the agreement link and 0 for the policy link.
 * Agreeing stores the flag, then dismisses and calls the listener. Disagreeing only dismisses and
 * calls the listener, so the dialog returns on the next call.
 */
package com.pelvivex.ljkleo.ziti.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.activity.PrivacyActivity;

/**
 * The first-run privacy dialog. The agreement is kept in SharedPreferences, so it shows once.
 */
public final class PrivacyDialog {
    private static final String PREFS = "privacy";
    private static final String AGREED = "agreed";

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * @return false when the user agreed before; otherwise shows the dialog and returns true.
     */
    public static boolean showPrivacy(Context context, OnClickBottomListener listener) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The default of false means a fresh install or cleared app data shows the dialog.
        if (prefs.getBoolean(AGREED, false)) {
            return false;
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_privacy);
        // Back presses and outside taps cannot close it, so the user has to pick one of the two
        // buttons.
        dialog.setCancelable(false);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请阅读");
        appendLink(text, "《用户协议》", context, 1);
        text.append("和");
        appendLink(text, "《隐私政策》", context, 0);
        text.append("，同意后开始使用。");
        TextView content = dialog.findViewById(R.id.tv_privacy_content);
        content.setText(text);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond to
        // taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // apply writes to disk in the background, but the in-memory value changes at once, so
            // a showPrivacy call right after this returns false.
            prefs.edit().putBoolean(AGREED, true).apply();
            dialog.dismiss();
            listener.onPositiveClick();
        });
        dialog.findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNegtiveClick();
        });
        dialog.show();
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, String link, Context context, int type) {
        // start is taken before the append, so the span covers exactly the link text;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended later outside the span.
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.launch(context, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
