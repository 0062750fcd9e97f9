/*
 * Lists goods as plain text rows and opens the goods detail for the tapped row. The list is
 * fetched from path in onResume, so it reloads each time the screen comes back, including from the
 * detail it opens. The reply fills two parallel lists: goods keeps the beans and names keeps their
 * labels, and the ArrayAdapter shows names. A row's position therefore picks the bean at the same
 * index in goods.
 */
package com.solrinix.app.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the goods the client collected (saveOrCancel on the goods detail); a tap opens the
 * goods detail. With a "comId" extra (ClientStoreActivity) it lists that company's goods instead.
 */
public class MyCollectActivity extends Activity {
    /**
     * The request path and title are fields rather than literals, and they are the only places the
     * URL tail and the header text come from.
     */
    protected String path = "/MobilePhoneGoodsCollectionAction.do?method=pageQuery";
    protected String title = "我的收藏";
    /**
     * goods and names always have the same length and order, because names is rebuilt from goods
     * after each reply; the tap handler relies on this to map a position to its bean.
     */
    private final List<GoodsBean.GoodBean> goods = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.lv_goods);
        // The adapter is built on the names list itself, so refilling names and calling
        // notifyDataSetChanged is enough to redraw.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCollectActivity.this, GoodsDetailFragmentActivity.class);
                intent.putExtra("goodsEntity", goods.get(position));
                // The screen's title doubles as the source passed to the detail.
                intent.putExtra("source", title);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new NetUtil and listener per onResume; each resume issues one fresh request.
        NetUtil netUtil = new NetUtil();
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String url) {
                GoodsBean bean = ParseUtils.parseJson(result, GoodsBean.class);
                // A null bean or a state other than 1 leaves the current rows untouched and only
                // shows a message.
                if (bean == null || bean.getState() != 1) {
                    ZCUtils.showMsg(MyCollectActivity.this, bean == null ? "数据解析失败" : bean.getMessage());
                    return;
                }
                // Both lists are cleared before refilling, so a reload replaces the rows instead
                // of appending to them.
                goods.clear();
                names.clear();
                if (bean.getResult() != null) {
                    goods.addAll(bean.getResult());
                }
                for (GoodsBean.GoodBean g : goods) {
                    // Each label is the name and price; for example name "Tea" with price "12.5"
                    // shows "Tea  ¥12.5".
                    names.add(g.getGoodsName() + "  ¥" + g.getPrice());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseFailure(String failMessage, String url) {
                ZCUtils.showMsg(MyCollectActivity.this, failMessage);
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", SpUtils.getInstance(this).getString("token_id", ""));
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // Without a comId extra this sends "" as comId.
        params.addBodyParameter("comId", StringUtils.null2Length0(getIntent().getStringExtra("comId")));
        netUtil.getNetGetRequest(SpUtils.getInstance(this).getString("base_url", null) + path, params);
    }
}
