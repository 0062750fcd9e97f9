/*
 * Binds each ResultBean of the paged list reply to an item_receive_money_list row. Text fields are
 * copied as they are, and the finishSign and checkSign pair becomes a status label through
 * MultipleCostAdapter.statusName.
 */
package com.solrinix.app.receivemoney;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.cost.MultipleCostAdapter;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 收款单列表, one row per record.
 */
public class ReceiveMoneyListAdapter extends BaseQuickAdapter<ReceiveMoneyListBean.ResultBean, BaseViewHolder> {

    public ReceiveMoneyListAdapter(List<ReceiveMoneyListBean.ResultBean> data) {
        super(R.layout.item_receive_money_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveMoneyListBean.ResultBean item) {
        helper.setText(R.id.tv_number, item.getNumber());
        // The same helper the detail screen uses, so the list and the detail screen show the same
        // status wording.
        helper.setText(R.id.tv_status, MultipleCostAdapter.statusName(item.getFinishSign(), item.getCheckSign()));
        helper.setText(R.id.tv_dates, item.getDates());
        helper.setText(R.id.tv_comName, item.getComName());
        helper.setText(R.id.tv_clientName, item.getClientName());
        helper.setText(R.id.tv_comDepartmentName, item.getComDepartmentName());
        helper.setText(R.id.tv_comPersonnelName, item.getComPersonnelName());
        helper.setText(R.id.tv_money, item.getMoney());
    }
}
