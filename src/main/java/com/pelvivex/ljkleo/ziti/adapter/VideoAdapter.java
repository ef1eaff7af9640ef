/*
 * Shows video thumbnails, loading each VideoModel's img field through Glide into the cell's image
 * view.
 */
package com.pelvivex.ljkleo.ziti.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.entity.VideoModel;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_tab3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        ImageView img = helper.findView(R.id.img);
        // The launcher icon fills the cell until the image has loaded.
        Glide.with(getContext()).load(item.img)
                .placeholder(R.mipmap.launcher_icon).into(img);
    }
}
