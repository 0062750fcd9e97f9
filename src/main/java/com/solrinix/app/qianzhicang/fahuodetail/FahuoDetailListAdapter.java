/*
 * Renders a flattened send list with two row kinds, chosen by each item's type: 1 binds a send
 * record's header, 2 one goods line. Header rows show the 未确认/已确认 state and show a cancel button
 * only while unconfirmed. Taps on that button go through the adapter's child click listener. Goods
 * rows switch between two bottom separators, and the isMall flag picks the cancel button's
 * background.
 */
package com.solrinix.app.qianzhicang.fahuodetail;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Row type 1 is a send record (revocable until it is confirmed), type 2 one of its goods.
 */
public class FahuoDetailListAdapter extends BaseMultiItemQuickAdapter<MulFahuoDetailListBean, BaseViewHolder> {

    private boolean isMall;

    public FahuoDetailListAdapter(List<MulFahuoDetailListBean> data) {
        super(data);
        // Type 2 reuses item_instore_search2, the goods layout of the inbound confirm detail
        // screen.
        addItemType(1, R.layout.item_fahuo_detail1);
        addItemType(2, R.layout.item_instore_search2);
    }

    public void setMall(boolean mall) {
        isMall = mall;
    }

    @Override
    protected void convert(BaseViewHolder helper, MulFahuoDetailListBean item) {
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tv_date, item.getDates());
            helper.setText(R.id.tv_number, item.getNumbers());
            // "1" shows 调拨; anything else, null included, shows 出库.
            helper.setText(R.id.tv_from, "1".equals(item.getType()) ? "调拨" : "出库");
            helper.setText(R.id.tv_client, item.getClientName());
            helper.setText(R.id.tv_car, item.getComCarName() + " " + item.getDriverName() + " " + item.getDriverPhone());
            helper.setText(R.id.tv_outstore, item.getOutStoreNumbers() + " " + item.getOutStoreDates());
            helper.setText(R.id.tv_num, item.getSumNum());
            // The received column shows the record's sumMoney.
            helper.setText(R.id.tv_receive_num, item.getSumMoney());
            helper.setText(R.id.tv_affirm, "1".equals(item.getAffirmSign()) ? "已确认" : "未确认");
            TextView tv_cancel = helper.getView(R.id.tv_cancel);
            // Once affirmSign is "1" the cancel button is gone, so a confirmed record offers no
            // revoke here.
            tv_cancel.setVisibility("1".equals(item.getAffirmSign()) ? View.GONE : View.VISIBLE);
            if (isMall) {
                tv_cancel.setBackgroundResource(R.drawable.homeorigen_round);
                // Mall rows get the orange round drawable and then go through
                // Mutils.setThemeRoundBg; other rows get the blue one.
                Mutils.setThemeRoundBg(tv_cancel);
            } else {
                tv_cancel.setBackgroundResource(R.drawable.blue_round);
            }
            // Taps reach whatever OnItemChildClickListener the hosting screen set on this adapter.
            helper.addOnClickListener(R.id.tv_cancel);
        } else {
            helper.setText(R.id.tv_goodname, item.getGoodsName());
            helper.setText(R.id.tv_num, item.getNum());
            helper.setText(R.id.tv_price, item.getPrice());
            helper.setText(R.id.tv_total, item.getMoney());
            // showLine true hides view_bottom and shows view_bottom2; false does the reverse, so
            // exactly one separator shows.
            helper.getView(R.id.view_bottom).setVisibility(item.isShowLine() ? View.GONE : View.VISIBLE);
            helper.getView(R.id.view_bottom2).setVisibility(item.isShowLine() ? View.VISIBLE : View.GONE);
        }
    }
}
