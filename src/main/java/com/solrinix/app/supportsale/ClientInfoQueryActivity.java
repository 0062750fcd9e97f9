/*
 * A generic picker. onCreate reads the QUERYTITLE extra and sends it as kind, with the keyword and
 * any caller filters, to getQueryList; the name of each returned record is listed. records and
 * names are kept in step by index, so a tapped position maps back to the full record. That
 * record's fields go back to the caller together with Id and Name. Each search replaces both
 * lists.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 查询选择: lists the records of the kind its QUERYTITLE extra names (公司, 部门, 职员, 客户, 仓库(4),
 * 费用项目 ...), narrowed by the extras the caller passes with it (comId, depIds, comId4eqOrIsNull,
 * addBttag, comWarehouseIds, ISNESTORE ...), and returns the tapped one with result code 2, "Id"
 * and "Name", plus the record's own fields under their names.
 */
public class ClientInfoQueryActivity extends BaseActivity {

    /** String extras sent on as filters of the same name. */
    private static final String[] FILTERS = {"comId", "depIds", "comId4eqOrIsNull", "addBttag", "comWarehouseIds"};
    /** Boolean extras sent on as "1" when set. */
    private static final String[] FLAGS = {"ISNESTORE", "ISNEWGETCOM"};

    private EditText et_keyword;
    private String queryTitle;
    /**
     * Parallel to names: names.get(i) is the "name" of records.get(i), and a tap uses that index.
     */
    private List<Map<String, String>> records = new ArrayList<>();
    /**
     * The ArrayAdapter holds this same list, so it is only cleared and refilled, never replaced by
     * a new list.
     */
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_info_query);
        queryTitle = getIntent().getStringExtra("QUERYTITLE");
        ((TextView) findViewById(R.id.tv_title)).setText(queryTitle);
        et_keyword = (EditText) findViewById(R.id.et_keyword);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        ListView lv_result = (ListView) findViewById(R.id.lv_result);
        listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        lv_result.setAdapter(listAdapter);
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // Each field is copied as a string extra first; Id and Name are put afterwards, so
                // they win over record keys with those exact names.
                for (Map.Entry<String, String> field : records.get(position).entrySet()) {
                    data.putExtra(field.getKey(), field.getValue());
                }
                data.putExtra("Id", records.get(position).get("id"));
                data.putExtra("Name", records.get(position).get("name"));
                // Result code 2 is what ReceiveMoneyAddActivity.onActivityResult waits for.
                setResult(2, data);
                finish();
            }
        });
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        getDataList();
    }

    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("kind", queryTitle);
        // Empty on the first load, so the first list is narrowed only by the filters.
        params.addBodyParameter("keyword", et_keyword.getText().toString().trim());
        for (String filter : FILTERS) {
            // Empty or missing filters are left out rather than sent blank. For example, a staff
            // pick with no department sends comId only.
            if (!TextUtils.isEmpty(getIntent().getStringExtra(filter))) {
                params.addBodyParameter(filter, getIntent().getStringExtra(filter));
            }
        }
        for (String flag : FLAGS) {
            // A flag that is false or absent is not sent at all.
            if (getIntent().getBooleanExtra(flag, false)) {
                params.addBodyParameter(flag, "1");
            }
        }
        netUtil.getNetGetRequest(base_url + "/PhoneCommonQueryAction.do?method=getQueryList", params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_search:
                // Queries again with the current keyword; the reply replaces the list.
                getDataList();
                break;
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tip) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            QueryBean bean = ParseUtils.parseJson(result, QueryBean.class);
            if (bean == null || !"1".equals(bean.state)) {
                ZCUtils.showMsg(ClientInfoQueryActivity.this, bean == null ? result : bean.message);
                return;
            }
            // Both lists are cleared before the refill so that no old rows remain and the indexes
            // stay aligned.
            records.clear();
            names.clear();
            records.addAll(bean.result);
            for (Map<String, String> record : records) {
                names.add(record.get("name"));
            }
            // The adapter wraps names, so this redraws the new results.
            listAdapter.notifyDataSetChanged();
        }

        @Override
        public void onResponseFailure(String tip, String code) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            ZCUtils.showMsg(ClientInfoQueryActivity.this, tip);
        }
    };

    /** 查询结果 */
    static class QueryBean {
        /**
         * "1" means success; any other value shows message.
         */
        String state;
        String message;
        /**
         * Each record is a flat string map read by "id" and "name" and passed back whole.
         */
        List<Map<String, String>> result;
    }
}
