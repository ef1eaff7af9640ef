/*
 * Base for fragments on QMUIFragment. onCreateView inflates getLayoutId with no parent, binds
 * ButterKnife to that root and calls initView. onViewCreated then runs lazyLoad only on this
 * instance's first view creation. Like BaseActivity, it routes request code 1025 to
 * onSystemPermissionBack and unregisters from EventBus on destroy.
 */
package com.pelvivex.ljkleo.ziti.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    protected Context context;
    protected FragmentActivity activity;
    /**
     * Stays true until lazyLoad has run once, so a view created again for the same fragment does
     * not load a second time.
     */
    private boolean firstLoad = true;

    private QMUITipDialog toastDialog, loadingDialog;

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        View root = LayoutInflater.from(activity)
                .inflate(getLayoutId(), null);
        ButterKnife.bind(this, root);

        // Runs after binding, so bound views can be used here.
        initView();
        return root;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // Cleared after lazyLoad returns, so if lazyLoad throws, the next view creation tries
        // again.
        if (firstLoad) {
            lazyLoad();
            firstLoad = false;
        }
    }

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    protected abstract int getLayoutId();

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025)
            onSystemPermissionBack();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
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
