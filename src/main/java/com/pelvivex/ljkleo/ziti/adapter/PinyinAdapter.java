/*
 * Shows pinyin icons in rows with at most one row marked; starting at -1 leaves every row unmarked
 * until selectPosition picks one.
 */
package com.pelvivex.ljkleo.ziti.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.entity.PinyinModel;

import java.util.List;

public class PinyinAdapter extends SelectableAdapter<PinyinModel, BaseViewHolder> {
    public PinyinAdapter(List<PinyinModel> data) {
        super(R.layout.item_pinyin, data);
        selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, PinyinModel item) {
        helper.setImageResource(R.id.iv_item1, item.getIcon());
        // The marker is hidden on every row whose position differs from selectedPosition.
        helper.setGone(R.id.iv_item2, getItemPosition(item) != selectedPosition);
    }
}
