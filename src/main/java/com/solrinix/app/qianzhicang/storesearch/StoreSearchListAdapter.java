/*
 * Binds stock rows to item_store_search, one goods per row, with its company and three stock
 * counts as text. The flag is null until setIsShowCom runs, and a null flag hides the company.
 */
package com.solrinix.app.qianzhicang.storesearch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One goods a row with its stock; the company is shown when the reply's isShowCom is "1".
 */
public class StoreSearchListAdapter extends BaseQuickAdapter<StoreSearchListBean.ResultBean, BaseViewHolder> {

    private String isShowCom;

    public StoreSearchListAdapter(List<StoreSearchListBean.ResultBean> data) {
        super(R.layout.item_store_search, data);
    }

    /**
     * Only stores the flag. Rows already bound keep their visibility until the adapter is
     * notified.
     */
    public void setIsShowCom(String isShowCom) {
        this.isShowCom = isShowCom;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreSearchListBean.ResultBean item) {
        helper.setText(R.id.tv_goodname, item.getGoodsName());
        helper.setText(R.id.tv_com, item.getComName());
        helper.setVisible(R.id.tv_com, "1".equals(isShowCom));
        helper.setText(R.id.tv_num, item.getNum());
        helper.setText(R.id.tv_usable_num, item.getUsableNum());
        helper.setText(R.id.tv_onroad_num, item.getOnRoadNum());
    }
}
