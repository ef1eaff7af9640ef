/*
 * About screen that gives its top bar a title in the app's title font and a back button, and
 * writes a fixed version string into its text view. Views are reached through findCachedView,
 * which looks each id up once and keeps the result in a map for later calls.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.ljkleo.ziti.App;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.ResourceIds;
import com.pelvivex.ljkleo.ziti.base.BaseActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.HashMap;

public final class AboutUsActivity extends BaseActivity {
    /**
     * Created lazily on the first lookup; maps each view id to the view found for it.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        //标题栏设置
        QMUIQQFaceView title = ((QMUITopBarLayout) findCachedView(ResourceIds.topbar)).setTitle("关于我们");
        // The 24 dp size is converted to pixels for the current screen density.
        title.setTextSize(QMUIDisplayHelper.dpToPx(24));
        title.setTypeface(App.getContext().getTitleFont());
        ((QMUITopBarLayout) findCachedView(ResourceIds.topbar)).addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Back goes through onBackPressed, so the normal back handling closes this screen.
                AboutUsActivity.this.onBackPressed();
            }
        });
        TextView tv_app_version = (TextView) findCachedView(ResourceIds.tvAppVersion);
        //软件版本
        tv_app_version.setText("V1.1");
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        // A missing id stores null, and because get then returns null again, each later call
        // repeats findViewById for that id.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
