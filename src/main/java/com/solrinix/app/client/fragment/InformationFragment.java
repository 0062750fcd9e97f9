/*
 * Requests MobilePhoneNewsAction's pagedQuery4App for newsType(), copies each result's title,
 * content and createDate into one map per row, and lists the title over the date. Tapping a row
 * shows its title and content in a dialog. NoticeFragment reuses all of this and overrides only
 * newsType. rows is shared by the reply handler, which rebuilds it, and the tap listener, which
 * reads it by position.
 */
package com.solrinix.app.client.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Discover tab "资讯": the shop's news, title and date; a row shows its text.
 */
public class InformationFragment extends BaseFragment {
    private ListView listView;
    /**
     * One map per news item, keyed title, content and createDate; content is kept only for the
     * dialog.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();

    /** The kind of news this tab lists. */
    protected String newsType() {
        // Sent as the "newsType" field; NoticeFragment returns 公告 instead.
        return "资讯";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes rows, because the SimpleAdapter is built on that same list.
                new AlertDialog.Builder(mActivity).setTitle(rows.get(position).get("title"))
                        .setMessage(rows.get(position).get("content")).setPositiveButton("确定", null).show();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated has set listView by now.
        refreshData();
    }

    public void refreshData() {
        netUtil.setmOnResponseNetFinishListener(new FragmentReply(this) {
            @Override
            void onReply(String result) throws Exception {
                JSONObject json = new JSONObject(result);
                // optInt gives 0 when state is missing, so such a reply takes this branch.
                if (json.optInt("state") != 1) {
                    ZCUtils.showMsg(mActivity, json.optString("message"));
                    return;
                }
                // Cleared first so another refreshData replaces the rows instead of adding to
                // them.
                rows.clear();
                // Throws when result is missing; FragmentReply catches it and shows 数据异常.
                JSONArray list = json.getJSONArray("result");
                for (int i = 0; i < list.length(); i++) {
                    Map<String, String> row = new HashMap<>();
                    for (String key : new String[]{"title", "content", "createDate"}) {
                        // optString puts "" for a missing key, so every row has all three keys.
                        row.put(key, list.getJSONObject(i).optString(key));
                    }
                    rows.add(row);
                }
                // text1 gets the title and text2 the createDate.
                listView.setAdapter(new SimpleAdapter(mActivity, rows, android.R.layout.simple_list_item_2,
                        new String[]{"title", "createDate"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("newsType", newsType());
        netUtil.getNetGetRequest(base_url + "/MobilePhoneNewsAction.do?method=pagedQuery4App", params);
    }

    @Override
    public String getFragmentName() {
        return "InformationFragment";
    }
}
