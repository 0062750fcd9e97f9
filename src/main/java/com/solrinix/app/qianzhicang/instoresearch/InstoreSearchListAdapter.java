/*
 * Renders the activity's flattened list with two row layouts: view type 1 is an order header with
 * a cancel button, and view type 2 is a goods line. The isMall flag, set by the activity before
 * the first rows are bound, selects the cancel button's background. Registering the cancel view as
 * a child click is what routes taps to the activity's OnItemChildClickListener with the row's
 * position.
 */
package com.solrinix.app.qianzhicang.instoresearch;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class InstoreSearchListAdapter extends BaseMultiItemQuickAdapter<MulInstoreSearchListBean,BaseViewHolder> {

    private boolean isMall;

    public InstoreSearchListAdapter(List<MulInstoreSearchListBean> data) {
        super(data);
        // Maps view type 1 and 2 to their layouts; each row's item type must be one of these two.
        addItemType(1, R.layout.item_instore_search1);
        addItemType(2, R.layout.item_instore_search2);
    }

    public boolean isMall() {
        return isMall;
    }

    public void setMall(boolean mall) {
        isMall = mall;
    }

    @Override
    protected void convert(BaseViewHolder helper, MulInstoreSearchListBean item) {
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.tv_date,item.getDates());
                helper.setText(R.id.tv_number,item.getNumbers());
                helper.setText(R.id.tv_from,item.getSource());
                helper.setText(R.id.tv_num,item.getSumNum());
                helper.setText(R.id.tv_receive_num,item.getSumTotal());
                TextView tv_cancel = helper.getView(R.id.tv_cancel);
                // The cancel button shows only when the source equals "入库" or "调拨" exactly. Both
                // branches set visibility because recycled holders keep the previous row's state.
                if(item.getSource().equals("入库")||item.getSource().equals("调拨")){
                    helper.setVisible(R.id.tv_cancel,true);
                }else{
                    helper.setVisible(R.id.tv_cancel,false);
                }

                // In mall mode the button gets the themed round background; otherwise the blue
                // round background.
                if (isMall) {
                    tv_cancel.setBackgroundResource(R.drawable.homeorigen_round);
                    Mutils.setThemeRoundBg(tv_cancel);
                } else {
                    tv_cancel.setBackgroundResource(R.drawable.blue_round);
                }
                // Makes taps on tv_cancel reach the activity's onItemChildClick with this row's
                // position.
                helper.addOnClickListener(R.id.tv_cancel);
                break;
            case 2:
                helper.setText(R.id.tv_goodname,item.getGoodsName());
                helper.setText(R.id.tv_num,item.getNum());
                helper.setText(R.id.tv_price,item.getPrice());
                helper.setText(R.id.tv_total,item.getTotal());
                View view_bottom = helper.getView(R.id.view_bottom);
                View view_bottom2 = helper.getView(R.id.view_bottom2);
                // showLine, set only on an order's last goods line, swaps which bottom divider is
                // visible. Both views are set in each branch so a recycled holder does not keep
                // the previous row's divider.
                if(item.isShowLine()){
                    view_bottom.setVisibility(View.GONE);
                    view_bottom2.setVisibility(View.VISIBLE);
                }else{
                    view_bottom.setVisibility(View.VISIBLE);
                    view_bottom2.setVisibility(View.GONE);
                }
                break;
        }


    }
}
