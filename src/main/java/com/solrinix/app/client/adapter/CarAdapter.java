/*
 * Renders each shopping-cart entry as one list row, reusing inflated rows through a ViewHolder
 * kept in the view's tag. For every row getView sets the text and visibility of the countdown,
 * policy status, company header, combination-policy header and gift footer, delivery text, prices,
 * coupon and checkbox. Neighbour helpers compare an item with the one before or after it. Headers
 * therefore appear at the start of a run and gift lines at its end, so the list must keep items of
 * one company and one policy next to each other. Taps are passed by position to NumClickListener
 * or GoodsClickListener. selectDrawable and priceRoundSet are read while binding, so set them
 * before rows are drawn or refresh afterwards.
 */
package com.solrinix.app.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.ShopCarPolicyBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AdaptableTextView;
import com.solrinix.zhichengsoft.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车商品列表适配器
 */
public class CarAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, read colours and start the policy goods screen.
     */
    private Activity mActivity;
    /**
     * Read once in the constructor, so a token stored later is not picked up by this adapter.
     */
    private String tokenId;
    private String baseUrl;// 图片
    /**
     * The value "1" makes the estimated price round to a whole number; any other value, including
     * null, shows it unrounded.
     */
    private String priceRoundSet;
    /**
     * Shown on the checkbox of checked items; until setSelectDrawable is called it is null and
     * checked rows show no image.
     */
    private Drawable selectDrawable;//选中的图标资源
    private Map<String, List<ShopCarBean.ShopCar>> map = new HashMap<String,List<ShopCarBean.ShopCar>>();
    /**
     * The caller's list is held by reference: getView reads it and writes check flags back into
     * its items, and changes to it appear only after notifyDataSetChanged.
     */
    private List<ShopCarBean.ShopCar> shopCarList;
    private int limit = 0;
    /**
     * In edit mode, items with an inactive policy status keep a visible checkbox and their check
     * state; outside edit mode getView unchecks them.
     */
    private boolean isEdit = false;
    /**
     * When null, quantity, check, clear and edit taps are dropped.
     */
    NumClickListener numClickListener = null;
    GoodsClickListener goodClickListener = null;
    public CarAdapter(Activity mActivity, List<ShopCarBean.ShopCar> shopCarList) {
        this.mActivity = mActivity;
        this.shopCarList = shopCarList;
        // A missing base_url falls back to null, and that value is later concatenated into image
        // URLs.
        baseUrl = SpUtils.getInstance(mActivity).getString("base_url", null);
        tokenId = SpUtils.getInstance(mActivity).getString("token_id", "");
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPriceRoundSet(String priceRoundSet) {
        this.priceRoundSet = priceRoundSet;
    }

    public void setSelectDrawable(Drawable selectDrawable) {
        this.selectDrawable = selectDrawable;
    }

    /**
     * Refreshes at once, because the status branches in getView depend on this flag.
     */
    public void setEdit(boolean isEdit){
        this.isEdit=isEdit;
        notifyDataSetChanged();
    }
    /**
     * Only forces a redraw of the rows.
     */
    public void setDate(int data) {
        notifyDataSetChanged();
    }
    /**
     * A null list yields zero rows, so getView is never called in that case.
     */
    public int getCount() {
        if(shopCarList != null){
            return shopCarList.size();
        }

        return 0;
    }

    /**
     * No bounds or null check: callers must pass 0..getCount()-1, and the neighbour helpers keep
     * to that range themselves.
     */
    public ShopCarBean.ShopCar getItem(int position) {
        return shopCarList.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * Each call must set every view it touches in both branches of each condition, because a
     * recycled row still shows whatever the previous item left there.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so layout parameters declared on the item layout's root
            // are not applied.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_cargoods, null);
            holder.cbCheck = convertView.findViewById(R.id.cb_check);
            holder.rl_check = convertView.findViewById(R.id.rl_check);
            holder.tvGoodsName = convertView.findViewById(R.id.tv_goodsName);
            holder.tvGoodsPrice = convertView.findViewById(R.id.tv_goodsPrice);

            holder.tv_price_title = convertView.findViewById(R.id.tv_price_title);
            holder.tvGoodsAmount = convertView.findViewById(R.id.tv_goodsAmount);
            holder.tvSubtract = convertView.findViewById(R.id.tv_subtractAmount);
            holder.tvAdd = convertView.findViewById(R.id.tv_addAmount);
            holder.tvCom = convertView.findViewById(R.id.tv_comName);
            holder.ll_clear = convertView.findViewById(R.id.ll_clear);

            holder.view = convertView.findViewById(R.id.view_1);
            holder.viewTop = convertView.findViewById(R.id.view_top);
            holder.view_top2 = convertView.findViewById(R.id.view_top2);
            holder.goods = convertView.findViewById(R.id.ll_goods);
            holder.imageview = convertView.findViewById(R.id.imageview);
            holder.tvGoodsOldPrice = convertView.findViewById(R.id.tv_goodsOldPrice);
            holder.llCx = convertView.findViewById(R.id.ll_cx);
            holder.tvGift = convertView.findViewById(R.id.tv_gift);
            holder.llStoreState =  convertView.findViewById(R.id.item_llStoreState);
            holder.tvStoreState =  convertView.findViewById(R.id.item_tvStoreState);
            holder.item_tvComeWarehouse =  convertView.findViewById(R.id.item_tvComeWarehouse);
            holder.item_llComeWarehouse =  convertView.findViewById(R.id.item_llComeWarehouse);
            holder.llHead = convertView.findViewById(R.id.item_llHead);
            holder.tvState = convertView.findViewById(R.id.item_tvState);
            holder.tvDescribe = convertView.findViewById(R.id.item_tvDescribe);
            holder.tvDay = convertView.findViewById(R.id.item_tvDay);
            holder.tvTextDay = convertView.findViewById(R.id.item_tvTextDay);
            holder.tvHour = convertView.findViewById(R.id.item_tvHour);
            holder.tvMinutes = convertView.findViewById(R.id.item_tvMinutes);
            holder.tvSeconds = convertView.findViewById(R.id.item_tvSeconds);
            holder.item_llpc = convertView.findViewById(R.id.item_llpc);
            holder.item_tvpc = convertView.findViewById(R.id.item_tvpc);
            holder.tv_status=convertView.findViewById(R.id.tv_status);
            holder.ll_count=convertView.findViewById(R.id.ll_count);

            holder.ll_coupon=convertView.findViewById(R.id.ll_coupon);
            holder.tv_coupon_title=convertView.findViewById(R.id.tv_coupon_title);
            holder.tv_coupon_content=convertView.findViewById(R.id.tv_coupon_content);

            holder.ll_max_min=convertView.findViewById(R.id.ll_max_min);
            holder.tv_buy_big=convertView.findViewById(R.id.tv_buy_big);
            holder.tv_buy_small=convertView.findViewById(R.id.tv_buy_small);

            holder.item_estimatedPrice = convertView.findViewById(R.id.item_estimatedPrice);

            holder.ll_buy_small=convertView.findViewById(R.id.ll_buy_small);

            holder.ll_compagePolicy=convertView.findViewById(R.id.ll_compagePolicy);
            holder.tv_policyName=convertView.findViewById(R.id.tv_policyName);

            holder.ll_policyGift=convertView.findViewById(R.id.ll_policyGift);
            holder.tv_policyGift=convertView.findViewById(R.id.tv_policyGift);
            holder.tv_policyGift_tip=convertView.findViewById(R.id.tv_policyGift_tip);

            holder.tv_to_policy=convertView.findViewById(R.id.tv_to_policy);
            holder.tv_send = convertView.findViewById(R.id.tv_send);

            // The holder is stored in the tag so that the else branch can skip the findViewById
            // lookups for recycled rows.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ShopCarBean.ShopCar item = getItem(position);

        // The countdown header shows only for typeSign 1 with policy status "0"; every other case
        // hides it.
        if (item.getTypeSign()==1&&!TextUtils.isEmpty(item.getPolicyStatus())&&item.getPolicyStatus().equals("0")){
            holder.llHead.setVisibility(View.VISIBLE);
            //倒计时
            if (!TextUtils.isEmpty(item.getmState())&&item.getmState().contains("抢购中")){
                holder.tvState.setText("抢购中 先下单先得哦");
                holder.tvDescribe.setText("距结束");
            }else if (!TextUtils.isEmpty(item.getmState())&&item.getmState().contains("即将开抢")){
                holder.tvState.setText("即将开抢 先下单先得哦");
                holder.tvDescribe.setText("距开始");
            }else{
                holder.tvState.setText("抢购结束 先下单先得哦");
                holder.tvDescribe.setText("已结束");
            }

            // The time is split as seconds. For example, 90061 gives 25 whole hours, so day "01"
            // and hour "01"; the remaining 61 seconds give minutes "01" and seconds "01". Zero or
            // a negative value leaves all four at "00", and a day count of 100 or more shows three
            // digits.
            int timeTemp = item.getmTime();
            String day = "00";
            String hour = "00";
            String minutes = "00";
            String seconds = "00";
            if (timeTemp > 0){
                int temp = timeTemp / 3600;
                if (temp / 24 > 9){
                    day = temp / 24 + "";
                }else {
                    day = "0" + temp / 24;
                }
                if (temp % 24 > 9){
                    hour = temp % 24 + "";
                }else {
                    hour = "0" + temp % 24;
                }
                temp = timeTemp % 3600;
                if (temp / 60 > 9){
                    minutes = temp / 60 + "";
                }else {
                    minutes = "0" + temp / 60;
                }
                if (temp % 60 > 9){
                    seconds = temp % 60 + "";
                }else {
                    seconds = "0" + temp % 60;
                }
            }
            // With less than a day left, the day number and its label are hidden and only hours,
            // minutes and seconds remain.
            if ("00".equals(day)){
                holder.tvDay.setVisibility(View.GONE);
                holder.tvTextDay.setVisibility(View.GONE);
            }else {
                holder.tvDay.setText(day);
                holder.tvDay.setVisibility(View.VISIBLE);
                holder.tvTextDay.setVisibility(View.VISIBLE);
            }
            holder.tvHour.setText(hour);
            holder.tvMinutes.setText(minutes);
            holder.tvSeconds.setText(seconds);

        }else {
            holder.llHead.setVisibility(View.GONE);
        }

        // Status "1", "2", "-1" and "3" each show a status label and hide the quantity controls,
        // and outside edit mode they clear the item's check flag in the shared list. Only "3"
        // keeps the max/min purchase row visible. Any other value, including empty, is treated as
        // a normal item.
        if (item.getTypeSign()==1){
            if (!TextUtils.isEmpty(item.getPolicyStatus())&&item.getPolicyStatus().equals("1")){
                //已失效
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.ll_count.setVisibility(View.INVISIBLE);
                holder.tv_status.setText("已失效");
                if (!isEdit){
                    item.setCheck(false);
                    holder.cbCheck.setVisibility(View.INVISIBLE);
                }else {
                    holder.cbCheck.setVisibility(View.VISIBLE);
                }
                holder.ll_max_min.setVisibility(View.GONE);
            }else if (!TextUtils.isEmpty(item.getPolicyStatus())&&item.getPolicyStatus().equals("2")){
                //已过期
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.ll_count.setVisibility(View.INVISIBLE);
                holder.tv_status.setText("已过期");
                if (!isEdit){
                    item.setCheck(false);
                    holder.cbCheck.setVisibility(View.INVISIBLE);
                }else {
                    holder.cbCheck.setVisibility(View.VISIBLE);
                }
                holder.ll_max_min.setVisibility(View.GONE);
            }else if (!TextUtils.isEmpty(item.getPolicyStatus())&&item.getPolicyStatus().equals("-1")){
                //未开始
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.ll_count.setVisibility(View.INVISIBLE);
                holder.tv_status.setText("未开始");
                if (!isEdit){
                    item.setCheck(false);
                    holder.cbCheck.setVisibility(View.INVISIBLE);
                }else {
                    holder.cbCheck.setVisibility(View.VISIBLE);
                }
                holder.ll_max_min.setVisibility(View.GONE);
            }else if (!TextUtils.isEmpty(item.getPolicyStatus())&&item.getPolicyStatus().equals("3")){
                //已抢光
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.ll_count.setVisibility(View.INVISIBLE);
                holder.tv_status.setText("已抢光");
                if (!isEdit){
                    item.setCheck(false);
                    holder.cbCheck.setVisibility(View.INVISIBLE);
                }else {
                    holder.cbCheck.setVisibility(View.VISIBLE);
                }
                holder.ll_max_min.setVisibility(View.VISIBLE);
            }else {
                //正常
                holder.tv_status.setVisibility(View.GONE);
                holder.ll_count.setVisibility(View.VISIBLE);
                holder.cbCheck.setVisibility(View.VISIBLE);
                holder.ll_max_min.setVisibility(View.VISIBLE);
            }

            // The limit numbers are shown with the unit appended, as in "10" plus "箱" giving
            // "10箱".
            holder.tv_buy_big.setText(item.getMaxNum()+item.getGoodsUnit());
            holder.tv_buy_small.setText(item.getMinNum()+item.getGoodsUnit());
            // The minimum line is hidden when the minimum parses to 1 or less, which includes
            // values that string2int turns into 0 or less.
            if (Mutils.string2int(item.getMinNum())<=1){
                holder.ll_buy_small.setVisibility(View.GONE);
            }else {
                holder.ll_buy_small.setVisibility(View.VISIBLE);
            }
        }else {
            // Items that are not typeSign 1 never show a status or limits, and their checkbox and
            // quantity controls stay visible.
            holder.ll_max_min.setVisibility(View.GONE);
            holder.tv_status.setVisibility(View.GONE);
            holder.ll_count.setVisibility(View.VISIBLE);
            holder.cbCheck.setVisibility(View.VISIBLE);
        }

        //公司名
        if (needComName(position)) {
            holder.tvCom.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
            holder.viewTop.setVisibility(View.VISIBLE);
            holder.tvCom.setText(item.getComName());
            // The clear button appears only on the header of the group whose name contains the
            // invalid-goods marker.
            if (!TextUtils.isEmpty(item.getComName()) &&item.getComName().contains("失效商品")){
                holder.ll_clear.setVisibility(View.VISIBLE);
            }else {
                holder.ll_clear.setVisibility(View.GONE);
            }
        } else {
            holder.tvCom.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            holder.viewTop.setVisibility(View.GONE);
            holder.ll_clear.setVisibility(View.GONE);
        }

        //组合策略
        if (needPolicy(position)) {
            holder.ll_compagePolicy.setVisibility(View.VISIBLE);
            holder.tv_policyName.setText(item.getPolicyMessage1());
        } else {
            holder.ll_compagePolicy.setVisibility(View.GONE);
        }

        // The gift footer appears on the last item of a policy run. One gift is shown without a
        // number; with two gifts A and B the text becomes "【赠品1】A", a newline, then "【赠品2】B".
        if (needPolicyGift(position)){
            holder.ll_policyGift.setVisibility(View.VISIBLE);
            List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames= item.getGoodsNames();
            StringBuilder stringBuilder=new StringBuilder();
            if (goodsNames.size()==1){
                stringBuilder.append("【赠品】"+goodsNames.get(0).getGoodsName());
            }else {
                for (int i = 0; i < goodsNames.size(); i++) {
                    if (i==goodsNames.size()-1){
                        stringBuilder.append("【赠品"+(i+1)+"】"+goodsNames.get(i).getGoodsName());
                    }else {
                        stringBuilder.append("【赠品"+(i+1)+"】"+goodsNames.get(i).getGoodsName()+"\n");
                    }
                }
            }
            holder.tv_policyGift.setText(stringBuilder.toString());
            if (!TextUtils.isEmpty(item.getNumMessage())){
                holder.tv_policyGift_tip.setText("（"+item.getNumMessage()+"）");
            }else {
                holder.tv_policyGift_tip.setText("");
            }
        }else {
            holder.ll_policyGift.setVisibility(View.GONE);
        }

        // This link and the header click below both use the same compageSign "1" test, so the link
        // shows exactly when a tap on the header opens the policy screen.
        if (!TextUtils.isEmpty(item.getCompageSign())&&item.getCompageSign().equals("1")){
            holder.tv_to_policy.setVisibility(View.VISIBLE);
        }else {
            holder.tv_to_policy.setVisibility(View.GONE);
        }
        //策略线
        if (needPolicyLine(position)) {
            holder.view_top2.setVisibility(View.VISIBLE);
        } else {
            holder.view_top2.setVisibility(View.GONE);
        }

        // Items in the invalid-goods group are greyed; all other rows are set back to black and
        // orange, because recycled rows may still hold the grey colour.
        if (!TextUtils.isEmpty(item.getComName()) && item.getComName().contains("失效商品")){
            holder.tvGoodsName.setTextColor(mActivity.getResources().getColor(R.color.gray1));
            holder.tvGoodsPrice.setTextColor(mActivity.getResources().getColor(R.color.gray1));
            holder.tv_price_title.setTextColor(mActivity.getResources().getColor(R.color.gray1));
        }else {
            holder.tvGoodsName.setTextColor(mActivity.getResources().getColor(R.color.black));
            holder.tvGoodsPrice.setTextColor(mActivity.getResources().getColor(R.color.home_orange));
            holder.tv_price_title.setTextColor(mActivity.getResources().getColor(R.color.home_orange));
        }

        if(!TextUtils.isEmpty(item.getStoreState())){
            holder.llStoreState.setVisibility(View.VISIBLE);
            holder.tvStoreState.setText(item.getStoreState());
        }else{
            holder.llStoreState.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getMoveoutComeWarehouseName())){
            holder.item_llComeWarehouse.setVisibility(View.VISIBLE);
            holder.item_tvComeWarehouse.setText(item.getMoveoutComeWarehouseName());
        }else{
            holder.item_llComeWarehouse.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getGoodsBatchSort())){
            holder.item_llpc.setVisibility(View.VISIBLE);
            holder.item_tvpc.setText(item.getGoodsBatchSort());
        }else{
            holder.item_llpc.setVisibility(View.GONE);
        }

        holder.tvGoodsName.setText(item.getGoodsName());
        Log.i("zxc",item.getGoodsId()+"--getGoodsId");
        // Thousands separators are removed, for example "1,299.00" becomes "1299.00". The
        // estimated-price check below parses this displayed text.
        holder.tvGoodsPrice.setText(item.getPrice().replace(",", ""));
        holder.tvGoodsAmount.setText("" + item.getNum());

        /*商品送达*/
        if("1".equals(Constant.OTHERSTORESIGN)
                && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL)
                && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF)
                ){
            boolean allowOtherStorePicking = false;
            // The warehouse id is split on "_", and it allows other-store picking only when it has
            // exactly three parts with the third equal to "1". For example "12_34_1" allows it,
            // while "12_34" or an empty id does not.
            String comeStoreId = item.getMoveoutComeWarehouseId();
            if(!TextUtils.isEmpty(comeStoreId) && !TextUtils.isEmpty(comeStoreId)){
                String[] comeStoreIdList = comeStoreId.split("_");
                if(comeStoreIdList.length==3
                        && comeStoreIdList[2].equals("1")){
                    allowOtherStorePicking=true;
                }else{
                    allowOtherStorePicking=false;
                }
            }
            holder.tv_send.setVisibility(View.VISIBLE);
            // These come in as strings and are parsed with string2int before the quantity
            // comparisons below.
            String concurrentSign = item.getConcurrentSign();//是否允许同时异地调拨和配货
            int sumNum = Mutils.string2int(item.getSumNum());//数量
            int sumOtherNum = Mutils.string2int(item.getSumOtherNum());//其他仓库数量

            // When other-store picking applies, a concurrent sign of "1" shows the other-store
            // text alone. Otherwise a quantity above the other-store stock prefixes that stock
            // with its unit.
            if(allowOtherStorePicking){
                if("1".equals(concurrentSign)){
                        holder.tv_send.setText(Constant.DELIVERYTIME_OUTOF);
                }else{
                    if(item.getNum()>sumOtherNum){
                        holder.tv_send.setText(sumOtherNum+item.getGoodsUnit()+Constant.DELIVERYTIME_OUTOF);

                    }else{
                        holder.tv_send.setText(Constant.DELIVERYTIME_OUTOF);
                    }

                }
            }else{
                // For example, with a unit of 件, quantity 10, local stock 4, other stock 3 and
                // concurrent sign not "1": 10 is above 4 and above 7, so the text is 4件 with the
                // local text, then 3件 with the other-store text. With concurrent sign "1" the
                // second part is 10−4 = 6件.
                if(item.getNum()<=sumNum){
                    holder.tv_send.setText(Constant.DELIVERYTIME_LOCAL);

                }else if(!(sumNum==0)){
                    if("1".equals(concurrentSign)){
                        holder.tv_send.setText(sumNum+item.getGoodsUnit()+Constant.DELIVERYTIME_LOCAL+"，"+(item.getNum()-sumNum)+item.getGoodsUnit()+Constant.DELIVERYTIME_OUTOF);
                    }else{
                        if (item.getNum()>sumNum+sumOtherNum){
                            holder.tv_send.setText(sumNum+item.getGoodsUnit()+Constant.DELIVERYTIME_LOCAL+"，"+sumOtherNum+item.getGoodsUnit()+Constant.DELIVERYTIME_OUTOF);
                        }else{
                            holder.tv_send.setText(sumNum+item.getGoodsUnit()+Constant.DELIVERYTIME_LOCAL+"，"+(item.getNum()-sumNum)+item.getGoodsUnit()+Constant.DELIVERYTIME_OUTOF);
                        }
                    }
                }else{
                    // With no local stock, everything is described as coming from the other store,
                    // capped at the other-store stock unless concurrent delivery is allowed.
                    if("1".equals(concurrentSign)){
                        holder.tv_send.setText(Constant.DELIVERYTIME_OUTOF);
                    }else {
                        if(item.getNum()>sumOtherNum){
                            holder.tv_send.setText(sumOtherNum+item.getGoodsUnit()+Constant.DELIVERYTIME_OUTOF);
                        }else{
                            holder.tv_send.setText(item.getNum()+item.getGoodsUnit()+Constant.DELIVERYTIME_OUTOF);
                        }
                    }
                }
            }
        }
        else {
            holder.tv_send.setVisibility(View.GONE);
        }

        /*促销价*/
        if(!TextUtils.isEmpty(item.getClientSalesPolicyGoodsNewId()) && !TextUtils.isEmpty(item.getOldPrice())){
            holder.tvGoodsOldPrice.setVisibility(View.VISIBLE);
            holder.tvGoodsOldPrice.setText("¥" + item.getOldPrice());
            holder.tvGoodsOldPrice.getPaint().setFlags(holder.tvGoodsOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 中间横线
            //划线价和销售价一致不显示
            if(Mutils.string2double(item.getPrice().replace(",", "")) == Mutils.string2double(item.getOldPrice())){
                holder.tvGoodsOldPrice.setVisibility(View.INVISIBLE);
            }
            else {
                holder.tvGoodsOldPrice.setVisibility(View.VISIBLE);
            }
        }else {
            holder.tvGoodsOldPrice.setVisibility(View.GONE);
        }

        /*预估价格*/
        if ("1".equals(Constant.ISSHOWESTIMATEDPRICE)&&!TextUtils.isEmpty(item.getEstimatedPrice())){
            // The displayed price is compared with the estimate. When they differ, the estimate is
            // shown, reduced by the pay-now discount if one is set. For example, an estimate of 50
            // and a discount of 5 give 45; with priceRoundSet "1" the value is rounded to 0
            // decimals before display.
            if (Mutils.string2double(holder.tvGoodsPrice.getText().toString()) !=
                    Mutils.string2double(item.getEstimatedPrice())){
                holder.item_estimatedPrice.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getFavourableOnePolicy())){
                    double estimatedPrice = Arith.sub(item.getEstimatedPrice(), item.getFavourableOnePolicy());
                    if("1".equals(priceRoundSet)){
                        //四舍五入取整
                        holder.item_estimatedPrice.setText("预估到手价￥"+Mutils.string2zero(Mutils.removeZero(""+Arith.round(estimatedPrice,0))));
                    }else{
                        holder.item_estimatedPrice.setText("预估到手价￥"+Mutils.string2zero(Mutils.removeZero(""+estimatedPrice)));
                    }
                }else{
                    if("1".equals(priceRoundSet)){
                        //四舍五入取整
                        holder.item_estimatedPrice.setText("预估到手价￥"+Mutils.string2zero(Mutils.removeZero(""+Arith.round(Mutils.string2double(item.getEstimatedPrice()),0))));
                    }else{
                        holder.item_estimatedPrice.setText("预估到手价￥"+Mutils.string2zero(item.getEstimatedPrice()));
                    }
                }
            }else {
                //预估价格与销售价相同，但是付款立减不为0，还是需要显示
                if (!TextUtils.isEmpty(item.getFavourableOnePolicy()) && Mutils.string2double(item.getFavourableOnePolicy())>0){
                    holder.item_estimatedPrice.setVisibility(View.VISIBLE);

                    double estimatedPrice = Arith.sub(item.getEstimatedPrice(), item.getFavourableOnePolicy());
                    if("1".equals(priceRoundSet)){
                        //四舍五入取整
                        holder.item_estimatedPrice.setText("预估到手价￥"+Mutils.string2zero(Mutils.removeZero(""+Arith.round(estimatedPrice,0))));
                    }else{
                        holder.item_estimatedPrice.setText("预估到手价￥"+Mutils.string2zero(Mutils.removeZero(""+estimatedPrice)));
                    }
                }else {
                    holder.item_estimatedPrice.setVisibility(View.GONE);
                }
            }
        }else {
            holder.item_estimatedPrice.setVisibility(View.GONE);

        }

        /*促销 */
        if(TextUtils.isEmpty(item.getGiftId())){
            holder.llCx.setVisibility(View.GONE);
        }else {
            holder.llCx.setVisibility(View.VISIBLE);
            String giftUnit = item.getGiftUnit();
            if(TextUtils.isEmpty(item.getGiftUnit())){
                giftUnit = "件";
            }
            holder.tvGift.setText(item.getGiftName() + "   " + item.getGiftNum() + giftUnit);
        }
        String url = null;
        // A null new image path builds the URL from the old path plus the token query; an empty
        // one uses the fixed string "a"; any other value is appended to the base URL without a
        // token.
        if(getItem(position).getNewImgSrc()==null){
            url = baseUrl + "/" + getItem(position).getImgSrc() + "&tokenId=" + tokenId;
        }else if(TextUtils.isEmpty(getItem(position).getNewImgSrc())){
            url = "a";
        }else{
            url = baseUrl + "/" + getItem(position).getNewImgSrc();
        }
        // The loading_small drawable is passed along with the URL for the image view.
        GlideLoader.getInstance().loadImage(holder.imageview,url, R.drawable.loading_small);

        // Only a quantity of exactly 1 greys out the minus button. The click listener set below makes
        // it clickable again; a tap at 1 changes nothing, as subtractNum ignores it.
        if (item.getNum() == 1) {
            holder.tvSubtract.setTextColor(mActivity.getResources().getColor(R.color.wordcolor));
            holder.tvSubtract.setClickable(false);
        } else {
            holder.tvSubtract.setTextColor(mActivity.getResources().getColor(R.color.text_color_base));
            holder.tvSubtract.setClickable(true);
        }
        // The pay-now amount takes priority over the online discount. Empty values and "0" count
        // as absent.
        String favourableOne=item.getFavourableOne();
        String discount=item.getDiscount();
        if (!TextUtils.isEmpty(favourableOne)&&!favourableOne.equals("0")){
            holder.ll_coupon.setVisibility(View.VISIBLE);
            holder.tv_coupon_title.setText("支付立减");
            holder.tv_coupon_content.setText(favourableOne+"元");
        }else if (!TextUtils.isEmpty(discount)&&!discount.equals("0")){
            holder.ll_coupon.setVisibility(View.VISIBLE);
            holder.tv_coupon_title.setText("线上支付");
            // The discount is turned into a fold figure. For example, a discount of "15" gives
            // (100 − 15) / 10 = 8.5, shown as "8.5折".
            double div = Arith.div("" + Arith.sub("100", discount), "10",2);
            String s = Mutils.removeZero(div + "");
            holder.tv_coupon_content.setText(s+"折");
        }else {
            holder.ll_coupon.setVisibility(View.GONE);
        }
        //添加选中与没选中的标记
        if(item.isCheck()){
            holder.cbCheck.setImageDrawable(selectDrawable);
        }else{
            holder.cbCheck.setImageResource(R.drawable.checkbox_normal_yellow);
        }
        //按钮监听
        holder.tvSubtract.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (ZCUtils.isFastClick()){
                    return;
                }
                if(numClickListener != null)
                    numClickListener.subtractNum(position);
            }
        });

        holder.tvAdd.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (ZCUtils.isFastClick()){
                    return;
                }
                if(numClickListener != null)
                    numClickListener.addNum(position);
            }
        });

        // The tap area around the checkbox sends the check toggle. The adapter does not change the
        // item's flag itself.
        holder.rl_check.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (ZCUtils.isFastClick()){
                    return;
                }
                if(numClickListener != null)
                    numClickListener.checked(position);
            }
        });

        holder.ll_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZCUtils.isFastClick()){
                    return;
                }
                if(numClickListener != null)
                    numClickListener.clearOutdate(position);
            }
        });
        holder.goods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZCUtils.isFastClick()){
                    return;
                }
                if(goodClickListener!=null) goodClickListener.goodsClick(position);
            }
        });
        holder.tvGoodsAmount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZCUtils.isFastClick()){
                    return;
                }
                if(numClickListener != null)
                    numClickListener.editNum(position);
            }
        });

        // The listener captures this row's item and opens the policy goods screen with that policy
        // id and a fixed source label. When the sign is not "1", a tap does nothing.
        holder.ll_compagePolicy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(item.getCompageSign())&&item.getCompageSign().equals("1")){
                    Intent intent=new Intent(mActivity,ClientAddGoodsActivity.class);
                    intent.putExtra("compagePolicyId",item.getCompagePolicyId());
                    intent.putExtra("source","组合促销");
                    intent.putExtra("sourceDetail","");
                    mActivity.startActivity(intent);
                }
            }
        });
        return convertView;
    }


    /**
     * Returns true for row 0. For other rows it returns true only when the item and the one before
     * it both have non-null company names that differ, so a null name on either side suppresses
     * the header.
     */
    private boolean needComName(int position) {
        if(position == 0) return true;
        if(position < 0) return false;

        ShopCarBean.ShopCar item = getItem(position);
        ShopCarBean.ShopCar item_prev = getItem(position - 1);

        if(item != null && item_prev != null) {
            String comName = item.getComName();
            String comName_prev = item_prev.getComName();

            if(comName != null && comName_prev != null)
                return comName.equals(comName_prev) ? false : true;
        }

        return false;
    }

    /**
     * Returns false when the item lacks a policy id or policy message. Row 0 then gets a header,
     * and later rows get one when the previous id is non-null and different; a previous id of ""
     * differs from "P1", so it still counts as a change.
     */
    private boolean needPolicy(int position) {
        if(TextUtils.isEmpty(getItem(position).getCompagePolicyId())){
            return  false;
        }
        if (TextUtils.isEmpty(getItem(position).getPolicyMessage1())){
            return false;
        }
        if(position == 0) return true;
        if(position < 0) return false;

        ShopCarBean.ShopCar item = getItem(position);
        ShopCarBean.ShopCar item_prev = getItem(position - 1);

        if(item != null && item_prev != null) {
            String compagePolicyName = item.getCompagePolicyId();
            String compagePolicyName_prev = item_prev.getCompagePolicyId();

            if(compagePolicyName != null && compagePolicyName_prev != null)
                return compagePolicyName.equals(compagePolicyName_prev) ? false : true;
        }

        return false;
    }

    /**
     * Returns true only for an item with gifts and a policy id that ends its policy run. That
     * means the last row of the list, or a next row whose policy id is empty or different.
     */
    private boolean needPolicyGift(int position) {
        if (getItem(position).getGoodsNames() == null) {
            return false;
        }
        if (getItem(position).getGoodsNames().size() == 0) {
            return false;
        }
        if(TextUtils.isEmpty(getItem(position).getCompagePolicyId())){
            return  false;
        }
        // This last-row check comes before the read of position + 1, so the next-item lookup never
        // goes past the end of the list.
        if (position == shopCarList.size() - 1) {
            return true;
        }

        if (position < 0) {
            return false;
        }

        ShopCarBean.ShopCar item = getItem(position);
        ShopCarBean.ShopCar item_next = getItem(position + 1);

        String temp1 = item.getCompagePolicyId();
        String temp2 = item_next.getCompagePolicyId();

        if (TextUtils.isEmpty(temp2))
            return true;

        return temp2.equals(temp1) ? false : true;
    }


    /**
     * Compares policy ids with the previous row. For example "A" then "A" gives false, "A" then ""
     * gives true, and "" then "" gives false. Row 0 never has a line.
     */
    private boolean needPolicyLine(int position) {
        if (position<1){
            return false;
        }
        if(TextUtils.isEmpty(getItem(position).getCompagePolicyId())&&!TextUtils.isEmpty(getItem(position-1).getCompagePolicyId())){
            return true;
        }else if(!TextUtils.isEmpty(getItem(position).getCompagePolicyId())&&TextUtils.isEmpty(getItem(position-1).getCompagePolicyId())){
            return true;
        }else if (!TextUtils.isEmpty(getItem(position).getCompagePolicyId())&&!TextUtils.isEmpty(getItem(position-1).getCompagePolicyId())){
            return !getItem(position).getCompagePolicyId().equals(getItem(position-1).getCompagePolicyId());
        }else {
            return false;
        }
    }


    /**
     * Holds each row's child views so that lookups run once per inflated row instead of on every
     * bind.
     */
    static class ViewHolder {
        ImageView cbCheck;
        RelativeLayout rl_check;//对勾
        AdaptableTextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tvGoodsOldPrice;
        TextView tv_price_title;
        TextView tvGoodsAmount;
        TextView tvSubtract;
        TextView tvAdd;
        TextView tvCom;
        LinearLayout ll_clear;
        View view;
        View viewTop;
        View view_top2;
        ImageView imageview;
        LinearLayout goods;
        TextView tvGift;
        LinearLayout llCx;
        LinearLayout llStoreState;
        LinearLayout item_llComeWarehouse;
        LinearLayout item_llpc;
        TextView tvStoreState;
        TextView item_tvComeWarehouse;
        TextView item_tvpc;
        LinearLayout llHead;//倒计时部分
        TextView tvState;//抢购中，即将开抢，抢购结束
        TextView tvDescribe;//距结束 距开始 已结束
        TextView tvDay;//天
        TextView tvTextDay;//天
        TextView tvHour;//时
        TextView tvMinutes;//分
        TextView tvSeconds;//秒

        TextView tv_status;//失效等状态
        LinearLayout ll_count;//只有显示加减按钮才出现此布局

        LinearLayout ll_coupon;
        TextView tv_coupon_title;
        TextView tv_coupon_content;

        LinearLayout ll_max_min;//显示商品级别最大限购的时候才出现此布局
        TextView tv_buy_big;
        TextView tv_buy_small;

        TextView item_estimatedPrice;//预估价格

        LinearLayout ll_buy_small;//商品最少起购数量大于1时才出现此布局

        LinearLayout ll_compagePolicy;
        TextView tv_policyName;

        LinearLayout ll_policyGift;
        TextView tv_policyGift;

        TextView tv_to_policy;

        TextView tv_policyGift_tip;

        TextView tv_send;

    }


    public NumClickListener getNumClickListener() {
        return numClickListener;
    }

    /**
     * Set this before rows can be tapped; passing null turns off quantity, check, clear and edit
     * callbacks.
     */
    public void setNumClickListener(NumClickListener numClickListener) {
        this.numClickListener = numClickListener;
    }

    public GoodsClickListener getGoodClickListener() {
        return goodClickListener;
    }

    public void setGoodClickListener(GoodsClickListener goodsClickListener) {
        this.goodClickListener = goodsClickListener;
    }

    /**
     * Every callback gets the adapter position of the tapped row. The adapter changes no quantity
     * itself, so the implementer must update the list and call notifyDataSetChanged.
     */
    public interface NumClickListener {
        //减少商品数量
        public void subtractNum(int position);

        //增加商品数量
        public void addNum(int position);

        //选中或不选中
        public void checked(int position);

        public void clearOutdate(int position);//清空失效商品

        public void editNum(int position);//编辑商品数量

    }

    /**
     * Called with the row position when the goods area is tapped, after the fast-click check.
     */
    public interface GoodsClickListener {
        public void goodsClick(int position);
    }
}
