/*
 * Second tab that supplies its layout and turns taps on four views into navigation. One opens
 * PinyinActivity with a label string, and three open SpellingActivity, HanToPinyinActivity or
 * SettingActivity through explicit Intents.
 */
package com.pelvivex.ljkleo.ziti.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.ads.AdCallbackActivity;
import com.pelvivex.ljkleo.ziti.activity.HanToPinyinActivity;
import com.pelvivex.ljkleo.ziti.activity.PinyinActivity;
import com.pelvivex.ljkleo.ziti.activity.SettingActivity;
import com.pelvivex.ljkleo.ziti.activity.SpellingActivity;

public class Tab2Frament extends AdCallbackActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @OnClick({R.id.btn_rendu, R.id.btn_pindu, R.id.btn_topinyin, R.id.setting})
    public void onClick(View view) {
        // Shared by the three Intent branches; the btn_rendu branch never assigns it, and an id
        // outside the four listed matches no case, so nothing happens.
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_rendu:
                PinyinActivity.Companion.start(activity, "汉字认读");
                break;
            case R.id.btn_pindu:
                intent = new Intent(activity, SpellingActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_topinyin:
                intent = new Intent(activity, HanToPinyinActivity.class);
                startActivity(intent);
                break;
            case R.id.setting:
                intent = new Intent(activity, SettingActivity.class);
                startActivity(intent);
                break;
        }
    }
}
