/*
 * Shows strings, each with a marker icon that is visible only on the row at selectedPosition;
 * starting at -1 means no row is marked until selectPosition picks one.
 */
package com.pelvivex.ljkleo.ziti.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvivex.ljkleo.ziti.R;

import java.util.List;

public class SpellingChildAdapter extends SelectableAdapter<String, BaseViewHolder> {
    public SpellingChildAdapter(List<String> data) {
        super(R.layout.item_spelling_child, data);
        selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.qfftv_item, item);
        helper.setGone(R.id.iv_item, getItemPosition(item) != selectedPosition);
    }
}
