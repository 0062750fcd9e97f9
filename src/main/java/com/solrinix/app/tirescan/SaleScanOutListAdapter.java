/*
 * Binds each sale-out order to one item_salescanout row through BaseQuickAdapter's convert. The
 * counts carry labels, so num 10 and sendNum 4 show as "数量 10" and "已扫 4".
 */
package com.solrinix.app.tirescan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One sale-out order a row: its quantity and how many tyres were scanned out.
 */
public class SaleScanOutListAdapter extends BaseQuickAdapter<SaleOutScanBackBean.ResultBean, BaseViewHolder> {

    public SaleScanOutListAdapter(List<SaleOutScanBackBean.ResultBean> data) {
        super(R.layout.item_salescanout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleOutScanBackBean.ResultBean item) {
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_date, item.getDates());
        helper.setText(R.id.tv_name, item.getClientName());
        helper.setText(R.id.tv_goods, item.getGoodsName());
        helper.setText(R.id.tv_num, "数量 " + item.getNum());
        helper.setText(R.id.tv_send, "已扫 " + item.getSendNum());
    }
}
