/*
 * Custom dislike dialog for the SDK's express ads: it lists the ad's filter words as plain text
 * rows and, when one is tapped, closes and passes that word to the callback. Nested words are
 * flattened into one list when the dialog is built, and the list view id is reported to the base
 * class through getTTDislikeListViewIds.
 */
package com.pelvivex.ljkleo.ziti.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.pelvivex.ljkleo.ziti.R;

import java.util.ArrayList;
import java.util.List;

/**
 *     desc   : 自定义 弹出页
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    private DislikeCallback callback;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // Flattened once here; the adapter reads this list, which is never null afterwards.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Replaces each word that has second options with its leaf options, recursively and in order:
     * [A, B{B1, B2}] becomes [A, B1, B2]; a null list gives an empty one.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> fws) {
        List<FilterWord> l = new ArrayList<>();
        if (fws != null) {
            for (FilterWord fw : fws) {
                if (fw.hasSecondOptions()) {
                    l.addAll(flattenFilterWords(fw.getOptions()));
                } else {
                    l.add(fw);
                }
            }
        }
        return l;
    }

    public void setCallback(DislikeCallback callback) {
        this.callback = callback;
    }

    public void setDismissListener(DislikeDismissListener listener) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.login_dialog_dislike;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Ids of the list views the base class treats as dislike lists; this is the same id
        // onCreate looks up in the layout.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView dislikeListView = findViewById(R.id.lv_dislike_custom);
        dislikeListView.setAdapter(new FilterAdapter());
        dislikeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before calling back; a failed item lookup or cast sends null to the
                // callback instead of throwing.
                dismiss();
                if (callback != null) {
                    FilterWord filterWord;
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e){
                        filterWord = null;
                    }
                    callback.onFilterWordSelected(filterWord);
                }
            }
        });
    }

    class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new TextView for every row without reusing convertView; setPadding applies
            // 40 px on each side.
            FilterWord filterWord = (FilterWord) getItem(position);
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }

    public interface DislikeCallback {
        /**
         * May receive null when the tapped row's item could not be read.
         */
        void onFilterWordSelected(FilterWord filterWord);
    }

    public interface DislikeDismissListener {
    }
}
