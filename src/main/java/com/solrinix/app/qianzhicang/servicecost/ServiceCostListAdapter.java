/*
 * Binds each ServiceCostListBean.ResultBean to the item_service_cost layout, one text view per
 * field, with no logic per row. The rows are the list given to the constructor.
 */
package com.solrinix.app.qianzhicang.servicecost;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One service charge a row.
 */
public class ServiceCostListAdapter extends BaseQuickAdapter<ServiceCostListBean.ResultBean, BaseViewHolder> {

    public ServiceCostListAdapter(List<ServiceCostListBean.ResultBean> data) {
        super(R.layout.item_service_cost, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceCostListBean.ResultBean item) {
        helper.setText(R.id.tv_number, item.getNumbers());
        helper.setText(R.id.tv_date, item.getDates());
        helper.setText(R.id.tv_from, item.getSource());
        helper.setText(R.id.tv_com, item.getComName());
        helper.setText(R.id.tv_goodname, item.getGoodsName());
        helper.setText(R.id.tv_num, item.getNum());
        helper.setText(R.id.tv_price, item.getPrice());
        // tv_total shows the charge's money field, because the bean has no field named total.
        helper.setText(R.id.tv_total, item.getMoney());
    }
}
