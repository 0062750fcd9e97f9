/*
 * Renders a list of payment methods, each row showing an icon picked from the item's payment-mode
 * id string, the method's name and a check mark. One row at a time counts as selected through
 * currentSelect. Callers set it and then refresh the list. Only that row gets the checked image
 * and, when divMonty parses to a positive number, a deduction label. When Constant.DIY_THEMECOLOR
 * is set, the checked image is recoloured to that theme colour.
 */
package com.solrinix.app.client.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.PayMetherBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class PayStyleAdapter extends BaseQuickAdapter<PayMetherBean.ResultBean,BaseViewHolder> {

    /**
     * Adapter position of the selected row. The default -1 matches no position, so no row is
     * checked at first. The setter does not redraw anything, so the caller must notify the adapter
     * after changing it.
     */
    private int currentSelect = -1;

    /**
     * Deduction amount kept as text and shown only beside the selected row. It may contain
     * thousands separators, which string2double strips before comparing with zero.
     */
    private String divMonty;

    public PayStyleAdapter(List<PayMetherBean.ResultBean> data) {
        super(R.layout.item_paystyle_list, data);
    }

    public String getDivMonty() {
        return divMonty;
    }

    public void setDivMonty(String divMonty) {
        this.divMonty = divMonty;
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PayMetherBean.ResultBean item) {
        // Any mode id not matched below falls through to the generic icon. Several ids share the
        // same drawable.
        ImageView item_icon = (ImageView) helper.getView(R.id.item_icon);
        if (item.getOnLinePaymentModeId().equals("1")){
            item_icon.setBackgroundResource(R.drawable.pay_icon_zhifubao);
        }else if (item.getOnLinePaymentModeId().equals("2")){
            item_icon.setBackgroundResource(R.drawable.sq_bank_normal);
        }else if (item.getOnLinePaymentModeId().equals("3")){
            item_icon.setBackgroundResource(R.drawable.icon_unionpay);
        }else if (item.getOnLinePaymentModeId().equals("5")){
            item_icon.setBackgroundResource(R.drawable.pay_icon_weixin);
        }else if (item.getOnLinePaymentModeId().equals("10")){
            item_icon.setBackgroundResource(R.drawable.ic_alpay);
        }else if (item.getOnLinePaymentModeId().equals("9")){
            item_icon.setBackgroundResource(R.drawable.pay_icon_zhifubao);
        }else if (item.getOnLinePaymentModeId().equals("15")){
            item_icon.setBackgroundResource(R.drawable.pay_icon_weixin);
        }else {
            item_icon.setBackgroundResource(R.drawable.ic_ddfk);
        }
        helper.setText(R.id.item_name,item.getName());

        ImageView item_check = (ImageView) helper.getView(R.id.item_check);
        // Compared with the holder's current adapter position, so the check mark follows the list
        // position rather than the item object.
        if (currentSelect == helper.getAdapterPosition()){
            item_check.setImageResource(R.drawable.checkbox_pressed_yellow);
            // With a theme colour configured, the image is replaced by a recoloured vector
            // drawable, overriding the yellow checked image set just above.
            if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                Mutils.changeImageSvgColor(mContext,item_check,R.drawable.diy_select_icon,Color.parseColor(Constant.DIY_THEMECOLOR));
            }
            // Example: divMonty "1,200.5" parses to 1200.5, so the label reads "-1,200.5元" using
            // the original text. Empty, zero or unparseable text clears the label instead.
            if (string2double(divMonty)>0.0){
                helper.setText(R.id.tv_div_money,"-"+divMonty+"元");
            }else {
                helper.setText(R.id.tv_div_money,"");
            }
        }else {
            // Cleared explicitly because a recycled row view may still hold the label from a row
            // that was selected before.
            helper.setText(R.id.tv_div_money,"");
            item_check.setImageResource(R.drawable.checkbox_normal_yellow);
        }
    }
    /**
     * Removes commas and parses the rest. Empty or null input, or any parse failure, yields 0, so
     * callers cannot tell "0" apart from bad input.
     */
    public double string2double(String number) {
        double num = 0;
        try {
            if (!TextUtils.isEmpty(number)) {
                num = Double.valueOf(number.replaceAll(",", ""));
            }
        } catch (Exception e) {
        }
        return num;
    }

}
