/*
 * Fills one item_allocation_outstore row per allocation-out order, showing its warehouses as "from
 * → to" and a state label whose colour follows the mall flag.
 */
package com.solrinix.app.qianzhicang.allocationoutstore;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One allocation-out order a row. state_ "0" 待出库, "2" 部分出库, "1" 已出库.
 */
public class AllocationOutstoreAdapter extends BaseQuickAdapter<AllocationOutstoreBean.ArrBean, BaseViewHolder> {

    /**
     * False until setMall is called, giving blue state text; rows read it when bound.
     */
    private boolean isMall;

    public AllocationOutstoreAdapter(List<AllocationOutstoreBean.ArrBean> data) {
        super(R.layout.item_allocation_outstore, data);
    }

    public void setMall(boolean mall) {
        isMall = mall;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllocationOutstoreBean.ArrBean item) {
        helper.setText(R.id.tv_number, item.getNumbers());
        helper.setText(R.id.tv_date, item.getDates());
        helper.setText(R.id.tv_com, item.getComName());
        // A null name appears as the word null, since Java string concatenation renders null that
        // way.
        helper.setText(R.id.tv_house, item.getWarehouseName() + " → " + item.getMoveinWarehouseName());
        helper.setText(R.id.tv_num, item.getNum());
        helper.setText(R.id.tv_remain, item.getRemainNum());
        TextView tv_state = helper.getView(R.id.tv_state);
        // Example: "2" gives 部分出库; any other value but "1", null included, gives 待出库.
        tv_state.setText("1".equals(item.getState_()) ? "已出库" : "2".equals(item.getState_()) ? "部分出库" : "待出库");
        // Orange in mall mode, otherwise blue.
        tv_state.setTextColor(mContext.getResources().getColor(isMall ? R.color.home_orange : R.color.blue));
    }
}
