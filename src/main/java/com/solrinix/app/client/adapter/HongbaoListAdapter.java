/*
 * Fills item_hongbao rows with the coupons of an opened red packet, one row per CouponsBean, using
 * its amount, name and use condition.
 */
package com.solrinix.app.client.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.RedPacketCenterBean2;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The coupons inside an opened red packet: amount, name and condition.
 */
public class HongbaoListAdapter extends BaseQuickAdapter<RedPacketCenterBean2.CouponsBean, BaseViewHolder> {

    public HongbaoListAdapter(List<RedPacketCenterBean2.CouponsBean> data) {
        super(R.layout.item_hongbao, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RedPacketCenterBean2.CouponsBean item) {
        // The yuan sign is added here, so an amount of 5 shows as "¥5".
        helper.setText(R.id.tv_money, "¥" + item.getMoney());
        helper.setText(R.id.tv_name, item.getCouponsName());
        helper.setText(R.id.tv_condition, item.getUseCondition());
    }
}
