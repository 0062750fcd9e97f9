package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.adapter.StoreLocalAdapter;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Loads the warehouse sources for one goods item and reports stock totals, the chosen source and
 * the order quantity to the host through FragmentInteraction.
 */
@SuppressLint("ValidFragment")
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Refilled from each successful response; the local and out-of-town lists are rebuilt from it.
     */
    private final List<ComWarehouseBean.ResultBean> houseDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> localDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<>();
    private FragmentInteraction listterner;
    private GoodsBean.GoodBean goodsEntity;
    private String goodsId;
    private String comId;
    private boolean enableReach;
    private boolean needRefreshHouse;
    private GoodsMessgeBean goodsMessgeBean;
    private StoreLocalAdapter storeLocalAdapter;
    private StoreOutAdapter storeOutAdapter;
    /**
     * When false, tapping a local source does not change the selection.
     */
    private boolean canEditLocal = true;
    private RecyclerView rv_more_local;
    LinearLayout ll_num;
    private LinearLayout ll_order_num;
    private LinearLayout ll_one_local_store;
    private TextView tv_one_local_store;
    private TextView tv_one_local_store_num;
    private TextView tv_one_local_store_num_title;
    private LinearLayout ll_new_store_local;
    private LinearLayout ll_Warehouse;
    private TextView tv_order_num;
    private TextView tv_goodsNum_new;
    private TextView tv_send;
    private String currentNum;
    /**
     * Summed stock of the local and out-of-town sources, or the totals sent by the server in the
     * summary branch.
     */
    private int localNum;
    private int outNum;
    private String goodsUnit;
    /**
     * Index into localDatas of the selected local source; it stays 0 when there is only one local
     * source.
     */
    private int localSelectPosition;
    private boolean localSelect = true;
    private String mSource = "";
    private String mSourceDetail = "";
    private String localStoreState;
    private String outStoreState;
    /**
     * Decides whether the NO button of the shortage dialog closes the activity.
     */
    private boolean finishPage = true;
    TextView tvStoreState;

    /**
     * Callbacks the host implements; the fragment pushes stock, quantity and selection changes
     * through them.
     */
    public interface FragmentInteraction {
        void showAddWindow();

        void setPrice(String price);

        void setInputNum(int stockNum);

        void setOrderNum(String orderNum);

        void setLocalOutNum(int stockLocalNum, int outlands);//当前本地库和外地库的库存数量

        void setLimit(int limit);

        void setPromotionId(String promotionId);

        void setGoodsBatchSort(String goodsBatchSort);

        void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts);

        void setFavoutableOne(String favourableSign, String favourableId);

        void setConcurrentSign(String concurrentSign);

        /**
         * Passes the chosen warehouse id, the current quantity, whether a local source is chosen,
         * and its index in the local list.
         */
        void setMoveoutComeWarehouseId(String moveoutComeWarehouseId, int addCartGoodsNum, boolean localSelect, int localSelectPosition);

        void process(String extra, String promotionPrice, String moveoutComeWarehouseId, String goodsBatchSort, String goodsStockStatus,
                     String storeStatus, String orderNum, boolean isShowReach, String invoiceRemark, String mSource, String mSourceDetail);

        void setCanUseItegralAndCouponShowSign(boolean canUseIntegral);

        void setStoreStatus(String storeStatus);

        void setlimitClientSalesPolicyPriceSign(String limitClientSalesPolicyPriceSign,
                                                String limitSalesStartTime, String limitSalesEndTime);
    }

    //外地货源
    private void getOutOfComWarehouse() {
        String url = base_url + "/MobilePhoneAction.do?method=getOutOfComWarehouse";
        // null2Length0 sends "" for null values; goodsId and comId are sent as they are.
        OkHttpUtils.post()
                .url(url)
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", goodsId)
                .addParams("comId", comId)
                .addParams("goodsBatchSort", StringUtils.null2Length0(goodsEntity.getGoodsBatchSort()))
                .addParams("latitude", StringUtils.null2Length0(Constant.LATITUDE))
                .addParams("longitude", StringUtils.null2Length0(Constant.LONGITUDE))
                .build()
                .execute(new StringCallback() {

                    // Network failures are ignored: no message is shown, and needRefreshHouse and
                    // the estimated price are not updated.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The callback can arrive after the fragment has left its activity or the
                        // activity is closing. Later steps use getActivity() and the views, so the
                        // response is dropped.
                        if (getActivity() == null) return;
                        if (getActivity() != null) {
                            if (getActivity().isFinishing()) return;
                        }
                        ComWarehouseBean comWarehouseBean = ParseUtils.parseJson(response, ComWarehouseBean.class);
                        // Only state "1" is handled as success; any other state shows the server
                        // message and then falls through to the shared tail.
                        if (comWarehouseBean.getState().equals("1")) {
                            //本地仓和外地仓的状态
                            if ("1".equals(Constant.OTHERSTORESIGN)) {
                                localStoreState = comWarehouseBean.getLocalStoreState();
                                outStoreState = comWarehouseBean.getOutStoreState();
                                tvStoreState.setVisibility(View.VISIBLE);
                                if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                                    tvStoreState.setText("本地仓:" + localStoreState + "    外地仓:有货");
                                } else {
                                    tvStoreState.setText("本地仓:" + localStoreState + "    外地仓:" + outStoreState);
                                }
                            }

                            // The per-warehouse view is used when SHOWCOMEWAREHOUSE is "1" or
                            // reach display is off. Otherwise only the totals are used to show
                            // delivery times.
                            if ("1".equals(Constant.SHOWCOMEWAREHOUSE) || !enableReach) {
                                StringBuilder goodsstatus = new StringBuilder();
                                List<ComWarehouseBean.ResultBean> result = comWarehouseBean.getResult();
                                houseDatas.clear();
                                houseDatas.addAll(result);
                                // An empty result hides the warehouse panel and returns before the
                                // shared tail, so needRefreshHouse and initEstimatedPrice are left
                                // untouched on this path.
                                if (houseDatas.size() == 0) {
                                    ll_Warehouse.setVisibility(View.GONE);
                                    return;
                                }
                                // A non-empty warehouse list replaces the summary line set above
                                // with the per-warehouse status.
                                tvStoreState.setVisibility(View.GONE);
                                ll_num.setVisibility(View.GONE);
                                ll_order_num.setVisibility(View.VISIBLE);
                                localDatas.clear();
                                outDatas.clear();
                                localNum = 0;
                                outNum = 0;
                                int comeLocalNum = 0;
                                for (int i = 0; i < houseDatas.size(); i++) {
                                    // The warehouse kind is the text after the last "_" in the id:
                                    // "1" is a local source, "0" an out-of-town one. An id with no
                                    // "_" is compared whole. Any other suffix is added to neither
                                    // list or sum, but still appears in the status text.
                                    String uuid = houseDatas.get(i).getId().substring(houseDatas.get(i).getId().lastIndexOf("_") + 1);
                                    if (uuid.equals("1")) {//本地库存
                                        localNum += string2int2(houseDatas.get(i).getGoodsNum());
                                        comeLocalNum++;
                                        localDatas.add(houseDatas.get(i));
                                    } else if (uuid.equals("0")) {//外地库存
                                        outDatas.add(houseDatas.get(i));
                                        outNum += string2int2(houseDatas.get(i).getGoodsNum());
                                    }
                                    if (!TextUtils.isEmpty(houseDatas.get(i).getShowNumSign()) && houseDatas.get(i).getShowNumSign().equals("1")) {
                                        goodsstatus.append(houseDatas.get(i).getName() + ":" + houseDatas.get(i).getStoreState() + " " + houseDatas.get(i).getGoodsNum() + ",");
                                    } else {
                                        goodsstatus.append(houseDatas.get(i).getName() + ":" + houseDatas.get(i).getStoreState() + ",");
                                    }
                                }
                                listterner.setLocalOutNum(localNum, outNum);
                                // Drops the single trailing comma left by the loop, e.g. "A:有货
                                // 5,B:缺货," becomes "A:有货 5,B:缺货"; an empty builder gives "".
                                String status = !TextUtils.isEmpty(goodsstatus.toString()) && goodsstatus.toString().endsWith(",") ? goodsstatus.substring(0, goodsstatus.length() - 1) : goodsstatus.toString();
                                listterner.setStoreStatus(status);
                                TrackwareUtil trackwareUtil = new TrackwareUtil(mActivity);
                                // Records a tracking entry carrying the same status text that was
                                // passed to the host.
                                trackwareUtil.addList(1, mSource, mSourceDetail, goodsId + "", comId, 0, 0, "", status);

                                // comeLocalNum always equals localDatas.size(), so this and the
                                // size check below agree; the panel is shown here and hidden again
                                // only when the list is empty.
                                if (comeLocalNum > 0) {
                                    ll_new_store_local.setVisibility(View.VISIBLE);
                                }
                                if (localDatas.size() == 0) {//无本地货源
                                    ll_new_store_local.setVisibility(View.GONE);
                                    localSelect = false;
                                    initNum();
                                } else if (localDatas.size() == 1) {//本地单源
                                    // When a local source exists, the out-of-town adapter's
                                    // selection is cleared with -1, so the local source is the one
                                    // reported as selected.
                                    storeOutAdapter.setCurrentSelect(-1);
                                    if (string2int(localDatas.get(0).getGoodsNum()) >= string2int(currentNum)) {//本地单源库存大
                                        tv_order_num.setText(currentNum);
                                        tv_goodsNum_new.setText(currentNum);
                                    } else {
                                        // The single local source cannot cover the request, but
                                        // the local and out-of-town totals together can, so the
                                        // quantity is redistributed by initNum().
                                        if (localNum + outNum >= string2int(currentNum)) {//本地单源库存小
                                            initNum();
                                        } else {//库存不足
                                            showAlertDialog();
                                            mTextViewMsg.setText("库存不足");
                                            mButtonNO.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                    // Only the NO button depends on finishPage: it
                                                    // either closes the activity or resets the quantity
                                                    // to 0. OK always resets to 0 and tells the host.
                                                    if (finishPage) {
                                                        getActivity().finish();
                                                    } else {
                                                        currentNum = "" + 0;
                                                        tv_order_num.setText(currentNum);
                                                        tv_goodsNum_new.setText(currentNum);
                                                        listterner.setOrderNum(currentNum);
                                                        listterner.setInputNum(0);
                                                    }
                                                }
                                            });
                                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                    currentNum = "" + 0;
                                                    tv_order_num.setText(currentNum);
                                                    tv_goodsNum_new.setText(currentNum);
                                                    listterner.setOrderNum(currentNum);
                                                    listterner.setInputNum(0);
                                                }
                                            });
                                        }
                                    }
                                    localSelectPosition = 0;
                                    // The quantity passed on is read back from tv_goodsNum_new, so
                                    // this call must come after that text has been set, either
                                    // directly or by initNum().
                                    listterner.setMoveoutComeWarehouseId(localDatas.get(0).getId(), string2int(tv_goodsNum_new.getText().toString()), localSelect, localSelectPosition);
                                    tv_one_local_store.setText(localDatas.get(0).getName());
                                    tv_one_local_store.setTextColor(getActivity().getResources().getColor(R.color.red2));
                                    tv_one_local_store.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
                                    if (!TextUtils.isEmpty(localDatas.get(0).getShowNumSign()) && localDatas.get(0).getShowNumSign().equals("1")) {
                                        if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
                                            tv_one_local_store_num.setText(localDatas.get(0).getGoodsNum());
                                        } else {
                                            tv_one_local_store_num.setText(localDatas.get(0).getStoreState() + " " + localDatas.get(0).getGoodsNum());
                                        }
                                    } else {
                                        if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
                                            tv_one_local_store_num_title.setVisibility(View.GONE);
                                        } else {
                                            tv_one_local_store_num_title.setVisibility(View.VISIBLE);
                                            tv_one_local_store_num.setText(localDatas.get(0).getStoreState());
                                        }
                                    }
                                } else if (localDatas.size() > 1) {//本地多源
                                    storeOutAdapter.setCurrentSelect(-1);
                                    // With several local sources, the summed local stock is
                                    // compared, not the stock of any one source.
                                    if (localNum >= string2int(currentNum)) {//本地多源库存大
                                        tv_order_num.setText(currentNum);
                                        tv_goodsNum_new.setText(currentNum);
                                    } else {
                                        if (localNum + outNum >= string2int(currentNum)) {//本地多源库存小
                                            initNum();
                                        } else {//库存不足
                                            showAlertDialog();
                                            mTextViewMsg.setText("库存不足");
                                            mButtonNO.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                    if (finishPage) {
                                                        getActivity().finish();
                                                    } else {
                                                        currentNum = "" + 0;
                                                        tv_order_num.setText(currentNum);
                                                        tv_goodsNum_new.setText(currentNum);
                                                        listterner.setOrderNum(currentNum);
                                                        listterner.setInputNum(0);
                                                    }
                                                }
                                            });
                                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                    currentNum = "" + 0;
                                                    tv_order_num.setText(currentNum);
                                                    tv_goodsNum_new.setText(currentNum);
                                                    listterner.setOrderNum(currentNum);
                                                    listterner.setInputNum(0);
                                                }
                                            });
                                        }
                                    }

                                    rv_more_local.setVisibility(View.VISIBLE);
                                    rv_more_local.setNestedScrollingEnabled(false);
                                    rv_more_local.setHasFixedSize(true);
                                    // INVISIBLE, not GONE, so the single-source row keeps its
                                    // layout space while the grid is shown.
                                    ll_one_local_store.setVisibility(View.INVISIBLE);
                                    // Local sources are shown two per row; nested scrolling is off
                                    // so the list scrolls with its parent.
                                    rv_more_local.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                    rv_more_local.setAdapter(storeLocalAdapter);
                                    // The first local source with positive stock becomes the
                                    // default. If none has stock, localSelectPosition keeps its
                                    // previous value.
                                    for (int i = 0; i < localDatas.size(); i++) {
                                        int curNum = Mutils.string2int(localDatas.get(i).getGoodsNum());
                                        if (curNum > 0) {//第一个有库存的当做选中状态
                                            localSelectPosition = i;
                                            break;
                                        }
                                    }
                                    storeLocalAdapter.setCurrentSelect(localSelectPosition);
                                    listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_goodsNum_new.getText().toString()), localSelect, localSelectPosition);
                                    storeLocalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // While canEditLocal is false, taps on local sources
                                            // are ignored and the selection stays as it is.
                                            if (!canEditLocal) return;
                                            localSelectPosition = position;
                                            storeLocalAdapter.setCurrentSelect(localSelectPosition);
                                            listterner.setMoveoutComeWarehouseId(localDatas.get(position).getId(), string2int(tv_goodsNum_new.getText().toString()), localSelect, localSelectPosition);
                                            storeLocalAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            } else {//按本地与外地库存总数显示发货时间
                                needRefreshHouse = false;
                                initEstimatedPrice();
                                localNum = Mutils.string2int(comWarehouseBean.getSumNum());
                                outNum = Mutils.string2int(comWarehouseBean.getSumOtherNum());
                                tv_send.setVisibility(View.VISIBLE);
                                // With concurrentSign "1", out-of-town stock is never used as a
                                // cap, matching the "外地仓:有货" text above. Only the local part is
                                // split off.
                                if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                                    if (Mutils.string2int(currentNum) <= localNum) {
                                        tv_send.setText(Constant.DELIVERYTIME_LOCAL);
                                    } else if (localNum > 0) {
                                        // For example, localNum 3, currentNum 5 and unit "个" give
                                        // "3个" + local delivery time + "，2个" + out-of-town
                                        // delivery time.
                                        tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，"
                                                + (Mutils.string2int(currentNum) - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                                    } else if (localNum == 0) {
                                        tv_send.setText(Constant.DELIVERYTIME_OUTOF);
                                    }
                                } else if (Mutils.string2int(currentNum) <= localNum) {
                                    tv_send.setText(Constant.DELIVERYTIME_LOCAL);
                                } else if (localNum > 0) {
                                    if (Mutils.string2int(currentNum) <= localNum + outNum) {
                                        tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，"
                                                + (Mutils.string2int(currentNum) - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                                    } else {
                                        // The request exceeds local plus out-of-town stock, so the
                                        // out-of-town part is capped at outNum instead of the
                                        // remainder.
                                        tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，"
                                                + outNum + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                                    }
                                } else if (localNum == 0) {
                                    tv_send.setText(Constant.DELIVERYTIME_OUTOF);
                                }
                                // Returning here skips the shared tail at the end of onResponse,
                                // so that tail's two calls are repeated at the top of this branch.
                                return;
                            }
                        } else {
                            ZCUtils.showMsg(getActivity(), comWarehouseBean.getMessage());
                        }
                        needRefreshHouse = false;
                        initEstimatedPrice();
                    }
                });
    }
}
