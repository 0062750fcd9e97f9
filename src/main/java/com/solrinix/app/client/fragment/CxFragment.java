/*
 * Lists the promotion time slots. onActivityCreated calls refreshData, which sets the reply
 * handler and then sends the request. The handler turns each element of the result array into one
 * text row. A row click passes its index as the position extra to LimitedPromotionActivity, so the
 * index matches the element's place in the result array.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.LimitedPromotionActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Discover tab "促销": the promotion time slots; a row opens the limited-time promotion on its slot.
 */
public class CxFragment extends BaseFragment {
    private ListView listView;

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
                startActivity(new Intent(mActivity, LimitedPromotionActivity.class).putExtra("position", position));
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    /**
     * Public so a caller can reload; each call replaces the net listener and, on success, the
     * whole adapter.
     */
    public void refreshData() {
        netUtil.setmOnResponseNetFinishListener(new FragmentReply(this) {
            @Override
            void onReply(String result) throws Exception {
                JSONObject json = new JSONObject(result);
                // optInt yields 0 when state is missing, so such a reply counts as a failure. It
                // then shows message, or empty text if that key is missing too.
                if (json.optInt("state") != 1) {
                    ZCUtils.showMsg(mActivity, json.optString("message"));
                    return;
                }
                List<String> rows = new ArrayList<>();
                // getJSONArray throws when result is missing or not an array, and the exception
                // leaves onReply.
                JSONArray list = json.getJSONArray("result");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject cx = list.getJSONObject(i);
                    // With cxAlias X, startDate a and stopDate b, the row reads "X  a ~ b"; a
                    // missing key prints as empty text.
                    rows.add(cx.optString("cxAlias") + "  " + cx.optString("startDate") + " ~ " + cx.optString("stopDate"));
                }
                listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetGetRequest(base_url + "/MobilePhoneLimitTimeAction.do?method=listTimeSlot", params);
    }

    @Override
    public String getFragmentName() {
        return "CxFragment";
    }
}
