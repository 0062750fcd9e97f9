/*
 * Binds a flat list of cost rows to two layouts. Each row's item type picks the record header
 * layout or the detail line layout, and convert fills the matching views from the bean. statusName
 * turns a record's two flags into the label shown on the header.
 */
package com.solrinix.app.cost;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 费用单列表: row type 1 is a record's header, row type 2 one of its detail lines.
 */
public class MultipleCostAdapter extends BaseMultiItemQuickAdapter<MultipleCostItemBean, BaseViewHolder> {

    public MultipleCostAdapter(List<MultipleCostItemBean> data) {
        super(data);
        // These type numbers must match the itemType given to each MultipleCostItemBean and the
        // cases in convert.
        addItemType(1, R.layout.item_cost_head);
        addItemType(2, R.layout.item_cost_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleCostItemBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_number, item.getNumber());
                helper.setText(R.id.tv_dates, item.getDates());
                helper.setText(R.id.tv_comName, item.getComName());
                helper.setText(R.id.tv_sumDetailMoney, item.getSumDetailMoney());
                helper.setText(R.id.tv_status, statusName(item.getFinishSign(), item.getCheckSign()));
                break;
            case 2:
                helper.setText(R.id.tv_chargeItemName, item.getChargeItemName());
                helper.setText(R.id.tv_departmentName, item.getDepartmentName());
                helper.setText(R.id.tv_personnelName, item.getPersonnelName());
                helper.setText(R.id.tv_money, item.getMoney());
                helper.setVisible(R.id.view_line, item.isShowLine());
                break;
        }
    }

    /**
     * 进行中 / 待审核 / 已审核, as the list's status tabs name them.
     */
    public static String statusName(String finishSign, String checkSign) {
        // The check flag is tested first, so a checked record reads 已审核 even when finishSign is
        // not "1". Comparing from the literal side maps null flags to 进行中, e.g. statusName(null,
        // null).
        if ("1".equals(checkSign)) {
            return "已审核";
        }
        return "1".equals(finishSign) ? "待审核" : "进行中";
    }
}
