/*
 * Shows a paged, searchable list of records fetched from the server by tyre number, and opens
 * apply or detail screens for them. onCreate wires views, adapter and listeners, then requests the
 * first page. getDataList advances pageNo before each request, and the shared response listener
 * appends parsed results to ThreePackAdapter and sets mMoreData from the page counts. Searching,
 * or returning from the apply screen with the refresh flag, clears the adapter and resets pageNo
 * to 0 before requesting again. Pulling at the list end loads the next page only while mMoreData
 * is true.
 */
package com.solrinix.app.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.adapter.ThreePackAdapter;
import com.solrinix.app.client.bean.ThreePackBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

public class ThreePackActivity extends BaseActivity {

    private ImageButton mIbBack;

    private TextView mTvAdd;

    private EditText mEtInput;

    private ImageView mIvClear;

    private Button mBtnSearch;

    private PullToRefreshListView mLvThreePack;

    private ThreePackAdapter mAdapter;

    /**
     * True while the server reports more pages. It starts false, so a pull before any successful
     * response only shows the no-more-data message.
     */
    private boolean mMoreData;
    /**
     * Number of the last page requested. 0 means nothing has been requested yet, so the next
     * getDataList asks for page 1.
     */
    private int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_pack);
        initView();
        initDate();
        // Listeners, including the network result listener, are attached before the first request
        // so that its response is handled.
        setListener();
        judgeNetWork();
        if (isConnected) {
            myProgressDialog.show();
            getDataList();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when the result comes from a screen started with request code 1
        // and returns code 1 with isRefresh true. Any other result leaves the list unchanged.
        if(requestCode==1&&resultCode==1&&data.getBooleanExtra("isRefresh",false)){
            mAdapter.clear();
            // Reset to 0 so that getDataList's increment requests page 1 again.
            pageNo=0;
                //请求服务端
                judgeNetWork();
                if (isConnected) {
                    myProgressDialog.show();
                    getDataList();
                }
        }
    }

    private void initView() {
        mIbBack = (ImageButton) findViewById(R.id.ibBack);
        mTvAdd = (TextView) findViewById(R.id.tvAdd);
        mEtInput = (EditText) findViewById(R.id.etInput);
        mIvClear = (ImageView) findViewById(R.id.ivClear);
        mBtnSearch = (Button) findViewById(R.id.btnSearch);
        mLvThreePack = (PullToRefreshListView) findViewById(R.id.lvThreePack);
        Mutils.setThemeRoundBg(mBtnSearch);
    }

    private void initDate() {
        mAdapter = new ThreePackAdapter(this);
        mLvThreePack.setAdapter(mAdapter);
        // Only pull-up from the end is enabled, so a refresh here always means loading the next
        // page.
        mLvThreePack.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    private void setListener() {
        mIbBack.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mLvThreePack.setOnRefreshListener(mOnRefreshListener);
        mEtInput.addTextChangedListener(mTextWatcher);
        mAdapter.setOnItemClickListener(new ThreePackAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(ThreePackActivity.this, ThreePackApplyActivity.class);
                Bundle b=new Bundle();
                b.putSerializable("details",mAdapter.getItem(position));
                intent.putExtra("type","details");
                intent.putExtras(b);
                // Started for result with request code 1, so a save on the apply screen can
                // trigger the reload in onActivityResult.
                startActivityForResult(intent,1);
            }

            @Override
            public void onClickDetails(View view, int position) {
                Intent intent = new Intent(ThreePackActivity.this, ThreePackDetailActivity.class);
                Bundle b=new Bundle();
                b.putSerializable("details",mAdapter.getItem(position));
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    private void getDataList() {
        // Incremented before sending; for example, 0 becomes 1 for a new search. onResponseFailure
        // decrements it, so a failed page is requested again on the next pull.
        pageNo++;
        RequestParams params = new RequestParams();
        // The trimmed search text is sent with every page request, so paging keeps the current
        // filter. An empty box sends an empty tyreNum.
        params.addBodyParameter("tyreNum", mEtInput.getText().toString().trim());
        params.addBodyParameter("pageNo", pageNo + "");
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a missing default shop company id into an empty string, so the
        // parameter is always present.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        String url = base_url + "/MobilePhoneClientApplyAction.do?method=searchAllList";
        netUtil.getNetGetRequest(url, params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack://返回
                ThreePackActivity.this.finish();
                break;
            case R.id.tvAdd://新增
                Intent intent = new Intent(this, ThreePackApplyActivity.class);
                intent.putExtra("type", "add");
                startActivityForResult(intent,1);
                break;
            case R.id.ivClear://清空
                mIvClear.setVisibility(View.GONE);
                mEtInput.setText("");
                break;
            case R.id.btnSearch://搜索
                // Clears the shown rows and the page counter so that results for the new text
                // start at page 1.
                mAdapter.clear();
                pageNo=0;
                //请求服务端
                judgeNetWork();
                if (isConnected) {
                    myProgressDialog.show();
                    getDataList();
                }
                break;
        }
    }

    //搜索框变化监听
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The clear icon is shown only while the box holds text.
            if (TextUtils.isEmpty(editable)) {
                mIvClear.setVisibility(View.GONE);
            } else {
                mIvClear.setVisibility(View.VISIBLE);
            }
        }
    };

    //上下拉刷新监听
    private PullToRefreshBase.OnRefreshListener<ListView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // mMoreData is set by the last successful response. When it is false, the pull is
            // closed after a one-second delay with a message instead of a request.
            if (mMoreData) {
                getDataList();
            } else {
                mLvThreePack.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZCUtils.showMsg(ThreePackActivity.this, "无更多数据");
                        mLvThreePack.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    };

    // 请求结果监听
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String resResponse, String resId) {
            // Skips all UI updates once the activity is closing.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                ThreePackBean bean = ParseUtils.parseJson(resResponse, ThreePackBean.class);
                if (bean.getState() == 1) {
                    // An empty page ends paging and keeps the rows already shown.
                    if (bean.getResult().size() == 0) {
                        mMoreData = false;
                        mLvThreePack.onRefreshComplete();
                        ZCUtils.showMsg(ThreePackActivity.this, "暂无数据");
                        return;
                    }
                    // Paging stops when the returned page equals the total; for example, pageNo 3
                    // with totalPage 3 sets mMoreData false.
                    if(bean.getPageNo()==bean.getTotalPage()){
                        mMoreData=false;
                    }else {
                        mMoreData=true;
                    }
                    mAdapter.addDataList(bean.getResult());
                    mLvThreePack.onRefreshComplete();
                } else {
                    mLvThreePack.onRefreshComplete();
                    ZCUtils.showMsg(ThreePackActivity.this, bean.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or reading the response is treated as an expired
                // login. The alertDialog null check keeps the prompt from being built twice, and
                // its only button closes all activities.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String resResponse, String resId) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Undoes the increment from getDataList so that the next attempt asks for the same
            // page.
            pageNo--;
            mLvThreePack.onRefreshComplete();
            // The failure text is matched by keywords to choose a timeout or refused-connection
            // message. Any other text is shown as received.
            if (resResponse.contains("timed out") || resResponse.contains("TimeoutException")) {
                ZCUtils.showMsg(ThreePackActivity.this, "连接超时，请稍候重试！");
            } else if (resResponse.contains("refused")) {
                ZCUtils.showMsg(ThreePackActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ThreePackActivity.this, resResponse);
            }
        }
    };
}
