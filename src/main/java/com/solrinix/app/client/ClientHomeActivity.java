/*
 * Client home screen: five tab fragments share one container and are swapped by hiding all of them
 * and then adding or showing one in onTabSelected. onTabSelected is called by the bottom
 * MyTabWidget, by listener objects handed to the home, find and cart fragments, and by onResume,
 * which reselects mIndex. onCreate reads the launch extras and fixes isFenddu once, which picks
 * which of two home fragment classes serves tab 0. When the activity is the root tab (INDEX 0), it
 * also fetches a version notice and red packet coupons, and the first qualifying onStart fetches a
 * promotion popup. Requests use OkHttpUtils with base_url and token_id from SpUtils, and most
 * response handlers return early once the activity is finishing. A sticky EventBus MessageEvent
 * triggers an upload of queued tracking records, and a second back press within two seconds logs
 * out and closes.
 */
package com.solrinix.app.client;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.bean.RedPacketCenterBean2;
import com.solrinix.app.bean.VersionInfoBean;
import com.solrinix.app.client.adapter.HongbaoListAdapter;
import com.solrinix.app.client.bean.LimitImageBean;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.client.fragment.ClientFindFragment;
import com.solrinix.app.client.fragment.ClientNewHomeFragment3;
import com.solrinix.app.client.fragment.ClientNewHomeFragment4;
import com.solrinix.app.client.fragment.DiscoverFragment;
import com.solrinix.app.client.fragment.MineFragment;
import com.solrinix.app.client.fragment.ShopCarFragment;
import com.solrinix.app.client.view.MyTabWidget;
import com.solrinix.app.dialog.VersionInfoDialog;
import com.solrinix.app.more.VersionInfoActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Contents;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.MyActivityManager;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.RoundAngleImageView;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientHomeActivity extends BaseSingleActivity implements MyTabWidget.OnTabSelectedListener {
    /**
     * TabWidget控件封装了tab界面 点击的效果
     */
    private MyTabWidget mTabWidget;
    /**
     * fragment的管理类
     */
    private FragmentManager mFragmentManager;
    /**
     * 首页fragment
     */
    private ClientNewHomeFragment4 mClientNewHomeFragment;

    /**
     * Home fragment for tab 0 when isFenddu is true; mClientNewHomeFragment is used otherwise.
     * isFenddu is only assigned in onCreate, so each instance creates at most one of the two.
     */
    private ClientNewHomeFragment3 mClientNewHomeFragment3;

    /**
     * Fragment for tab 3, created on first selection. It gets a MyShopTableSelectListener so it
     * can switch tabs itself.
     */
    private ShopCarFragment mCategoryFragment;

    /**
     * Fragment for tab 1, created on first selection together with returnToHome. Before it is
     * shown, its static FLAG is set from the home fragment's isChange.
     */
    private ClientFindFragment clientFindFragment;

    /**
     * Fragment for tab 2, created lazily and then only hidden or shown, never removed.
     */
    private DiscoverFragment mDiscoverFragment;
    /**
     * 设置按钮的fragment
     */
    private MineFragment mSettingFragment;

    /**
     * Callback given to clientFindFragment when that fragment is created; it brings back the tab
     * bar and returns to tab 0.
     */
    private mReturnToHome returnToHome;

    /**
     * int型数值区分五个不同的tab（不同的fragment）
     */
    private int mIndex = 0;
    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * on the root tab always shows the prompt.
     */
    private long mExitTime;

    /**
     * Tab requested by the "INDEX" extra. A nonzero value makes this a single-tab screen: the tab
     * bar is hidden, back finishes at once, and the startup requests and promotion popup are
     * skipped.
     */
    int index = 0;
    /**
     * Set in onActivityResult: false only for request code 1 with result code 4, and true for any
     * other result.
     */
    public boolean isUpdate = true;
    /**
     * limit, nowData and state are copied from the launch extras in onCreate. limit defaults to 0,
     * and the two strings are null when absent.
     */
    public int limit = 0;
    public String nowData;
    public String state;
    /**
     * Set true in onCreate for the root tab and cleared when onStart sends the promotion request,
     * so that request is sent at most once per instance.
     */
    public boolean isShow;
    /**
     * When onResume last did its work; resumes within 1000 ms of it are skipped.
     */
    long lastTime = 0;
    /**
     * Views of the statement alert, kept in fields because onCreate sets mTextViewMsg after
     * showAlertDialog has assigned it.
     */
    public MyDialog alertDialog;
    public Button mButtonOK;
    public Button mButtonNO;
    public TextView mTextViewAlertTitle;
    public TextView mTextViewMsg;
    public ImageView imageViewAlert;
    /**
     * Version notice dialog, held in a field so its button listeners can dismiss it.
     */
    private VersionInfoDialog mDialog;
    /**
     * Countdown of the most recent promotion dialog; a later dialog replaces the reference.
     */
    private CountDownTimer promotionTimer;
    /**
     * The "version" preference, used only in the isFenddu test.
     */
    private String backVersion;
    /**
     * Fixed in onCreate. It decides which home fragment onTabSelected creates and hideFragments
     * hides, which fragment getRedPack notifies, and whether a promotion click also needs
     * ClientNewHomeActivity3.ishavepromit.
     */
    private boolean isFenddu;

    /**
     * Views of the most recently shown red packet dialog. Both red packet dialogs overwrite these,
     * and the claim response in showRedPackDialog reads them when it arrives.
     */
    RecyclerView rv_hongbao;
    LinearLayout ll_hongbao, ll_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The light status bar mode keeps the status bar icons dark.
        setContentView(R.layout.activity_clienthome);
        BarUtils.setStatusBarColor(ClientHomeActivity.this, 0);
        BarUtils.setStatusBarLightMode(ClientHomeActivity.this,true);
        // The runtime permission request is skipped when the UP_APPSTORE flag is set.
        if (!Constant.UP_APPSTORE) {
            checkPermissionRequest(this);
        }


        // Missing extras give 0 for the ints and null for the strings. A missing INDEX therefore
        // means the root tab.
        limit = getIntent().getIntExtra("limit", 0);
        nowData = getIntent().getStringExtra("nowData");
        state = getIntent().getStringExtra("state");
        index = getIntent().getIntExtra("INDEX", 0);

        backVersion = SpUtils.getInstance(this).getString("version", "");

        // All three conditions must match. The version check compares digit runs by number and
        // other parts as text, so "MT3-10.0" ranks above "MT3-4.0.1-2.3".
        isFenddu = SpUtils.getInstance(this).getString("diy_id", "").equals("2018060002") && Mutils.compareVersion(backVersion, "MT3-4.0.1-2.3")>=0&& Contents.IP.equals("shop.example");
        // init must run before initEvents: initEvents uses mTabWidget, which init looks up.
        init();
        initEvents();
        // Only the root instance sends the startup requests, and the version notice also needs the
        // "versionInfo" extra set to true.
        if (index == 0) {
            if (getIntent().getBooleanExtra("versionInfo", false)) {
                getVersionInfo();
            }
            getRedPack();
            // Lets onStart send the promotion request once.
            isShow = true;
        }

        // A pending statement held in Constant opens the alert. The message is set after
        // showAlertDialog because that method is what assigns mTextViewMsg.
        if (null != Constant.CWCLIENTDUIZHANGDANAFFIRM) {
            showAlertDialog();
            mTextViewMsg.setText("有未确认的对账单，是否去确认？");
        }
        // EventBus rejects a second registration of the same subscriber, hence the check. Sticky
        // events already posted are delivered when registration happens, so messageEventBus can
        // run here, after the views are set up.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Needs the root tab, the one-shot isShow flag, and WINDOW_SGIN equal to "1" or "2". Any
        // other WINDOW_SGIN value leaves isShow true, so a later onStart checks again.
        if (index == 0 && isShow&&("1".equals(Constant.WINDOW_SGIN)||"2".equals(Constant.WINDOW_SGIN))) {
            // Cleared before the request is sent, so another onStart during the request cannot
            // send a second one.
            isShow = false;


            OkHttpUtils.post().url(SpUtils.getInstance(ClientHomeActivity.this).getString("base_url", null) + "/MobilePhoneAction.do?method=pagedQueryHomeCx")
                    .addParams("tokenId", SpUtils.getInstance(ClientHomeActivity.this).getString("token_id", "")).addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID)).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // A response can arrive after the user has left; the check stops a
                            // dialog from being shown on a finishing activity.
                            if (isFinishing()) {
                                return;
                            }
                            try {
                                LimitImageBean bean = ParseUtils.parseJson(response, LimitImageBean.class);
                                // The popup needs a non-empty cxToast. A parse failure shows a
                                // retry toast, while a network error is ignored.
                                if (bean != null && !TextUtils.isEmpty(bean.getCxToast())) {
                                    showPromotionDialog(bean.getCxType(), bean.getCxToast());
                                }

                            } catch (Exception e) {
                                ZCUtils.showMsg(ClientHomeActivity.this, "数据异常，请稍候重试！");
                            }
                        }
                    });
        }

    }

    /**
     * Fetches the version notice, which is shown only when state is 1 and isRead is not 1. "忽略"
     * posts the same request with isRead=1 so the server records it as read. "查看" opens
     * VersionInfoActivity without that post. Any exception, including a null bean from parsing, is
     * swallowed, so no dialog appears.
     */
    private void getVersionInfo() {
        OkHttpUtils.post().url(SpUtils.getInstance(this).getString("base_url", null) + "/SystemVersionUpdateInfoAction.do?method=searchOneRecord4App")
                .addParams("tokenId", SpUtils.getInstance(this).getString("token_id", "")).addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID)).addParams("systemSign", "1").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            VersionInfoBean bean = ParseUtils.parseJson(response, VersionInfoBean.class);
                            if (bean.getState() == 1 && bean.getIsRead() != 1) {
                                mDialog = new VersionInfoDialog.Builder(ClientHomeActivity.this)
                                        .setTitle(bean.getTitle())
                                        .setMessage(bean.getContent())
                                        .setBackground(true)
                                        .setNegativeButton("忽略", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                mDialog.dismiss();
                                                // Sent without waiting for or using the result; the
                                                // dialog is already dismissed.
                                                OkHttpUtils.post().url(SpUtils.getInstance(ClientHomeActivity.this).getString("base_url", null) + "/SystemVersionUpdateInfoAction.do?method=searchOneRecord4App")
                                                        .addParams("tokenId", SpUtils.getInstance(ClientHomeActivity.this).getString("token_id", "")).addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                                                        .addParams("systemSign", "1")
                                                        .addParams("isRead", "1")
                                                        .build().execute(new StringCallback() {
                                                    @Override
                                                    public void onError(Call call, Exception e, int id) {
                                                    }

                                                    @Override
                                                    public void onResponse(String response, int id) {
                                                    }
                                                });
                                            }
                                        })
                                        .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                mDialog.dismiss();
                                                Intent intent = new Intent(ClientHomeActivity.this, VersionInfoActivity.class);
                                                // isClient tells VersionInfoActivity it was opened
                                                // from the client side.
                                                intent.putExtra("isClient", true);
                                                startActivity(intent);
                                            }
                                        }).create();
                                mDialog.show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Fetches the coupon center. When state is "1", the active home fragment gets the result of
     * Mutils.listNotNull on centerCoupons to show or hide its red packet button, and then one
     * dialog may open. newUserSign "1" with a non-empty newUserCouponsMoney opens the already-open
     * new-user dialog. Any other combination opens the tap-to-claim dialog. For example,
     * newUserSign "1" with an empty money string falls through to the claim dialog. Either dialog
     * also needs the coupons list to pass listNotNull.
     */
    private void getRedPack() {
        OkHttpUtils.post().url(Murl.getRedPackCenter2(ClientHomeActivity.this))
                .addParams("tokenId", "" + SpUtils.getInstance(ClientHomeActivity.this).getString("token_id", "")).addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        try {


                            // Parsed with Gson directly. Any exception, including a null bean, is
                            // only printed, so no dialog appears.
                            RedPacketCenterBean2 bean = new Gson().fromJson(response, RedPacketCenterBean2.class);

                            if ("1".equals(bean.getState())) {

                                // Notifies the home fragment that onTabSelected created for the
                                // current isFenddu value.
                                if (isFenddu){
                                    mClientNewHomeFragment3.showOrGoneRedPickBt(Mutils.listNotNull(bean.getCenterCoupons()));
                                }else {
                                    mClientNewHomeFragment.showOrGoneRedPickBt(Mutils.listNotNull(bean.getCenterCoupons()));
                                }
                                if ("1".equals(bean.getNewUserSign()) && !TextUtils.isEmpty(bean.getNewUserCouponsMoney())) {
                                    if (Mutils.listNotNull(bean.getCoupons()))
                                        showNewUserRedPack(bean);
                                } else {
                                    if (Mutils.listNotNull(bean.getCoupons()))
                                        showRedPackDialog(bean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * Shows the coupons already in their opened state, with the opened background, the list and
     * the close button visible. No claim request is sent, which differs from showRedPackDialog.
     */
    private void showNewUserRedPack(RedPacketCenterBean2 bean) {
        View view = View.inflate(ClientHomeActivity.this, R.layout.diaolog_redpack, null);
        final MyDialog aDialog = new MyDialog(ClientHomeActivity.this, 0, 0,
                view, R.style.dialog);
        // Cancelable, so back or a tap outside also closes it, besides ll_close.
        aDialog.setCancelable(true);
        aDialog.show();

        ll_hongbao = (LinearLayout) view.findViewById(R.id.ll_hongbao);
        rv_hongbao = (RecyclerView) view.findViewById(R.id.rv_hongbao);
        ll_close = (LinearLayout) view.findViewById(R.id.ll_close);

        ll_hongbao.setBackgroundResource(R.drawable.hongbao_bg2);
        rv_hongbao.setVisibility(View.VISIBLE);
        ll_close.setVisibility(View.VISIBLE);

        rv_hongbao.setLayoutManager(new LinearLayoutManager(ClientHomeActivity.this));
        HongbaoListAdapter adapter = new HongbaoListAdapter(bean.getCoupons());
        rv_hongbao.setAdapter(adapter);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.dismiss();
            }
        });
    }

    /**
     * Shows a promotion image that closes itself after ten seconds. Tapping the image navigates
     * according to cxType and leaves the dialog open.
     */
    private void showPromotionDialog(String cxType, String cxToast) {

        View view = View.inflate(ClientHomeActivity.this, R.layout.dialog_promotion, null);
        ImageView closeImage = view.findViewById(R.id.closeIv);
        RoundAngleImageView getRedPackImage = view.findViewById(R.id.getRedPackIv);
        TextView titleTv = view.findViewById(R.id.titleTv);
        MyDialog aDialog = new MyDialog(ClientHomeActivity.this, 0, 0,
                view, R.style.dialog);

        // The token is appended to cxToast with "&", so cxToast is placed after base_url and "/"
        // exactly as the server sent it.
        String imageUrl = SpUtils.getInstance(this).getString("base_url", null) + "/" + cxToast + "&tokenId=" + SpUtils.getInstance(this).getString("token_id", "");
        GlideLoader.getInstance().loadImage(getRedPackImage, imageUrl, R.drawable.loading_big);
        aDialog.show();
        getRedPackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With WINDOW_SGIN "1" the image is display-only. onStart opens this dialog only
                // for "1" or "2", so navigation happens for "2".
                if ("1".equals(Constant.WINDOW_SGIN)) {
                    return;
                }
                // In isFenddu mode, navigation also needs the static
                // ClientNewHomeActivity3.ishavepromit flag; when it is false, the tap does
                // nothing.
                if (isFenddu){
                    if (ClientNewHomeActivity3.ishavepromit){

                        // cxType "1" opens the promotion goods list. Null, empty or any other
                        // value opens LimitedPromotionActivity.
                        if (TextUtils.isEmpty(cxType) || !cxType.equals("1")) {
                            Intent intent = new Intent(ClientHomeActivity.this, LimitedPromotionActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ClientHomeActivity.this, ClientAddGoodsActivity.class);
                            intent.putExtra("property", "促销商品");
                            intent.putExtra("source", "首页");
                            intent.putExtra("sourceDetail","促销商品");
                            startActivity(intent);
                        }
                    }

                }else {
                    if (TextUtils.isEmpty(cxType) || !cxType.equals("1")) {
                        Intent intent = new Intent(ClientHomeActivity.this, LimitedPromotionActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ClientHomeActivity.this, ClientAddGoodsActivity.class);
                        intent.putExtra("property", "促销商品");
                        intent.putExtra("source", "首页");
                        intent.putExtra("sourceDetail","促销商品");
                        startActivity(intent);
                    }
                }

            }
        });
        // Ten seconds in one-second ticks. Integer division truncates: with 9998 ms left, the
        // title shows "9秒". The close button and onDestroy stop the countdown.
        promotionTimer = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                titleTv.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Dismisses only this timer's own dialog, which it captures.
                aDialog.dismiss();
            }
        }.start();
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelled before dismissing, so onFinish does not dismiss again ten seconds
                // later.
                promotionTimer.cancel();
                aDialog.dismiss();
            }
        });
    }

    /**
     * Two stages. The packet first shows closed with the coupon list hidden. Tapping ll_hongbao
     * sends one claim request for every coupon in the group. When a response arrives, the dialog
     * switches to the opened background and lists the coupons. The dialog is cancelable, so back
     * closes it even while the close button is not yet visible.
     */
    protected void showRedPackDialog(final RedPacketCenterBean2 bean) {
        View view = View.inflate(ClientHomeActivity.this, R.layout.diaolog_redpack, null);
        final MyDialog aDialog = new MyDialog(ClientHomeActivity.this, 0, 0,
                view, R.style.dialog);
        aDialog.setCancelable(true);
        aDialog.show();

        ll_hongbao = (LinearLayout) view.findViewById(R.id.ll_hongbao);
        rv_hongbao = (RecyclerView) view.findViewById(R.id.rv_hongbao);
        ll_close = (LinearLayout) view.findViewById(R.id.ll_close);

        rv_hongbao.setVisibility(View.GONE);

        // Each id is followed by a comma, so ids 12 and 15 give "12,15,".
        final StringBuilder sb = new StringBuilder();
        for (RedPacketCenterBean2.CouponsBean coupons : bean.getCoupons()) {
            sb.append(coupons.getCouponsId() + ",");
        }
        // Each tap sends a new claim request, since nothing disables ll_hongbao after the first.
        ll_hongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //请求获得红包
                OkHttpUtils.post()
                        .url(Murl.saveReceiveCouponGroups(getApplicationContext()))
                        .addParams("tokenId", SpUtils.getInstance(ClientHomeActivity.this).getString("token_id", "") + "".trim())
                        .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                        .addParams("couponsId", sb.toString())
                        .addParams("couponGroupId", "" + bean.getGroupId())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A connection failure shows a toast and leaves the packet closed,
                                // so the user can tap again.
                                if (isFinishing()) {
                                    return;
                                }
                                Toast.makeText(
                                        getApplicationContext(),
                                        "连接服务器失败，请稍候再试",
                                        Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The response body is logged but its content is not checked. Any
                                // response switches to the opened state, and only an exception
                                // while updating the views shows the toast.
                                if (isFinishing()) {
                                    return;
                                }
                                Log.i("zxc", response);
                                try {


                                    // Writes to the shared fields, which point at this dialog
                                    // unless another red packet dialog has been shown since.
                                    ll_hongbao.setBackgroundResource(R.drawable.hongbao_bg2);
                                    rv_hongbao.setVisibility(View.VISIBLE);
                                    ll_close.setVisibility(View.VISIBLE);

                                    rv_hongbao.setLayoutManager(new LinearLayoutManager(ClientHomeActivity.this));
                                    HongbaoListAdapter adapter = new HongbaoListAdapter(bean.getCoupons());
                                    rv_hongbao.setAdapter(adapter);
                                } catch (Exception e) {

                                    Toast.makeText(getApplicationContext(), "暂无法领取，请稍候再试",
                                            Toast.LENGTH_SHORT).show();
                                }


                            }
                        });
            }
        });
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.dismiss();
            }
        });
    }

    /**
     * mFragmentManager must be set before the first onTabSelected, which onResume calls.
     * pushOneActivity registers this screen with the app-wide activity stack helper.
     */
    private void init() {
        mFragmentManager = getSupportFragmentManager();
        mTabWidget = (MyTabWidget) findViewById(R.id.tab_widget);
        MyActivityManager.getInstance().pushOneActivity(this);
    }

    private void initEvents() {
        mTabWidget.setOnTabSelectedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Two resumes within one second do the work once. For example, a resume at t=400 ms after
        // one at t=0 returns at once and leaves lastTime at 0.
        if (System.currentTimeMillis() - lastTime < 1000) return;
        lastTime = System.currentTimeMillis();
        // A requested tab overrides whatever mIndex holds, including a restored value. The tab bar
        // stays hidden for such single-tab screens.
        if (index != 0) {
            mIndex = index;
            mTabWidget.setVisibility(View.GONE);
        } else {
            mTabWidget.setVisibility(View.VISIBLE);
        }
        // Runs on every qualifying resume, not just the first. Existing fragments are only
        // reshown, and the widget highlight is resynced with mIndex.
        onTabSelected(mIndex);
        mTabWidget.setTabsDisplay(this, mIndex);
    }

    /**
     * Lets fragments ask the tab bar to reload its icons.
     */
    public void refreshBottom() {
        mTabWidget.setmDrawableIds();
    }

    /**
     * Fragment-driven tab switches only change the content. The tab bar highlight is not updated
     * here, unlike in mReturnToHome.
     */
    private ClientNewHomeFragment4.TableSelectListener mTableSelectListener = new ClientNewHomeFragment4.TableSelectListener() {
        @Override
        public void tableSelect(int index) {
            onTabSelected(index);
        }
    };
    private ClientNewHomeFragment3.TableSelectListener mTableSelectListener3 = new ClientNewHomeFragment3.TableSelectListener() {
        @Override
        public void tableSelect(int index) {
            onTabSelected(index);
        }
    };

    /**
     * Every existing fragment is hidden first, then the target is added on first use or shown
     * afterwards. Fragments are never removed, so each keeps its state across switches. An index
     * outside 0 to 4 leaves every fragment hidden but is still stored in mIndex.
     */
    @Override
    public void onTabSelected(int index) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                // Only the home fragment that matches isFenddu is ever created or shown.
                if (isFenddu){
                    if (mClientNewHomeFragment3 == null) {
                        mClientNewHomeFragment3 = new ClientNewHomeFragment3();
                        mClientNewHomeFragment3.setTableSelectListener(mTableSelectListener3);
                        transaction.add(R.id.center_layout, mClientNewHomeFragment3);
                    } else {
                        transaction.show(mClientNewHomeFragment3);
                    }
                }else {
                    if (mClientNewHomeFragment == null) {
                        mClientNewHomeFragment = new ClientNewHomeFragment4();
                        mClientNewHomeFragment.setTableSelectListener(mTableSelectListener);
                        transaction.add(R.id.center_layout, mClientNewHomeFragment);
                    } else {
                        transaction.show(mClientNewHomeFragment);
                    }
                }
                break;
            case 1:
                // The home fragment's static isChange is copied into ClientFindFragment.FLAG for
                // -1 to 3. Any other value leaves FLAG as it was. For example, isChange 2 gives
                // FLAG 2, and isChange is then reset to 0, so the next selection of tab 1 copies 0
                // unless the home fragment sets it again.
                if (ClientNewHomeFragment4.isChange == 1) {
                    ClientFindFragment.FLAG = 1;
                } else if (ClientNewHomeFragment4.isChange == 2) {
                    ClientFindFragment.FLAG = 2;
                } else if (ClientNewHomeFragment4.isChange == 3) {
                    ClientFindFragment.FLAG = 3;
                } else if (ClientNewHomeFragment4.isChange == 0) {
                    ClientFindFragment.FLAG = 0;
                } else if (ClientNewHomeFragment4.isChange == -1) {
                    ClientFindFragment.FLAG = -1;
                }
                if (clientFindFragment == null) {
                    clientFindFragment = new ClientFindFragment();
                    // The return callback is created only with the fragment, so it is attached
                    // exactly once.
                    returnToHome = new mReturnToHome();
                    clientFindFragment.setToHome(returnToHome);
                    transaction.add(R.id.center_layout, clientFindFragment);
                } else {
                    transaction.show(clientFindFragment);
                }

                ClientNewHomeFragment4.isChange = 0;
                break;
            case 2:
                if (mDiscoverFragment == null) {
                    mDiscoverFragment = new DiscoverFragment();
                    transaction.add(R.id.center_layout, mDiscoverFragment);
                } else {
                    transaction.show(mDiscoverFragment);
                }
                break;
            case 3:
                if (mCategoryFragment == null) {
                    mCategoryFragment = new ShopCarFragment();
                    MyShopTableSelectListener listener = new MyShopTableSelectListener();
                    mCategoryFragment.setShopTableSelectListener(listener);
                    transaction.add(R.id.center_layout, mCategoryFragment);
                } else {
                    transaction.show(mCategoryFragment);
                }
                break;
            case 4:
                if (mSettingFragment == null) {
                    mSettingFragment = new MineFragment();
                    transaction.add(R.id.center_layout, mSettingFragment);
                } else {
                    transaction.show(mSettingFragment);
                }
                break;
        }
        mIndex = index;
        // commitAllowingStateLoss lets switches requested by callbacks go through even after the
        // state has been saved; such a switch may then be missing from the saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Handed to ClientFindFragment to jump back to tab 0. The tab bar is made visible even if a
     * nonzero index had hidden it.
     */
    class mReturnToHome implements ClientFindFragment.returnToHome {
        @Override
        public void toHome() {
            mTabWidget.setVisibility(View.VISIBLE);
            onTabSelected(0);
            mTabWidget.setTabsDisplay(ClientHomeActivity.this, 0);
        }
    }

    /**
     * Lets the cart fragment switch tabs; like the home listeners, it leaves the tab bar highlight
     * unchanged.
     */
    class MyShopTableSelectListener implements ShopCarFragment.ShopTableSelectListener {
        @Override
        public void tableSelect(int index) {
            onTabSelected(index);
        }
    }


    private void hideFragments(FragmentTransaction transaction) {
        // Only one home fragment can exist for a given isFenddu value, so hiding that one covers
        // tab 0.
        if (isFenddu){
            // 如果此fragment不为空，则隐藏，否则会与其它fragment显示冲突
            if (mClientNewHomeFragment3 != null) {
                transaction.hide(mClientNewHomeFragment3);
            }
        }else {
            // 如果此fragment不为空，则隐藏，否则会与其它fragment显示冲突
            if (mClientNewHomeFragment != null) {
                transaction.hide(mClientNewHomeFragment);
            }
        }

        if (clientFindFragment != null) {
            transaction.hide(clientFindFragment);
        }
        if (mDiscoverFragment != null) {
            transaction.hide(mDiscoverFragment);
        }
        if (mCategoryFragment != null) {
            transaction.hide(mCategoryFragment);
        }
        if (mSettingFragment != null) {
            transaction.hide(mSettingFragment);
        }
    }

    /**
     * 系统调用
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the current tab is saved, under "index", a key separate from the "INDEX" launch
        // extra.
        outState.putInt("index", mIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // 让index恢复到前一个位置
        mIndex = savedInstanceState.getInt("index");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. A single-tab instance just finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (index != 0) {
                finish();
            } else {
                // Two presses within 2000 ms exit. For example, presses at t=0 and t=1500 ms log
                // out and finish, while a press at t=2500 ms shows the prompt again and restarts
                // the window.
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    ZCUtils.showMsg(this, "再按一次退出程序");
                    mExitTime = System.currentTimeMillis();
                } else {
                    // The logout request is sent without waiting; finish runs right after.
                    exitLogin();
                    finish();
                }
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exitLogin() {

        // The response and any error are ignored.
        OkHttpUtils.post().url(SpUtils.getInstance(this).getString("base_url", null) + "/LoginOutAction.do?method=applogout")
                .addParams("tokenId", SpUtils.getInstance(this).getString("token_id", "")).addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 4 clears isUpdate; every other result sets it back
        // to true.
        if (requestCode == 1 && resultCode == 4) {
            isUpdate = false;
        } else {
            isUpdate = true;
        }

    }

    /**
     * Builds and shows the pending statement alert with the client theme or the default theme. The
     * message text is set by the caller after this returns. "确认" opens the statement screen with
     * fields read from Constant.CWCLIENTDUIZHANGDANAFFIRM at the time of the click.
     */
    @SuppressLint("NewApi")
    public void showAlertDialog() {
        View viewDialog = View.inflate(ClientHomeActivity.this, R.layout.view_alertdialog, null);
        RelativeLayout rl_dialog_title = (RelativeLayout) viewDialog.findViewById(R.id.rl_dialog_title);
        imageViewAlert = (ImageView) viewDialog.findViewById(R.id.imageView1);
        mTextViewAlertTitle = (TextView) viewDialog.findViewById(R.id.textView1);
        mTextViewMsg = (TextView) viewDialog.findViewById(R.id.tv_alert_msg);
        mButtonOK = (Button) viewDialog.findViewById(R.id.btn_alert_ok);
        mButtonNO = (Button) viewDialog.findViewById(R.id.btn_alert_no);


        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        int mall_type = SpUtils.getInstance(this).getInt("mall_sgin", 1);
        // The client theme needs correlation_type "客户" or "多客户" and mall_sgin equal to 1. A
        // missing mall_sgin counts as 1.
        if ((correlation_type.equals("客户") || correlation_type.equals("多客户")) && mall_type == 1) {

            rl_dialog_title.setBackground(getResources().getDrawable(R.drawable.client_alert_orange));
            mButtonOK.setBackground(getResources().getDrawable(R.drawable.client_alert_right_selector));
            mButtonNO.setBackground(getResources().getDrawable(R.drawable.client_alert_left_selector));
            Mutils.setThemeRoundBg(rl_dialog_title);

            // A custom theme colour replaces the button backgrounds with shapes. Color.parseColor
            // throws IllegalArgumentException on a string it cannot parse, and nothing here
            // catches it.
            if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {

                ShapeCreator.create()
                        .setCornerRadiusRB(5)
                        .setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                        .into(mButtonOK);
                ShapeCreator.create()
                        .setCornerRadiusLB(5)
                        .setStrokeColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                        .setStrokeWidth(1)
                        .into(mButtonNO);
            }

        } else {
            // Clears any background before the default title drawable is set.
            rl_dialog_title.setBackgroundResource(0);
            rl_dialog_title.setBackground(getResources().getDrawable(R.drawable.alert_title));
            mButtonOK.setBackgroundResource(R.drawable.alert_right_selector);
            mButtonNO.setBackgroundResource(R.drawable.alert_left_selector);
        }
        alertDialog = new MyDialog(ClientHomeActivity.this, 0, 0, viewDialog, R.style.dialog);
        alertDialog.show();
        alertDialog.setCancelable(true);

        mButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ClientHomeActivity.this, StateMentOfAccountActivity.class);
                intent.putExtra("menuTitle", "对账单");
                intent.putExtra("comId", Constant.CWCLIENTDUIZHANGDANAFFIRM.getComId());
                intent.putExtra("comName", Constant.CWCLIENTDUIZHANGDANAFFIRM.getComName());
                intent.putExtra("clientId", Constant.CWCLIENTDUIZHANGDANAFFIRM.getClientId());
                intent.putExtra("clientName", Constant.CWCLIENTDUIZHANGDANAFFIRM.getClientName());
                intent.putExtra("clientDuiZhangCycleDetailId", Constant.CWCLIENTDUIZHANGDANAFFIRM.getClientDuiZhangCycleDetailId());
                startActivity(intent);
                alertDialog.dismiss();
            }
        });
        mButtonNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown from dismissing a dialog after the activity is gone.
        if (promotionTimer != null) {
            promotionTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, including sticky events posted before registration. Name 4
     * triggers the tracking upload. Every sticky event, of any type, is then removed, so one
     * delivery clears the others too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void messageEventBus(MessageEvent msg) {

        if (msg.getName()==4){
            sendTrackware();
        }
        EventBus.getDefault().removeAllStickyEvents();

    }

    /**
     * Sends all queued tracking records in one form post. Shared user fields come first, then each
     * record under keys with a 1-based suffix. With two records, uploadNum is "2" and the keys run
     * type_1 … uuid_1 and type_2 … uuid_2. An empty or null queue sends nothing.
     */
    private void sendTrackware() {

        Map<String, String> content = new HashMap<>();
        content.put("operatorName", StringUtils.null2Length0((SpUtils.getInstance(this).getString("operator_name", ""))));
        content.put("operatorId", StringUtils.null2Length0((SpUtils.getInstance(this).getString("operator_id", ""))));
        content.put("clientName", StringUtils.null2Length0((SpUtils.getInstance(this).getString("correlation_person", ""))));
        content.put("clientId", StringUtils.null2Length0((SpUtils.getInstance(this).getString("correlation_id", ""))));
        content.put("device", "Android");
        content.put("tokenId", SpUtils.getInstance(this).getString("token_id", ""));
        content.put("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        content.put("appVersion", StringUtils.null2Length0( Mutils.getMt3Version(this)));

        List<TrackwareUtil.Trackware> trackwareList = new TrackwareUtil(getBaseContext()).getDataList("trackware");
        // Returns before anything is cleared or sent when the queue is empty.
        if (trackwareList == null || trackwareList.size() == 0) return;
        content.put("uploadNum", trackwareList.size() + "");
        int position = 0;
        int count;
        for (position = 0; position < trackwareList.size(); position = count) {
            // count is the 1-based key suffix and also the next position, so the loop steps
            // through the records one at a time.
            count = position + 1;
            content.put("type_" + count, StringUtils.null2Length0(trackwareList.get(position).getType() + ""));
            content.put("source_" + count, StringUtils.null2Length0(TextUtils.isEmpty(trackwareList.get(position).getSource()) ? "" : trackwareList.get(position).getSource()));
            content.put("sourceDetail_" + count, StringUtils.null2Length0(TextUtils.isEmpty(trackwareList.get(position).getSourceDetail()) ? "" : trackwareList.get(position).getSourceDetail()));
            content.put("goodsId_" + count, StringUtils.null2Length0(trackwareList.get(position).getGoodsId()));
            content.put("comId_" + count, StringUtils.null2Length0(trackwareList.get(position).getComId()));
            content.put("isCollect_" + count, StringUtils.null2Length0(trackwareList.get(position).getIsCollect() + ""));
            content.put("isAddCart_" + count, StringUtils.null2Length0(trackwareList.get(position).getIsAddCart() + ""));
            content.put("searchContent_" + count, StringUtils.null2Length0(trackwareList.get(position).getSearchContent() + ""));
            // Date and uuid are generated at upload time for each entry, not read from the stored
            // record.
            content.put("dates_" + count, StringUtils.null2Length0(DateUtil.getTimeByCalendar()));
            content.put("uuid_" + count, StringUtils.null2Length0(UUID.randomUUID().toString()));
            // storeStatus has no suffix, so each record overwrites it and the last record's value
            // is sent.
            content.put("storeStatus", trackwareList.get(position).getStoreStatus());
            Log.e("hel", "sendTrackware: " + trackwareList.get(position).getType() + "," + trackwareList.get(position).getSource() + "," + trackwareList.get(position).getSourceDetail() + "," + trackwareList.get(position).getStoreStatus());

        }
        // The local queue is cleared once the map is built, before the upload's outcome is known.
        new TrackwareUtil(getBaseContext()).clear();
        OkHttpUtils.post().url(SpUtils.getInstance(this).getString("base_url", "") + "/PhoneShopBrowseRecordAction.do?method=uploadShopBrowseRecord").params(content).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }

                Log.e("hel", "onResponse: " + response);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("hel", "onError: " + call);

            }

        });


    }

    /**
     * Returns this package's versionName, or "" if the lookup throws.
     */
    public String getAppInfo() {
        try {
            String pkName = this.getPackageName();
            String versionName = this.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            return versionName;
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Requests the six listed permissions together. On API 29 and higher, it then asks for
     * background location whatever the first result was, because the combined Boolean is ignored.
     */
    public void checkPermissionRequest(Activity activity) {
        final RxPermissions rxPermissions = new RxPermissions(activity);

        rxPermissions
                .setLogging(true);
        // RxPermissions emits a single Boolean for a multi-permission request, which is true only
        // when every permission is granted.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (Build.VERSION.SDK_INT >= 29) {
                            rxPermissions.request(Manifest.permission.ACCESS_BACKGROUND_LOCATION).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    Log.e("hel", "accept: "+aBoolean );
                                }
                            });
                        }
                    }
                });

    }
}
