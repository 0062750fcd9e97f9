/*
 * Uses the same row layout as CouponPopAdapter, but for the coupons given back on a purchase: it
 * shows the amount and the spend that triggers the return.
 */
package com.solrinix.app.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Description: 返券 (the coupons given back when buying a goods item, in the coupon popup)
 */
public class CouponSendPopAdapter extends BaseQuickAdapter<GoodsMessgeBean.CouponEntity, BaseViewHolder> {

    public CouponSendPopAdapter(List<GoodsMessgeBean.CouponEntity> data) {
        super(R.layout.item_coupon_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsMessgeBean.CouponEntity item) {
        holder.setText(R.id.tv_money, item.getMoney());
        // Only the suffix differs from the usable-coupon rows: a minimum of 200 reads "满200返".
        holder.setText(R.id.tv_desc, "满" + item.getCanUseMinMoney() + "返");
    }
}
