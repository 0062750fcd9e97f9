/*
 * Binds car-team work orders into item_construction_list rows through BaseQuickAdapter. It calls
 * convert once for each item, passing the holder for that item's row, and the list given to the
 * constructor is the one the adapter shows.
 */
package com.solrinix.app.motorcade.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.motorcade.bean.ConstructionListBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One row per work order with its state: 未完工, 已完工, or 已审核 once checked.
 */
public class ConstructionListAdapter extends BaseQuickAdapter<ConstructionListBean.DataBean, BaseViewHolder> {

    public ConstructionListAdapter(List<ConstructionListBean.DataBean> data) {
        super(R.layout.item_construction_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConstructionListBean.DataBean item) {
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_date, item.getDates());
        helper.setText(R.id.tv_cartag, item.getCarNum() + "  " + item.getRegistrationMark());
        helper.setText(R.id.tv_client, item.getClientName());
        helper.setText(R.id.tv_driver, item.getDriverName());
        // Check outranks finish: checkSign "1" gives 已审核 whatever finishSign holds; otherwise
        // finishSign "1" gives 已完工, and any other value, null included, gives 未完工.
        String state = "1".equals(item.getCheckSign()) ? "已审核" : "1".equals(item.getFinishSign()) ? "已完工" : "未完工";
        helper.setText(R.id.tv_state, state);
    }
}
