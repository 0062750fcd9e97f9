/*
 * Lists the balances that can be offset against a payment, lets the user filter, tick rows and
 * enter amounts, and returns the chosen total to the caller. onCreate reads the filter and order
 * values from the launching intent, wires the adapter and the network listener, then requests the
 * balances. The response listener appends rows to retailStoreList and pre-ticks those that already
 * carry an allocation. Department and brand filters come back through onActivityResult and feed
 * the next getDataList call, made by the search button. Save folds the ticked rows into a total
 * plus comma-separated allocation and remark strings and finishes with result code 2.
 */
package com.solrinix.app.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.receivemoney.UseBalanceAdapter;
import com.solrinix.app.receivemoney.UseBalanceBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用余额
 */
public class PayUseBalanceActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_depIds)
    TextView tv_depIds;
    @BindView(R.id.iv_clear_depIds)
    ImageView iv_clear_depIds;
    @BindView(R.id.tv_tagId)
    TextView tv_tagId;
    @BindView(R.id.iv_clear_tagId)
    ImageView iv_clear_tagId;
    @BindView(R.id.cb_sellBalanceSign)
    CheckBox cb_sellBalanceSign;
    @BindView(R.id.cb_oldBalanceSign)
    CheckBox cb_oldBalanceSign;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.rl_header1)
    RelativeLayout rl_header1;

    /**
     * This list backs the adapter directly. Rows are added only by the success callback and
     * removed only by the search button, and each change is followed by a notify call on
     * listAdapter.
     */
    private List<UseBalanceBean.BalancesBean> retailStoreList = new ArrayList<>();
    private String comId = "";
    private String comDepartmentId = "";
    private String tagId = "";
    private String id = "";//单据Id
    private String manufacturerId = "";
    // 付款方式
    private String paymentModeProperty = "";
    private String orderDepartmentId = "";
    private String orderDepartmentName = "";
    private String balanceIdsMoney = "";
    private String from = "";//来源，"detail" 时只读查看

    private UseBalanceAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_use_balance);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        initData();
        getDataList();
    }

    private void initData() {
        Intent intent = getIntent();
        comId = intent.getStringExtra("comId");
        manufacturerId = intent.getStringExtra("manufacturerId");
        id = intent.getStringExtra("id");
        paymentModeProperty = intent.getStringExtra("paymentModeProperty");
        // Both ids start from the order's department. comDepartmentId is the filter that the
        // picker and the clear icon change, while orderDepartmentId keeps the value received in
        // the intent.
        comDepartmentId = orderDepartmentId = intent.getStringExtra("orderDepartmentId");
        orderDepartmentName = intent.getStringExtra("orderDepartmentName");
        tagId = intent.getStringExtra("tagId");
        balanceIdsMoney = intent.getStringExtra("balanceIdsMoney");
        from = intent.getStringExtra("from");

        // The clear icon is shown only when a department name arrived, which matches the state
        // after a picker selection.
        if (!TextUtils.isEmpty(orderDepartmentName)) {
            tv_depIds.setText(orderDepartmentName);
            iv_clear_depIds.setVisibility(View.VISIBLE);
        }

        listAdapter = new UseBalanceAdapter(retailStoreList);
        // from is null when the extra is absent, which is why the emptiness check comes before
        // equals. In detail mode the header filters and the save button are hidden and the adapter
        // is switched to detail mode.
        if (!TextUtils.isEmpty(from) && from.equals("detail")) {
            rl_header1.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            listAdapter.setDetail(true);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // The listener is registered before onCreate calls getDataList, so the first response is
        // delivered to it.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // A child click in a row flips that row's check flag on its bean and refreshes only that
        // row. Save reads the flag from the bean, so the tick is kept when the row scrolls out of
        // view.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //切换选中状态
                retailStoreList.get(position).setCheck(!retailStoreList.get(position).isCheck());
                listAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Sends the current filters and check box states as body parameters. The response is handled
     * asynchronously by mOnResponseNetFinishListener, which appends to retailStoreList, so a
     * caller wanting a fresh list must clear it first, as the search button does.
     */
    public void getDataList() {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // null2string turns a null or empty value into "", so every parameter is sent even when
        // its extra was missing.
        params.addBodyParameter("manufacturerId", null2string(manufacturerId));
        params.addBodyParameter("comId", null2string(comId));
        params.addBodyParameter("comDepartmentId", null2string(comDepartmentId));
        params.addBodyParameter("tagId", null2string(tagId));
        // Each check box maps to "1" when ticked and to "0" otherwise.
        params.addBodyParameter("sellBalanceSign", cb_sellBalanceSign.isChecked() ? "1" : "0");
        params.addBodyParameter("oldBalanceSign", cb_oldBalanceSign.isChecked() ? "1" : "0");
        params.addBodyParameter("id", null2string(id));//单据Id
        params.addBodyParameter("balanceIdsMoney", null2string(balanceIdsMoney));//余额分配串
        // viewSign is added only in detail mode; otherwise the parameter is left out entirely.
        if (!TextUtils.isEmpty(from) && from.equals("detail")) {
            params.addBodyParameter("viewSign", "1");//标识 判断是明细还是编辑
        }

        netUtil.getNetGetRequest(base_url + "/PhonePayNewAction.do?method=getAllUseBalance", params);
    }

    /**
     * Left empty because this screen's clicks arrive through onViewClicked via the view binder.
     */
    @Override
    public void onClick(View v) {
    }

    @OnClick({R.id.ib_back, R.id.tv_depIds, R.id.iv_clear_depIds, R.id.tv_tagId, R.id.iv_clear_tagId, R.id.btn_search, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_depIds: {//部门
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "部门");// 查询的标题
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("comId", comId);// 公司ID
                // Request code 3 marks a department pick, and onActivityResult accepts it only
                // together with result code 2.
                startActivityForResult(intent, 3);
                break;
            }
            case R.id.iv_clear_depIds://部门重置
                // Clearing resets only the filter; the list keeps its rows until the next search.
                comDepartmentId = "";
                tv_depIds.setText("");
                iv_clear_depIds.setVisibility(View.GONE);
                break;
            case R.id.tv_tagId: {//品牌
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYTITLE", "品牌");// 查询的标题
                intent.putExtra("QUERYACTIVITY", true);
                // Unlike the department query, the brand query passes no comId; request code 4
                // sends the answer to tagId.
                startActivityForResult(intent, 4);
                break;
            }
            case R.id.iv_clear_tagId://品牌重置
                tagId = "";
                tv_tagId.setText("");
                iv_clear_tagId.setVisibility(View.GONE);
                break;
            case R.id.btn_search://根据条件查询
                // The list is emptied before the request because the success callback appends rows
                // rather than replacing them.
                retailStoreList.clear();
                listAdapter.notifyDataSetChanged();
                getDataList();
                break;
            case R.id.btnSave: {//保存
                Intent intent = new Intent();
                BigDecimal money = BigDecimal.ZERO;
                StringBuilder balanceIdsMoneys = new StringBuilder();
                StringBuilder balanceRemarks = new StringBuilder();
                // Only ticked rows count. A ticked row with an empty input stops the save with a
                // toast and keeps the screen open, so nothing is returned.
                for (int i = 0; i < retailStoreList.size(); i++) {
                    if (retailStoreList.get(i).isCheck()) {
                        String temp = retailStoreList.get(i).getInput();
                        if (TextUtils.isEmpty(temp)) {
                            ToastUtil.showShortToast("请输入本次冲账");
                            return;
                        }
                        // Each input is parsed to a double and added as a BigDecimal; for example,
                        // inputs "10" and "5.5" give a total of 15.5.
                        money = money.add(BigDecimal.valueOf(string2double(temp)));
                        // Each ticked row appends its source, id and input, each followed by the
                        // literal separator dd21dd, and then a comma. A row with source S, id 7
                        // and input 10 adds "Sdd21dd7dd21dd10dd21dd,", and the last row's comma
                        // stays in the string.
                        balanceIdsMoneys.append(retailStoreList.get(i).getSource() + "dd21dd")
                                .append(retailStoreList.get(i).getId() + "dd21dd")
                                .append(retailStoreList.get(i).getInput() + "dd21dd")
                                .append(",");
                        // Remarks are appended in the same row order, one comma per ticked row, so
                        // the n-th entry here belongs to the n-th allocation entry.
                        balanceRemarks.append(retailStoreList.get(i).getRemark() + ",");
                    }
                }
                // 整数金额去掉末尾的 ".0"
                String moneys = money.stripTrailingZeros().toPlainString();
                // With no ticked rows the total stays BigDecimal.ZERO and moneys becomes "0"; a
                // total of 15.50 becomes "15.5".
                intent.putExtra("moneys", moneys);
                intent.putExtra("balanceIdsMoneys", balanceIdsMoneys.toString());
                intent.putExtra("remark", balanceRemarks.toString());
                // The caller receives result code 2 with moneys, balanceIdsMoneys and remark;
                // leaving through ib_back finishes without setting a result.
                setResult(2, intent);
                finish();
                break;
            }
        }
    }

    /**
     * Empty or null input yields 0, and any other text goes through Double.valueOf. Save already
     * rejects empty input before calling this.
     */
    private double string2double(String input) {
        if (TextUtils.isEmpty(input)) {
            return 0;
        }
        return Double.valueOf(input);

    }

    /**
     * 网络接口数据回调处理
     */

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String purpose) {
            // A response that arrives after the screen has started finishing is ignored, so no
            // dialog or list work runs on a closing activity.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                UseBalanceBean bean = ParseUtils.parseJson(result, UseBalanceBean.class);
                // A state of "1" means success. Any other state shows the server message and
                // leaves the list unchanged.
                if (bean.getState().equals("1")) {
                    List<UseBalanceBean.BalancesBean> balances = bean.getBalances();
                    retailStoreList.addAll(balances);
                    //默认选中已经分配的数据
                    for (int i = 0; i < retailStoreList.size(); i++) {
                        // Rows whose useBalance is non-empty start ticked, with that amount copied
                        // into the input. The loop walks the whole list, so rows kept from an
                        // earlier fetch are checked again.
                        if (!TextUtils.isEmpty(retailStoreList.get(i).getUseBalance())) {
                            retailStoreList.get(i).setCheck(true);
                            retailStoreList.get(i).setInput(retailStoreList.get(i).getUseBalance());
                        }
                    }
                    // The empty-data toast depends only on this response, even if rows from
                    // earlier fetches remain in the list.
                    if (balances.size() == 0) {
                        ToastUtil.showShortToast("没有数据");
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(PayUseBalanceActivity.this, bean.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or applying the response opens a one-button dialog
                // asking the user to log in again; its OK button closes every activity. The dialog
                // is built only while alertDialog is still null, so repeated failures do not stack
                // dialogs.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 关闭所有页面
                            activityManager.finishAllActivity();
                        }
                    });
                }

            }
        }

        @Override
        public void onResponseFailure(String result, String purpose) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // The failure text is checked for timeout and refused-connection markers to choose a
            // friendlier message; any other text is shown as it arrived.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(PayUseBalanceActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(PayUseBalanceActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(PayUseBalanceActivity.this, result);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers answer with result code 2 and the extras Id and Name. Any other result
        // code, such as a cancelled pick, leaves the filters unchanged.
        if (requestCode == 3 && resultCode == 2) {
            // 返回的部门
            comDepartmentId = data.getStringExtra("Id");
            tv_depIds.setText(data.getStringExtra("Name"));
            iv_clear_depIds.setVisibility(View.VISIBLE);
        } else if (requestCode == 4 && resultCode == 2) {
            // 返回的品牌
            tagId = data.getStringExtra("Id");
            tv_tagId.setText(data.getStringExtra("Name"));
            iv_clear_tagId.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps null and "" to "" and returns any other value unchanged.
     */
    public String null2string(String temp) {
        return TextUtils.isEmpty(temp) ? "" : temp;
    }
}
