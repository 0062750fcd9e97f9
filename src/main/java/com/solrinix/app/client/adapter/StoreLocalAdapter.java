/*
 * Lists a goods item's local warehouses and marks one as selected: currentSelect holds that index,
 * and convert colours the matching row red and checks its box.
 */
package com.solrinix.app.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Description: 本地仓库 (the local warehouses of one goods item; the selected one carries the order)
 */
public class StoreLocalAdapter extends BaseQuickAdapter<ComWarehouseBean.ResultBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first warehouse is selected by default; setting it redraws nothing, so
     * callers must call notifyDataSetChanged.
     */
    private int currentSelect;

    public StoreLocalAdapter(List<ComWarehouseBean.ResultBean> data) {
        super(R.layout.item_local_store, data);
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }

    @Override
    protected void convert(BaseViewHolder holder, ComWarehouseBean.ResultBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        // With showNumSign "1" the stock count is shown, and with any other value, such as "0",
        // the stock state text.
        holder.setText(R.id.tv_num, "1".equals(bean.getShowNumSign()) ? bean.getGoodsNum() : bean.getStoreState());
        // The match is on adapter position, so an index of -1 leaves every row unchecked.
        boolean selected = holder.getAdapterPosition() == currentSelect;
        holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(selected ? R.color.red2 : R.color.text_color_base));
        holder.setImageResource(R.id.iv_check, selected ? R.drawable.checkbox_pressed_yellow : R.drawable.checkbox_normal_yellow);
    }
}
