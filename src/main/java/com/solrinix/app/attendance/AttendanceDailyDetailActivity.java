/*
 * Lists, page by page, the people the server returns for one category of one company, with
 * PagedListActivity doing the paging. onCreate reads the "state" and "comId" extras, shows state
 * as the title and calls initList. addParams then sends both extras with every page request.
 * readPage parses each reply into DetailBean and takes totalPage from it.
 */
package com.solrinix.app.attendance;

import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.PagedListActivity;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 考勤日报明细: the people of one category ("state": 请假, 缺卡, 迟到, 早退, 加班) of the company
 * ("comId"), today's and yesterday's.
 */
public class AttendanceDailyDetailActivity extends PagedListActivity<AttendanceDailyDetailActivity.DetailBean.ResultBean> {

    /**
     * Both come from the intent and are null if it lacks them.
     */
    private String state, comId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initList, which looks up its views.
        setContentView(R.layout.activity_attendance_daily_detail);
        state = getIntent().getStringExtra("state");
        comId = getIntent().getStringExtra("comId");
        ((TextView) findViewById(R.id.tv_title)).setText(state);
        initList(R.layout.item_attendance_daily_detail, "/PhoneComPersonnelAttenceAction.do?method=getAttendanceDailyDetail");
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailBean.ResultBean item) {
        helper.setText(R.id.tv_name, item.getComPersonnelName());
        helper.setText(R.id.tv_department, item.getComDepartmentName());
        // Date and time are joined with one space into a single line.
        helper.setText(R.id.tv_date, item.getDate() + " " + item.getTime());
    }

    @Override
    protected void addParams(RequestParams params) {
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("state", state);
    }

    @Override
    protected List<DetailBean.ResultBean> readPage(String result) {
        DetailBean bean = ParseUtils.parseJson(result, DetailBean.class);
        // Only a state of "1" counts as success; with the constant first, a null state is a
        // failure instead of an exception.
        if (!"1".equals(bean.getState())) {
            ZCUtils.showMsg(this, bean.getMessage());
            // Returning null makes the base class roll back pageNo, so the next pull retries this
            // page.
            return null;
        }
        // Set only on success; a reply without totalPage gives 0, so the next load-more finds
        // pageNo at least totalPage and stops.
        totalPage = bean.getTotalPage();
        // A reply with no result list also returns null, which is handled like a failure but shows
        // no message.
        return bean.getResult();
    }

    /**
     * The reply shape for one page; there are no setters, so the parser fills the fields directly.
     */
    public static class DetailBean {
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

        public static class ResultBean {
            private String comPersonnelName;
            private String comDepartmentName;
            private String date;
            private String time;

            public String getComPersonnelName() {
                return comPersonnelName;
            }

            public String getComDepartmentName() {
                return comDepartmentName;
            }

            public String getDate() {
                return date;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
