/*
 * Screen built on the ad-aware base class that supplies its layout and routes three button taps:
 * two open PinyinActivity with different label strings, and one opens SettingActivity.
 */
package com.pelvivex.ljkleo.ziti.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.ads.AdCallbackActivity;
import com.pelvivex.ljkleo.ziti.activity.PinyinActivity;
import com.pelvivex.ljkleo.ziti.activity.SettingActivity;

public class HomeFrament extends AdCallbackActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @OnClick({R.id.btn_shengmu, R.id.btn_yunmu, R.id.setting})
    public void onClick(View view) {
        // Both pinyin buttons go through PinyinActivity.Companion.start with the base class's
        // activity field, so they differ only in the string passed; the settings button uses a
        // plain explicit Intent.
        switch (view.getId()) {
            case R.id.btn_shengmu:
                PinyinActivity.Companion.start(activity, "声　母");
                break;
            case R.id.btn_yunmu:
                PinyinActivity.Companion.start(activity, "韵　母");
                break;
            case R.id.setting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
        }
    }
}
