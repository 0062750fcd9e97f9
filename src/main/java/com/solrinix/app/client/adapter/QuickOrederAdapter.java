/*
 * Backs a quick-order list with GoodBean items, and keeps each row's check flag and buy quantity
 * on the beans themselves, so the data list is the only state. Callers change that state through
 * the position-based setters, which redraw the list, and read totals such as the checked quantity
 * and checked price back from the same list. getView builds every row from one bean plus global
 * Constant flags that choose which blocks appear: countdown, warehouse or batch pickers, stock,
 * delivery time, prices and discounts. Taps on a row are only forwarded with their position to the
 * registered OnItemClickListener; the adapter changes nothing on a tap.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.ComputeUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows map one-to-one to positions in mDataList, so every position argument below must be within 0
 * to getCount()-1, or List.get throws IndexOutOfBoundsException.
 */
public class QuickOrederAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts as an empty list, so count and totals are zero until setDataList is called.
     */
    private List<GoodsBean.GoodBean> mDataList;
    /**
     * While null, every tap in a row is silently ignored.
     */
    private OnItemClickListener mItemListener = null;
    /**
     * Set through setDiyId; when true, getView shows the second stock block (ll_waidi) and changes
     * the stock labels.
     */
    private boolean isDiyId0115;

    public QuickOrederAdapter(Context context) {
        super();
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy; changes made through it show up here only after a later
     * notifyDataSetChanged.
     */
    public List<GoodsBean.GoodBean> getDataList() {
        return mDataList;
    }

    /**
     * Stores the caller's list by reference and does not redraw, so the caller must refresh the
     * adapter afterwards; later clear or remove calls also change the caller's list.
     */
    public void setDataList(List<GoodsBean.GoodBean> list) {
        mDataList = list;
    }

    /**
     * Builds a new list holding the same bean objects in list order, so changes to those beans
     * still reach the adapter's data.
     */
    public List<GoodsBean.GoodBean> getCheckDataList() {
        List<GoodsBean.GoodBean> list = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isCheckFlag()) {
                list.add(mDataList.get(i));
            }
        }
        return list;
    }

    /**
     * Unlike setBuyNumber below, any number is stored, including zero or negative values.
     */
    public void updateItem(int position, int number) {
        mDataList.get(position).setBuyNumber(number);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Later rows shift down by one, so positions captured by earlier row listeners are only
     * correct after the redraw that notifyDataSetChanged triggers.
     */
    public void remove(int index) {
        mDataList.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Stops at the first unchecked item; an empty list returns true, because no item fails the
     * test.
     */
    public boolean isCheckAll() {
        for (int i = 0; i < mDataList.size(); i++) {
            if (!mDataList.get(i).isCheckFlag()) {
                return false;
            }
        }
        return true;
    }

    public void setCheckAll(boolean isCheck) {
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setCheckFlag(isCheck);
        }
        notifyDataSetChanged();
    }

    public void setCheck(int position, boolean isCheck) {
        mDataList.get(position).setCheckFlag(isCheck);
        notifyDataSetChanged();
    }

    public boolean getCheck(int position) {
        return mDataList.get(position).isCheckFlag();
    }

    /**
     * Numbers below 1 are dropped without a redraw, so a quantity set here never goes below one.
     */
    public void setBuyNumber(int position, int number) {
        if (number < 1) {
            return;
        }
        mDataList.get(position).setBuyNumber(number);
        notifyDataSetChanged();
    }

    public void setDiyId(boolean diyId0115){
        isDiyId0115=diyId0115;
    }

    public int getBuyNumber(int position) {
        return mDataList.get(position).getBuyNumber();
    }

    /**
     * Adds up buy quantities, not rows: two checked items with quantities 2 and 3 give 5.
     */
    public int getCheckNumber() {
        int number = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isCheckFlag()) {
                number += mDataList.get(i).getBuyNumber();
            }
        }
        return number;
    }

    /**
     * For each checked item, multiplies quantity by the price string through ComputeUtil, then
     * adds the result to the running total, passing both as strings. Example: quantity 3 at price
     * "2.5" adds 7.5. An empty list or no checked item returns 0.
     */
    public double getCheckPrice() {
        double price = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isCheckFlag()) {
                double p = ComputeUtil.mul(mDataList.get(i).getBuyNumber() + "", mDataList.get(i).getPrice());
                price = ComputeUtil.add(String.valueOf(price), String.valueOf(p));
            }
        }
        return price;
    }

    /**
     * Redraws every row without changing any data.
     */
    public void setDate(int checkId) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable when rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores the passed-in convertView, so each visibility
        // set below starts from the layout's defaults.
        ViewHolder viewHolder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_quick_order, null);
        viewHolder.ivIcon = convertView.findViewById(R.id.item_ivIcon);
        viewHolder.tvName = convertView.findViewById(R.id.item_tvName);
        viewHolder.tv_waidikucun = convertView.findViewById(R.id.tv_waidikucun);
        viewHolder.tv_waidiNum = convertView.findViewById(R.id.tv_waidiNum);
        viewHolder.ll_weidenumber = convertView.findViewById(R.id.ll_weidenumber);
        viewHolder.txt_bendikucun = convertView.findViewById(R.id.txt_bendikucun);
        viewHolder.txt_bendiNum = convertView.findViewById(R.id.txt_bendiNum);
        viewHolder.textViewStatus = convertView.findViewById(R.id.tv_clientreserve);
        viewHolder.ll_waidi = convertView.findViewById(R.id.ll_waidi);
        viewHolder.tvPrice = convertView.findViewById(R.id.item_tvPrice);
        viewHolder.tvOldPrice = convertView.findViewById(R.id.item_tvOldPrice);
        viewHolder.tvReduce = convertView.findViewById(R.id.item_tvReduce);
        viewHolder.tvGoodsNmuber = convertView.findViewById(R.id.item_tvGoodsNmuber);
        viewHolder.tvAdd = convertView.findViewById(R.id.item_tvAdd);
        viewHolder.cbCheck = convertView.findViewById(R.id.item_cbCheck);
        viewHolder.rl_Check = convertView.findViewById(R.id.rl_Check);
        viewHolder.ll_moveoutComeWarehouseId = convertView.findViewById(R.id.ll_moveoutComeWarehouseId);
        viewHolder.ll_house_batch = convertView.findViewById(R.id.ll_house_batch);
        viewHolder.item_moveoutComeWarehouseId = convertView.findViewById(R.id.item_moveoutComeWarehouseId);
        viewHolder.textViewGoodsNum = convertView.findViewById(R.id.tv_clientgoodNum);
        viewHolder.llGoodsNum = convertView.findViewById(R.id.ll_clientgoodsNum);
        viewHolder.ll_coupon = convertView.findViewById(R.id.ll_coupon);
        viewHolder.tv_coupon_title = convertView.findViewById(R.id.tv_coupon_title);
        viewHolder.tv_coupon_content = convertView.findViewById(R.id.tv_coupon_content);
        viewHolder.ll_goodsBatch = convertView.findViewById(R.id.ll_goodsBatch);
        viewHolder.item_goodsBatch = convertView.findViewById(R.id.item_goodsBatch);
        viewHolder.ll_buy_small = convertView.findViewById(R.id.ll_buy_small);
        viewHolder.tv_buy_small = convertView.findViewById(R.id.tv_buy_small);
        viewHolder.ll_buy_big = convertView.findViewById(R.id.ll_buy_big);
        viewHolder.tv_buy_big = convertView.findViewById(R.id.tv_buy_big);
        viewHolder.item_estimatedPrice = convertView.findViewById(R.id.item_estimatedPrice);
        viewHolder.llHead = convertView.findViewById(R.id.item_llHead);
        viewHolder.tvState = convertView.findViewById(R.id.item_tvState);
        viewHolder.tvDescribe = convertView.findViewById(R.id.item_tvDescribe);
        viewHolder.tvDay = convertView.findViewById(R.id.item_tvDay);
        viewHolder.tvTextDay = convertView.findViewById(R.id.item_tvTextDay);
        viewHolder.tvHour = convertView.findViewById(R.id.item_tvHour);
        viewHolder.tvMinutes = convertView.findViewById(R.id.item_tvMinutes);
        viewHolder.tvSeconds = convertView.findViewById(R.id.item_tvSeconds);

        viewHolder.ll_num = convertView.findViewById(R.id.ll_num);
        viewHolder.ll_num2 = convertView.findViewById(R.id.ll_num2);
        viewHolder.item_tvGoodsNmuber2 = convertView.findViewById(R.id.item_tvGoodsNmuber2);
        viewHolder.ll_cx = convertView.findViewById(R.id.ll_cx);
        viewHolder.tv_gift = convertView.findViewById(R.id.tv_gift);
        viewHolder.tv_send=convertView.findViewById(R.id.tv_send);


        // Every block below reads from this bean; the final local lets the click listeners capture
        // it together with position.
        final GoodsBean.GoodBean item = mDataList.get(position);

        // 限时约定送 start
        if (!TextUtils.isEmpty(item.getLimitClientSalesPolicyPriceSign())) {
            // The countdown block is shown only when the limit-policy sign is non-empty. The
            // minimum-quantity line is hidden when that minimum parses to 1 or less, including
            // empty or unparsable text, which Mutils.string2int turns into a number.
            viewHolder.tv_buy_big.setText(item.getLimitClientSalesPolicyMaxNum() + item.getGoodsUnitName());
            viewHolder.tv_buy_small.setText(item.getLimitClientSalesPolicyMinNum() + item.getGoodsUnitName());
            if (Mutils.string2int(item.getLimitClientSalesPolicyMinNum()) <= 1) {
                viewHolder.ll_buy_small.setVisibility(View.GONE);
            } else {
                viewHolder.ll_buy_small.setVisibility(View.VISIBLE);
            }
            viewHolder.llHead.setVisibility(View.VISIBLE);
            // The state text is matched by substring: the first two markers choose the running and
            // not-yet-started labels, and anything else, including empty, falls to the ended
            // label.
            if (!TextUtils.isEmpty(item.getmState()) && item.getmState().contains("抢购中")) {
                viewHolder.tvState.setText("抢购中 先下单先得哦");
                viewHolder.tvDescribe.setText("距结束");
            } else if (!TextUtils.isEmpty(item.getmState()) && item.getmState().contains("即将开抢")) {
                viewHolder.tvState.setText("即将开抢 先下单先得哦");
                viewHolder.tvDescribe.setText("距开始");
            } else {
                viewHolder.tvState.setText("抢购结束 先下单先得哦");
                viewHolder.tvDescribe.setText("已结束");
            }

            String day = "00";
            String hour = "00";
            String minute = "00";
            String second = "00";
            // 剩余时间，单位秒
            int time = item.getmTime();
            // Splits the remaining seconds into two-digit parts. Example: 93784 s gives hours 26,
            // so day "01" and hour "02"; rest 184 gives minute "03" and second "04". Zero or
            // negative time leaves all four at "00".
            if (time > 0) {
                int hours = time / 3600;
                int d = hours / 24;
                if (d > 9) {
                    day = d + "";
                } else {
                    day = "0" + d;
                }

                int h = hours % 24;
                if (h > 9) {
                    hour = h + "";
                } else {
                    hour = "0" + h;
                }

                int rest = time % 3600;
                int m = rest / 60;
                if (m > 9) {
                    minute = m + "";
                } else {
                    minute = "0" + m;
                }

                int s = rest % 60;
                if (s > 9) {
                    second = s + "";
                } else {
                    second = "0" + s;
                }
            } else {
                day = "00";
                hour = "00";
                minute = "00";
                second = "00";
            }

            // When days are "00", both the day number and its label are hidden, so the countdown
            // starts at hours.
            if ("00".equals(day)) {
                viewHolder.tvDay.setVisibility(View.GONE);
                viewHolder.tvTextDay.setVisibility(View.GONE);
            } else {
                viewHolder.tvDay.setText(day);
                viewHolder.tvDay.setVisibility(View.VISIBLE);
                viewHolder.tvTextDay.setVisibility(View.VISIBLE);
            }
            viewHolder.tvHour.setText(hour);
            viewHolder.tvMinutes.setText(minute);
            viewHolder.tvSeconds.setText(second);
        } else {
            // Without a limit policy, the countdown header and both quantity lines are hidden.
            viewHolder.ll_buy_small.setVisibility(View.GONE);
            viewHolder.ll_buy_big.setVisibility(View.GONE);
            viewHolder.llHead.setVisibility(View.GONE);
        }
        // 限时约定送 end

        if (item.isCheckFlag()) {
            // For checked items, the same condition picks the second quantity block (ll_num2) over
            // ll_num and shows the warehouse and batch picker area. That condition is warehouse
            // choice switched on globally, or a non-empty batch list on the item. Unchecked items
            // show neither quantity block nor the picker area.
            if ("1".equals(Constant.SHOWCOMEWAREHOUSE) || (item.getGoodsBatchSorts() != null && item.getGoodsBatchSorts().size() > 0)) {
                viewHolder.ll_num.setVisibility(View.GONE);
                viewHolder.ll_num2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ll_num.setVisibility(View.VISIBLE);
                viewHolder.ll_num2.setVisibility(View.GONE);
            }

            if ("1".equals(Constant.SHOWCOMEWAREHOUSE) || (item.getGoodsBatchSorts() != null && item.getGoodsBatchSorts().size() > 0)) {
                viewHolder.ll_house_batch.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ll_house_batch.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ll_num.setVisibility(View.GONE);
            viewHolder.ll_num2.setVisibility(View.GONE);
            viewHolder.ll_house_batch.setVisibility(View.GONE);
        }

        // Both quantity views get the buy number; which one shows depends on the check above.
        viewHolder.item_tvGoodsNmuber2.setText(item.getBuyNumber() + "");

        // 预估价
        if ("1".equals(Constant.ISSHOWESTIMATEDPRICE) && !TextUtils.isEmpty(item.getEstimatedPrice()) &&
                (Mutils.string2double(item.getPrice()) != Mutils.string2double(item.getEstimatedPrice()))) {
            // Needs the global flag "1", a non-empty estimate, and an estimate that parses to a
            // different number than the price; an estimate equal to the price stays hidden.
            viewHolder.item_estimatedPrice.setVisibility(View.VISIBLE);
            viewHolder.item_estimatedPrice.setText("预估到手价￥" + Mutils.string2zero(item.getEstimatedPrice()));
        } else {
            viewHolder.item_estimatedPrice.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
            viewHolder.ll_moveoutComeWarehouseId.setVisibility(View.VISIBLE);
            // The hint appears only while no warehouse id is chosen; otherwise an empty hint lets
            // the chosen warehouse name stand alone.
            viewHolder.item_moveoutComeWarehouseId.setHint(TextUtils.isEmpty(item.getMoveoutComeWarehouseId()) ? "请选择仓库" : "");
            viewHolder.item_moveoutComeWarehouseId.setText(item.getMoveoutComeWarehouseName());
        } else {
            viewHolder.ll_moveoutComeWarehouseId.setVisibility(View.GONE);
        }
        if (item.getGoodsBatchSorts() != null && item.getGoodsBatchSorts().size() > 0) {
            viewHolder.ll_goodsBatch.setVisibility(View.VISIBLE);
            // Same pattern as the warehouse picker: the hint appears only while no batch is
            // selected.
            viewHolder.item_goodsBatch.setHint(TextUtils.isEmpty(item.getGoodsBatchSort()) ? "请选择批次" : "");
            viewHolder.item_goodsBatch.setText(item.getGoodsBatchSort());
        } else {
            viewHolder.ll_goodsBatch.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getGiftId())) {
            viewHolder.ll_cx.setVisibility(View.VISIBLE);
            // An empty gift unit falls back to a fixed default unit text.
            String giftUnit = TextUtils.isEmpty(item.getGiftUnit()) ? "件" : item.getGiftUnit();
            viewHolder.tv_gift.setText(item.getGiftName() + "   " + item.getGiftNum() + giftUnit);
        } else {
            viewHolder.ll_cx.setVisibility(View.GONE);
        }

        // The image address comes from the stored base URL. When the new image path is null, the
        // old path is used with the stored token appended as a query parameter. When it is present
        // and non-empty, it is joined to the base URL without a token.
        String url_old = SpUtils.getInstance(mContext).getString("base_url", null);
        String url;
        if (item.getNewImgSrc() == null) {
            url = url_old + "/" + item.getImgSrc() + "&tokenId=" + SpUtils.getInstance(mContext).getString("token_id", "");
        } else {
            if (TextUtils.isEmpty(item.getNewImgSrc())) {
                url = "a";
            } else {
                url = url_old + "/" + item.getNewImgSrc();
            }
        }
        GlideLoader.getInstance().loadImage(viewHolder.ivIcon, url, R.drawable.loading_small);
        viewHolder.tvName.setText(item.getGoodsName());


        /**
         * goodsNum/列表返回的goodsNum
         *
         * showNumSign/是否显示库存数量：0不显示、1显示
         */
        if ("1".equals(item.getShowNumSign())) {//显示库存数量
            // The stock line shows when the item's show sign is "1". Its text is only replaced
            // when goodsNum is non-empty, so an empty value keeps the layout's own text.
            viewHolder.llGoodsNum.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getGoodsNum())) {
                viewHolder.textViewGoodsNum.setText(item.getGoodsNum());
            }
        } else {//不显示库存数量
            viewHolder.llGoodsNum.setVisibility(View.GONE);
        }


        /**diyId为0115时同时展示本地库存和外地库存*/
        if (isDiyId0115) {
            // In this mode the first stock label names local stock and the second block is shown.
            // When the concurrent sign is "1", that block shows a fixed in-stock text and hides
            // its number line. Otherwise it shows the item's other-store state, and its number
            // line appears only when showNumSign1 is "1".
            viewHolder.txt_bendikucun.setText("本地库存: ");
            viewHolder.txt_bendiNum.setText("数量: ");
            viewHolder.ll_waidi.setVisibility(View.VISIBLE);
           if ("1".equals(item.getConcurrentSign())){
               viewHolder.ll_weidenumber.setVisibility(View.GONE);
               viewHolder.tv_waidikucun.setText("有货");
           }  else {
               if ("1".equals(item.getShowNumSign1())) {
                   viewHolder.ll_weidenumber.setVisibility(View.VISIBLE);
               } else {
                   viewHolder.ll_weidenumber.setVisibility(View.GONE);
               }
               viewHolder.tv_waidikucun.setText(item.getOtherStoreState());
               viewHolder.tv_waidiNum.setText(item.getOtherGoodsNum());
           }
        } else {
            viewHolder.ll_waidi.setVisibility(View.GONE);
            viewHolder.txt_bendikucun.setText("库存: ");
            viewHolder.txt_bendiNum.setText("数量: ");
        }

        // The delivery-time line appears only for checked items, when the other-store flag is "1"
        // and both delivery-time texts are non-empty; in every other case it is hidden.
        if (item.isCheckFlag()&&"1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF)) {
            viewHolder.tv_send.setVisibility(View.VISIBLE);
            //是否外地有货并预占：1-是
            String inappsign = item.getConcurrentSign();
            int localNum = 0;
            int outNum = 0;
            // With warehouse choice switched on, stock counts come from the bean's int fields;
            // otherwise they are parsed from the stock strings, and empty or unparsable values
            // count as 0.
            if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                localNum = item.getLocalNum();
                outNum = item.getOutNum();
            } else {
                localNum = Mutils.string2int(item.getGoodsNum());
                outNum = Mutils.string2int(item.getOtherGoodsNum());
            }
            // Example with local 3 and out 1: buying 2 shows only the local time. With local 0, a
            // concurrent sign "1" shows only the out-of-town time; otherwise the text is prefixed
            // with the smaller of the buy number and outNum.
            if (item.getBuyNumber() <= localNum) {//本地数量有货够数量
                viewHolder.tv_send.setText(Constant.DELIVERYTIME_LOCAL);
            } else if (localNum == 0) { //本地无货
                if ("1".equals(inappsign)) {//外地有货，并预占
                    viewHolder.tv_send.setText(Constant.DELIVERYTIME_OUTOF);
                } else {//外地不预占
                    if(item.getBuyNumber()>outNum){//外地货不够，则展示外地可下单量
                        viewHolder.tv_send.setText(outNum+item.getGoodsUnitName()+Constant.DELIVERYTIME_OUTOF);
                    }else {
                        viewHolder.tv_send.setText(item.getBuyNumber()+item.getGoodsUnitName()+Constant.DELIVERYTIME_OUTOF);
                    }
                }
            } else { //拆单 本地有货不够，其余由外地发货
                if ("1".equals(inappsign)) {//外地有货，并预占
                    // A split order ships the local stock at the local time and the rest at the
                    // out-of-town time. When the concurrent sign is not "1", the out-of-town part
                    // is capped at outNum. Example: local 3, out 1, buy 5 gives 3 local and 1 out,
                    // since 5 > 4; buy 4 gives 3 local and 1 out.
                    viewHolder.tv_send.setText(localNum+item.getGoodsUnitName()+Constant.DELIVERYTIME_LOCAL+"，"+ (item.getBuyNumber()-localNum)+item.getGoodsUnitName()+Constant.DELIVERYTIME_OUTOF);
                } else {//外地不预占
                    if(item.getBuyNumber()>localNum+outNum){ //外地货不够
                        viewHolder.tv_send.setText(localNum+item.getGoodsUnitName()+Constant.DELIVERYTIME_LOCAL+"，"+ outNum+item.getGoodsUnitName()+Constant.DELIVERYTIME_OUTOF);
                    }else {
                        viewHolder.tv_send.setText(localNum+item.getGoodsUnitName()+Constant.DELIVERYTIME_LOCAL+"，"+ (item.getBuyNumber()-localNum)+item.getGoodsUnitName()+Constant.DELIVERYTIME_OUTOF);
                    }
                }
            }
        } else {
            viewHolder.tv_send.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getStoreState())) {//货品状态
            // An empty store state leaves whatever text the layout supplies.
            viewHolder.textViewStatus.setText(item.getStoreState());
        }

        viewHolder.tvGoodsNmuber.setText(item.getBuyNumber() + "");
        viewHolder.tvPrice.setText("¥" + item.getPrice());
        // 对比展示优惠前单价 画横线显示
        if (!TextUtils.isEmpty(item.getOldPrice()) && (Mutils.string2double(item.getPrice()) != Mutils.string2double(item.getOldPrice()))) {
            // The old price shows only when non-empty and numerically different from the current
            // price. Commas are stripped from its displayed text, and the strike-through flag is
            // ORed into the paint's existing flags so other paint flags survive.
            viewHolder.tvOldPrice.setVisibility(View.VISIBLE);
            viewHolder.tvOldPrice.setText("¥" + item.getOldPrice().replace(",", ""));
            viewHolder.tvOldPrice.getPaint().setFlags(viewHolder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        } else {
            viewHolder.tvOldPrice.setVisibility(View.GONE);
        }

        // 支付立减
        String favourableOne = item.getFavourableOne();
        // 折扣
        String discount = item.getDiscount();
        // A payment discount other than "0" takes priority, and the rate discount is shown only
        // when there is none; both empty or "0" hide the coupon row.
        if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
            viewHolder.ll_coupon.setVisibility(View.VISIBLE);
            viewHolder.tv_coupon_title.setText("支付立减");
            viewHolder.tv_coupon_content.setText(favourableOne + "元");
        } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
            viewHolder.ll_coupon.setVisibility(View.VISIBLE);
            viewHolder.tv_coupon_title.setText("线上支付");
            // The label is derived from 100 minus the discount, divided by 10 to two decimals,
            // then passed through Mutils.removeZero. Example: discount "20" gives 100 - 20 = 80,
            // then 80 / 10 = 8.
            String value = "" + Arith.sub("100", discount);
            String discountNum = "" + Arith.div(value, "10", 2);
            discountNum = Mutils.removeZero(discountNum + "");
            viewHolder.tv_coupon_content.setText(discountNum + "折");
        } else {
            viewHolder.ll_coupon.setVisibility(View.GONE);
        }

        if (item.isCheckFlag()) {
            viewHolder.cbCheck.setImageResource(R.drawable.checkbox_pressed_yellow);
            // A non-empty theme color replaces the checked icon with a tinted one;
            // Color.parseColor throws IllegalArgumentException if that string is not a color it
            // can parse.
            if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                Mutils.changeImageSvgColor(mContext, viewHolder.cbCheck, R.drawable.diy_select_icon,
                        Color.parseColor(Constant.DIY_THEMECOLOR));
            }
        } else {
            viewHolder.cbCheck.setImageResource(R.drawable.checkbox_normal_yellow);
        }

        // Each listener captures this row's position and item at bind time and checks
        // mItemListener on every tap, so a listener set after binding still receives later taps.
        viewHolder.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onReduce(view, position);
                }
            }
        });
        viewHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onAdd(view, position);
                }
            }
        });

        viewHolder.tvGoodsNmuber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onClickNumber(view, position);
                }
            }
        });

        viewHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onAdd(view, position);
                }
            }
        });

        viewHolder.rl_Check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onCheck(view, position);
                }
            }
        });

        viewHolder.ll_house_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onHouseClick(view, position);
                }
            }
        });

        // Taps on the row outside the child views above reach onClick.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onClick(view, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Strips commas before parsing, so "1,200" gives 1200; empty, null or unparsable text gives 0.
     */
    public int string2int(String s) {
        try {
            if (TextUtils.isEmpty(s)) {
                return 0;
            }
            return Integer.valueOf(s.replaceAll(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Item中子控件的事件回调接口
     */
    public interface OnItemClickListener {
        /**
         * In getView, onCheck comes from rl_Check, onAdd from tvAdd, onReduce from tvReduce,
         * onClickNumber from the quantity text, onHouseClick from the warehouse and batch area,
         * and onClick from the row itself; position is the adapter position at bind time.
         */
        void onCheck(View view, int position);

        void onAdd(View view, int position);

        void onReduce(View view, int position);

        void onClick(View view, int position);

        void onClickNumber(View view, int position);

        void onHouseClick(View view, int position);
    }

    public OnItemClickListener getItemListener() {
        return mItemListener;
    }

    /**
     * Replaces any earlier listener; passing null makes every tap a no-op.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemListener = listener;
    }

    /**
     * Groups the row's child views for a single getView call; it is never attached to the row as a
     * tag.
     */
    class ViewHolder {

        ImageView ivIcon;
        TextView tvName, tvPrice, tvOldPrice, tvGoodsNmuber, tvAdd, tvReduce, tvDay, tvTextDay, tvHour, tvMinutes, tvSeconds;
        ImageView cbCheck;
        LinearLayout ll_moveoutComeWarehouseId;
        TextView item_moveoutComeWarehouseId;
        TextView item_goodsBatch;
        RelativeLayout rl_Check;
        public TextView textViewStatus;
        public TextView textViewGoodsNum;
        public LinearLayout llGoodsNum;
        LinearLayout llHead, ll_coupon, ll_buy_small, ll_buy_big;
        TextView tvState, tvDescribe, tv_coupon_title, tv_coupon_content;
        TextView tv_buy_small, tv_buy_big, item_estimatedPrice;
        TextView item_tvGoodsNmuber2;
        LinearLayout ll_num;
        LinearLayout ll_num2;
        LinearLayout ll_cx;
        LinearLayout ll_goodsBatch;
        LinearLayout ll_house_batch;
        TextView tv_gift,tv_send;
        public TextView txt_bendikucun, txt_bendiNum;
        public LinearLayout ll_weidenumber, ll_waidi;
        public TextView tv_waidikucun, tv_waidiNum;
    }
}
