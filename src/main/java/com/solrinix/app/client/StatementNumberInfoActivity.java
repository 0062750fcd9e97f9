/*
 * Shows a client's pending account statements in two tabs and lets the user confirm them. The
 * first tab confirms them in a batch, and the second confirms one at a time through an electronic
 * signing flow. On start it requests the statement list, flattens the reply into two lists, and
 * hands the list for the selected tab to the adapter. Every request goes through the shared
 * netUtil and sets the inherited condition field first, and a single response listener branches on
 * that field, so each reply is read as belonging to the most recently sent request. Successful
 * confirmations set mReturnBack, which makes leaving the screen report result 2 to the caller.
 */
package com.solrinix.app.client;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lidroid.xutils.http.RequestParams;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.WebviewCustomerActivity;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.bean.BaseUrlBean;
import com.solrinix.app.client.adapter.StatementInfoAdapter;
import com.solrinix.app.client.bean.BillListBean;
import com.solrinix.app.photo.utils.ImageUtils;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.SignatureView;
import com.solrinix.zhichengsoft.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is its own click listener; onClick handles the back button, the check-all toggle
 * and the confirm bar.
 */
public class StatementNumberInfoActivity extends BaseActivity {

    private ImageButton mIbBack;
    private ListView mLvSatement;
    private CheckedTextView mCtCheckAll;
    private LinearLayout mLlEnter;
    private SegmentTabLayout segmentTabLayout;
    private LinearLayout ll_bottom,ll_top;

    /**
     * Holds the rows of whichever tab is selected and their check states; its checked ids feed
     * both batch requests.
     */
    private StatementInfoAdapter mAdapter;

    /**
     * These values are stored in condition before each request so onResponseSucceed knows how to
     * parse the reply.
     */
    private final int GETPDF = 1;
    private final int CONFIRM = 2;
    private final int BATCHAFFIRMDETAIL = 3;
    private final int AFFIRMBILL= 4;

