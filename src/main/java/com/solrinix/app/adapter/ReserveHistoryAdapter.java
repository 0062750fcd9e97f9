/*
 * Turns each history word into a tag and colours the first occurrence of the current key within
 * it.
 */
package com.solrinix.app.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;

/**
 * The searched words shown as tags; the part matching the typed key is coloured.
 */
public class ReserveHistoryAdapter extends BaseFlowLayout2Adapter<String> {

    /**
     * Starts empty, so nothing is coloured until setKey; setKey itself does not redraw.
     */
    private String key = "";

    public ReserveHistoryAdapter() {
        super(R.layout.item_reserve_history);
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void convert(View view, String item, int position) {
        TextView textView = (TextView) view.findViewById(R.id.tv_history);
        SpannableStringBuilder builder = new SpannableStringBuilder(item);
        // An empty key skips indexOf, which would otherwise match at 0. For item "轮胎轮胎" and key
        // "轮胎", start is 0 and only characters 0–2 are coloured.
        int start = TextUtils.isEmpty(key) ? -1 : item.indexOf(key);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(view.getResources().getColor(R.color.cc_new)),
                    start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }
}
