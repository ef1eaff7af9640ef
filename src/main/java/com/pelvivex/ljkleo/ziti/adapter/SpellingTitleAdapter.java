/*
 * Shows title strings as tabs where the tab at selectedPosition gets a drawn background; unlike
 * its sibling adapters, the first tab starts selected.
 */
package com.pelvivex.ljkleo.ziti.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvivex.ljkleo.ziti.R;

import java.util.List;

public class SpellingTitleAdapter extends SelectableAdapter<String, BaseViewHolder> {
    public SpellingTitleAdapter(List<String> data) {
        super(R.layout.item_spelling_child_title, data);
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv_item);
        tv.setText(item);
        // Both branches set the background because recycled views keep the last one.
        if (getItemPosition(item) == selectedPosition)
            tv.setBackgroundResource(R.drawable.bg_table_pin_item);
        else tv.setBackgroundColor(Color.TRANSPARENT);
    }
}
