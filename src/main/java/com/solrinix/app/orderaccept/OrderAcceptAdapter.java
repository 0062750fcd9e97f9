/*
 * Binds orders into item_order_accept rows. convert runs once for each item and copies its values
 * into the row's eight text views.
 */
package com.solrinix.app.orderaccept;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One row per order: number, date, company, client, source, quantity, money and acceptance state.
 */
public class OrderAcceptAdapter extends BaseQuickAdapter<OrderAcceptBean.ResultBean, BaseViewHolder> {

    public OrderAcceptAdapter(List<OrderAcceptBean.ResultBean> data) {
        super(R.layout.item_order_accept, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderAcceptBean.ResultBean item) {
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_date, item.getDates());
        helper.setText(R.id.tv_com_name, item.getComName());
        helper.setText(R.id.tv_client, item.getClientName());
        helper.setText(R.id.tv_from, item.getOrderTypeName());
        // The quantity and money arrive as strings and are shown exactly as sent, with no number
        // formatting.
        helper.setText(R.id.tv_num, item.getSumNum());
        helper.setText(R.id.tv_money, item.getSumTotal());
        // Only endSign "1" reads as accepted; "0", null or any other value shows 待受理.
        helper.setText(R.id.tv_state, "1".equals(item.getEndSign()) ? "已受理" : "待受理");
    }
}
