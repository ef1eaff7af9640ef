/*
 * Settings screen with ads, whose top bar and click handling are bound through ButterKnife.
 * initData titles the bar with the title font and adds a right image button that finishes the
 * activity. Clicks on the feedback and privacy rows both go to viewClick, which opens
 * FeedbackActivity or PrivacyActivity with type 0.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivex.ljkleo.ziti.App;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.ads.BaseAdActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class SettingActivity extends BaseAdActivity {

    /**
     * Assigned by SettingActivity_ViewBinding; it must be set before initData runs, because
     * initData uses it directly.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        QMUIQQFaceView title = topBar.setTitle("个人中心");
        title.setTextSize(QMUIDisplayHelper.dpToPx(24));
        title.setTypeface(App.getContext().getTitleFont());
        topBar.addRightImageButton(R.mipmap.icon_back, R.id.top_bar_right_image1)
                .setOnClickListener(this::onBackClick);
    }

    /**
     * The ids in this annotation must match the switch cases below; a click from any other id
     * falls through and does nothing.
     */
    @OnClick({R.id.feedback, R.id.layoutPrivacy})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.feedback:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.launch(activity, 0);
                break;
        }
    }
}
