/*
 * Shows a paged list of client records. The title passed in the intent chooses which of three
 * server list methods is called, and whether the developeSign filter row and its counts appear.
 * onCreate binds views and calls initData, which reads the intent extras into comId and dateType
 * and wires the adapter and the load-more listener. getDataList then requests the first page, and
 * mOnResponseNetFinishListener appends each returned page to retailStoreList and updates the
 * totals. The search button and the period tabs reset pageNo to 1 and clear the list before
 * requesting again, while the company and developeSign pickers report back through
 * onActivityResult.
 */
package com.solrinix.app.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.arrears.NoNetConditionActivity;
import com.solrinix.app.client.adapter.LoseClientAdapter;
import com.solrinix.app.client.bean.LoseClientBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class LoseClientActivity extends BaseActivity {

    /**
     * These annotated fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_comId)
    TextView tv_comId;
    @BindView(R.id.iv_clear_comId)
    ImageView iv_clear_comId;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.tv_type_1)
    TextView tv_type_1;
    @BindView(R.id.tv_type_3)
    TextView tv_type_3;
    @BindView(R.id.tv_type_6)
    TextView tv_type_6;
    @BindView(R.id.tv_type_0)
    TextView tv_type_0;
    @BindView(R.id.tv_totalCount)
    TextView tv_totalCount;
    @BindView(R.id.sSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


    /**
     * Passed to the adapter in initData; afterwards it is only appended to or cleared, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<LoseClientBean.ResultBean> retailStoreList = new ArrayList<>();
    private LoseClientAdapter loseClientAdapter;
    /**
     * One-based page to request: incremented before a load-more, reset to 1 by search and the
     * period tabs, and decremented again when a load-more fails.
     */
    private int pageNo = 1;
    /**
     * Set from each successful response; starting at 1 means a load-more before any response only
     * shows the no-more toast.
     */
    private int totalPage = 1;
    private String comId = "";
    private String dateType = "1"; //默认显示上月数据  1上月、3前三月、6前六月、0本月
    /**
     * Raw intent extra read in initData; only the values "1", "3" and "0" change the initial
     * period.
     */
    private String beforSign_400780;


    @BindView(R.id.rl_developeSign)
    RelativeLayout rl_developeSign;//容器

    @BindView(R.id.tv_developeSign)
    TextView tv_developeSign;
    @BindView(R.id.iv_clear_developeSign)
    ImageView iv_clear_developeSign;
    @BindView(R.id.tv_already)
    TextView tv_already;
    @BindView(R.id.tv_notAlready)
    TextView tv_notAlready;
    @BindView(R.id.ll_already)
    LinearLayout ll_already;//已开户和未开户总数和线



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind finds the annotated views
        // in the content view.
        setContentView(R.layout.activity_lose_client);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        // The title text is read again by initData and getDataList, so it decides both the
        // adapter's mode and the endpoint.
        String title = getIntent().getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        //发展标记显示隐藏
        if ("新增客户".equals(title)){
            // Only an exact match with this title shows the developeSign filter row and the two
            // count fields.
            rl_developeSign.setVisibility(View.VISIBLE);
            ll_already.setVisibility(View.VISIBLE);
        }else {
            rl_developeSign.setVisibility(View.GONE);
            ll_already.setVisibility(View.GONE);
        }


        // initData must run first: it registers the network listener and sets comId and dateType,
        // which getDataList reads.
        initData();
        getDataList();
    }

    private void initData() {
        beforSign_400780 = getIntent().getStringExtra("beforSign_400780");
        // comId starts as the caller's company filter and is sent unchanged with every request
        // until the picker or the clear button changes it.
        comId = getIntent().getStringExtra("comId");
        String comName = getIntent().getStringExtra("comName");
        tv_comId.setText(comName);
        if (!TextUtils.isEmpty(comName)) {
            iv_clear_comId.setVisibility(View.VISIBLE);
        }
        //参数配置值决定初始选中的时间段，默认是上月
        if (!TextUtils.isEmpty(beforSign_400780) && beforSign_400780.equals("1")){
            dateType = "1";
            tv_type_1.setTextColor(getResources().getColor(R.color.blue));
            tv_type_3.setTextColor(getResources().getColor(R.color.text_color_base));
            tv_type_6.setTextColor(getResources().getColor(R.color.text_color_base));
            tv_type_0.setTextColor(getResources().getColor(R.color.text_color_base));
        }
        else if (!TextUtils.isEmpty(beforSign_400780) && beforSign_400780.equals("3")){
            dateType = "3";
            tv_type_1.setTextColor(getResources().getColor(R.color.text_color_base));
            tv_type_3.setTextColor(getResources().getColor(R.color.blue));
            tv_type_6.setTextColor(getResources().getColor(R.color.text_color_base));
            tv_type_0.setTextColor(getResources().getColor(R.color.text_color_base));
        }
        else if (!TextUtils.isEmpty(beforSign_400780) && beforSign_400780.equals("0")){
            dateType ="0";
            tv_type_1.setTextColor(getResources().getColor(R.color.text_color_base));
            tv_type_3.setTextColor(getResources().getColor(R.color.text_color_base));
            tv_type_6.setTextColor(getResources().getColor(R.color.text_color_base));
            tv_type_0.setTextColor(getResources().getColor(R.color.blue));
        }

        // The adapter gets the title text, so it must be built after onCreate has set tvTitle.
        loseClientAdapter = new LoseClientAdapter(retailStoreList,tvTitle.getText().toString());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(loseClientAdapter);

        // The listener has to be set before the first request so that the response reaches this
        // activity.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        mSmartRefreshLayout.setEnableRefresh(false);//去除下拉刷新
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and pageNo 3, no request is sent; finishLoadMore(500)
                // closes the load-more indicator after a short delay.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                    return;
                }
                // The page is advanced before the request; onResponseFailure undoes this if the
                // request fails.
                pageNo++;
                getDataList();
            }
        });
    }


    /**
     * 获取客户列表
     */
    public void getDataList() {
        // Both response callbacks dismiss this dialog.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        // tokenId, base_url and netUtil are not declared in this class and come from the base
        // class.
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when the default shop company id is null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("dateType", dateType);

        String url = "";
        // The endpoint is chosen by matching the title text exactly; only the new-client endpoint
        // also gets the developeSign filter, taken from the text the picker wrote.
        if (tvTitle.getText().toString().equals("流失客户")) {
            url = base_url + "/MobilePhoneAnalyseAction.do?method=listLoseClient";
        } else if (tvTitle.getText().toString().equals("活跃客户")) {
            url = base_url + "/MobilePhoneAnalyseAction.do?method=listHyClient";
        }else if (tvTitle.getText().toString().equals("新增客户")) {
            params.addBodyParameter("developeSign", tv_developeSign.getText().toString());
            url = base_url + "/MobilePhoneAnalyseAction.do?method=listNewClient";
        }

        netUtil.getNetGetRequest(url, params);
    }

    /**
     * Receives the results of getDataList; each success adds one page to the list.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String method) {
            // Skips all view updates once the activity is finishing, since the response can arrive
            // after the user has left.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Closes the load-more indicator opened by the pull that caused this request.
            endRefresh();
            try{
                // Any exception thrown while parsing or handling the result falls into the catch
                // below, which shows the re-login dialog.
                LoseClientBean clientBean = ParseUtils.parseJson(result, LoseClientBean.class);
                // State "1" marks success; otherwise the server message is shown and the list is
                // left as it was.
                if (clientBean.getState().equals("1")) {
                    totalPage = clientBean.getTotalPage();
                    tv_totalCount.setText(clientBean.getTotalCount());
                    // An empty or null count is shown as "0" rather than left blank.
                    if(!TextUtils.isEmpty(clientBean.getAlready())) {
                        tv_already.setText(clientBean.getAlready());
                    }else {
                        tv_already.setText("0");
                    }
                    if(!TextUtils.isEmpty(clientBean.getNotAlready())) {
                        tv_notAlready.setText(clientBean.getNotAlready());
                    }else {
                        tv_notAlready.setText("0");
                    }
                    List<LoseClientBean.ResultBean> data = clientBean.getResult();

                    // Pages accumulate: after page 2 arrives, the list holds the rows of page 1
                    // followed by those of page 2.
                    retailStoreList.addAll(data);
                    // Only an empty first page shows the no-data toast and hides the divider; an
                    // empty later page keeps the divider visible.
                    if (pageNo == 1 && data.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                        view_line.setVisibility(View.INVISIBLE);
                    } else {
                        view_line.setVisibility(View.VISIBLE);
                    }
                    loseClientAdapter.notifyDataSetChanged();

                } else {
                    ZCUtils.showMsg(LoseClientActivity.this, clientBean.getMessage());
                }
            }catch (Exception e){
                // The single-button dialog is built only while alertDialog is null, and its OK
                // button closes every activity through activityManager.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");

                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String result, String method) {
            if (isFinishing()) {
                return;
            }

            // The null check keeps this path from failing if the dialog was never created.
            if (null != myProgressDialog) {
                myProgressDialog.dismiss();
            }
            endRefresh();
            // A failed load-more gives its page back so the next pull asks for it again.
            if (pageNo > 1) {
                pageNo--;
            }
            // The message is chosen by a substring of the failure text: timeouts, refused
            // connections, and otherwise the raw text itself.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(LoseClientActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(LoseClientActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(LoseClientActivity.this, result);
            }
        }
    };

    /**
     * Handles the OK button of the base class alert dialog, which also closes every activity.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
        }


    }

    /**
     * A single handler for all ten clickable views, matched against the ids registered by the
     * binder.
     */
    @OnClick({R.id.ib_back, R.id.tv_comId, R.id.btn_search, R.id.tv_type_1, R.id.tv_type_3, R.id.tv_type_6, R.id.tv_type_0,R.id.tv_developeSign,R.id.iv_clear_developeSign,R.id.iv_clear_comId})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_developeSign://发展标记
                Intent intentDeveloe = new Intent(this, NoNetConditionActivity.class);
                intentDeveloe.putExtra("type", 6);
                // Request code 2 is answered in onActivityResult only when the result code is 100.
                startActivityForResult(intentDeveloe, 2);
                break;
            case R.id.iv_clear_developeSign:
                // Clearing changes only the text; the next search for new clients sends an empty
                // developeSign.
                tv_developeSign.setText("");
                iv_clear_developeSign.setVisibility(View.GONE);
                break;

            case R.id.tv_comId://选择公司
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);

                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");

                // Request code 1 is answered in onActivityResult only when the result code is 2.
                startActivityForResult(intent, 1);
                break;

            case R.id.iv_clear_comId:
                // Clearing the company does not reload; it takes effect at the next search or
                // period change.
                comId = "";
                tv_comId.setText("");
                iv_clear_comId.setVisibility(View.GONE);
                break;

            case R.id.btn_search://查询
                // A search restarts from page 1 and empties the list first, so the old rows are
                // not mixed with the new ones.
                pageNo = 1;
                this.retailStoreList.clear();
                loseClientAdapter.notifyDataSetChanged();
                getDataList();
                break;
            // Each period tab applies the same reset as search, then colours itself blue and the
            // other three in the base colour.
            case R.id.tv_type_1://上月
                dateType = "1";
                pageNo = 1;
                this.retailStoreList.clear();
                loseClientAdapter.notifyDataSetChanged();
                getDataList();
                tv_type_1.setTextColor(getResources().getColor(R.color.blue));
                tv_type_3.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_type_6.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_type_0.setTextColor(getResources().getColor(R.color.text_color_base));
                break;
            case R.id.tv_type_3://前三月
                dateType = "3";
                pageNo = 1;
                this.retailStoreList.clear();
                loseClientAdapter.notifyDataSetChanged();
                getDataList();
                tv_type_1.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_type_3.setTextColor(getResources().getColor(R.color.blue));
                tv_type_6.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_type_0.setTextColor(getResources().getColor(R.color.text_color_base));
                break;
            case R.id.tv_type_6://前六月
                dateType = "6";
                pageNo = 1;
                this.retailStoreList.clear();
                loseClientAdapter.notifyDataSetChanged();
                getDataList();
                tv_type_1.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_type_3.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_type_6.setTextColor(getResources().getColor(R.color.blue));
                tv_type_0.setTextColor(getResources().getColor(R.color.text_color_base));
                break;
            case R.id.tv_type_0://本月
                dateType = "0";
                pageNo = 1;
                this.retailStoreList.clear();
                loseClientAdapter.notifyDataSetChanged();
                getDataList();
                tv_type_1.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_type_3.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_type_6.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_type_0.setTextColor(getResources().getColor(R.color.blue));
                break;
        }
    }


    /**
     * Finishes whichever indicator is active, either refresh or load-more; a null layout or an
     * idle state is left untouched.
     */
    public void endRefresh() {
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The company picker returns its Id and Name extras; the new comId is used from the next
        // request on.
        if (requestCode == 1 && resultCode == 2) {
            comId = data.getStringExtra("Id");
            tv_comId.setText(data.getStringExtra("Name"));
            iv_clear_comId.setVisibility(View.VISIBLE);
        } else if (requestCode == 2 && resultCode == 100) {
            // The developeSign picker returns its choice in the name extra, which getDataList
            // sends as it is displayed.
            tv_developeSign.setText(data.getStringExtra("name"));
            iv_clear_developeSign.setVisibility(View.VISIBLE);
        }
    }
}
