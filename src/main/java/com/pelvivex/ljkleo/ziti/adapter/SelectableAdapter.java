package com.pelvivex.ljkleo.ziti.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * With the {@link #selectPosition(int position)} can control selection of items
 *
 * **/
public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int selectedPosition;

    public SelectableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * @param position The list position of the item which need to select
     * @return Whether the selection has succeeded
     * **/
    public boolean selectPosition(int position) {
        if (selectedPosition == position)
            return false;

        if (position > getItemCount() - 1)
            return false;

        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
        return true;
    }
}
