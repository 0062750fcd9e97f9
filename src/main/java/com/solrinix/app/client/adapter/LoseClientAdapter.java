package com.solrinix.app.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.LoseClientBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 流失客户 / 活跃客户 / 新增客户 rows. The screen's title picks the second line: the last purchase for
 * lost clients, the purchases in the period for active ones, the creation day and 发展标记 for new ones.
 */
public class LoseClientAdapter extends BaseQuickAdapter<LoseClientBean.ResultBean, BaseViewHolder> {

    private String title;

    public LoseClientAdapter(List<LoseClientBean.ResultBean> data, String title) {
        super(R.layout.item_lose_client, data);
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoseClientBean.ResultBean item) {
        helper.setText(R.id.tv_clientName, item.getClientName());
        helper.setText(R.id.tv_linkman, item.getLinkman() + "  " + item.getPhone());
        String info;
        if ("活跃客户".equals(title)) {
            info = "期间进货 " + item.getSaleCount() + " 次";
        } else if ("新增客户".equals(title)) {
            info = "建档 " + item.getCreateDate() + "  " + item.getDevelopeSign();
        } else {
            info = "最后进货 " + item.getLastSaleDate();
        }
        helper.setText(R.id.tv_info, info);
    }
}
