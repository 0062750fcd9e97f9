/*
 * Draws each inbound order as an item_instore_confirm row: number, date, source, company, totals
 * and a receipt state, with the state coloured by the mall flag.
 */
package com.solrinix.app.qianzhicang.instoreconfirm;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One inbound order a row, with its receipt state (未收货 / 已收货).
 */
public class InstoreConfirmListAdapter extends BaseQuickAdapter<InstoreConfirmListBean.DataBean, BaseViewHolder> {

    /**
     * False until setMall is called, giving blue state text.
     */
    private boolean isMall;

    public InstoreConfirmListAdapter(List<InstoreConfirmListBean.DataBean> data) {
        super(R.layout.item_instore_confirm, data);
    }

    public void setMall(boolean mall) {
        isMall = mall;
    }

    @Override
    protected void convert(BaseViewHolder helper, InstoreConfirmListBean.DataBean item) {
        helper.setText(R.id.tv_number, item.getNumbers());
        helper.setText(R.id.tv_date, item.getDates());
        helper.setText(R.id.tv_from, item.getSource());
        helper.setText(R.id.tv_com, item.getComName());
        helper.setText(R.id.tv_num, item.getSumNum());
        helper.setText(R.id.tv_total, item.getSumTotal());
        TextView tv_state = helper.getView(R.id.tv_state);
        // The state is shown as the server sends it; no mapping is done here.
        tv_state.setText(item.getState());
        // Orange in mall mode, otherwise blue.
        tv_state.setTextColor(mContext.getResources().getColor(isMall ? R.color.home_orange : R.color.blue));
    }
}
