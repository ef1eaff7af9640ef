/*
 * Entry screen that gates on PrivacyDialog.showPrivacy. When it returns false, this screen opens
 * LauncherActivity and finishes at once. Otherwise the listener decides: the positive choice opens
 * LauncherActivity and finishes, and the negative choice only finishes.
 */
package com.pelvivex.ljkleo.ziti.activity;

import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.base.BaseActivity;
import com.pelvivex.ljkleo.ziti.view.PrivacyDialog;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initData() {
        // The listener is used only when showPrivacy returns true; either button finishes this
        // screen.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
                StartActivity.this.finish();
            }

            @Override
            public void onNegtiveClick() {
                StartActivity.this.finish();
            }
        })) {
            // Runs when showPrivacy returns false.
            AnkoInternals.internalStartActivity(this, LauncherActivity.class, new Pair[0]);
            this.finish();
        }

    }
}
