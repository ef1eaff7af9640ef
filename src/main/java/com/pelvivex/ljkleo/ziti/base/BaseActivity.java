/*
 * Base for screens built on QMUIActivity. onCreate sets the status bar style, plays the enter
 * animation, runs onPreCreate, sets the layout from getLayoutId, binds ButterKnife views and only
 * then calls initData, so bound views are ready there. It keeps one loading dialog and one tip
 * dialog, each new one replacing the old, and the tip closes itself after a second. onDestroy
 * unregisters from EventBus and cancels any dialog left.
 */
package com.pelvivex.ljkleo.ziti.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.pelvivex.ljkleo.ziti.R;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends QMUIActivity {
    protected Context context;
    protected BaseActivity activity;
    /**
     * At most one of each is held; a new dialog of the same kind closes the previous one first.
     */
    private QMUITipDialog toastDialog, loadingDialog;

    /**
     * 沉浸式状态栏中----状态栏的文字等颜色为深色还是浅色
     *
     * @return True for light and false for dark.
     **/
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Do things before calling setContentView
     **/
    protected void onPreCreate() {
    }

    //返回布局资源ID
    protected abstract int getLayoutId();

    //执行布局初始化
    protected abstract void initData();

    protected void showLoading(String msg) {
        // Closing the earlier loading dialog first keeps two spinners from stacking.
        dismissLoading();
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        this.loadingDialog = builder.create(false);
        loadingDialog.show();
    }

    protected void showTip(View v, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        dismissToast();
        this.toastDialog = builder.create();
        toastDialog.show();
        // The close runs 1000 ms later and reads the field at that time, so if another tip
        // replaced this one meanwhile, the newer tip is the one closed.
        v.postDelayed(this::dismissToast, 1000);
    }

    /**
     * Same flow as showTip but with the success icon.
     */
    protected void showToast(View v, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(msg);
        dismissToast();
        this.toastDialog = builder.create();
        toastDialog.show();
        v.postDelayed(this::dismissToast, 1000);
    }

    private void dismissToast() {
        if (toastDialog != null && toastDialog.isShowing())
            toastDialog.dismiss();
    }

    /**
     * Leaves the field set; showLoading clears it before building the next dialog.
     */
    protected void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Default hook only prints; subclasses override it to react after returning from the request
     * with code 1025.
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025)
            onSystemPermissionBack();
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLightStatusBar())
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        else QMUIStatusBarHelper.setStatusBarDarkMode(this);

        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // Runs before setContentView, the last point to change window settings.
        onPreCreate();
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it must follow setContentView.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        // The check lets screens that never registered share this teardown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancelling drops any tip or spinner still open so it does not outlive the window.
        if (toastDialog != null) {
            toastDialog.cancel();
            toastDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
