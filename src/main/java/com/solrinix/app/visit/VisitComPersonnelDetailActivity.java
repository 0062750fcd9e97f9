/*
 * Lists one staff member's visits page by page through PagedListActivity. onCreate fills the title
 * and the range line from intent extras, then calls initList with the row layout and the query
 * path. addParams adds the same filters to each page request, readPage parses a reply into rows
 * and updates the counts line, and convert fills each row.
 */
package com.solrinix.app.visit;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.PagedListActivity;
import com.solrinix.app.bean.VisitLogEntity;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 拜访明细: one staff member's visits in the range and filters 拜访统计 passes (comId, comName,
 * date1, date2, comPersonnelId, comPersonnelName, comDepartmentId), with the visit and client counts.
 */
public class VisitComPersonnelDetailActivity extends PagedListActivity<VisitLogEntity.VisitEntity> {

    private TextView tv_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_compersonnel_detail);
        // When comName is missing or empty, the range line shows only the dates; otherwise the
        // name comes first, followed by two spaces.
        String comName = getIntent().getStringExtra("comName");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("comPersonnelName") + " 拜访明细");
        ((TextView) findViewById(R.id.tv_range)).setText((TextUtils.isEmpty(comName) ? "" : comName + "  ")
                + getIntent().getStringExtra("date1") + " 至 " + getIntent().getStringExtra("date2"));
        // The view is kept in a field because readPage rewrites the counts on every successful
        // page.
        tv_count = (TextView) findViewById(R.id.tv_count);
        initList(R.layout.item_visit_detail, "/PhoneHomePageAnalyseAction.do?method=pagedQueryComPersonnelVisitDetail");
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitLogEntity.VisitEntity item) {
        helper.setText(R.id.tv_clientName, item.getClientName());
        helper.setText(R.id.tv_date, item.getDates());
        helper.setText(R.id.tv_content, item.getVisitSummary());
    }

    @Override
    protected void addParams(RequestParams params) {
        // The filters are read from the intent on each call, so every page asks for the same staff
        // member and range.
        params.addBodyParameter("comId", getIntent().getStringExtra("comId"));
        params.addBodyParameter("comDepartmentId", getIntent().getStringExtra("comDepartmentId"));
        params.addBodyParameter("comPersonnelId", getIntent().getStringExtra("comPersonnelId"));
        params.addBodyParameter("date1", getIntent().getStringExtra("date1"));
        params.addBodyParameter("date2", getIntent().getStringExtra("date2"));
    }

    @Override
    protected List<VisitLogEntity.VisitEntity> readPage(String result) {
        VisitLogEntity bean = ParseUtils.parseJson(result, VisitLogEntity.class);
        // Here the state is an int and success is 1; any other state shows the reply's message and
        // returns null, leaving totalPage unchanged.
        if (bean.getState() != 1) {
            ZCUtils.showMsg(this, bean.getMessage());
            return null;
        }
        totalPage = bean.getTotalPage();
        // A reply with 12 visits to 5 clients shows "拜访 12 次，客户 5 家".
        tv_count.setText("拜访 " + bean.getVisitCount() + " 次，客户 " + bean.getVisitClientCount() + " 家");
        return bean.getResult();
    }
}
