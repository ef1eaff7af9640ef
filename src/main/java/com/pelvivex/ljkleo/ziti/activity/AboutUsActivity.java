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

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AboutUsActivity extends BaseActivity {
    /**
     * Maps view id to view and is created on first lookup.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        //标题栏设置
        QMUIQQFaceView title = ((QMUITopBarLayout) AboutUsActivity.this.findCachedView(ResourceIds.topbar)).setTitle("关于我们");
        Intrinsics.checkNotNullExpressionValue(title, "title");
        title.setTextSize(QMUIDisplayHelper.dpToPx(24));
        App mContext = App.getContext();
        Intrinsics.checkNotNullExpressionValue(mContext, "App.getContext()");
        title.setTypeface(mContext.getTitleFont());
        ((QMUITopBarLayout) AboutUsActivity.this.findCachedView(ResourceIds.topbar)).addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The top-bar back button behaves like the system back key.
                AboutUsActivity.this.onBackPressed();
            }
        });
        // The version text is fixed in code rather than read from the package.
        TextView tv_app_version = (TextView) AboutUsActivity.this.findCachedView(ResourceIds.tvAppVersion);
        Intrinsics.checkNotNullExpressionValue(tv_app_version, "tv_app_version");
        //软件版本
        tv_app_version.setText("V1.1");
    }

    /**
     * Caches the first findViewById result per id. A null result is stored too, but it counts as a
     * miss, so it is looked up again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
