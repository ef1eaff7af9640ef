/*
 * Fragment base that receives ad close events from the default EventBus and forwards them to
 * overridable hooks; it is registered only between onCreate and onDestroy.
 */
package com.pelvivex.ljkleo.ziti.ads;

import android.os.Bundle;

import com.pelvivex.ljkleo.ziti.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *     desc   : 接收广告关闭事件
 */
public abstract class AdCallbackActivity extends BaseFragment {
    private boolean dialogPending = false;

    protected void onAdDialogClosed() {

    }

    protected void onAdClosed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Runs the hook only when this class's name equals the one stored in the shared static
        // field, then clears it so one close is handled once.
        if (this.getClass().getName().equals(BaseAdActivity.currentActivityName)) {
            BaseAdActivity.currentActivityName = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (dialogPending) {
            dialogPending = false;
            onAdDialogClosed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
