/*
 * Wires HomeFrament's three buttons to its onClick. The constructor looks up each view by id
 * inside the given root view and attaches a debouncing listener that forwards the tapped view, so
 * onClick can switch on its id.
 */
package com.pelvivex.ljkleo.ziti.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.ljkleo.ziti.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shengmu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yunmu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * The click listeners set in the constructor remain attached to their views after this runs.
     */
    @Override
    public void unbind() {
        // Nothing is held here to release.
    }
}
