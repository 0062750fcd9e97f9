/*
 * Lists shop goods one page at a time from pagedQueryGoods4Shop and appends each page to a list
 * shared with the adapter. The search button clears the list and starts again from page 1.
 * Scrolling to the bottom asks for the next page while pages remain. One NetUtil sends every
 * request, and its single listener either appends the rows or rolls back the page counter on
 * failure. pageNo, totalPage and loading are the shared state that keeps requests in sequence: at
 * most one is in flight, and each asks for the page after the last one that loaded.
 */
package com.solrinix.app.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.adapter.ClientAddGoodsAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AddGoodsWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's goods list, filtered by the extras its callers pass (property, compagePolicyId,
 * goodsTypeId, brandId, carTypeId) and by the search text, one page at a time: scrolling to the
 * end loads the next page. A row opens the goods detail; its button opens the add-to-cart window.
 */
public class ClientAddGoodsActivity extends Activity {
    private EditText etSearch;
    private ListView lvGoods;
    private ClientAddGoodsAdapter adapter;
    /**
     * The same list object the adapter draws from, so it must be changed in place (clear or
     * addAll) followed by notifyDataSetChanged, never replaced.
     */
    private List<GoodsBean.GoodBean> goodsList = new ArrayList<>();
    /**
     * The number of the page most recently requested. getGoods adds 1 before sending, so starting
     * at 0 makes the first request ask for page 1, and the failure paths subtract 1 so a retry
     * asks for the same page again.
     */
    private int pageNo = 0;
    /**
     * Taken from the last successful reply. It stays 0 until then, so the scroll check pageNo <
     * totalPage cannot start a second request before the first page arrives.
     */
    private int totalPage = 0;
    /**
     * Set before each request and cleared in both response handlers. onScroll fires many times
     * while the list sits at the bottom, and without this flag each call would send another
     * request.
     */
    private boolean loading;
    private String base_url;
    private String tokenId;
    private NetUtil listNet = new NetUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_add_goods);
        base_url = SpUtils.getInstance(this).getString("base_url", null);
        tokenId = SpUtils.getInstance(this).getString("token_id", "");
        etSearch = (EditText) findViewById(R.id.et_search);
        lvGoods = (ListView) findViewById(R.id.lv_goods);
        adapter = new ClientAddGoodsAdapter(this, goodsList);
        // null2Length0 turns a missing extra into an empty string, so the adapter never receives
        // null for source or sourceDetail.
        adapter.setmSource(StringUtils.null2Length0(getIntent().getStringExtra("source")));
        adapter.setmSourceDetail(StringUtils.null2Length0(getIntent().getStringExtra("sourceDetail")));
        lvGoods.setAdapter(adapter);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the old rows and tells the adapter right away so they disappear before
                // the reply arrives. Setting pageNo to 0 then makes getGoods ask for page 1 with
                // the current search text.
                goodsList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 0;
                getGoods();
            }
        });
        lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ClientAddGoodsActivity.this, GoodsDetailFragmentActivity.class);
                // position comes from the ListView and indexes goodsList directly, which works
                // because the adapter shows that same list in the same order.
                intent.putExtra("goodsEntity", goodsList.get(position));
                intent.putExtra("source", getIntent().getStringExtra("source"));
                intent.putExtra("sourceDetail", getIntent().getStringExtra("sourceDetail"));
                startActivity(intent);
            }
        });
        lvGoods.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Loads more only when idle, the list is not empty, its last row is visible and
                // pages remain. Example: first=10, visible=8, total=18 gives 18 >= 18; with
                // pageNo=1 and totalPage=3, page 2 is requested.
                if (!loading && total > 0 && first + visible >= total && pageNo < totalPage) {
                    getGoods();
                }
            }
        });
        adapter.setCarSelectListener(new ClientAddGoodsAdapter.ClientCarSelectListener() {
            @Override
            public void clientCarSelect(int position) {
                Intent intent = new Intent(ClientAddGoodsActivity.this, AddGoodsWindow.class);
                intent.putExtra("goodsEntity", goodsList.get(position));
                // An empty list is passed for comIdGoodIdList, so the add window starts with no
                // ids already chosen.
                intent.putStringArrayListExtra("comIdGoodIdList", new ArrayList<String>());
                intent.putExtra("source", StringUtils.null2Length0(getIntent().getStringExtra("source")));
                intent.putExtra("sourceDetail", StringUtils.null2Length0(getIntent().getStringExtra("sourceDetail")));
                startActivity(intent);
            }
        });
        listNet.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String tip) {
                // A reply that arrives after the screen starts closing is ignored, so no toast or
                // list update reaches a finishing activity.
                if (isFinishing()) return;
                // Cleared before parsing, so a failed parse still lets the next scroll try again
                // instead of leaving loading stuck at true.
                loading = false;
                try {
                    GoodsBean bean = ParseUtils.parseJson(result, GoodsBean.class);
                    if (bean.getState() == 1) {
                        totalPage = bean.getTotalPage();
                        // Appends the page rather than replacing the list. If result is null,
                        // addAll throws, and the catch below rolls pageNo back.
                        goodsList.addAll(bean.getResult());
                        adapter.notifyDataSetChanged();
                        // Shown only when the list is still empty after this page is added, that
                        // is, when the first page of a search returned no rows.
                        if (goodsList.size() == 0) {
                            ZCUtils.showMsg(ClientAddGoodsActivity.this, "暂无数据");
                        }
                    } else {
                        ZCUtils.showMsg(ClientAddGoodsActivity.this, bean.getMessage());
                    }
                } catch (Exception e) {
                    // The page counter goes back by one so the next scroll asks for the page that
                    // failed. Example: the request for page 3 fails to parse, pageNo returns to 2,
                    // and the next call asks for 3 again.
                    pageNo--;
                    ZCUtils.showMsg(ClientAddGoodsActivity.this, "数据异常，请稍候重试！");
                }
            }

            @Override
            public void onResponseFailure(String tip, String code) {
                if (isFinishing()) return;
                loading = false;
                // On a network failure pageNo is rolled back the same way, so the page is
                // requested again.
                pageNo--;
                ZCUtils.showMsg(ClientAddGoodsActivity.this, tip);
            }
        });
        // Loads page 1 once the listener is attached, so the reply is never lost to an unset
        // handler.
        getGoods();
    }

    /**
     * Marks a request in flight, moves to the next page number and sends the current search text
     * with the caller's filter extras. Each page re-reads the search field, so scrolling uses
     * whatever text is there at that moment.
     */
    private void getGoods() {
        loading = true;
        pageNo++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("searchContent", etSearch.getText().toString().trim());
        params.addBodyParameter("property", StringUtils.null2Length0(getIntent().getStringExtra("property")));
        params.addBodyParameter("compagePolicyId", StringUtils.null2Length0(getIntent().getStringExtra("compagePolicyId")));
        params.addBodyParameter("goodsTypeId", StringUtils.null2Length0(getIntent().getStringExtra("goodsTypeId")));
        params.addBodyParameter("brandId", StringUtils.null2Length0(getIntent().getStringExtra("brandId")));
        params.addBodyParameter("carTypeId", StringUtils.null2Length0(getIntent().getStringExtra("carTypeId")));
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("tokenId", tokenId);
        // DEFAULT_SHOP_COMID is a shared static that other screens can change; null2Length0 sends
        // an empty value when it is unset.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        listNet.getNetGetRequest(base_url + "/MobilePhoneAction.do?method=pagedQueryGoods4Shop", params);
    }
}
