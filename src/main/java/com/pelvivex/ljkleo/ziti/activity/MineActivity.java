/*
 * Builds the settings screen. It styles the top bar title with the app title font at 24dp and adds
 * a right image button that closes the screen. It wires two rows: one opens FeedbackActivity, and
 * the other opens PrivacyActivity with type 0, which shows the privacy policy. Each view is
 * reached through getViewById, which caches findViewById results in a map created on first use.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.view.View;

import com.pelvivex.ljkleo.ziti.App;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.ResourceIds;
import com.pelvivex.ljkleo.ziti.base.BaseActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

public final class MineActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initData() {
        // setTitle returns the title view itself, so the text size, font and colour are applied to
        // that returned view.
        QMUIQQFaceView title = ((QMUITopBarLayout) getViewById(ResourceIds.topbar))
                .setTitle("设　置");
        title.setTextSize(QMUIDisplayHelper.dpToPx(24));
        title.setTypeface(App.getContext().getTitleFont());
        title.setTextColor(getResources().getColor(R.color.white));
        (((QMUITopBarLayout) getViewById(ResourceIds.topbar))
                .addRightImageButton(R.mipmap.icon_back, R.id.qmui_topbar_item_left_back))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                });
        // Starts FeedbackActivity with no extras.
        getViewById(ResourceIds.feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AnkoInternals.internalStartActivity(MineActivity.this, FeedbackActivity.class, new Pair[0]);
            }
        });
        getViewById(ResourceIds.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Type 0 takes the privacy-policy branch in PrivacyActivity.initData.
                PrivacyActivity.launcher.launch(MineActivity.this.activity, 0);
            }
        });
    }

    /**
     * Resource id to view, created lazily on the first getViewById call and kept for the life of
     * the activity.
     */
    private HashMap<Integer, View> viewCache;

    // Looks a view up once and keeps it by id.
    public View getViewById(int id) {
        if (viewCache == null)
            viewCache = new HashMap<Integer, View>();
        View view = viewCache.get(id);
        // A missing view is stored as null, and because get then returns null again, each later
        // call for that id repeats the findViewById lookup.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
