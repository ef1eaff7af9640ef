/*
 * Third tab listing videos: lazyLoad fills the bound RecyclerView from VideoModel.getVideo()
 * through a VideoAdapter in a one-column grid with spacing. Tapping a row reads that item back
 * from the adapter and opens SimplePlayer with its title and url, and a separate button opens
 * settings.
 */
package com.pelvivex.ljkleo.ziti.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.activity.SettingActivity;
import com.pelvivex.ljkleo.ziti.activity.SimplePlayer;
import com.pelvivex.ljkleo.ziti.ads.AdCallbackActivity;
import com.pelvivex.ljkleo.ziti.adapter.VideoAdapter;
import com.pelvivex.ljkleo.ziti.decoration.SpacingItemDecoration;
import com.pelvivex.ljkleo.ziti.entity.VideoModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class Tab3Frament extends AdCallbackActivity {
    /**
     * Kept so onItemClick can read the tapped row back by position; it is assigned only in
     * initList.
     */
    private VideoAdapter mAdapter;//声明一个全局适配器
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // initList dereferences list, so the view binding must have assigned it before lazyLoad
        // runs.
        initList();
    }

    /**
     * Package-private rather than private so Tab3Frament_ViewBinding, in the same package, can
     * assign it directly.
     */
    @BindView(R.id.list)
    RecyclerView list;//一个RecyclerView实例

    /* 初始化列表 */
    private void initList() {
        mAdapter = new VideoAdapter(VideoModel.getVideo()); // 创建列表适配器
        // 给列表RecyclerView设置网格布局，每一行显示1个网格
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // 使用自定义的间隔装饰RecyclerView
        SpacingItemDecoration spacingItem = new SpacingItemDecoration(1,
                QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 10));
        // Every call adds one more decoration, so the gaps would stack if initList ran again on
        // the same view.
        list.addItemDecoration(spacingItem);
        // 让列表RecyclerView采用指定的列表适配器
        list.setAdapter(mAdapter);
        // 给列表RecyclerView设置列表项点击监听器
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    /* 列表项的点击处理：播放选中的视频 */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is looked up in mAdapter by position, and its title and url go to SimplePlayer
        // unchanged.
        VideoModel video = mAdapter.getItem(position);
        SimplePlayer.start(context, video.title, video.url);
    }
    @OnClick({R.id.setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
        }
    }
}
