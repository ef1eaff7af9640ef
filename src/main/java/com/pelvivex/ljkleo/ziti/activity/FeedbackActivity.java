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

import d.d.a.o.e_2;

public class FeedbackActivity extends BaseActivity {
	@BindView
	QMUITopBarLayout topbar;
	@BindView
	EditText etContent;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_feedback;
	}
	
	@Override
	protected void initData() {
		QMUIQQFaceView title = topbar.u("问题反馈");
		title.setTextSize(e_2.b(24));
		title.setTypeface(App.getContext().getTitleFont());
		// The right top-bar image closes the screen, the same as after a submit.
		topbar.r(R.mipmap.icon_back, R.id.top_bar_right_image1).setOnClickListener(this::onBack);
	}
	
	
	@OnClick
	public void onClick(View view) {
		// A submit shows a toast, clears the field and closes the screen.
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
