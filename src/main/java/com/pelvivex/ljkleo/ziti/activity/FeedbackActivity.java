/*
 * Feedback screen with a titled top bar and a text box. The submit button shows a confirmation
 * toast, clears the box and closes the screen. The right-hand top-bar button also closes the
 * screen.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvivex.ljkleo.ziti.App;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.base.BaseActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class FeedbackActivity extends BaseActivity {
	@BindView(R.id.topBar)
	QMUITopBarLayout topbar;
	@BindView(R.id.etContent)
	EditText etContent;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_feedback;
	}
	
	@Override
	protected void initData() {
		QMUIQQFaceView title = topbar.setTitle("问题反馈");
		title.setTextSize(QMUIDisplayHelper.dpToPx(24));
		title.setTypeface(App.getContext().getTitleFont());
		// The right-hand slot gets the back icon, and tapping it runs onBack, which finishes the
		// activity.
		topbar.addRightImageButton(R.mipmap.icon_back, R.id.top_bar_right_image1).setOnClickListener(this::onBack);
	}
	
	
	@OnClick
	public void onClick(View view) {
		if (view.getId() == R.id.submit) {
			showToast(etContent, "提交成功");
			etContent.setText("");
			finish();
		}
	}
	
	private void onBack(View v) {
		finish();
	}
	
}
