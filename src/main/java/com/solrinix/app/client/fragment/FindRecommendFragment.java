/*
 * Sends two find requests side by side, one for goods types and one for brands, and shows at most
 * the first MAX entries of each in a five-column grid. Each request sets its own reply listener on
 * its own NetUtil, so the two replies are handled apart. A tap on cell MAX-1 calls the
 * NeedPageChanged callback with the grid's page number instead of opening goods. Every other cell
 * opens ClientAddGoodsActivity, filtered by goodsTypeId or brandId.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.client.adapter.CategoryAdapter2;
import com.solrinix.app.client.adapter.CategoryAdapter3;
import com.solrinix.app.client.bean.FindBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Find tab "全部": the first ten goods types and the first ten brands. An entry opens its goods;
 * the tenth cell, "更多", turns the pager to the full 分类 (1) or 品牌 (2) tab.
 */
public class FindRecommendFragment extends BaseFragment {
    /**
     * Caps each grid at 10 cells; index MAX-1, that is 9, is the tenth cell, which the tap handler
     * treats as the page switch.
     */
    private static final int MAX = 10;
    private RecyclerView rvClassify;
    private RecyclerView rvBrand;
    /**
     * The brand request's own NetUtil; the goods type request uses the inherited netUtil.
     */
    private NetUtil brandNet = new NetUtil();
    /**
     * May be null; a tap on the tenth cell then does nothing.
     */
    private NeedPageChanged mPageChanged;

    /**
     * Receives 1 from the goods type grid and 2 from the brand grid.
     */
    public interface NeedPageChanged {
        void pageChanged(int i);
    }

    public void setmPageChanged(NeedPageChanged pageChanged) {
        mPageChanged = pageChanged;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_recommend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvClassify = (RecyclerView) view.findViewById(R.id.rv_classify);
        rvBrand = (RecyclerView) view.findViewById(R.id.rv_brand);
        // Five columns, so ten cells fill two rows.
        rvClassify.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvBrand.setLayoutManager(new GridLayoutManager(getActivity(), 5));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    public void refreshData() {
        // Each call passes its own NetUtil, so each reply reaches the listener set for that
        // request.
        load(netUtil, "listGoodsType", rvClassify, "goodsTypeId", 1);
        load(brandNet, "listBrand", rvBrand, "brandId", 2);
    }

    /**
     * page both picks the adapter and is the number handed to NeedPageChanged; key is the extra
     * name for the goods screen.
     */
    private void load(NetUtil net, String method, final RecyclerView rv, final String key, final int page) {
        net.setmOnResponseNetFinishListener(new FragmentReply(this) {
            @Override
            void onReply(String result) throws Exception {
                FindBean bean = ParseUtils.parseJson(result, FindBean.class);
                if (bean.getState() != 1) {
                    ZCUtils.showMsg(mActivity, bean.getMessage());
                    return;
                }
                // Trims to MAX: 14 results give subList(0, 10), 6 give subList(0, 6). The list is
                // final because the tap listener below reads it.
                final List<FindBean.FindDetailBean> list = bean.getResult().subList(0, Math.min(MAX, bean.getResult().size()));
                // Page 1 (goods types) uses CategoryAdapter2; any other page uses
                // CategoryAdapter3.
                BaseQuickAdapter<FindBean.FindDetailBean, ?> adapter = page == 1
                        ? new CategoryAdapter2(mActivity, list) : new CategoryAdapter3(mActivity, list);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter a, View view, int position) {
                        // Checked before opening goods, so the tenth cell never opens goods; for
                        // the brand grid it passes 2.
                        if (position == MAX - 1) {
                            if (mPageChanged != null) mPageChanged.pageChanged(page);
                            return;
                        }
                        Intent intent = new Intent(mActivity, ClientAddGoodsActivity.class);
                        // position indexes the same trimmed list the adapter shows.
                        intent.putExtra(key, list.get(position).getId());
                        intent.putExtra("source", "发现");
                        intent.putExtra("sourceDetail", "全部");
                        startActivity(intent);
                    }
                });
                rv.setAdapter(adapter);
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        net.getNetGetRequest(base_url + "/MobilePhoneFindAction.do?method=" + method, params);
    }

    @Override
    public String getFragmentName() {
        return "FindRecommendFragment";
    }
}
