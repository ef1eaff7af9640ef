package com.pelvivex.ljkleo.ziti.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.pelvivex.ljkleo.ziti.App;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.ViewIds;
import com.pelvivex.ljkleo.ziti.ads.BaseAdActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import d.a.a.a.d_2;
import d.d.a.o.e_2;
import d.d.a.o.g_2;

import f.w.d.j;

import java.util.HashMap;

public final class HanToPinyinActivity extends BaseAdActivity {
	
	private HashMap viewCache;
	/**
	 * Text of the last conversion; it starts empty, so the first non-empty input always converts.
	 */
	private String lastInput = "";
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_han_to_pinyin;
	}
	
	@Override
	protected void initData() {
		QMUIQQFaceView title = ((QMUITopBarLayout) HanToPinyinActivity.this.findCachedView(ViewIds.topbar)).u("汉字转拼音");
		j.d(title, "title");
		title.setTextSize(e_2.b(24));
		App mContext = App.getContext();
		j.d(mContext, "App.getContext()");
		//设置标题大小和字体
		title.setTypeface(mContext.getTitleFont());
		((QMUITopBarLayout) HanToPinyinActivity.this.findCachedView(ViewIds.topbar)).p().setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				HanToPinyinActivity.this.finish();
			}
		});
		//全屏广告
		showFullScreenAd();
		//横幅广告
		showBannerAd((FrameLayout) this.findCachedView(ViewIds.bannerView));
	}
	
	/**
	 * Caches the first findViewById result per id. A stored null counts as a miss and is looked up
	 * again.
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
	
	public final void onBtnClick(View v) throws d.a.a.a.c_2 {
		j.e(v, "v");
		int length;
		if (j.a(v, (QMUIAlphaImageButton) this.findCachedView(ViewIds.btnConvert))) {
			g_2.a((EditText) this.findCachedView(ViewIds.etHan));
			EditText hanText = (EditText) this.findCachedView(ViewIds.etHan);
			j.d(hanText, "et_han");
			String input = hanText.getText().toString();
			length = input.length();
			boolean isEmpty = false;
			if (length == 0) {
				isEmpty = true;
			}
			
			if (!isEmpty) {
				// Text identical to the last conversion returns early and leaves the pinyin field
				// as it is, even if that field was edited since.
				if (j.a(input, lastInput)) {
					return;
				}
				
				System.out.println("change");
				lastInput = input;
				String res = d.a.a.a.e_2.b(input, ",", d_2.WITH_TONE_MARK);
				((EditText) findCachedView(ViewIds.etPinyin)).setText(res);
			} else {
				// Empty input only shows a tip; lastInput stays unchanged.
				this.showTip((QMUITopBarLayout) findCachedView(ViewIds.topbar), "请输入或者粘贴中文！");
			}
		} else if (j.a(v, (QMUIAlphaImageButton) this.findCachedView(ViewIds.btnCopy))) {
			g_2.a((EditText) findCachedView(ViewIds.etPinyin));
			EditText pinyinText = (EditText) this.findCachedView(ViewIds.etPinyin);
			j.d(pinyinText, "et_pinyin");
			String pinyin = pinyinText.getText().toString();
			// An empty pinyin field copies nothing and shows a tip instead.
			boolean isEmpty = pinyin.length() == 0;
			if (!isEmpty) {
				App.getContext().copyToClipboard(pinyin);
				this.showTip((QMUITopBarLayout) this.findCachedView(ViewIds.topbar), "复制成功~");
			} else {
				this.showTip((QMUITopBarLayout) this.findCachedView(ViewIds.topbar), "没有可复制内容！");
			}
		}
	}
}
