package com.solrinix.app.client.menu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.SystemMsgBean;
import com.solrinix.app.client.StateMentOfAccountActivity;
import com.solrinix.app.utils.BadgeUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists system messages in two tabs, unread (0) and read (1). Tapping a message opens a detail
 * screen that depends on the message source.
 */
public class ClientSystemMsgActivity2 extends BaseActivity implements AdapterView.OnItemClickListener{
    private ListView listView;//列表
    private ImageView ivBack;//返回按钮

    private TextView tv_unRead;//未读
    private ImageView iv_unRead;//未读图标
    private RelativeLayout rl_unRead;//未读布局
    private TextView tv_read;//已读
    private ImageView iv_read;//已读图标,
    private RelativeLayout rl_read;//已读布局

    private List<SystemMsgBean.SystemMsgEntity> systemMsgs = new ArrayList<>();
    private ClientSystemMsgAdapter adapter;

    private String getDataUrl;

    private int currentIndex;//当前选项卡，0未读，1已读

    private MyOnResponseListener myOnResponseListener = null;//网络获取监听器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_system_msg2);
        initView();
        judgeNetWork();
        if (isConnected) {
            myProgressDialog.show();
            getData();
        }
    }

    /**
     * currentIndex starts at 0, so the unread tab is the one highlighted at start and the one
     * requested first.
     */
    private void initView() {
        ivBack = (ImageView) findViewById(R.id.ib_back);
        rl_unRead = (RelativeLayout) findViewById(R.id.rl_unRead);
        tv_unRead = (TextView) findViewById(R.id.tv_unRead);
        iv_unRead = (ImageView) findViewById(R.id.iv_unRead);

        rl_read = (RelativeLayout) findViewById(R.id.rl_read);
        tv_read = (TextView) findViewById(R.id.tv_read);
        iv_read = (ImageView) findViewById(R.id.iv_read);
        listView = (ListView) findViewById(R.id.listView);


        ivBack.setOnClickListener(this);
        rl_unRead.setOnClickListener(this);
        rl_read.setOnClickListener(this);

        myOnResponseListener = new MyOnResponseListener();//网络请求监听器
        getDataUrl = base_url + "/SystemMessageAction.do?method=pagedQuery4App";
        // Every response from netUtil lands in this listener and replaces the whole list,
        // whichever tab asked for it.
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);

        adapter = new ClientSystemMsgAdapter(this,systemMsgs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        tv_unRead.setTextColor(Mutils.getThemeColor(Color
                .parseColor("#e41337")));
        iv_unRead.setBackgroundColor(Mutils.getThemeColor(Color
                .parseColor("#e41337")));
        iv_read.setBackgroundColor(Mutils.getThemeColor(Color
                .parseColor("#e41337")));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The fast-click guard keeps a double tap from opening two detail screens.
        if (ZCUtils.isFastClick()) return;
        // The badge drops by one on every tap, before the message source is checked.
        BadgeUtil.subBadgeCount(getBaseContext(),1);//未读标记减1
        String clientDuiZhangCycle = systemMsgs.get(position)
                .getClientDuiZhangCycle();
        if ("留言回复".equals(systemMsgs.get(position).getSource())) {
            Intent intent = new Intent(this, ClientMessageDetailActivity.class);
            intent.putExtra("id", systemMsgs.get(position).getSourceId());
            intent.putExtra("powerId", "2");
            startActivityForResult(intent,2);
        } else if (systemMsgs.get(position).getSource().contains("电子对账单")){
            Intent intent = new Intent(this, StateMentOfAccountActivity.class);
            intent.putExtra("clientDuiZhangCycleDetailId", clientDuiZhangCycle.split(",")[0]);
            intent.putExtra("comId", clientDuiZhangCycle.split(",")[1]);
            intent.putExtra("systemMessageId", systemMsgs.get(position)
                    .getId());
            startActivityForResult(intent,1);
        } else {
            Intent intent = new Intent(this, ClientSysDetailActivity.class);
            intent.putExtra("Id", systemMsgs.get(position).getId());
            startActivityForResult(intent,1);
        }

    }

    private void getData() {
        RequestParams params = new RequestParams();//请求参数
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("isReadSign", currentIndex + "");//0表示未读,1表示已读
        netUtil.getNetGetRequest(getDataUrl, params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_unRead:
                // Tapping the tab that is already active does nothing, so no duplicate request is
                // sent.
                if (currentIndex != 0) {
                    currentIndex = 0;
                    tv_unRead.setTextColor(Mutils.getThemeColor(Color
                            .parseColor("#e41337")));
                    iv_unRead.setVisibility(View.VISIBLE);
                    tv_read.setTextColor(Color.parseColor("#212121"));
                    iv_read.setVisibility(View.INVISIBLE);
                    myProgressDialog.show();
                    getData();
                }
                break;
            case R.id.rl_read:
                if (currentIndex != 1) {
                    currentIndex = 1;
                    tv_unRead.setTextColor(Color.parseColor("#212121"));
                    iv_unRead.setVisibility(View.INVISIBLE);
                    tv_read.setTextColor(Mutils.getThemeColor(Color
                            .parseColor("#e41337")));
                    iv_read.setVisibility(View.VISIBLE);
                    myProgressDialog.show();
                    getData();
                }
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result codes the detail screens return for their own request codes trigger a
        // reload. This uses the connectivity flag from the last judgeNetWork call.
        if (requestCode == 1 && resultCode == 1) {
            if (isConnected) {
                myProgressDialog.show();
                getData();
            }
        } else if (requestCode == 2 && resultCode == 2) {
            if (isConnected) {
                myProgressDialog.show();
                getData();
            }
        }
    }
    /**
     * 获取数据监听器
     *
     */
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {

        @Override
        public void onResponseSucceed(String responseInfo, String tag) {
            // Once the screen is closing, the response is dropped so no dialog or list is touched.
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            try {
                SystemMsgBean millogic = ParseUtils.parseJson(responseInfo,
                        SystemMsgBean.class);
                // Any state other than 1 or 0 is ignored, apart from closing the progress dialog.
                if (millogic.getState() == 1) {//请求成功
                    systemMsgs.clear();
                    systemMsgs.addAll(millogic.getResult());
                    // An empty result only needs a notify to clear the rows. Setting the adapter
                    // again redraws a non-empty list from the top.
                    if (systemMsgs.size() == 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        listView.setAdapter(adapter);
                    }
                } else if (millogic.getState() == 0) {//请求失败
                    ZCUtils.showMsg(ClientSystemMsgActivity2.this, millogic.getMessage());// 请求失败
                }
            } catch (Exception e) {
                // Any parse failure is treated as an expired login. The null check keeps a second
                // response from stacking another dialog.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                }
            }
        }

        @Override
        public void onResponseFailure(String error, String tag) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            if (error.contains("timed out")
                    || error.contains("TimeoutException")) {
                ZCUtils.showMsg(ClientSystemMsgActivity2.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(ClientSystemMsgActivity2.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ClientSystemMsgActivity2.this, error);
            }
        }
    }

}
