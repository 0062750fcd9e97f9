/*
 * Binds warehouse rows in a quick-adapter list, showing each row's name, a stock caption and an
 * input quantity, and highlighting the row whose adapter position equals currentSelect. The stock
 * caption depends on concurrentSign, two global delivery-time constants, the stored "diy_id"
 * preference and each bean's show-number flag and store state. The setters only store values, so
 * the owner must refresh the list after calling them. Taps on the left area and on the minus,
 * input and plus views are reported through the adapter's child click listener.
 */
package com.solrinix.app.client.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Description: 选择仓库
 */

public class StoreOutAdapter extends BaseQuickAdapter<ComWarehouseBean.ResultBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is highlighted until the owner sets another index. It is
     * compared with holder.getAdapterPosition().
     */
    private int currentSelect;
    private String concurrentSign;

    public StoreOutAdapter(List<ComWarehouseBean.ResultBean> data) {
        super(R.layout.item_out_store, data);
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    public void setConcurrentSign(String concurrentSign) {
        this.concurrentSign = concurrentSign;
    }

    /**
     * Rows already bound keep their old highlight until the list is redrawn.
     */
    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, ComWarehouseBean.ResultBean bean) {
        holder.setText(R.id.tv_name, bean.getName());

        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        String goodsNumTitle = SpUtils.getInstance(mContext).getString("diy_id","");

        // The short "有货" (in stock) caption path applies only when concurrentSign is "1" and both
        // delivery-time constants are non-empty. Otherwise the bean's own show-number flag decides
        // what is shown.
        if("1".equals(concurrentSign) &&
                !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) &&
                !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF)){

            // When the stored diy_id equals this exact value, the raw goods count is shown instead
            // of a caption. The same test repeats in the branch below.
            if (!TextUtils.isEmpty(goodsNumTitle)&&goodsNumTitle.equals("266807773")){
                //读库存
                holder.setText(R.id.tv_num, bean.getGoodsNum());
            }else {
                holder.setText(R.id.tv_num, "有货");
            }
        }else {
            // A showNumSign of "1" shows the count, prefixed by the store state when there is one.
            // For example, state "A" with count "5" gives "A 5".
            if (!TextUtils.isEmpty(bean.getShowNumSign())&&bean.getShowNumSign().equals("1")){
                //显示数值库存
                if (!TextUtils.isEmpty(bean.getStoreState())){
                    //暂无货标记显示
                    holder.setText(R.id.tv_num, bean.getStoreState()+" "+bean.getGoodsNum());
                }else{
                    holder.setText(R.id.tv_num, bean.getGoodsNum());
                }
            }else{
                //显示 有货 无货
                if (!TextUtils.isEmpty(goodsNumTitle)&&goodsNumTitle.equals("266807773")){
                    //读库存
                    holder.setText(R.id.tv_num, bean.getGoodsNum());
                }else{
                    // Only this branch can hide tvTitle, and only from the store state;
                    // the other branches keep it visible.
                    holder.setText(R.id.tv_num, bean.getStoreState());
                    if (TextUtils.isEmpty(bean.getStoreState())){
                        tvTitle.setVisibility(View.GONE);
                    }else{
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // An empty or missing input quantity is shown as "0".
        holder.setText(R.id.tv_input, TextUtils.isEmpty(bean.getInputNum()) ? "0" : bean.getInputNum());

        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        LinearLayout llInput = (LinearLayout) holder.getView(R.id.ll_input);

        // The selected row gets a red name on a pink rounded background, a checked icon and a
        // visible input area. Other rows use INVISIBLE rather than GONE, so the input area keeps
        // its space and row heights match.
        if (holder.getAdapterPosition() == currentSelect) {
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.red2));
            holder.setBackgroundRes(R.id.tv_name, R.drawable.bg_shape_fillet_red_graypink);
            ivCheck.setImageResource(R.drawable.checkbox_pressed_yellow);
            // With a theme color, the check icon is replaced by a tinted vector. The string must
            // be one Color.parseColor accepts, such as "#RRGGBB".
            if(!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)){
                Mutils.changeImageSvgColor(mContext,ivCheck, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
            }
            llInput.setVisibility(View.VISIBLE);
        } else {
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.text_color_base));
            holder.setBackgroundRes(R.id.tv_name, R.drawable.bg_shape_fillet);
            ivCheck.setImageResource(R.drawable.checkbox_normal_yellow);
            llInput.setVisibility(View.INVISIBLE);

        }

        // Clicks on these four child views reach the adapter's child click listener, which reads
        // the row's position from the holder.
        holder.addOnClickListener(R.id.ll_left,R.id.tv_sub, R.id.tv_input, R.id.tv_add);
    }
}
