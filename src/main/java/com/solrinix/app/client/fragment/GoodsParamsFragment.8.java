package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {
    private EditText etAlertNum;
    TextView etGoodsNum;
    private ImageButton ibAdd, ibSub;
    private LinearLayout ll_new_store_local, ll_new_store_out;
    private ImageView iv_local_check;
    private TextView tv_goodsNum_new;
    private AlertDialog show;
    private TextView tv_order_num, tv_tip;
    private List<ComWarehouseBean.ResultBean> localDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<>();
    private StoreOutAdapter storeOutAdapter;
    /**
     * Set to false while an outside warehouse carries part of the order, and back to true when the
     * order returns to the local warehouse.
     */
    private boolean canEditLocal = true;
    private boolean localSelect = true;
    private TextView mButtonCancle, mButtonAffirm;
    private int mMaxNum = 0;
    /**
     * localNum is the stock available in the local warehouse and is the cutoff above which outside
     * warehouses are needed. localSelectPosition indexes localDatas.
     */
    private int localNum, localSelectPosition;
    /**
     * Index into outDatas of the outside warehouse that takes the shortfall, or -1 when none does.
     */
    int defaultSelect = -1;
    private GoodsMessgeBean goodsMessgeBean;//商品信息
    private String from;
    private String currentNum;
    private int limit;//是否限购
    private String userLeaveNum;//可抢购数量
    private FragmentInteraction listterner;

    /**
     * Opens the quantity dialog. position -1 edits the local-warehouse quantity, -2 edits the
     * plain quantity field, and any other value is an index into outDatas.
     */
    public void editNum(int position) {
        // Cleared on every open so an outside-warehouse choice from an earlier dialog is not
        // reused.
        defaultSelect = -1;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_alert_editnum, null);
        etAlertNum = (EditText) view.findViewById(R.id.alert_etgoodsNum);
        mButtonCancle = (Button) view.findViewById(R.id.alert_btnCancle);
        mButtonAffirm = (Button) view.findViewById(R.id.alert_btnAffirm);
        Mutils.setThemeBg(mButtonAffirm);
        ibAdd = (ImageButton) view.findViewById(R.id.ib_addAmount);
        ibSub = (ImageButton) view.findViewById(R.id.ib_subtractAmount);
        tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        if (position == -1) {
            etAlertNum.setText(tv_goodsNum_new.getText().toString());
        } else if (position == -2) {
            etAlertNum.setText(etGoodsNum.getText().toString());
        } else {
            etAlertNum.setText(outDatas.get(position).getInputNum());
        }
        ibSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (string2int(etAlertNum.getText().toString()) <= 0) {
                    ToastUtil.showShortToast("不能再减少了");
                } else {
                    etAlertNum.setText(string2int(etAlertNum.getText().toString()) - 1 + "");
                }
            }
        });
        ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAlertNum.setText(string2int(etAlertNum.getText().toString()) + 1 + "");
            }
        });
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(true);
        builder.setView(view);
        show = builder.show();
        mButtonAffirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (position == -1) {//输入本次订货量
                    final int alertGoodNum = string2int(etAlertNum.getText().toString());
                    if (alertGoodNum > localNum) {
                        if (outDatas.size() > 0) {
                            // Quantity still missing after the local warehouse is used up
                            final int chaNum = (alertGoodNum - localNum);
                            int maxout = 0;
                            int i = 0;
                            // Picks the first outside warehouse whose stock covers the shortfall.
                            // For example, localNum 5 and input 12 give chaNum 7, and stocks [3,
                            // 8, 10] select index 1. maxout is the largest stock seen before the
                            // loop stops, so it covers every warehouse only when none matched.
                            for (; i < outDatas.size(); i++) {
                                String goodsNum = outDatas.get(i).getGoodsNum();
                                if (string2int(goodsNum) > maxout) {
                                    maxout = string2int(goodsNum);
                                }
                                if (chaNum <= string2int(goodsNum)) {
                                    defaultSelect = i;
                                    break;
                                }
                            }
                            // With concurrentSign "1", the dialog always proceeds and falls back
                            // to index 0 even if no single warehouse covers the shortfall.
                            if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                                show.dismiss();
                                if (defaultSelect == -1) {
                                    defaultSelect = 0;
                                }

                            } else {
                                if (defaultSelect == -1) {
                                    tv_tip.setVisibility(View.VISIBLE);
                                    String diy_id = SpUtils.getInstance(getActivity()).getString("diy_id", "");
                                    if (!TextUtils.isEmpty(diy_id) && diy_id.equals("266807773")) {
                                        tv_tip.setText("本次最高可下单数量为" + (localNum + maxout) + ",其中本地仓" + localNum + ",外地仓" + maxout);
                                    } else {
                                        tv_tip.setText("库存不足，请修改数量");
                                    }
                                    // Returning without dismissing keeps the edit dialog open so
                                    // the tip can be read and the number changed.
                                    return;
                                } else {
                                    show.dismiss();
                                }
                            }
                            // The user must confirm the split before anything is applied. The No
                            // button is routed to this fragment's own onClick.
                            showAlertDialog();
                            alertDialog.setCancelable(false);
                            mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                            mButtonNO.setOnClickListener(GoodsParamsFragment.this);
                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On confirm, all of the local stock is used, the shortfall
                                    // goes to the chosen outside warehouse, and the total shows
                                    // the full input. Local editing is then locked.
                                    ll_new_store_out.setVisibility(View.VISIBLE);
                                    outDatas.get(defaultSelect).setInputNum(chaNum + "");
                                    storeOutAdapter.setCurrentSelect(defaultSelect);
                                    listterner.setMoveoutComeWarehouseId(outDatas.get(defaultSelect).getId(), string2int(outDatas.get(defaultSelect).getInputNum()), localSelect, localSelectPosition);
                                    tv_goodsNum_new.setText(localNum + "");
                                    tv_order_num.setText(alertGoodNum + "");
                                    storeOutAdapter.notifyDataSetChanged();
                                    alertDialog.dismiss();
                                    canEditLocal = false;
                                    currentNum = tv_order_num.getText().toString();
                                    initEstimatedPrice();
                                }
                            });
                            KeyboardUtils.hideSoftInput(getActivity().getWindow());
                            return;
                        } else {
                            // With no outside warehouses, the dialog stays open and only the tip
                            // changes.
                            tv_tip.setVisibility(View.VISIBLE);
                            String diy_id = SpUtils.getInstance(getActivity()).getString("diy_id", "");
                            if (!TextUtils.isEmpty(diy_id) && diy_id.equals("266807773")) {
                                tv_tip.setText("本次最高可下单数量为" + localNum);
                            } else {
                                tv_tip.setText("库存不足，请修改数量");
                            }
                        }

                    } else {
                        // The input fits the local stock, so the outside section is hidden and the
                        // local and total fields both equal the input.
                        ll_new_store_out.setVisibility(View.GONE);
                        tv_goodsNum_new.setText(alertGoodNum + "");
                        tv_order_num.setText(tv_goodsNum_new.getText().toString());
                        currentNum = tv_order_num.getText().toString();
                        initEstimatedPrice();
                        show.dismiss();
                        KeyboardUtils.hideSoftInput(getActivity());
                        listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                    }
                } else if (position == -2) {//输入数量
                    // The dialog is closed before validation, so a rejected value closes it with a
                    // toast and leaves the old quantity in place.
                    show.dismiss();
                    int string2int = string2int(etAlertNum.getText().toString());
                    if (!TextUtils.isEmpty(from) && from.equals("123")) {//限购
                        // Limits apply only when limit is 1. The input must not exceed mMaxNum or
                        // the remaining userLeaveNum.
                        if (limit == 1 && mMaxNum < string2int) {
                            ToastUtil.showShortToast("抢购不能超过最大限购数量" + mMaxNum);
                            return;
                        }
                        if (limit == 1 && string2int(userLeaveNum) < string2int) {
                            ToastUtil.showShortToast("超过最大可抢购数量" + userLeaveNum);
                            return;
                        }

                    }
                    etGoodsNum.setText(string2int + "");
                    currentNum = etGoodsNum.getText().toString();
                    initEstimatedPrice();

                } else {
                    final int alertGoodNum = string2int(etAlertNum.getText().toString());
                    int string2int = string2int(outDatas.get(position).getGoodsNum());
                    // If local is not selected but its stock could cover this input, the user is
                    // offered a switch back to the local warehouse. Either answer ends here
                    // without applying the outside quantity.
                    if (!localSelect && ll_new_store_local.getVisibility() == View.VISIBLE && alertGoodNum <= localNum) {
                        showAlertDialog();
                        mTextViewMsg.setText("本地仓可满足购买数量" + alertGoodNum + "，是否选择本地仓？");
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                show.dismiss();
                                localSelect = true;
                                canEditLocal = true;
                                iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                    Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                }
                                tv_goodsNum_new.setText(alertGoodNum + "");
                                // Clears the quantity on the currently selected outside row before
                                // deselecting it, so only the local warehouse carries the order.
                                storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                storeOutAdapter.setCurrentSelect(-1);
                                storeOutAdapter.notifyDataSetChanged();
                                ll_new_store_out.setVisibility(View.GONE);
                                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                                tv_order_num.setText(alertGoodNum + "");
                                currentNum = tv_order_num.getText().toString();
                                initEstimatedPrice();
                            }
                        });
                        return;
                    }
                    // The quantity taken from one outside warehouse may not exceed that
                    // warehouse's stock. The total is the local field plus this input; for
                    // example, local 5 and input 3 give 8.
                    if (alertGoodNum <= string2int) {
                        outDatas.get(position).setInputNum(alertGoodNum + "");
                        tv_order_num.setText(string2int(tv_goodsNum_new.getText().toString()) + alertGoodNum + "");
                        // Entering 0 for an outside warehouse while the local section is shown
                        // hands the order back to the local warehouse and unlocks local editing.
                        if (alertGoodNum == 0 && ll_new_store_local.getVisibility() == View.VISIBLE) {
                            canEditLocal = true;
                            listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                        } else {
                            canEditLocal = false;
                            listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), alertGoodNum, localSelect, localSelectPosition);
                        }
                        storeOutAdapter.notifyItemChanged(position);
                        show.dismiss();
                        currentNum = tv_order_num.getText().toString();
                        initEstimatedPrice();
                    } else {
                        // The dialog stays open so the quantity can be corrected.
                        ToastUtil.showShortToast("库存不足，不允许下单");
                        return;
                    }
                }
            }
        });
        // Cancel leaves all fields and selections as they were.
        mButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                KeyboardUtils.hideSoftInput(getActivity());
            }
        });
    }

    /**
     * Callbacks the fragment uses to push quantity, price and warehouse choices to its host.
     */
    public interface FragmentInteraction {

        void process(String name, String spec, String producer,
                     String favoutableWay, String weekPrice, String warechouse,
                     String policyPrice, boolean policyHasGift, String policyId,
                     String presenterPriceName, String prompt);

        void setPromotionId(String promotionId);

        void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> goodsBatchSortList);

        void setGoodsBatchSort(String goodsVipBatchSort);

        void setConcurrentSign(String concurrentSign);

        void setlimitClientSalesPolicyPriceSign(String limitClientSalesPolicyPrice, String useClientGlodEntity, String goldenSetScale);

        void setInputNum(int num);

        void setStoreStatus(String storeStatus);

        void setOrderNum(String num);

        void setPrice(String price);

        void setFavoutableOne(String favoutableWay,String promotionid);

        void setCanUseItegralAndCouponShowSign(boolean canUseItegralAndCouponShowSign);

        void showAddWindow();

        void setLimit(int limit);

        void setLocalOutNum(int localNum, int outNum);

        /**
         * Reports which warehouse supplies the order and the quantity sent with it, together with
         * the local selection state and the index into the local list.
         */
        void setMoveoutComeWarehouseId(String id, int orderNum, boolean localSelect, int position);

    }
}
