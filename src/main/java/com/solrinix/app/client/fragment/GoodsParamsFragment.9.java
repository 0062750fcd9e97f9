package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.bean.PolicyGoodsBatchSortBean;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.adapter.CouponPopAdapter;
import com.solrinix.app.client.adapter.CouponSendPopAdapter;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.client.bean.UserIntegralBean;
import com.solrinix.app.client.view.ChildViewPager;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {

    private MyOnResponseListener myOnResponseListenr = null;
    private GoodsMessgeBean goodsMessgeBean;

    private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<>();  //外地仓库存数据
    private List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy;
    private CouponPopAdapter couponPopAdapter;
    private CouponSendPopAdapter couponSendPopAdapter;
    private FragmentInteraction listterner;

    private String comId;
    private String goodsId;
    private String currentNum;// 采购数量

    private StoreOutAdapter storeOutAdapter;
    private PopupWindow popupWindowDate5;

    /**
     * -1 means no out-of-town warehouse is chosen. Otherwise it is an index into outDatas.
     */
    int defaultSelect = -1;
    private int localNum;   //本来在本地仓的库存数量

    /**
     * Set to false once the user accepts ordering from an out-of-town warehouse.
     */
    private boolean canEditLocal = true;//是否可编辑本地仓数量
    private boolean enableReach;

    private ChildViewPager viewPager;
    LinearLayout llSale;
    TextView tv_sale;
    ImageView ivMore;

    private int localSelectPosition;
    private boolean localSelect = true;
    private TextView tv_goodsNum_new;
    private TextView tv_order_num;
    private TextView tv_estimatedPrice_pop;
    private TextView tv_price_pop;
    private View view1_pop;
    private LinearLayout ll_estimatedPrice_pop;
    private TextView tv_policyName_pop;
    private TextView tv_gift_pop;
    private TextView tv_to_policy_pop;
    private LinearLayout ll_compagePolicy_pop;
    private TextView tv_compagePolicyRemark;
    private TextView tv_tip;

    private LinearLayout ll_new_store_out;
    LinearLayout ll_num;
    private LinearLayout ll_order_num;

    private void getUserIntegral() {
        OkHttpUtils
                .post()
                .url(Murl.getUserIntegral(getActivity().getApplicationContext()))
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String msg, int id) {
                        // The reply can arrive after the fragment has left or while the activity
                        // finishes. The UI is then not touched.
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() != null && getActivity().isFinishing()) {
                            return;
                        }
                        try {
                            UserIntegralBean fromJson =
                                    new Gson().fromJson(msg, UserIntegralBean.class);
                            // The host must be a GoodsDetailFragmentActivity. A failed state, an
                            // empty value, a parse error or a network error leaves the shown
                            // integral unchanged.
                            if ("1".equals(fromJson.getState()) && !TextUtils.isEmpty(fromJson.getCardLeaveIntegral())) {
                                ((GoodsDetailFragmentActivity) getActivity())
                                        .setUserIntegral(fromJson.getCardLeaveIntegral());
                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onError(Call arg0, Exception arg1, int arg2) {

                    }
                });
    }

    private void initPopDate5(GoodsMessgeBean goodsMessgeBean, boolean isNewOrderDetals) {
        List<GoodsMessgeBean.CouponEntity> rebateCoupons = goodsMessgeBean.getRebateCoupons();
        List<GoodsMessgeBean.CouponInfoBean> couponInfo = goodsMessgeBean.getCouponInfo();
        View view = getLayoutInflater().inflate(R.layout.popup_coupon, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // The popup is full width and three quarters of the screen high: a 1920-pixel screen gives
        // 1440.
        popupWindowDate5 =
                new PopupWindow(
                        view,
                        ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 3 / 4);
        popupWindowDate5.setFocusable(true);
        popupWindowDate5.setOutsideTouchable(true);
        popupWindowDate5.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                // Restores full window opacity. This undoes any dimming applied through
                // setBackgroundAlpha while the popup was open.
                setBackgroundAlpha(1f);
            }
        });
        popupWindowDate5.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.pop_top_bg));
        // This replaces the drawable set on the line above, so the popup background ends up
        // transparent.
        popupWindowDate5.setBackgroundDrawable(new ColorDrawable(0));
        // The content view is focusable so it receives key events. Back closes the popup instead
        // of leaving the screen.
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View arg0, int keyCode, KeyEvent arg2) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    popupWindowDate5.dismiss();
                    return true;
                }
                return false;
            }
        });
        // 控件初始化
        View view2Pop = view.findViewById(R.id.view2_pop);
        View view3Pop = view.findViewById(R.id.view3_pop);
        TextView tvCouponTitlePop = (TextView) view.findViewById(R.id.tv_couponTitle_pop);
        if (isNewOrderDetals) {
            RecyclerView recyclerViewCoupon = (RecyclerView) view.findViewById(R.id.recyclerViewCoupon);
            recyclerViewCoupon.setHasFixedSize(true);
            recyclerViewCoupon.setNestedScrollingEnabled(false);
            recyclerViewCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
            couponPopAdapter = new CouponPopAdapter(couponInfo);
            recyclerViewCoupon.setAdapter(couponPopAdapter);
            // On this path couponInfo must not be null, because it is read without a check. Unlike
            // rebateCoupons, a null list here throws.
            if (couponInfo.size() == 0) {
                view3Pop.setVisibility(View.GONE);
                tvCouponTitlePop.setVisibility(View.GONE);
            } else {
                view3Pop.setVisibility(View.VISIBLE);
                tvCouponTitlePop.setVisibility(View.VISIBLE);
            }
        } else {
            view3Pop.setVisibility(View.GONE);
            tvCouponTitlePop.setVisibility(View.GONE);
        }


        if (rebateCoupons != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewTop);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            couponSendPopAdapter = new CouponSendPopAdapter(rebateCoupons);
            recyclerView.setAdapter(couponSendPopAdapter);

            if (rebateCoupons.size() == 0) {
                view2Pop.setVisibility(View.GONE);
            } else {
                view2Pop.setVisibility(View.VISIBLE);
            }
        } else {
            view2Pop.setVisibility(View.GONE);
        }

        ll_estimatedPrice_pop = (LinearLayout) view.findViewById(R.id.ll_estimatedPrice_pop);
        view1_pop = view.findViewById(R.id.view1_pop);
        tv_estimatedPrice_pop = (TextView) view.findViewById(R.id.tv_estimatedPrice_pop);
        tv_price_pop = (TextView) view.findViewById(R.id.tv_price_pop);

        ll_compagePolicy_pop = (LinearLayout) view.findViewById(R.id.ll_compagePolicy_pop);
        tv_policyName_pop = (TextView) view.findViewById(R.id.tv_policyName_pop);
        tv_gift_pop = (TextView) view.findViewById(R.id.tv_gift_pop);
        tv_to_policy_pop = (TextView) view.findViewById(R.id.tv_to_policy_pop);

        tv_compagePolicyRemark = (TextView) view.findViewById(R.id.tv_compagePolicyRemark);

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);//关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowDate5.dismiss();
            }
        });
        popupWindowDate5.setAnimationStyle(R.style.popup_bottom_anim);
    }

    protected void setBackgroundAlpha(float bgAlpha) {
        // Changes the opacity of the whole activity window. It needs an attached activity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void showSales() {
        if (salesPolicy != null && salesPolicy.size() > 0) {
            llSale.setVisibility(View.VISIBLE);
            if (salesPolicy.size() >= 1) {
                // 政策循环拼接显示
                StringBuilder development = new StringBuilder();
                for (int i = 0; i < salesPolicy.size(); i++) {
                    GoodsMessgeBean.SalesPolicyEntity sp = salesPolicy.get(i);
                    String money1;
                    // A second bound gives a range "【10-20】". Without one it reads "【满10】".
                    if (!TextUtils.isEmpty(sp.getNum2())) {
                        money1 = "【" + sp.getNum1() + "-" + sp.getNum2() + "】";
                    } else {
                        money1 = "【满" + sp.getNum1() + "】";
                    }
                    String favour = "";
                    // A fixed price or fixed discount is in yuan. Any other non-empty type is read
                    // as a percentage: "固定优惠额" with price 5 gives ",每个优惠5元".
                    if (!TextUtils.isEmpty(sp.getPriceType())) {
                        if (sp.getPriceType().equals("固定价格")) {
                            favour = ",每个售价为" + sp.getPrice() + "元";
                        } else if (sp.getPriceType().equals("固定优惠额")) {
                            favour = ",每个优惠" + sp.getPrice() + "元";
                        } else {
                            favour = ",每个优惠" + sp.getPrice() + "%";
                        }
                    }
                    String give = "";
                    // A gift is added only when both its name and its quantity are present.
                    if (!TextUtils.isEmpty(sp.getGoodsName()) && !TextUtils.isEmpty(sp.getNum())) {
                        give = ",送【" + sp.getGoodsName() + "】" + sp.getNum() + sp.getGoodsUnit();
                    }
                    development.append(money1 + favour + give + ";");
                }
                tv_sale.setText(development.toString());
                ivMore.setVisibility(View.VISIBLE);
                ivMore.setOnClickListener(this);
                llSale.setOnClickListener(this);

                ivMore.setImageResource(R.drawable.more_menu_right);
            }
        } else {
            llSale.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myOnResponseListenr != null) {
            myOnResponseListenr = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // viewPager must be set before state is saved; the current page is kept under
        // "STATE_POSITION".
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }

    private void getCompageSalesPolicyGoodsBatchSort() {
        OkHttpUtils
                .post()
                .url(base_url + "/MobilePhoneAction.do?method=getCompageSalesPolicyGoodsBatchSort")
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", goodsId)
                .addParams("comId", StringUtils.null2Length0(comId))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }

                        if (getActivity().isFinishing()) {
                            return;
                        }
                        // Every failure path calls initBatch(null), so the batch area is always
                        // reset. The only exception is when the activity is gone.
                        initBatch(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() != null && getActivity().isFinishing()) {
                            return;
                        }
                        try {
                            PolicyGoodsBatchSortBean bean = ParseUtils.parseJson(response, PolicyGoodsBatchSortBean.class);
                            // A null bean or state throws here and ends in the catch below, which
                            // also calls initBatch(null).
                            if (bean.getState().equals("1")) {
                                initBatch(bean.getGoodsBatchSort());
                            } else {
                                initBatch(null);
                            }
                        } catch (Exception e) {
                            initBatch(null);
                        }

                    }
                });
    }

    /**
     * 把字符串转为double
     */
    public double string2double(String layoutName) {
        double layoutId = 0.0;
        try {
            // Thousands separators are removed first: "1,234.5" gives 1234.5. Null, empty or
            // unparsable text gives 0.0.
            if(!TextUtils.isEmpty(layoutName))
                layoutId = Double.valueOf(layoutName.replaceAll(",",""));
        } catch (Exception e) {
        }
        return layoutId;
    }

    /**
     * 初始化本地仓与外地仓比的部分
     */
    private void initNum() {
        ll_num.setVisibility(View.GONE);
        ll_order_num.setVisibility(View.VISIBLE);

        // Both rows are switched before any check, so they change even when the method returns
        // early.
        int alertGoodNum = string2int(currentNum);
        // Only a quantity above the local stock goes on to the out-of-town check. The shortfall is
        // the ordered quantity minus localNum: currentNum "10" with localNum 4 gives chaNum 6.
        if (alertGoodNum > localNum) {
            // With no out-of-town stock data there is nothing to offer. The order-number row stays
            // visible and no tip or dialog appears.
            if (outDatas.size() <= 0) {
                return;
            }
            int chaNum = alertGoodNum - localNum;
            int maxOutNum = 0;
            // This picks the first warehouse whose stock alone covers the whole shortfall; stock
            // is never split across warehouses. With stocks 3 and 8 and a shortfall of 6, index 1
            // is chosen. maxOutNum only counts warehouses scanned before the break, so it is the
            // overall maximum only when nothing matches.
            for (int i = 0; i < outDatas.size(); i++) {
                String goodsNum1 = outDatas.get(i).getGoodsNum();
                if (string2int(goodsNum1) > maxOutNum) {
                    maxOutNum = string2int(goodsNum1);
                }
                if (chaNum <= string2int(goodsNum1)) {
                    defaultSelect = i;
                    break;
                }
            }

            // With the concurrent sign "1" and enableReach, the first warehouse is taken even when
            // no warehouse covers the shortfall. Its input quantity is then set to the full
            // shortfall, which may exceed its stock.
            if ("1".equals(goodsMessgeBean.getConcurrentSign()) && enableReach && defaultSelect == -1) {
                defaultSelect = 0;
            }


            // -1 means no warehouse was chosen. The order cannot be split, so only a tip is shown.
            // Without tv_tip nothing at all tells the user.
            if (defaultSelect == -1) {
                if (tv_tip != null) {
                    tv_tip.setVisibility(View.VISIBLE);
                    String diy_id = SpUtils.getInstance(getActivity()).getString("diy_id", "");
                    // Only for this stored diy_id does the tip give the highest orderable amount:
                    // local stock plus the largest single out-of-town stock, e.g. 4 + 8 = 12.
                    if (!TextUtils.isEmpty(diy_id) && diy_id.equals("266807773")) {
                        tv_tip.setText("本次最高可下单数量为" + (localNum + maxOutNum) + ",其中本地仓" + localNum + ",外地仓" + maxOutNum);
                    } else {
                        tv_tip.setText("库存不足，请修改数量");
                    }
                }
            } else {
                // An earlier dialog is closed first so that only one is ever on screen. The dialog
                // cannot be cancelled, so the user must choose one of the two buttons.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                showAlertDialog();
                alertDialog.setCancelable(false);
                mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                mButtonNO.setOnClickListener(this);
                // Accepting puts the whole shortfall on the chosen warehouse, reports it to the
                // host, and locks the local quantity through canEditLocal. chaNum and alertGoodNum
                // are captured from this call.
                mButtonOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_new_store_out.setVisibility(View.VISIBLE);
                        outDatas.get(defaultSelect).setInputNum(chaNum + "");
                        storeOutAdapter.setCurrentSelect(defaultSelect);
                        listterner.setMoveoutComeWarehouseId(outDatas.get(defaultSelect).getId(), string2int((outDatas.get(defaultSelect).getInputNum())), localSelect, localSelectPosition);
                        tv_goodsNum_new.setText(localNum + "");
                        tv_order_num.setText(alertGoodNum + "");
                        storeOutAdapter.notifyDataSetChanged();
                        alertDialog.dismiss();
                        canEditLocal = false;
                    }
                });
            }

        }

    }

    /**
     * Callbacks through which this fragment passes order quantities, prices and warehouse choices
     * to its host.
     */
    public interface FragmentInteraction {

        void showAddWindow();

        void setOrderNum(String num);

        void setConcurrentSign(String concurrentSign);

        void setPrice(String price);

        void setLocalOutNum(int localGoodNum, int num);

        void setInputNum(int num);

        void setLimit(int maxNum);

        /**
         * Passes the warehouse id, the quantity taken from it, the local selection flag and the
         * local position.
         */
        void setMoveoutComeWarehouseId(String string, int parseInt, boolean localSelect, int localSelectPosition);

        void setGoodsBatchSort(String showGoodsBatchSort);

        void setFavoutableOne(String gift, String money);

        void process(String tokenId, String accountLoginName, String orgId, String showGoodsId, String Org_ware_house_id,
                     String shopComId, String batchid, boolean b, String goodsId,
                     String Org_com_id, String currentPrice);

        void setStoreStatus(String storeStatus);

        void setPromotionId(String stringPromotionId);

        void setCanUseItegralAndCouponShowSign(boolean sign);

        void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> showPolicyGoodsBatchSort);

        void setlimitClientSalesPolicyPriceSign(String couponSum, String policyPriceRules, String limitNearGoodsSign);
    }


}
