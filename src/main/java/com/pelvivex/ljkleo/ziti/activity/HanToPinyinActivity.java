/*
 * Screen that turns Chinese text typed in one box into tone-marked pinyin in another box, and
 * copies the result to the clipboard. onBtnClick tells the two buttons apart by comparing the
 * clicked view with the cached views. lastInput stops the same text from being converted twice in
 * a row. When the screen opens it shows a full-screen ad and a banner in the layout's banner
 * frame.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.pelvivex.ljkleo.ziti.App;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.ResourceIds;
import com.pelvivex.ljkleo.ziti.ads.BaseAdActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class HanToPinyinActivity extends BaseAdActivity {
	
	private HashMap<Integer, View> viewCache;
	/**
	 * The last text that was converted. It starts empty, and that never matches, because empty
	 * input is rejected before the comparison.
	 */
	private String lastInput = "";
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_han_to_pinyin;
	}
	
	@Override
	protected void initData() {
		QMUIQQFaceView title = ((QMUITopBarLayout) findCachedView(ResourceIds.topbar)).setTitle("汉字转拼音");
		title.setTextSize(QMUIDisplayHelper.dpToPx(24));
		//设置标题大小和字体
		title.setTypeface(App.getContext().getTitleFont());
		((QMUITopBarLayout) findCachedView(ResourceIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
				HanToPinyinActivity.this.finish();
			}
		});
		//全屏广告
		showFullScreenAd();
		//横幅广告
		showBannerAd((FrameLayout) this.findCachedView(ResourceIds.bannerView));
	}
	
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap<>();
		}
		
		View view = this.viewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}
		
		return view;
	}
	
	public final void onBtnClick(View v) throws PinyinException {
		// Throws a NullPointerException when called with a null view.
		Intrinsics.checkNotNullParameter(v, "v");
		if (Intrinsics.areEqual(v, this.findCachedView(ResourceIds.btnConvert))) {
			QMUIKeyboardHelper.hideKeyboard(this.findCachedView(ResourceIds.etHan));
			EditText hanText = (EditText) this.findCachedView(ResourceIds.etHan);
			String input = hanText.getText().toString();
			boolean isEmpty = input.length() == 0;
			if (!isEmpty) {
				// Pressing convert again with unchanged input returns here, so a pinyin box edited
				// by hand since the last run is left as it is.
				if (Intrinsics.areEqual(input, lastInput)) {
					return;
				}
				
				System.out.println("change");
				lastInput = input;
				// Each character's syllable gets its tone mark and the syllables are joined with
				// commas, so two characters give two comma-separated syllables. A PinyinException
				// from the library propagates out of onBtnClick.
				String res = PinyinHelper.convertToPinyinString(input, ",", PinyinFormat.WITH_TONE_MARK);
				((EditText) findCachedView(ResourceIds.etPinyin)).setText(res);
			} else {
				this.showTip(findCachedView(ResourceIds.topbar), "请输入或者粘贴中文！");
			}
		} else if (Intrinsics.areEqual(v, this.findCachedView(ResourceIds.btnCopy))) {
			QMUIKeyboardHelper.hideKeyboard(findCachedView(ResourceIds.etPinyin));
			EditText pinyinText = (EditText) this.findCachedView(ResourceIds.etPinyin);
			String pinyin = pinyinText.getText().toString();
			boolean isEmpty = pinyin.length() == 0;
			if (!isEmpty) {
				// Goes through the application's copy helper, which replaces the clipboard's
				// current clip.
				App.getContext().copyToClipboard(pinyin);
				this.showTip(this.findCachedView(ResourceIds.topbar), "复制成功~");
			} else {
				this.showTip(this.findCachedView(ResourceIds.topbar), "没有可复制内容！");
			}
		}
	}
}
