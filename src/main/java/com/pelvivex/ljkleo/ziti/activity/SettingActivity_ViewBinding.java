/*
 * Binds SettingActivity to its views. It assigns topBar and puts debouncing click listeners on the
 * feedback and privacy rows, and both listeners forward to viewClick. Each required lookup throws
 * if the id is missing from the source view, and the description string names the field or method
 * in that error.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.ljkleo.ziti.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // Throws if no view has this id or if the view is not a QMUITopBarLayout.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        // The debouncing listener drops clicks that arrive right after one it has already handled,
        // so a double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // The same local is reused for the second row, since each listener is attached before the
        // variable is overwritten.
        view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nothing is held here to release.
    }
}
