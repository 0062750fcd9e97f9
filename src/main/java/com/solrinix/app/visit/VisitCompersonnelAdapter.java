/*
 * Binds the rows of the visit statistics by staff member: the name; the visit, client and feedback
 * counts, each for all, developed and not developed clients; and the sales count. Whether the
 * feedback block shows depends on a flag passed to setIsShowFeedBack. The nine count cells are
 * registered as child click targets for the adapter's child-click listener.
 */
package com.solrinix.app.visit;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 拜访统计 rows: one staff member each. The count cells are clickable (the screen opens the visit
 * or feedback detail); the feedback cells show only when the reply's isShowFeedBack is "1".
 */
public class VisitCompersonnelAdapter extends BaseQuickAdapter<VisitCompersonnelListBean.DataBean, BaseViewHolder> {

    /**
     * The flag is null until it is set, and any value other than "1" hides the feedback block.
     */
    private String isShowFeedBack;

    public VisitCompersonnelAdapter(List<VisitCompersonnelListBean.DataBean> data) {
        super(R.layout.item_visit_compersonnel, data);
    }

    /**
     * The setter does not refresh the list, so the flag only affects rows bound after the call.
     */
    public void setIsShowFeedBack(String isShowFeedBack) {
        this.isShowFeedBack = isShowFeedBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitCompersonnelListBean.DataBean item) {
        helper.setText(R.id.tv_comPersonnelName, item.getComPersonnelName());
        helper.setText(R.id.tv_bfCountAll, item.getBfCountAll());
        helper.setText(R.id.tv_bfCountYkf, item.getBfCountYkf());
        helper.setText(R.id.tv_bfCountWkf, item.getBfCountWkf());
        helper.setText(R.id.tv_clientCountAll, item.getClientCountAll());
        helper.setText(R.id.tv_clientCountYkf, item.getClientCountYkf());
        helper.setText(R.id.tv_clientCountWkf, item.getClientCountWkf());
        helper.setText(R.id.tv_feedBackNumAll, item.getFeedBackNumAll());
        helper.setText(R.id.tv_feedBackNumYkf, item.getFeedBackNumYkf());
        helper.setText(R.id.tv_feedBackNumWkf, item.getFeedBackNumWkf());
        helper.setText(R.id.tv_sellNum, item.getSellNum());
        // Both branches set the visibility, so a recycled row never keeps the state from its
        // earlier item.
        helper.getView(R.id.ll_feedBack).setVisibility("1".equals(isShowFeedBack) ? View.VISIBLE : View.GONE);
        // Only the count cells are click targets; the name and the sales cells are not.
        helper.addOnClickListener(R.id.tv_bfCountAll, R.id.tv_bfCountYkf, R.id.tv_bfCountWkf,
                R.id.tv_clientCountAll, R.id.tv_clientCountYkf, R.id.tv_clientCountWkf,
                R.id.tv_feedBackNumAll, R.id.tv_feedBackNumYkf, R.id.tv_feedBackNumWkf);
    }
}
