/*
 * Lists the feedback left on visits page by page through PagedListActivity, reusing the staff
 * visit detail layout for the title and the range line. Intent extras supply the filters, and
 * developeSignName both narrows the query and appears in the title. readPage parses the nested
 * FeedbackBean, whose state is a String compared with "1". convert shows each entry's client with
 * its development sign, then the date with the staff name, and then the feedback text.
 */
package com.solrinix.app.visit;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.PagedListActivity;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 意见反馈: the feedback collected on visits in the range and filters 拜访统计 passes (comId,
 * comPersonnelId, date1, date2, comDepartmentId), all, or only 已开发 / 未开发 clients
 * ("developeSignName").
 */
public class VisitFeedbackDetailActivity extends PagedListActivity<VisitFeedbackDetailActivity.FeedbackBean.ResultBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the title and the range are filled here, so the count line in this shared layout
        // keeps whatever text the layout gives it.
        setContentView(R.layout.activity_visit_compersonnel_detail);
        // A missing or empty sign gives the plain title; a sign of 已开发 gives "意见反馈(已开发)".
        String sign = getIntent().getStringExtra("developeSignName");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(sign) ? "意见反馈" : "意见反馈(" + sign + ")");
        ((TextView) findViewById(R.id.tv_range)).setText(getIntent().getStringExtra("date1") + " 至 " + getIntent().getStringExtra("date2"));
        initList(R.layout.item_visit_detail, "/PhoneHomePageAnalyseAction.do?method=pagedQueryVisitFeedback");
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackBean.ResultBean item) {
        // The sign is wrapped in full-width parentheses after the client name.
        helper.setText(R.id.tv_clientName, item.getClientName() + "（" + item.getDevelopeSignName() + "）");
        helper.setText(R.id.tv_date, item.getDate() + " " + item.getComPersonnelName());
        helper.setText(R.id.tv_content, item.getFeedBack());
    }

    @Override
    protected void addParams(RequestParams params) {
        params.addBodyParameter("comId", getIntent().getStringExtra("comId"));
        params.addBodyParameter("comDepartmentId", getIntent().getStringExtra("comDepartmentId"));
        params.addBodyParameter("comPersonnelId", getIntent().getStringExtra("comPersonnelId"));
        params.addBodyParameter("date1", getIntent().getStringExtra("date1"));
        params.addBodyParameter("date2", getIntent().getStringExtra("date2"));
        // On top of the filters the staff detail screen sends, this request also carries
        // developeSignName.
        params.addBodyParameter("developeSignName", getIntent().getStringExtra("developeSignName"));
    }

    @Override
    protected List<FeedbackBean.ResultBean> readPage(String result) {
        FeedbackBean bean = ParseUtils.parseJson(result, FeedbackBean.class);
        // Because "1".equals is used, a missing state counts as failure rather than throwing.
        if (!"1".equals(bean.getState())) {
            ZCUtils.showMsg(this, bean.getMessage());
            return null;
        }
        // On failure the return above comes first, so totalPage keeps the value from the last good
        // page.
        totalPage = bean.getTotalPage();
        return bean.getResult();
    }

    /**
     * Shape of the feedback reply, with getters only; result holds one page and is null when the
     * reply has no result key.
     */
    public static class FeedbackBean {
        private String state;
        private String message;
        private int totalPage;
        private List<ResultBean> result;

        public String getState() {
            return state;
        }

        public String getMessage() {
            return message;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * One feedback entry; convert joins its fields into the three text lines of a row.
         */
        public static class ResultBean {
            private String date;
            private String comPersonnelName;
            private String clientName;
            private String developeSignName;
            private String feedBack;

            public String getDate() {
                return date;
            }

            public String getComPersonnelName() {
                return comPersonnelName;
            }

            public String getClientName() {
                return clientName;
            }

            public String getDevelopeSignName() {
                return developeSignName;
            }

            public String getFeedBack() {
                return feedBack;
            }
        }
    }
}
