/*
 * Shows a paged list of goods search results, filtered by company, warehouse and storage picks
 * from another screen, by a typed goods name, and by grouped conditions chosen in a popup.
 * onCreate binds the views, restyles the title bar for the mall theme, and then calls initData,
 * which wires the popup, the adapter, the network listener, load-more and item clicks. onCreate
 * then fetches page 1. getDataList sends every current filter with pageNo. The shared response
 * listener appends the returned rows to retailStoreList and updates the totals and totalPage, or
 * on failure steps pageNo back. A new search resets pageNo to 1 and clears the list before
 * fetching; load-more increments pageNo and appends.
 */
package com.solrinix.app.qianzhicang.storesearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchActivity extends BaseActivity {

    /**
     * Filter ids set from ClientInfoQueryActivity results. They are null until first picked and an
     * empty string after the clear icon is tapped, and they are sent in the request as they stand.
     */
    private String comId, comWarehouseIds, comStorageIds;

    /**
     * pageNo is the page last requested and totalPage comes from the latest successful response.
     * Because both start at 1, a load-more pulled before any response arrives is refused.
     */
    private int pageNo = 1, totalPage = 1;
    /**
     * listAdapter is constructed with this list. The code changes it in place (addAll, clear) and
     * then calls notifyDataSetChanged.
     */
    private List<StoreSearchListBean.ResultBean> retailStoreList=new ArrayList<>();
    private StoreSearchListAdapter listAdapter;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_goodsName)
    EditText et_goodsName;
    @BindView(R.id.tv_select_company)
    TextView tv_select_company;
    @BindView(R.id.iv_clear_com)
    ImageView iv_clear_com;
    @BindView(R.id.tv_select_house)
    TextView tv_select_house;
    @BindView(R.id.iv_clear_house)
    ImageView iv_clear_house;
    @BindView(R.id.tv_select_storage)
    TextView tv_select_storage;
    @BindView(R.id.iv_clear_storage)
    ImageView iv_clear_storage;
    @BindView(R.id.tv_query)
    TextView tv_query;
    @BindView(R.id.view_revocation)
    View view_revocation;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_search)
    Button btn_search;


    @BindView(R.id.tv_sumNum1)
    TextView tv_sumNum1;
    @BindView(R.id.tv_sumNum2)
    TextView tv_sumNum2;
    @BindView(R.id.tv_sumOnRoadNum)
    TextView tv_sumOnRoadNum;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;


    /**
     * Holds the grouped conditions. Its selected ids are read by label each time a request is
     * built, so choices carry over between searches until they are changed in the popup.
     */
    private CompoundConditionWindow mCompoundConditionWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the ids up in this layout.
        setContentView(R.layout.activity_store_search);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle)){
            tvTitle.setText(menuTitle);
        }
        // In the mall theme the title bar turns white with black text, and the search button gets
        // the round themed background.
        if (isMall()){
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            ibBack.setImageResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(R.color.white));
            btn_search.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(btn_search);
        }
        // initData must run before getDataList, because the request reads mCompoundConditionWindow
        // and the reply needs the listener that initData sets on netUtil.
        initData();
        getDataList();
    }

    private void initData() {
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        if (isMall())   mCompoundConditionWindow.setMallColor();
        // getDataList and the item click look conditions up by these labels: the first label as
        // written here, the others without their bracketed part.
        String[] leftConditions = {"批次分类", "类型(2)", "品牌(2)", "规格(2)", "花纹(2)", "口寸(1)"};
        mCompoundConditionWindow.setLeftCondition(leftConditions);
        mCompoundConditionWindow.setFromQzc(true);
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);

        listAdapter = new StoreSearchListAdapter(retailStoreList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        // Pull-to-refresh is turned off, so further pages come only from load-more at the bottom
        // of the list.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, pulls at pageNo 1 and 2 fetch pages 2 and 3. At
                // pageNo 3 the toast shows and the footer closes after 500 ms with no request.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    // pageNo moves forward before the request. onResponseFailure steps it back so
                    // that the next pull asks for the same page again.
                    pageNo++;
                    getDataList();
                }
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(StoreSearchActivity.this, StoreSearchDetailActivity.class);
                // position is used as an index into retailStoreList, the list the adapter was
                // built with. The detail screen gets the row's own goods and company ids plus the
                // current warehouse, storage and batch filters, but not the comId filter.
                intent.putExtra("goodsId", retailStoreList.get(position).getId());
                intent.putExtra("comId", retailStoreList.get(position).getComId());
                intent.putExtra("comWarehouseIds", comWarehouseIds);
                intent.putExtra("comStorageIds", comStorageIds);
                intent.putExtra("goodsBatchSorts",mCompoundConditionWindow.getConditionIds("批次分类"));
                startActivity(intent);
            }
        });

    }


    /**
     * 获取列表数据
     */
    @SuppressWarnings("deprecation")
    public void getDataList() {
        // The progress dialog stays up until one of the response callbacks dismisses it.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when the default shop company id is null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        // The goods name is read from the box at request time, so a load-more uses whatever text
        // is there now, not the text used for page 1.
        params.addBodyParameter("goodsShortName", et_goodsName.getText().toString());
        params.addBodyParameter("comIds", comId);
        params.addBodyParameter("comWarehouseIds", comWarehouseIds);
        params.addBodyParameter("comStorageIds", comStorageIds);
        params.addBodyParameter("goodsBatchSorts",mCompoundConditionWindow.getConditionIds("批次分类"));
        params.addBodyParameter("typeIds", mCompoundConditionWindow.getConditionIds("类型"));
        params.addBodyParameter("tagIds", mCompoundConditionWindow.getConditionIds("品牌"));
        params.addBodyParameter("standardIds", mCompoundConditionWindow.getConditionIds("规格"));
        params.addBodyParameter("patternIds", mCompoundConditionWindow.getConditionIds("花纹"));
        params.addBodyParameter("mouthSizeIds", mCompoundConditionWindow.getConditionIds("口寸"));
        // The reply arrives on mOnResponseNetFinishListener, set in initData. That listener
        // ignores its method argument and treats every reply as this query.
        netUtil.getNetGetRequest(base_url + "/PhoneNewTyreNumStoreAction.do?method=phonePagedQueryQZC", params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onResponseSucceed(String json, String method) {
            // If the activity is closing, all UI work is skipped, and the dialog and footer are
            // left as they are.
            if (isFinishing()) {
                return;
            }

            myProgressDialog.dismiss();
            // The load-more footer is closed whether this reply is for page 1 or a later page.
            mSmartRefreshLayout.finishLoadMore();
            try {

                StoreSearchListBean storeSearchListBean = ParseUtils.parseJson(json, StoreSearchListBean.class);
                String state = storeSearchListBean.getState();
                // A state of "1" means success. Any other state shows the server message and
                // leaves the list and page counters unchanged. Any exception here or in parsing,
                // such as a null state or result, goes to the catch below.
                if (state.equals("1")) {
                    tv_sumNum1.setText(storeSearchListBean.getSumNum1());
                    tv_sumNum2.setText(storeSearchListBean.getSumNum2());
                    tv_sumOnRoadNum.setText(storeSearchListBean.getSumOnRoadNum());
                    // totalPage is updated on every page, so the load-more guard follows the
                    // server's latest count.
                    totalPage = storeSearchListBean.getTotalPage();
                    List<StoreSearchListBean.ResultBean> result = storeSearchListBean.getResult();
                    // Rows are appended, not replaced. Page 1 follows a clear done by the caller,
                    // and later pages extend the list.
                    retailStoreList.addAll(result);

                    // Only an empty first page counts as "no data". An empty later page simply
                    // adds nothing.
                    if (pageNo == 1 && result.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.setIsShowCom(storeSearchListBean.getIsShowCom());
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(StoreSearchActivity.this, storeSearchListBean.getMessage());
                }

            } catch (Exception e) {
                // Any failure to parse or read the reply is shown as an expired login. The
                // alertDialog check stops a later failed reply from building a second dialog, and
                // OK finishes every activity through activityManager.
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
        public void onResponseFailure(String json, String method) {
            // Closing activities skip the dialog and footer updates, as in the success path.
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            // This undoes the increment made by load-more so the next pull retries the failed
            // page. Page 1 is never stepped below 1.
            if (pageNo > 1) {
                pageNo--;
            }
            // The failure text is matched against timeout and connection-refused wording, and each
            // gets its own message. Any other failure text is shown unchanged.
            if (json.contains("timed out") || json.contains("TimeoutException")) {
                ZCUtils.showMsg(StoreSearchActivity.this, "连接超时，请稍候重试！");
            } else if (json.contains("refused")) {
                ZCUtils.showMsg(StoreSearchActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(StoreSearchActivity.this, json);
            }
        }
    };


    /**
     * Only onEnter does anything; the other three callbacks are empty.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {

        @Override
        public void onSearch(View view) {

        }

        @Override
        public void onClick(View view) {
        }

        @Override
        public void onEnter(View view) {
            // Confirming the popup starts a fresh search: page 1, an emptied list, then a request
            // using the new conditions.
            mCompoundConditionWindow.dismiss();
            pageNo = 1;
            retailStoreList.clear();
            listAdapter.notifyDataSetChanged();
            getDataList();
        }

        @Override
        public void onClear(View view) {

        }
    };

    /**
     * Overrides a BaseActivity click method with no action. The bound views use onViewClicked
     * instead.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Each select view opens ClientInfoQueryActivity with request code 1 (company), 2 (warehouse)
     * or 3 (storage), and onActivityResult uses that code to choose which filter to fill. Picking
     * or clearing a filter does not search; only btn_search and popup confirmation do.
     */
    @OnClick({R.id.ib_back, R.id.tv_select_company, R.id.iv_clear_com, R.id.tv_select_house, R.id.iv_clear_house,
            R.id.tv_select_storage, R.id.iv_clear_storage, R.id.btn_search, R.id.tv_query})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_select_company:
                intent = new Intent(StoreSearchActivity.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司(2)");
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_clear_com:
                // Clearing empties the id and the label and hides the clear icon. The list is not
                // reloaded until the next search.
                comId = "";
                tv_select_company.setText("");
                iv_clear_com.setVisibility(View.GONE);
                break;
            case R.id.tv_select_house:
                intent = new Intent(StoreSearchActivity.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "仓库(4)");
                startActivityForResult(intent, 2);
                break;
            case R.id.iv_clear_house:
                comWarehouseIds = "";
                tv_select_house.setText("");
                iv_clear_house.setVisibility(View.GONE);
                break;
            case R.id.tv_select_storage:
                intent = new Intent(StoreSearchActivity.this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "货位(5)");
                // The storage picker is passed the current warehouse ids, which may be null or
                // empty.
                intent.putExtra("comWarehouseIds", comWarehouseIds);
                startActivityForResult(intent, 3);
                break;
            case R.id.iv_clear_storage:
                comStorageIds = "";
                tv_select_storage.setText("");
                iv_clear_storage.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                // Same reset as onEnter. Without the clear, page 1 would be appended after the old
                // rows.
                pageNo = 1;
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.tv_query:
                // The popup is shown against view_revocation with offsets 0 and 5.
                mCompoundConditionWindow.show(view_revocation, 0, 5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 2 is handled; any other code, including a cancel, leaves the filters
        // unchanged. data is read only inside these branches.
        if (requestCode == 1 && resultCode == 2) {
            String comId = data.getStringExtra("Id");
            String comName = data.getStringExtra("Name");
            // A pick replaces any earlier id, shows the picked name and reveals the clear icon.
            this.comId = comId;
            tv_select_company.setText(comName);
            iv_clear_com.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 2) {
            String comWarehouseId = data.getStringExtra("Id");
            String comWarehouseName = data.getStringExtra("Name");
            this.comWarehouseIds = comWarehouseId;
            tv_select_house.setText(comWarehouseName);
            iv_clear_house.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 2) {
            String comStorageId = data.getStringExtra("Id");
            String comStorageName = data.getStringExtra("Name");
            this.comStorageIds = comStorageId;
            tv_select_storage.setText(comStorageName);
            iv_clear_storage.setVisibility(View.VISIBLE);
        }
    }
}
