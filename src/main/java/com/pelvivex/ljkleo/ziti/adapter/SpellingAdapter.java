/*
 * Lists spelling strings as plain text rows, taking its data from PinyinRepository.getSpellings()
 * at construction rather than from the caller.
 */
package com.pelvivex.ljkleo.ziti.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.util.PinyinRepository;

public class SpellingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SpellingAdapter() {
        super(R.layout.item_spelling, PinyinRepository.getSpellings());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item);
    }
}
