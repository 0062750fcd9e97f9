/*
 * Binds each ResultBean of a front-warehouse send-out query to an item_salescanout row. The colour
 * of the scanned count depends on the isMall flag, so setMall has to be called before rows are
 * bound, or the list redrawn, for a change to show.
 */
package com.solrinix.app.qianzhicang.tirescan;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One front-warehouse send order a row: its quantity and how many tyres were scanned out.
 */
public class QzcSaleScanOutListAdapter extends BaseQuickAdapter<QzcSaleOutScanBackBean.ResultBean, BaseViewHolder> {

    /**
     * Stays false until setMall is called, so rows start with the blue count.
     */
    private boolean isMall;

    public QzcSaleScanOutListAdapter(List<QzcSaleOutScanBackBean.ResultBean> data) {
        super(R.layout.item_salescanout, data);
    }

    public void setMall(boolean mall) {
        isMall = mall;
    }

    @Override
    protected void convert(BaseViewHolder helper, QzcSaleOutScanBackBean.ResultBean item) {
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_date, item.getDates());
        // Company and client share one view, joined by a single space.
        helper.setText(R.id.tv_name, item.getComName() + " " + item.getClientName());
        helper.setText(R.id.tv_goods, item.getGoodsName());
        helper.setText(R.id.tv_num, "数量 " + item.getNum());
        TextView tv_send = helper.getView(R.id.tv_send);
        tv_send.setText("已扫 " + item.getSendNum());
        // The scanned count is orange for mall orders and blue otherwise; quantity and scanned
        // count sit side by side.
        tv_send.setTextColor(mContext.getResources().getColor(isMall ? R.color.home_orange : R.color.blue));
    }
}
