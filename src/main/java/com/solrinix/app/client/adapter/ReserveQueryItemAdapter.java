/*
 * Shows a list of name/value pairs, binding each PopuItemBean's name and value to two text views
 * of a simple row layout.
 */
package com.solrinix.app.client.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ReserveQueryItemAdapter  extends BaseQuickAdapter<PopuItemBean,BaseViewHolder> {

    public ReserveQueryItemAdapter(List<PopuItemBean> data) {
        super(R.layout.item_reserve_query_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PopuItemBean item) {
        // The adapter keeps no per-row state; every bind simply overwrites both texts.
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_value,item.getValue());
    }
}
