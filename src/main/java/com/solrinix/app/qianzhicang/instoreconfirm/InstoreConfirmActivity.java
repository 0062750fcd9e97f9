/*
 * Shows a paged, filterable list of in-store confirmation records loaded from the server, and
 * opens rows not yet marked received for detail. onCreate binds views and styles the title bar,
 * then initData wires the adapter, the load-more listener, item clicks and the source popup before
 * the first getDataList. getDataList sends the current filters (comId, source, status and both
 * dates) with pageNo. The response listener then appends each successful page to retailStoreList.
 * Every reload triggered by a filter change resets pageNo to 1 and clears the list first;
 * load-more increments pageNo, and a failed request steps it back.
 */
package com.solrinix.app.qianzhicang.instoreconfirm;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.utils.PopWindowUtil;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class InstoreConfirmActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_company)
    TextView tv_select_company;
    @BindView(R.id.iv_clear_com)
    ImageView iv_clear_com;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_clear_from)
    ImageView iv_clear_from;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.iv_clear_date1)
    ImageView iv_clear_date1;
    @BindView(R.id.tv_un_receive)
    TextView tv_un_receive;
    @BindView(R.id.tv_receive)
    TextView tv_receive;
    @BindView(R.id.tv_all)
    TextView tv_all;

    /**
     * Company filter sent as comId. It is set from the company picker result and cleared to an
     * empty string by iv_clear_com, and stays null until one of those runs.
     */
    private String comId;
    /**
     * Source filter: the popup sets it to "", "1" or "2", a request-2 result sets it to the
     * returned id, and iv_clear_from clears it.
     */
    private String source;

    /**
     * The 1-based page last requested. Load-more increments it before requesting, and a failed
     * request rolls it back.
     */
    private int pageNo = 1;//显示第一页数据
    /**
     * Page count from the last successful response; load-more stops once pageNo reaches it.
     */
    private int totalPage = 1;
    private InstoreConfirmListAdapter listAdapter;
    private PopupWindow popupFilterWindow;
    /**
     * The same list object is given to the adapter. Pages are appended to it and every filter
     * reset clears it, each change followed by notifyDataSetChanged.
     */
    private List<InstoreConfirmListBean.DataBean> retailStoreList = new ArrayList<>();
    /**
     * "1" lists received records and "" lists all; the active value matches the tab whose text
     * uses changeColor.
     */
    private String status="0";//默认未收货

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instore_confirm);
        Watermark.getInstance().show(this, Constant.WATERMARK);//水印
        // Must run after setContentView and before any bound field below is touched.
        ButterKnife.bind(this);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)) {
            tvTitle.setText(menuTitle);
        }
        // The empty default means any other setting keeps the layout's own title-bar styling.
        String correlationType = SpUtils.getInstance(this).getString("correlation_type", "");
        //客户与多客户启用现配置的布局颜色
        if (correlationType.equals("客户") || correlationType.equals("多客户")) {
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }

        // Highlights the not-received tab to match the initial status of "0".
        tv_un_receive.setTextColor(changeColor);

        // initData must run before the first request, because it registers the response listener
        // on netUtil and attaches the adapter that the response fills.
        initData();

        getDataList();
    }

    private void initData() {
        // The start date defaults to the year-month from Mutils.getYm() with day 01 appended; the
        // end date starts with whatever text the layout holds.
        tv_date1.setText(Mutils.getYm() + "-01");

        initpopupFilterWindow();

        listAdapter = new InstoreConfirmListAdapter(retailStoreList);
        listAdapter.setMall(isMall());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // netUtil delivers every response of this screen to this one listener, which treats each
        // response as the page for the current pageNo.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        //取消下拉刷新功能
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and pageNo 3, this only shows a toast and ends the
                // load indicator after 500 ms. With pageNo 1, pageNo becomes 2 and page 2 is
                // requested and appended.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo = pageNo + 1;
                    getDataList();
                }
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose state is "已收货" do nothing. Any other row opens the detail screen with
                // request code 3, and a result of 2 from it triggers a full reload in
                // onActivityResult.
                if (retailStoreList.get(position).getState().equals("已收货")){
                    return;
                }
                Intent intent = new Intent(InstoreConfirmActivity.this, InstoreConfirmDetailActivity.class);
                intent.putExtra("source", retailStoreList.get(position).getSource());
                intent.putExtra("mainId", retailStoreList.get(position).getMainId());
                startActivityForResult(intent, 3);
            }
        });
    }

    /**
     * Because the response is appended rather than replacing the list, callers that want a fresh
     * list reset pageNo to 1 and clear retailStoreList first. Both dates are sent as the text
     * shown, so an empty field sends an empty string.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));//店号
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("comId", comId);//公司
        params.addBodyParameter("source", source);//来源
        params.addBodyParameter("status", status);//状态
        params.addBodyParameter("dates1", tv_date1.getText().toString());//开始日期
        params.addBodyParameter("dates2", tv_date2.getText().toString());//结束日期
        netUtil.getNetGetRequest(base_url + "/PhoneBeforeComWarehouseInStoreAction.do?method=pageList4InStore", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String tag) {
            // Skips all UI work once the activity is finishing.
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            // Ends the load-more indicator whether or not the page parses.
            mSmartRefreshLayout.finishLoadMore();
            try {
                InstoreConfirmListBean retailStoreListBase = ParseUtils.parseJson(result, InstoreConfirmListBean.class);
                // Only state "1" counts as success. Any other state shows the server's message and
                // leaves the list and totalPage unchanged.
                if (retailStoreListBase.getState().equals("1")) {
                    List<InstoreConfirmListBean.DataBean> temps = retailStoreListBase.getData();
                    totalPage = retailStoreListBase.getTotalPage();
                    retailStoreList.addAll(temps);
                    // The empty-result toast fires only for the first page; an empty later page
                    // adds nothing and shows nothing.
                    if (pageNo == 1 && temps.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(InstoreConfirmActivity.this, retailStoreListBase.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or reading the response, including a missing state,
                // is treated as an expired login. The dialog is built only while alertDialog is
                // still null, so repeated failures do not stack dialogs, and confirming it
                // finishes every activity through activityManager.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String result, String tag) {
            if (isFinishing())
                return;
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            mSmartRefreshLayout.finishLoadMore();
            // Undoes the increment made by load-more so the next load-more asks for the same page
            // again. For example, if pageNo 2 fails it drops to 1, and the next load-more requests
            // page 2 again; page 1 is never decremented.
            if (pageNo > 1) {
                pageNo = pageNo - 1;
            }
            // The failure text is matched by substring: timeout wording is checked first, then
            // "refused"; anything else is shown as raw text.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(InstoreConfirmActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(InstoreConfirmActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(InstoreConfirmActivity.this, result);
            }
        }
    };

    /**
     * Clicks on this screen go through onViewClicked; this override does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    @OnClick({R.id.ib_back, R.id.tv_select_company, R.id.iv_clear_com, R.id.tv_from, R.id.iv_clear_from, R.id.btn_search, R.id.tv_date1,
            R.id.tv_date2, R.id.iv_clear_date1, R.id.tv_un_receive, R.id.tv_receive, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_select_company:
                Intent intent = new Intent(InstoreConfirmActivity.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司(2)");
                startActivityForResult(intent, 1);
                break;
            // Clearing the company, source or dates only changes the stored filter. The list is
            // not reloaded until a search or another reset runs.
            case R.id.iv_clear_com:
                comId = "";
                tv_select_company.setText("");
                iv_clear_com.setVisibility(View.GONE);
                break;
            // The one clear icon empties both dates together.
            case R.id.iv_clear_date1:
                tv_date1.setText("");
                tv_date2.setText("");
                break;
            case R.id.btn_search:
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_from:
                // The guard avoids showing the popup again while it is already open.
                if (!popupFilterWindow.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupFilterWindow, view, 0, 0);
                }
                break;
            case R.id.iv_clear_from:
                source = "";
                tv_from.setText("");
                iv_clear_from.setVisibility(View.GONE);
                break;
            case R.id.tv_date1:
                // The picker starts from the date shown and writes the chosen date back into the
                // same TextView, which getDataList reads on the next request.
                new DateTimePickDialogUtil(this, tv_date1.getText().toString()).dateTimePicKDialog(tv_date1, null);
                break;
            case R.id.tv_date2:
                new DateTimePickDialogUtil(this, tv_date2.getText().toString()).dateTimePicKDialog(tv_date2, null);
                break;
            // Each status tab recolors all three tabs so only the chosen one uses changeColor,
            // sets status, and reloads from page 1.
            case R.id.tv_all:
                tv_un_receive.setTextColor(getResources().getColor(R.color.black));
                tv_receive.setTextColor(getResources().getColor(R.color.black));
                tv_all.setTextColor(changeColor);
                status = "";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_un_receive:
                tv_un_receive.setTextColor(changeColor);
                tv_receive.setTextColor(getResources().getColor(R.color.black));
                tv_all.setTextColor(getResources().getColor(R.color.black));
                status = "0";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_receive:
                tv_un_receive.setTextColor(getResources().getColor(R.color.black));
                tv_receive.setTextColor(changeColor);
                tv_all.setTextColor(getResources().getColor(R.color.black));
                status = "1";
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch expects a non-null data Intent once the request and result codes match.
        // Company picks use result 2 and the keys "Id" and "Name".
        if (requestCode == 1 && resultCode == 2) {
            //选择公司
            String companyId = data.getStringExtra("Id");
            String companyName = data.getStringExtra("Name");
            comId = companyId;
            tv_select_company.setText(companyName);
            //清空按钮显示
            iv_clear_com.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 100) {
            //选择来源
            String id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            // Source results (request 2, result 100) use the lower-case keys "id" and "name".
            source = id;
            tv_from.setText(name);
            //清空按钮显示
            iv_clear_from.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 2) {
            //详情返回收货刷新数据
            pageNo = 1;
            // The detail screen reports a receipt with result 2. The list is rebuilt from page 1
            // so the changed row shows its new state.
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        }
    }

    /**
     * 来源筛选弹窗
     */
    private void initpopupFilterWindow() {
        // The window is built only once; later calls only reset the window alpha.
        if (popupFilterWindow == null) {
            View view = View.inflate(this, R.layout.pop_orderquery_filter3, null);

            LinearLayout ll_orderquery_filter = (LinearLayout) view.findViewById(R.id.ll_orderquery_filter);
            final RadioButton rb_all = (RadioButton) view.findViewById(R.id.rb_all);
            final RadioButton rb_1 = (RadioButton) view.findViewById(R.id.rb_1);
            final RadioButton rb_2 = (RadioButton) view.findViewById(R.id.rb_2);
            Button btn_filter_confirm = (Button) view.findViewById(R.id.btn_filter_confirm);

            // When isMall is true, the radio buttons and the confirm button get an alternate
            // theme.
            if (isMall()) {
                rb_all.setBackgroundResource(R.drawable.radio_button_message_leave_pink);
                rb_1.setBackgroundResource(R.drawable.radio_button_message_leave_pink);
                rb_2.setBackgroundResource(R.drawable.radio_button_message_leave_pink);
                btn_filter_confirm.setBackgroundResource(R.drawable.client_btn_selector_setconfig);
                Mutils.setCheckButtonBg(rb_all, 3);
                Mutils.setCheckButtonBg(rb_1, 3);
                Mutils.setCheckButtonBg(rb_2, 3);
                Mutils.setThemeRoundBg(btn_filter_confirm);
            }

            popupFilterWindow = new PopupWindow(this);
            // The window fills the screen with a transparent background, and taps on the root
            // layout outside the choices dismiss it.
            popupFilterWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            popupFilterWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            popupFilterWindow.setContentView(view);
            // 设置点击窗口外边窗口消失
            popupFilterWindow.setOutsideTouchable(true);
            //设置此参数获得焦点，否则无法点击
            popupFilterWindow.setFocusable(true);
            popupFilterWindow.update();
            // 设置全透明背景
            ColorDrawable dw = new ColorDrawable(0x00000000);
            popupFilterWindow.setBackgroundDrawable(dw);
            // 设置PopupWindow的OnDismissListener，使其在PopupWindow关闭时恢复透明度
            popupFilterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full opacity whenever the popup closes, whatever closed it.
                    backgroundAlpha(1f);
                }
            });

            ll_orderquery_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupFilterWindow.dismiss();
                }
            });

            btn_filter_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no radio button is checked, source and its label stay as they were, but
                    // the list still reloads.
                    if (rb_all.isChecked()) {
                        source = "";
                        tv_from.setText("全部");
                    } else if (rb_1.isChecked()) {
                        source = "1";
                        tv_from.setText("入库");
                    } else if (rb_2.isChecked()) {
                        source = "2";
                        tv_from.setText("调拨");
                    }
                    popupFilterWindow.dismiss();
                    // After the popup closes, the list reloads from page 1 with the chosen source.
                    pageNo = 1;
                    retailStoreList.clear();
                    listAdapter.notifyDataSetChanged();
                    getDataList();
                }
            });
        }
        // Runs on every call, including when the window already existed.
        backgroundAlpha(1f);
    }
}
