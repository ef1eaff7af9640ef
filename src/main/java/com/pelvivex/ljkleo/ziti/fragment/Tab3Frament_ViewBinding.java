/*
 * Binds Tab3Frament's RecyclerView field and its settings button from the given root view,
 * assigning the field directly and attaching a debouncing click listener that forwards to
 * target.onClick.
 */
package com.pelvivex.ljkleo.ziti.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivex.ljkleo.ziti.R;

public class Tab3Frament_ViewBinding implements Unbinder {
    public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
        // findRequiredViewAsType fails if the id is missing or the view is not a RecyclerView, so
        // list is non-null once this constructor returns.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nothing is held here to release.
    }
}
