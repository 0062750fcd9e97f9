/*
 * Pages through one goods' evaluations. Each request posts the next pageNo, and each reply appends
 * one text line per evaluation, then compares the row count with the reply's num to decide whether
 * more remain. The scroll listener asks for the next page when the last row is visible and isMore
 * is set. isMore is cleared while a request is out, so scrolling cannot start a second one.
 * getInstance keeps goodsId and comId in the arguments, where the fragment reads them for every
 * request.
 */
package com.solrinix.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.StringUtils;
import com.solrinix.app.client.bean.EvaluateListBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ParseUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 评价 tab of the goods detail: the clients' evaluations of the goods (pagedQuery4App).
 */
public class GoodsEvaluateFragment extends BaseFragment {
    /**
     * Backing list of the adapter; it is only appended to, so pages build up in order.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * 0 before the first request; getPingjiaData adds one before sending, so the first request
     * asks for page 1.
     */
    private int pageNo = 0;
    /**
     * False until a reply shows that more rows remain, or until a request fails.
     */
    private boolean isMore;

    public static GoodsEvaluateFragment getInstance(String goodsId, String comId) {
        GoodsEvaluateFragment fragment = new GoodsEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        bundle.putString("comId", comId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // The adapter wraps rows itself, so appending to rows and calling notifyDataSetChanged
        // updates the list.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        // 加载更多: the next page once the last row shows
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, first visible 3 plus 7 visible reaches a total of 10, so the next
                // page is requested.
                if (isMore && firstVisibleItem + visibleItemCount >= totalItemCount) getPingjiaData();
            }
        });
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPingjiaData();
    }

    private void getPingjiaData() {
        // Cleared before sending so onScroll won't send the same page again while this one is out.
        isMore = false;
        // Raised before the request, so the reply's rows belong to the new pageNo.
        pageNo++;
        OkHttpUtils.post().url(base_url + "/MallClientEvaluateAction.do?method=pagedQuery4App")
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", StringUtils.null2Length0(getArguments().getString("goodsId")))
                .addParams("comId", StringUtils.null2Length0(getArguments().getString("comId")))
                .addParams("pageNo", pageNo + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Steps back so the next try asks for the same page, and allows that try on the
                // next scroll.
                pageNo--;
                isMore = true;
            }

            @Override
            public void onResponse(String response, int id) {
                EvaluateListBean bean = ParseUtils.parseJson(response, EvaluateListBean.class);
                // Any of these cases leaves isMore false, so scrolling asks for no more pages.
                if (getActivity() == null || bean == null || bean.getState() != 1 || bean.getResult() == null) {
                    return;
                }
                // Rows come after those of earlier pages. The count then decides isMore: with num
                // "25" and ten per page, 20 rows keep isMore true, while 25 end paging.
                for (EvaluateListBean.ResultEntity e : bean.getResult()) {
                    rows.add(e.getClientName() + "  " + e.getEvaluationDates() + "\n" + e.getEvaluation());
                }
                // num is the count of all the goods' evaluations
                isMore = rows.size() < Mutils.string2int(bean.getNum());
                // Needed because rows changed under the adapter.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public String getFragmentName() {
        return "GoodsEvaluateFragment";
    }
}
