package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.StringUtils;
import com.solrinix.app.client.GoodsPhotoActivity;
import com.solrinix.app.client.adapter.ImagePojoAdapter;
import com.solrinix.app.client.adapter.RecommendGoodsAdapter;
import com.solrinix.app.client.bean.EvaluateListBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.client.bean.ImagePojo;
import com.solrinix.app.client.bean.RecommendGoodsBean;
import com.solrinix.app.photo.utils.PhotoActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.app.view.NoScrollWebView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Empty defaults are sent as typeId and standardId when nothing else was set.
     */
    private String mTypeId = "";
    private String mStandardId = "";
    private FragmentInteraction listterner;
    private NoScrollWebView webViewNet;
    private RecommendGoodsAdapter mAdapter;
    private LinearLayout mLlRecommend;
    private LinearLayout ll_pingjia;
    private TextView tv_pingjia_count, tv_pingjia_name, tv_pingjia_date, tv_pingjia_content;
    private HeaderGridView gv_pingjia_pic;
    private View view_record_top;
    private GoodsMessgeBean goodsMessgeBean;
    TextView tv_couponInfo;
    private TextView tv_coupon_desc_1;
    private LinearLayout ll_couponInfo;
    private TextView tv_coupon_desc;
    private PopupWindow popupWindowDate5;
    private String goodsId;
    private String comId;
    /**
     * A value of 1 selects the ItegralAndCouponShowSign rule in initCoupData. Any other value uses
     * CannotUseCouponsSign.
     */
    private int limit;
    private boolean isMore;
    private int pageNo;

    public class JavascriptInterface {
        /**
         * Without this annotation the method is not reachable from page script on API 17 and
         * later.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            Log.e("hel", "openImage: " + img);
            // Images with an empty src are ignored instead of opening an empty viewer.
            if (!TextUtils.isEmpty(img)) {
                Intent intent = new Intent(mActivity, PhotoActivity.class);
                intent.putExtra("TAG", 4);
                intent.putExtra("IMAGEPATH", img);
                startActivity(intent);
            }
        }
    }

    private void getPingjiaData() {
        String url = base_url + "/MallClientEvaluateAction.do?method=pagedQuery4App";
        pageNo++;
        OkHttpUtils.post()
                .url(url)
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", StringUtils.null2Length0(goodsId))
                .addParams("comId", StringUtils.null2Length0(comId))
                .addParams("pageNo", "1")
                .build().execute(new StringCallback() {

            public void onError(Call call, Exception e, int id) {
                // Callbacks may arrive after the fragment is detached or the activity is closing.
                // Returning early keeps views from being touched then.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
            }

            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity() != null) {
                    if (getActivity().isFinishing()) {
                        return;
                    }
                }
                try {
                    final EvaluateListBean evaluateListBean = ParseUtils.parseJson(response, EvaluateListBean.class);
                    if (evaluateListBean.getState() == 1) {
                        if (evaluateListBean.getResult().size() == 0) {
                            ll_pingjia.setVisibility(View.GONE);
                        } else {
                            ll_pingjia.setVisibility(View.VISIBLE);
                            // Only the first review is shown. The heading count comes from getNum,
                            // not from the size of the returned list.
                            final EvaluateListBean.ResultEntity item = (EvaluateListBean.ResultEntity) evaluateListBean.getResult().get(0);
                            tv_pingjia_count.setText("商品评价（" + evaluateListBean.getNum() + "）");
                            tv_pingjia_name.setText(item.getClientName());
                            tv_pingjia_date.setText(item.getEvaluationDates());
                            if (TextUtils.isEmpty(item.getEvaluation())) {
                                tv_pingjia_content.setText("");
                            } else {
                                // The server may send the literal text "null". It is shown as
                                // empty, like a missing value.
                                if ("null".equals(item.getEvaluation())) {
                                    tv_pingjia_content.setText("");
                                } else {
                                    tv_pingjia_content.setText(""+item.getEvaluation());
                                }
                            }
                            final ImagePojoAdapter adapter = new ImagePojoAdapter(getActivity());
                            gv_pingjia_pic.setAdapter(adapter);
                            adapter.setDataList(item.getImgArray());
                            adapter.setOnItemClickListener(new ImagePojoAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(mActivity, GoodsPhotoActivity.class);
                                    intent.putExtra("index", position);
                                    intent.putExtra("size", item.getImgArray().size());
                                    for (int i = 0; i < item.getImgArray().size(); i++) {
                                        // Image paths are relative, so each is prefixed with
                                        // base_url. For 3 images with the second tapped, the
                                        // extras are index=1, size=3 and url_0..url_2.
                                        intent.putExtra("url_" + i, base_url + ((ImagePojo) item.getImgArray().get(i)).getImg());
                                    }
                                    startActivity(intent);
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                        }
                    } else {
                        ll_pingjia.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                }

            }
        });
    }

    private void getWebData() {
        String url = base_url + "/MallGoodsDetailInfoAction.do?method=searchOneRecord4App";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", StringUtils.null2Length0(goodsId))
                .build()
                .execute(new StringCallback() {

                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }
                    }

                    public void onResponse(String response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() != null) {
                            if (getActivity().isFinishing()) {
                                return;
                            }
                        }
                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("state") == 1) {
                                String content = jsonObject.getString("content");
                                if (!TextUtils.isEmpty(content)) {
                                    webViewNet.setVisibility(View.VISIBLE);
                                    // Passing base_url as the base lets relative image and
                                    // resource paths in the server HTML resolve against the same
                                    // server.
                                    webViewNet.loadDataWithBaseURL(base_url, content, "text/html", "utf-8", null);
                                    // With false, only the in-memory cache is cleared and disk
                                    // files are kept.
                                    webViewNet.clearCache(false);
                                } else {
                                    webViewNet.setVisibility(View.GONE);
                                }
                            } else {
                                // For any state other than 1, the server message is shown and the
                                // web view is left as it was.
                                ZCUtils.showMsg(mActivity, jsonObject.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 推荐商品
     */
    private void getRecommendGoods() {
        String url = base_url + "/MobilePhoneAction.do?method=getrecommendGoods";
        pageNo++;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", StringUtils.null2Length0(goodsId))
                .addParams("typeId", StringUtils.null2Length0(mTypeId))
                .addParams("standardId", StringUtils.null2Length0(mStandardId))
                .addParams("pageNo", StringUtils.null2Length0(pageNo + ""))
                .build()
                .execute(new StringCallback() {

                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }
                    }

                    public void onResponse(String response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        try {
                            RecommendGoodsBean bean = ParseUtils.parseJson(response, RecommendGoodsBean.class);
                            if (bean.getState() == 1 && (null != bean.getResult() && 0 != bean.getResult().size())) {
                                // isMore tells whether later pages exist. For example, pageNo 1 of
                                // totalPage 3 gives true, and 3 of 3 gives false.
                                if (bean.getPageNo() < bean.getTotalPage()) {
                                    isMore = true;
                                } else {
                                    isMore = false;
                                }
                                if (bean.getResult() == null || bean.getResult().size() == 0) {
                                    if (mAdapter.getCount() == 0) {
                                        mLlRecommend.setVisibility(View.GONE);
                                    }
                                } else {
                                    mLlRecommend.setVisibility(View.VISIBLE);
                                    view_record_top.setVisibility(View.VISIBLE);
                                    // addDataList appends, so repeated loads accumulate in the
                                    // same adapter.
                                    mAdapter.addDataList(bean.getResult());
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        WebSettings settings = webViewNet.getSettings();
        settings.setJavaScriptEnabled(true);
        // No app cache, database or HTTP cache is used, so each load fetches fresh resources. DOM
        // storage stays on for page scripts.
        settings.setAppCacheEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // SINGLE_COLUMN makes the server HTML fit the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewNet.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //给页面中的图片添加点击事件
                webViewNet.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\");" +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                        "    objs[i].onclick=function()" +
                        "      {" +
                        "          imagelistner.openImage(this.src);" +
                        "      }" +
                        "  }" +
                        "})()");
            }
        });
        JavascriptInterface jsInterface_eval = new JavascriptInterface();
        // The name "imagelistner" must match the object the script in onPageFinished calls.
        // Renaming either side silently breaks image taps. The object only becomes visible to
        // pages loaded after it is added, so this must run before getWebData loads content.
        webViewNet.addJavascriptInterface(jsInterface_eval, "imagelistner");
    }

    /**
     * Recomputed on every initCoupData call and passed to the host.
     */
    private boolean canUseItegralAndCouponShowSign = false;

    private void initCoupData() {
        List<GoodsMessgeBean.CouponEntity> couponList = goodsMessgeBean.getRebateCoupons();
        final List<GoodsMessgeBean.CouponInfoBean> rebateCoupons = goodsMessgeBean.getCouponInfo();
        boolean isShow = false;
        if (rebateCoupons == null || rebateCoupons.size() == 0) {
        } else {
            isShow = true;
        }
        // When limit is 1, coupons are allowed only if ItegralAndCouponShowSign is exactly "1".
        // Otherwise they are allowed when CannotUseCouponsSign is empty or "0". A denial hides the
        // coupon texts even when couponInfo has entries.
        if (limit == 1) {
            if (!TextUtils.isEmpty(goodsMessgeBean.getItegralAndCouponShowSign()) && goodsMessgeBean.getItegralAndCouponShowSign().equals("1")) {
                canUseItegralAndCouponShowSign = true;
            } else {
                canUseItegralAndCouponShowSign = false;
                isShow = false;
            }
        } else {
            if (TextUtils.isEmpty(goodsMessgeBean.getCannotUseCouponsSign()) || goodsMessgeBean.getCannotUseCouponsSign().equals("0")) {
                canUseItegralAndCouponShowSign = true;
            } else {
                canUseItegralAndCouponShowSign = false;
                isShow = false;
            }
        }
        // The host is told the result before any view changes, so it sees the same rule outcome
        // that drives this row.
        listterner.setCanUseItegralAndCouponShowSign(canUseItegralAndCouponShowSign);
        // The row shows when either list has items. With only rebate coupons, isShow is false and
        // the generic label is used.
        if ((couponList != null && couponList.size() > 0) || isShow) {
            ll_couponInfo.setVisibility(View.VISIBLE);
            if (isShow) {
                // With two or more coupons, the first goes into tv_coupon_desc. The rest are
                // scanned until one renders different text. Two coupons both rendering "满100元减10元"
                // leave the second line hidden. tv_coupon_desc_1 ends up holding the first
                // differing text.
                if (rebateCoupons.size() >= 2) {
                    String couponsTypeProperty = rebateCoupons.get(0).getCouponsTypeProperty();
                    // couponsTypeProperty must be non-null here. An unrecognised type leaves the
                    // previous text in place.
                    if (couponsTypeProperty.equals("满数量减")) {
                        tv_coupon_desc.setText("满" + rebateCoupons.get(0).getCanUseMinMoney() + "条减" + rebateCoupons.get(0).getMoney() + "元");
                    } else if (couponsTypeProperty.equals("满额减")) {
                        tv_coupon_desc.setText("满" + rebateCoupons.get(0).getCanUseMinMoney() + "元减" + rebateCoupons.get(0).getMoney() + "元");
                    } else if (couponsTypeProperty.equals("无门槛")) {
                        tv_coupon_desc.setText("下单立减" + rebateCoupons.get(0).getMoney() + "元");
                    }
                    boolean isU = false;
                    for (int i = 1; i < rebateCoupons.size(); i++) {
                        String couponsTypeProperty1 = rebateCoupons.get(i).getCouponsTypeProperty();
                        if (couponsTypeProperty1.equals("满数量减")) {
                            tv_coupon_desc_1.setText("满" + rebateCoupons.get(i).getCanUseMinMoney() + "条减" + rebateCoupons.get(i).getMoney() + "元");
                        } else if (couponsTypeProperty1.equals("满额减")) {
                            tv_coupon_desc_1.setText("满" + rebateCoupons.get(i).getCanUseMinMoney() + "元减" + rebateCoupons.get(i).getMoney() + "元");
                        } else if (couponsTypeProperty1.equals("无门槛")) {
                            tv_coupon_desc_1.setText("下单立减" + rebateCoupons.get(i).getMoney() + "元");
                        }
                        if (!tv_coupon_desc.getText().toString().equals(tv_coupon_desc_1.getText().toString())) {
                            isU = true;
                            break;
                        }
                    }
                    if (isU) {
                        tv_coupon_desc_1.setVisibility(View.VISIBLE);
                    } else {
                        tv_coupon_desc_1.setVisibility(View.GONE);
                    }
                } else {
                    // This branch covers exactly one coupon, since isShow guarantees the list is
                    // non-empty.
                    tv_coupon_desc_1.setVisibility(View.GONE);
                    String couponsTypeProperty = rebateCoupons.get(0).getCouponsTypeProperty();
                    if (couponsTypeProperty.equals("满数量减")) {
                        tv_coupon_desc.setText("满" + rebateCoupons.get(0).getCanUseMinMoney() + "条减" + rebateCoupons.get(0).getMoney() + "元");
                    } else if (couponsTypeProperty.equals("满额减")) {
                        tv_coupon_desc.setText("满" + rebateCoupons.get(0).getCanUseMinMoney() + "元减" + rebateCoupons.get(0).getMoney() + "元");
                    } else if (couponsTypeProperty.equals("无门槛")) {
                        tv_coupon_desc.setText("下单立减" + rebateCoupons.get(0).getMoney() + "元");
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the row height stable.
                tv_coupon_desc.setVisibility(View.INVISIBLE);
                tv_coupon_desc_1.setVisibility(View.INVISIBLE);
                tv_couponInfo.setText("优惠");
            }
        } else {
            ll_couponInfo.setVisibility(View.GONE);
        }
        // Runs whether or not the row is visible, so the popup reflects the isShow decided above.
        initPopDate5(goodsMessgeBean, isShow);
        ll_couponInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background alpha is halved while the popup is open. popupWindowDate5 must be
                // non-null by the time the row is tapped.
                setBackgroundAlpha(0.5f);
                popupWindowDate5.showAtLocation(ll_couponInfo, Gravity.BOTTOM, 0, 0);
            }
        });
    }

}
