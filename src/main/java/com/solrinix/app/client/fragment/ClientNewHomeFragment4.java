/*
 * Builds the shop home. onViewCreated wires the grids and click handlers, onActivityCreated
 * requests the home settings, and showMenus splits the reply into the category grid and the DIY
 * grid. Category and DIY clicks open ClientAddGoodsActivity filtered by category id or by
 * property. The exception is the more cell, which asks the host through TableSelectListener to
 * switch tabs. The red-packet visibility is kept in showRedPick, so a call made before the view
 * exists still takes effect.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.client.RedPickCenterActivity;
import com.solrinix.app.client.adapter.CategoryAdapter4;
import com.solrinix.app.client.adapter.DiyMenuAdapter;
import com.solrinix.app.client.bean.ShophomeSetBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop home: a search bar, the category menu (two rows; its last cell "更多" opens the find
 * tab's 分类 page) and the DIY menu (each opens the goods of its property), plus the red-packet
 * button the host shows or hides.
 */
public class ClientNewHomeFragment4 extends BaseFragment {
    /**
     * Column count of the category grid, also handed to CategoryAdapter4; with 5 columns the more
     * cell is position 2 * 5 - 1 = 9.
     */
    private static final int NUM = 5;
    /** The find tab's page the next switch to it opens (see ClientHomeActivity.onTabSelected). */
    public static int isChange;
    private RecyclerView rvCategory;
    private RecyclerView rvDiy;
    private LinearLayout touchLayout;
    /** The last showOrGoneRedPickBt, kept for a view made after it. */
    private boolean showRedPick;
    /**
     * May be null; the more cell then still sets isChange, but no tab switch happens.
     */
    TableSelectListener tableSelectListener;

    public interface TableSelectListener {
        void tableSelect(int index);
    }

    public void setTableSelectListener(TableSelectListener tableSelectListener) {
        this.tableSelectListener = tableSelectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_client_new_home4, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvCategory = (RecyclerView) view.findViewById(R.id.rv_category);
        rvDiy = (RecyclerView) view.findViewById(R.id.rv_diy);
        rvCategory.setLayoutManager(new GridLayoutManager(getActivity(), NUM));
        rvDiy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        touchLayout = (LinearLayout) view.findViewById(R.id.touchLayout);
        // Reapplies a value stored by an earlier call that came while touchLayout was still null.
        showOrGoneRedPickBt(showRedPick);
        touchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RedPickCenterActivity.class));
            }
        });
        view.findViewById(R.id.closeRedPackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the button for this view only. showRedPick keeps its value, so a new view
                // or the next showOrGoneRedPickBt(true) shows it again.
                touchLayout.setVisibility(View.GONE);
            }
        });
        view.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ClientAddGoodsActivity.class);
                // Each launch from here sets source to 首页; sourceDetail is 搜索 here and the cell's
                // name in the grids.
                intent.putExtra("source", "首页");
                intent.putExtra("sourceDetail", "搜索");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the request is sent, so the reply reaches this handler. State 1 builds the
        // menus; anything else shows the server's message.
        netUtil.setmOnResponseNetFinishListener(new FragmentReply(this) {
            @Override
            void onReply(String result) throws Exception {
                ShophomeSetBean bean = ParseUtils.parseJson(result, ShophomeSetBean.class);
                if (bean.getState() == 1) {
                    showMenus(bean.getResult());
                } else {
                    ZCUtils.showMsg(mActivity, bean.getMessage());
                }
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default shop id into an empty string.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetGetRequest(base_url + "/MobilePhoneAction.do?method=getShopHomeSet4App", params);
    }

    private void showMenus(List<ShophomeSetBean.ResultBean> result) {
        final List<ShophomeSetBean.ResultBean> categories = new ArrayList<>();
        final List<ShophomeSetBean.ResultBean.DetailBean> diy = new ArrayList<>();
        // Type "1" entries become category cells in list order. The details of every type "2"
        // entry go into one DIY list, so several such entries merge. Other types, and a type "2"
        // entry with null detail, are skipped.
        for (ShophomeSetBean.ResultBean item : result) {
            if ("1".equals(item.getType())) categories.add(item);
            else if ("2".equals(item.getType()) && item.getDetail() != null) diy.addAll(item.getDetail());
        }
        final CategoryAdapter4 categoryAdapter = new CategoryAdapter4(R.layout.item_category4, categories, mActivity);
        categoryAdapter.setNum(NUM);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside single-line mode, position 2 * NUM - 1 is the more cell. isChange is set
                // to 1 before tab 1 is selected, so the host's tab switch already sees it, and no
                // goods list opens.
                if (!categoryAdapter.isSingleLine() && position == 2 * NUM - 1) {
                    isChange = 1;
                    if (tableSelectListener != null) tableSelectListener.tableSelect(1);
                    return;
                }
                Intent intent = new Intent(mActivity, ClientAddGoodsActivity.class);
                // position indexes categories directly, so the cells must follow the list's order
                // one to one.
                intent.putExtra("goodsTypeId", categories.get(position).getId());
                intent.putExtra("source", "首页");
                intent.putExtra("sourceDetail", categories.get(position).getName());
                startActivity(intent);
            }
        });
        rvCategory.setAdapter(categoryAdapter);
        DiyMenuAdapter diyAdapter = new DiyMenuAdapter(R.layout.item_diy_menu, diy, mActivity);
        diyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, ClientAddGoodsActivity.class);
                intent.putExtra("property", diy.get(position).getProperty());
                intent.putExtra("source", "首页");
                intent.putExtra("sourceDetail", diy.get(position).getName());
                startActivity(intent);
            }
        });
        rvDiy.setAdapter(diyAdapter);
    }

    /** Shows or hides the red-packet button. */
    public void showOrGoneRedPickBt(boolean isShow) {
        // Stored even when there is no view yet, so onViewCreated can reapply it; touchLayout is
        // null until then.
        showRedPick = isShow;
        if (touchLayout != null) {
            touchLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getFragmentName() {
        return "ClientNewHomeFragment4";
    }
}
