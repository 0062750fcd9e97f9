/*
 * Binds each usable coupon of a goods item to an item_coupon_pop row, showing its amount exactly
 * as returned, with no currency sign added, and the minimum spend it needs.
 */
package com.solrinix.app.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Description: 优惠券 (the coupons a goods item can use, in the coupon popup)
 */
public class CouponPopAdapter extends BaseQuickAdapter<GoodsMessgeBean.CouponInfoBean, BaseViewHolder> {

    public CouponPopAdapter(List<GoodsMessgeBean.CouponInfoBean> data) {
        super(R.layout.item_coupon_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsMessgeBean.CouponInfoBean item) {
        holder.setText(R.id.tv_money, item.getMoney());
        // Example: a minimum of 100 renders as "满100可用".
        holder.setText(R.id.tv_desc, "满" + item.getCanUseMinMoney() + "可用");
    }
}
