/*
 * Shows media items in a grid and tracks which ones the user ticks, up to maxCount. convert draws
 * each cell from a MediaModel: flag 1 gets a fixed audio icon, any other flag loads its path
 * through Glide, the tick box mirrors membership in selectedItems, and the duration label is
 * hidden only when flag is 0. The adapter registers itself as its own click listener, so
 * onItemClick toggles the selection and redraws the rows it touched.
 */
package com.pelvivex.ljkleo.ziti.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.entity.MediaModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {
    private final int maxCount;
    /**
     * Kept in click order; contains and remove find entries by MediaModel equality.
     */
    private final ArrayList<MediaModel> selectedItems = new ArrayList<>();
    private OnLimitListener limitListener;

    public MediaAdapter(List<MediaModel> data, int maxCount) {
        super(R.layout.item_picker_media, data);
        setOnItemClickListener(this);
        this.maxCount = maxCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        QMUIRadiusImageView2 img = helper.getView(R.id.qiv2_item);
        if (item.getFlag() == 1) {
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            img.setImageResource(R.drawable.icon_audio);
        } else {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(item.getPath()).into(img);
        }

        CheckBox checkBox = helper.getView(R.id.cb_item);
        checkBox.clearFocus();
        // Recycled cells keep the last tick state, so it is reset on every bind from
        // selectedItems.
        checkBox.setChecked(selectedItems.contains(item));

        TextView tv = helper.getView(R.id.tv_item);
        if (item.getFlag() == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.getDuration());
        }
    }

    /**
     * Returns the live list, not a copy, so a caller that edits it changes which cells bind as
     * ticked.
     */
    public ArrayList<MediaModel> getSelectedItems() {
        return selectedItems;
    }

    public void setOnLimitListener(OnLimitListener limitListener) {
        this.limitListener = limitListener;
    }

    /**
     * 选择监听
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MediaModel model = getItem(position);
        if (selectedItems.contains(model)) {
            selectedItems.remove(model);
        } else {
            // Single-choice swap: with maxCount 1 and A picked, tapping B looks up A's row, clears
            // the list, redraws A unticked, then falls through to add B.
            if (maxCount == 1 && selectedItems.size() == maxCount) {
                int lastIndex = getItemPosition(selectedItems.get(0));
                selectedItems.clear();
                notifyItemChanged(lastIndex);
            } else if (selectedItems.size() == maxCount) {
                if (limitListener != null)
                    limitListener.onLimitReached();
                return;
            }

            selectedItems.add(model);
        }

        notifyItemChanged(position);
    }

    /**
     * Callback fired when a new pick is refused because the list is full.
     */
    public interface OnLimitListener {
        void onLimitReached();
    }
}