    private String mComId = "", mClientId = "", mDepId = "";
    /**
     * When true, leaving through the back button or the back key first sets result 2; without a
     * confirmation no result is set.
     */
    private boolean mReturnBack = false;
    /**
     * Drawing area inside the signature popup; its content is saved to a file and sent with a
     * batch confirmation.
     */
    private SignatureView signature;
    /**
     * Built once in initPopDate and reused; it is shown only after the view2Affirm request
     * succeeds.
     */
    private PopupWindow popupWindowDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement_number_info);

        // The order matters: initDate binds the adapter to the list view and tab titles to the tab
        // layout found by initView, and setListener then needs the adapter that initDate created.
        initView();
        initDate();
        setListener();

        initPopDate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Result 2 is set only after a confirmation; super still runs afterwards, so the default
        // back handling also proceeds.
        if (keyCode == KeyEvent.KEYCODE_BACK && mReturnBack) {
            setResult(2);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        mIbBack = (ImageButton) findViewById(R.id.ibBack);
        mLvSatement = (ListView) findViewById(R.id.lvSatement);
        mCtCheckAll = (CheckedTextView) findViewById(R.id.ctCheckAll);
        mLlEnter = (LinearLayout) findViewById(R.id.llEnter);
        segmentTabLayout = (SegmentTabLayout) findViewById(R.id.segmentTabLayout);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_top = (LinearLayout) findViewById(R.id.ll_top);
        segmentTabLayout.setIndicatorColor(Mutils.getThemeColor(getResources().getColor(R.color.pink)));
    }

    private void initDate() {
        mAdapter = new StatementInfoAdapter(this);
        mLvSatement.setAdapter(mAdapter);

        // If an extra is absent the field becomes null instead of the "" default; these values are
        // passed unchanged into every request.
        mComId = getIntent().getStringExtra("comId");
        mClientId = getIntent().getStringExtra("clientId");
        mDepId = getIntent().getStringExtra("comDepartmentId");

        // Tab 0 lists ordinary statements and tab 1 the electronically signed ones; these
        // positions are the currentIndex values used throughout.
        String[] titles={"对账确认","电子对账确认"};

        segmentTabLayout.setTabData(titles);

        // Starts loading the statement list; the adapter stays empty until the reply arrives.
        getBatchAffirmDetail();
    }

    private void setListener() {
        mIbBack.setOnClickListener(this);
        mLlEnter.setOnClickListener(this);
        mCtCheckAll.setOnClickListener(this);

        mAdapter.setOnItemCheckClickListener(new StatementInfoAdapter.OnItemCheckClickListener() {
            @Override
            public void onCheckClick(View v, int position) {
                // Toggles one row, then syncs the check-all box so it is checked only when every
                // row is.
                mAdapter.setCheck(position, !mAdapter.getCheck(position));
                if (mAdapter.isCheckAll()){
                    mCtCheckAll.setChecked(true);
                }else {
                    mCtCheckAll.setChecked(false);
                }
            }

            @Override
            public void onItemClick(View v, int position) {

                // On the electronic tab a tap starts signing for that row at once; currentPosition
                // must be set first because affirmBill and the AFFIRMBILL reply both read it from
                // detailsQysBill.
                if(currentIndex==1){
                    currentPosition = position;
                    affirmBill();
                }else{
                    // With AUTOGRAPH equal to "1", a tap on the first tab opens that single
                    // statement in PdfActivity under request 100 instead of toggling its check;
                    // the result is handled in onActivityResult.
                    if (!TextUtils.isEmpty(Constant.AUTOGRAPH)&&Constant.AUTOGRAPH.equals("1")){
                        currentPosition=position;

                        Intent intent=new Intent(StatementNumberInfoActivity.this,PdfActivity.class);
                        intent.putExtra("clientDuiZhangCycleDetailId",mAdapter.getItem(position).getZtClientDuiZhangCycleDetail());
                        intent.putExtra("comId",mComId);
                        intent.putExtra("clientId",mClientId);
                        intent.putExtra("comDepartmentId",mDepId);
                        intent.putExtra("tencentSign","0");
                        startActivityForResult(intent,100);
                    }else{
                        // Without signature mode a row tap acts like tapping its check box.
                        mAdapter.setCheck(position, !mAdapter.getCheck(position));
                        if (mAdapter.isCheckAll()){
                            mCtCheckAll.setChecked(true);
                        }else {
                            mCtCheckAll.setChecked(false);
                        }
                    }
                }


            }
        });
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs swaps the adapter's data between the two cached lists without a
                // new request; the bottom confirm bar is shown only on tab 0, so batch
                // confirmation is offered only for ordinary statements.
                currentIndex = position;
                if(currentIndex==0){
                    ll_bottom.setVisibility(View.VISIBLE);
                    mAdapter.setCurrentIndex(currentIndex);
                    mAdapter.addData(detailsBill);
                }else if(currentIndex==1){
                    ll_bottom.setVisibility(View.GONE);
                    mAdapter.setCurrentIndex(currentIndex);
                    mAdapter.addData(detailsQysBill);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // One listener serves every request sent from this screen.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with result 1 means the single bill opened from the first tab was confirmed
        // in PdfActivity. Only the row at currentPosition is dropped, with no reload; leaving
        // then reports result 2.
        if(requestCode==100&&resultCode==1){
            mReturnBack = true;
            mAdapter.removeItem(currentPosition);
        }else if(requestCode==3){
            getBatchAffirmDetail();
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String pager) {
            // Replies that arrive after finish() are ignored, so no dialog or adapter is touched
            // on a closing screen.
            if (isFinishing()){
                return;
            }
            myProgressDialog.dismiss();
            try {
                if (condition==GETPDF){
                    JSONObject jsonObject=new JSONObject(result);
                    // A state of "1" means the server accepted the checked ids; the screen dims to
                    // half opacity and the signature popup appears at the bottom, with the back
                    // button serving only as the parent view for the window.
                    if (jsonObject.has("state")&&jsonObject.getString("state").equals("1")){
                        setBackgroundAlpha(0.5f);
                        popupWindowDate.showAtLocation(mIbBack, Gravity.BOTTOM, 0, 0);

                    }else {
                        // Falls back to a generic failure toast when the reply carries no message.
                        if (jsonObject.has("message")) {
                            ToastUtil.showShortToast(jsonObject.getString("message"));
                        }else {
                            ToastUtil.showShortToast("请求失败");
                        }
                    }
                }
                else if (condition==CONFIRM){
                    BaseBean baseBean= ParseUtils.parseJson(result,BaseBean.class);
                    // On success the checked rows are removed locally rather than reloaded; once
                    // none remain the screen closes with result 2.
                    if (baseBean.getState()==1){
                        mReturnBack = true;
                        ZCUtils.showMsg(StatementNumberInfoActivity.this,baseBean.getMessage());
                        mAdapter.removeCheckItem();
                        if (mAdapter.getCount() ==0){
                            setResult(2);
                            finish();
                        }
                    }else {
                        ZCUtils.showMsg(StatementNumberInfoActivity.this,baseBean.getMessage());
                    }
                }else if(condition==BATCHAFFIRMDETAIL){
                    BillListBean billListBean = ParseUtils.parseJson(result,BillListBean.class);

                    // state is compared as a string here, while the other reply beans compare an
                    // int.
                    if(billListBean.getState().equals("1")){
                        // Each section holds groups, and each group holds statements; the loops
                        // flatten them. For example, ordinary groups of 3 and 1 statements give
                        // detailsBill 4 rows. The qys and tencent sections both go into
                        // detailsQysBill, so the second tab shows both kinds, told apart later by
                        // each row's tencentSign.
                        List<BillListBean.ListBean> list = billListBean.getOrdinary().getDetail();
                            // Both caches are cleared before refilling, so a reload after request
                            // 3 does not duplicate rows.
                            detailsBill.clear();
                            detailsQysBill.clear();
                            for(int i=0;i<list.size();i++){
                                detailsBill.addAll(list.get(i).getDetail());
                            }

                            list = billListBean.getQys().getDetail();
                            for(int i=0;i<list.size();i++){
                                detailsQysBill.addAll(list.get(i).getDetail());
                            }

                            list = billListBean.getTencent().getDetail();
                            for(int i=0;i<list.size();i++){
                                detailsQysBill.addAll(list.get(i).getDetail());
                            }

                            // When only ordinary statements exist, the segment bar is hidden and
                            // tab 0 is forced because the second tab would be empty. Otherwise the
                            // current tab is kept, including on reloads, and its matching list is
                            // shown.
                            if(detailsBill.size()>0&&detailsQysBill.size()==0){
                                currentIndex=0;
                                //隐藏分段选择器
                                ll_top.setVisibility(View.GONE);

                                mAdapter.setCurrentIndex(currentIndex);
                                mAdapter.addData(detailsBill);
                            }else{
                                mAdapter.setCurrentIndex(currentIndex);
                                if(currentIndex==0){
                                    mAdapter.addData(detailsBill);
                                }else if(currentIndex==1){
                                    mAdapter.addData(detailsQysBill);
                                }
                            }


                    }else{
                        ZCUtils.showMsg2(StatementNumberInfoActivity.this, billListBean.getMessage());
                    }

                }else if(condition==AFFIRMBILL ){

                    // Reads the row's tencentSign at currentPosition, which was set by the tap
                    // that called affirmBill.
                    BaseUrlBean baseUrlBean = ParseUtils.parseJson(result,BaseUrlBean.class);
                    String tencentSign = detailsQysBill.get(currentPosition).getTencentSign();
                    // State 2 here means the server returned a signing target; any other state
                    // only shows the reply's message.
                    if(baseUrlBean.getState()==2){

                        // tencentSign "1" always opens the returned url in a web page, while "2"
                        // lets signMethod choose between a web page and a WeChat mini program.
                        // Other values do nothing. Both web pages use request code 3, so returning
                        // from them reloads the list.
                        if("1".equals(tencentSign)){
                            Intent intent=new Intent(StatementNumberInfoActivity.this, WebviewCustomerActivity.class);
                            intent.putExtra("url",baseUrlBean.getUrl());
                            intent.putExtra("title","对账单");
                            startActivityForResult(intent,3);
                        }else if("2".equals(tencentSign)){
                            //signMethod  1 打开网页  2 拉起微信小程序
                            String signMethod = baseUrlBean.getSignMethod();
                            if(signMethod.equals("1")){

                                Intent intent=new Intent(StatementNumberInfoActivity.this, WebviewCustomerActivity.class);
                                intent.putExtra("url",baseUrlBean.getUrl());
                                intent.putExtra("title","对账单");
                                startActivityForResult(intent,3);

                            }else if(signMethod.equals("2")){
                                //小程序
                                String wxappId=Constant.WXAPPID;
                                String sourceId = baseUrlBean.getSourceId();

                                // Both the WeChat app id from Constant and the mini program id
                                // from the reply are required; if either is missing, a message
                                // asks for configuration and no launch is attempted.
                                if(TextUtils.isEmpty(wxappId)||TextUtils.isEmpty(sourceId)){
                                    ZCUtils.showMsg2(StatementNumberInfoActivity.this,"请先配置腾讯电子签原始id!");
                                    return;
                                }

                                // The reply's sourceId becomes the mini program user name and its
                                // url the page path, and the release build is opened. This path
                                // does not go through onActivityResult, so nothing here reloads
                                // the list afterwards.
                                IWXAPI api = WXAPIFactory.createWXAPI(StatementNumberInfoActivity.this, wxappId);

                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = sourceId; // 填小程序原始id
                                req.path = baseUrlBean.getUrl();  //拉起小程序页面的路径
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
                                api.sendReq(req);
                            }
                        }
                    }else{
                        ZCUtils.showMsg2(StatementNumberInfoActivity.this, baseUrlBean.getMessage());
                    }
                }
            } catch (Exception e) {
                // Any exception while handling a reply, such as a malformed body or a missing
                // section, is treated as an expired login. The alertDialog check builds the dialog
                // only once, and its OK button closes all activities through activityManager.
                if (alertDialog==null){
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
        public void onResponseFailure(String error, String pager) {
            if (isFinishing()){
                return;
            }
            myProgressDialog.dismiss();
            // Failure text is matched by substring: timeout and refused-connection errors get
            // fixed messages, and anything else shows the raw error.
            if (error.contains("timed out")||error.contains("TimeoutException")) {
                ZCUtils.showMsg2(StatementNumberInfoActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg2(StatementNumberInfoActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg2(StatementNumberInfoActivity.this, error);
            }
        }
    };

    private void getBatchAffirmDetail(){
        // condition is set before sending so the reply is parsed as the statement list.
        condition = BATCHAFFIRMDETAIL;

        RequestParams rp=new RequestParams();
        rp.addBodyParameter("tokenId",tokenId);
        rp.addBodyParameter("clientId", mClientId);
        // null2Length0 turns a missing shop id into an empty string so the parameter is always
        // sent.
        rp.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

        String orderUrl=base_url+ "/MobilePhoneOrderAction.do?method=getBatchAffirmDetail";

        myProgressDialog.show();
        netUtil.getNetGetRequest(orderUrl,rp);

    }

    private void getPdfFile(){
        condition = GETPDF;
        RequestParams rp=new RequestParams();
        // getCheckIds supplies the checked rows' ids; onClick does not call this method when none
        // are checked.
        rp.addBodyParameter("clientDuiZhangCycleDetailId",mAdapter.getCheckIds());
        rp.addBodyParameter("comId",mComId);
        rp.addBodyParameter("clientId",mClientId);
        rp.addBodyParameter("comDepartmentId",mDepId);
        // "0" is the same value the PdfActivity intent passes for a single ordinary statement.
        rp.addBodyParameter("tencentSign","0");
        rp.addBodyParameter("tokenId",tokenId);
        rp.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

        String orderUrl=base_url+ "/ClientDuiZhangDanAffirmAction.do?method=view2Affirm";

        myProgressDialog.show();
        netUtil.getNetGetRequest(orderUrl,rp);
    }

    private void sendSatchEnter(String imgeDate) {
        // Called directly with an empty image, or from the signature popup with the encoded
        // signature.
        condition = CONFIRM;
        RequestParams rp=new RequestParams();
        rp.addBodyParameter("comId",mComId);
        rp.addBodyParameter("clientId",mClientId);
        rp.addBodyParameter("clientDuiZhangCycleDetailId",mAdapter.getCheckIds());
        rp.addBodyParameter("tokenId",tokenId);
        rp.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // The signature fields are sent only in AUTOGRAPH mode, which is also the only mode that
        // reaches here through the popup; otherwise the imgeDate argument is ignored.
        if (!TextUtils.isEmpty(Constant.AUTOGRAPH)&&Constant.AUTOGRAPH.equals("1")){
            rp.addBodyParameter("imgData", imgeDate);
            rp.addBodyParameter("noAffirmremark", "");
            rp.addBodyParameter("affirmSign", "1");
        }

        myProgressDialog.show();
        String orderUrl=base_url+ "/ClientDuiZhangDanAffirmAction.do?method=batchAffirm";
        netUtil.getNetGetRequest(orderUrl,rp);
    }

    //发起电子签名
    private void affirmBill(){
        // Requires currentPosition to be a valid index into detailsQysBill; it sends one
        // statement, not the checked ones.
        BillListBean.ListBean.DetailBean detailBean = detailsQysBill.get(currentPosition);
        RequestParams rp=new RequestParams();
        rp.addBodyParameter("clientDuiZhangCycleDetailId",detailBean.getZtClientDuiZhangCycleDetail());
        rp.addBodyParameter("clientId",mClientId);
        rp.addBodyParameter("comId",mComId);
        rp.addBodyParameter("comDepartmentId",mDepId);
        rp.addBodyParameter("tokenId",tokenId);
        // The row's own tencentSign is forwarded, and the reply is dispatched on that same value.
        rp.addBodyParameter("tencentSign",detailBean.getTencentSign());
        rp.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

        myProgressDialog.show();

        // Set after the dialog is shown but before sending, which is all the reply handling needs.
        condition = AFFIRMBILL;

        String orderUrl=base_url+ "/ClientDuiZhangDanAffirmAction.do?method=affirm";

        netUtil.getNetGetRequest(orderUrl,rp);
    }

    /**
     * Row index of the last tapped statement, shared by both tabs; it indexes the adapter for
     * request 100 and detailsQysBill for AFFIRMBILL.
     */
    private int currentPosition;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibBack:
                if (mReturnBack){
                    setResult(2);
                }
                finish();
                break;
            case R.id.ctCheckAll:
                // Sets every row to the opposite of the adapter's current all-checked state, then
                // mirrors that on the box.
                if (mAdapter.isCheckAll()){
                    mAdapter.setCheckStateAll(false);
                    mCtCheckAll.setChecked(false);
                }else {
                    mAdapter.setCheckStateAll(true);
                    mCtCheckAll.setChecked(true);
                }
                break;
            case R.id.llEnter:
                // isConnected comes from the base class; when it is false the tap is ignored.
                if (isConnected) {
                    if (TextUtils.isEmpty(mAdapter.getCheckIds())){
                        ZCUtils.showMsg(this,"请选择对账单");
                    }else {
                        // In AUTOGRAPH mode confirmation goes through view2Affirm and then the
                        // signature popup; otherwise the batch is confirmed at once without an
                        // image.
                        if (!TextUtils.isEmpty(Constant.AUTOGRAPH)&&Constant.AUTOGRAPH.equals("1")){
                            getPdfFile();
                        }else {
                            sendSatchEnter("");
                        }
                    }
                }
                break;
        }
    }

    private void initPopDate() {
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.popup_data_sign, null);
        // The content view needs focus for its key listener to receive the back key.
        view.setFocusable(true); // 这个很重要
        view.setFocusableInTouchMode(true);

        // Full width and sized to its content; being focusable and outside touchable lets a tap
        // outside dismiss it.
        popupWindowDate = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowDate.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindowDate.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        // Every dismissal, whether by back key, outside touch or after a signature is sent,
        // restores full opacity.
        popupWindowDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // Gives the popup a fully transparent background.
        popupWindowDate.setBackgroundDrawable(new ColorDrawable(0));
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindowDate.dismiss();
                    return true;
                }
                return false;
            }
        });
        signature = view.findViewById(R.id.signature);
        TextView clear = view.findViewById(R.id.tv_clear);
        TextView ok = view.findViewById(R.id.tv_ok);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signature.clear();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses to continue until something has been drawn.
                if (!signature.getSigstatus()) {
                    ZCUtils.showMsg2(StatementNumberInfoActivity.this, "请先签名");
                    return;
                }

                // 保存到本地
                String savePath = Mutils.getZCPath(StatementNumberInfoActivity.this, "");
                String pathName = savePath + "sign.png";
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdir();
                }
                try {
                    // If save returns false nothing happens and the popup stays open; an
                    // IOException is only printed.
                    if (signature.save(pathName)) {
                        Log.e("hel", "保存成功: ");
                        // The saved image is reloaded scaled down and encoded to a string, and the
                        // bitmap is recycled before the batch confirm request carries the string.
                        Bitmap photo = ImageUtils.getSmallBitmap(StatementNumberInfoActivity.this, pathName);
                        if (photo != null) {
                            String imgDate = ImageUtils.getImgString(photo);
                            photo.recycle();
                            // Dismissing before the request restores the background through the
                            // dismiss listener.
                            popupWindowDate.dismiss();
                            sendSatchEnter(imgDate);
                        } else {
                            ZCUtils.showMsg2(StatementNumberInfoActivity.this, "获取图片失败");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        //动画效果
        popupWindowDate.setAnimationStyle(R.style.popup_bottom_anim);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    protected void setBackgroundAlpha(float bgAlpha) {
        // A value of 0.5 dims the activity behind the popup and 1 restores it; the blur flag is
        // added on each call and is not cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
    }

    /**
     * Selected tab, 0 for ordinary and 1 for electronic; it is also passed to the adapter.
     */
    private int currentIndex = 0;

    /**
     * Ordinary statements cached from the list reply; tab switches hand this list to the adapter.
     */
    private List<BillListBean.ListBean.DetailBean> detailsBill = new ArrayList<>();
    /**
     * Electronic statements from both the qys and tencent sections of the list reply.
     */
    private List<BillListBean.ListBean.DetailBean> detailsQysBill = new ArrayList<>();
}
