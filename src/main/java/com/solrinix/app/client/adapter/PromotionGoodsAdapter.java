/*
 * Builds list-view rows for promotional goods: image, name, sale price, a struck-through reference
 * price, a sold-progress bar, purchase limits, a coupon badge and cart add/subtract controls.
 * Items arrive through setDataList. The fields mState and mShow and the theme colour in Constant
 * decide what is visible and clickable. They are read only inside getView, so callers must refresh
 * the list after changing them. Taps on the cart controls and on rows are forwarded by position to
 * the AddOrSubCartIterface and OnItemClickListener callbacks, which hold the actual cart and
 * navigation handling.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.CalculateUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PromotionGoodsAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodsBean.GoodBean> mDataList;

    /**
     * Promotion state string compared with "抢购中". Only in that state do row taps reach the
     * listener and the add-to-cart area appear.
     */
    private String mState = "";
    /**
     * Switches the remaining-percentage and total-limit labels on or off for every row.
     */
    private boolean mShow = true;
    private boolean mShowShape = true;
    /**
     * Server root read once from shared preferences when the adapter is built. Each item's image
     * path is appended to it after a slash.
     */
    private String base_url;
    public PromotionGoodsAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
        base_url = SpUtils.getInstance(mContext).getString("base_url",null);
    }

    public List<GoodsBean.GoodBean> getDataList() {
        return mDataList;
    }

    /**
     * Stores the given list reference instead of copying it. Later edits to the caller's list show
     * up after the next refresh, and clear() empties the caller's list as well.
     */
    public void setDataList(List<GoodsBean.GoodBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public boolean isShowShape() {
        return mShowShape;
    }

    public void setShowShape(boolean showShape) {
        mShowShape = showShape;
    }

    public void setIsShowNum(boolean isShow) {
        mShow = isShow;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int pos) {
        return mDataList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Standard view recycling: the layout is inflated and its children looked up once. The
        // holder is then kept as the view's tag and reused for later rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_promotion_goods, null);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.item_ivIcon);
            holder.tvName = (TextView) convertView.findViewById(R.id.item_tvName);
            holder.pbProgress = (ProgressBar) convertView.findViewById(R.id.pbProgress);
            holder.tvBuyNumber = (TextView) convertView.findViewById(R.id.item_tvBuyNumber);
            holder.tvTotalNumber = (TextView) convertView.findViewById(R.id.item_tvTotalNumber);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.item_tvPrice);
            holder.tvOldPrice = (TextView) convertView.findViewById(R.id.item_tvOldPrice);
            holder.rl_subtractAmount_cart = (RelativeLayout) convertView.findViewById(R.id.rl_subtractAmount_cart);
            holder.rl_goodsNum= (RelativeLayout) convertView.findViewById(R.id.rl_goodsNum);
            holder.et_goodsNum = (TextView) convertView.findViewById(R.id.et_goodsNum);
            holder.rl_add_cart = (RelativeLayout) convertView.findViewById(R.id.rl_add_cart);
            holder.ll_add_div = (LinearLayout) convertView.findViewById(R.id.ll_add_div);

            holder.ll_coupon = (LinearLayout) convertView.findViewById(R.id.ll_coupon);
            holder.tv_coupon_title  = (TextView) convertView.findViewById(R.id.tv_coupon_title);
            holder.tv_coupon_content  = (TextView) convertView.findViewById(R.id.tv_coupon_content);

            holder.tv_buy_big = (TextView) convertView.findViewById(R.id.tv_buy_big);
            holder.tv_buy_small = (TextView) convertView.findViewById(R.id.tv_buy_small);
            holder.item_estimatedPrice = (TextView) convertView.findViewById(R.id.item_estimatedPrice);
            holder.ll_buy_small = (LinearLayout) convertView.findViewById(R.id.ll_buy_small);
            holder.tv_subtractAmount = (TextView) convertView.findViewById(R.id.tv_subtractAmount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every bind because a recycled view would otherwise keep
        // listeners that captured an earlier row's position.
        holder.rl_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addOrSubCartIterface != null) {
                    addOrSubCartIterface.addCard(position);
                }
            }
        });
        holder.rl_subtractAmount_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addOrSubCartIterface != null) {
                    addOrSubCartIterface.subCat(position);
                }

            }
        });

        holder.et_goodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addOrSubCartIterface != null){
                    addOrSubCartIterface.editNum(position);
                }
            }
        });

        GoodsBean.GoodBean bean = mDataList.get(position);
        // The estimated price appears only when the global flag equals "1" and the item has one.
        // It is hidden when it equals the sale price numerically, so "9.90" and "9.9" count as
        // equal.
        if (!TextUtils.isEmpty(Constant.ISSHOWESTIMATEDPRICE) && Constant.ISSHOWESTIMATEDPRICE.equals("1")
                && !TextUtils.isEmpty(bean.getEstimatedPrice())){
            if (Mutils.string2double(bean.getPrice()) == Mutils.string2double(bean.getEstimatedPrice())){
                holder.item_estimatedPrice.setVisibility(View.GONE);
            }else {
                holder.item_estimatedPrice.setVisibility(View.VISIBLE);
                holder.item_estimatedPrice.setText("预估到手价￥"+ Mutils.string2zero(bean.getEstimatedPrice()));
            }
        }else {
            holder.item_estimatedPrice.setVisibility(View.GONE);
        }
        // An empty cart count is treated as 0. The subtract button and the quantity box show only
        // for a positive count, while the add button always stays.
        int cartCount = TextUtils.isEmpty(bean.getCartNum()) ? 0 : Mutils.string2int(bean.getCartNum());
        if (cartCount <= 0){
            holder.rl_subtractAmount_cart.setVisibility(View.GONE);
            holder.rl_goodsNum.setVisibility(View.GONE);
        }else{
            holder.rl_subtractAmount_cart.setVisibility(View.VISIBLE);
            holder.rl_goodsNum.setVisibility(View.VISIBLE);
        }
        // With a theme colour, both cart buttons get generated oval backgrounds in that colour: an
        // outlined white one for subtract and a filled one for add. Otherwise fixed red drawables
        // and a red text colour are used.
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            ShapeCreator.oval().setSolidColor(Color.WHITE).setStrokeWidth(1).setStrokeColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                    .into(holder.rl_subtractAmount_cart);
            holder.tv_subtractAmount.setTextColor(Color.parseColor(Constant.DIY_THEMECOLOR));

            ShapeCreator.oval().setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                    .into(holder.rl_add_cart);
            holder.tv_subtractAmount.setTextColor(Color.parseColor(Constant.DIY_THEMECOLOR));
        }else {
            holder.rl_subtractAmount_cart.setBackgroundResource(R.drawable.red_circle_empty);
            holder.tv_subtractAmount.setTextColor(Color.parseColor("#FD3E41"));
            holder.rl_add_cart.setBackgroundResource(R.drawable.red_circle);
        }
        holder.et_goodsNum.setText(bean.getCartNum());

        // When the item has no image path, a fixed non-URL string is passed in place of a URL
        // together with the loading drawable.
        GlideLoader.getInstance().loadImage(holder.ivIcon, TextUtils.isEmpty(bean.getNewImgSrc()) ? "a" : base_url + "/" + bean.getNewImgSrc(), R.drawable.loading_big);
        holder.tvName.setText(bean.getGoodsName());

        // Missing sold and stock counts are written back into the bean as "0". The data object
        // itself changes, and the progress and stock checks below always work with numbers.
        if (TextUtils.isEmpty(bean.getFinishNum()))
            bean.setFinishNum("0");
        if (TextUtils.isEmpty(bean.getStoreNum()))
            bean.setStoreNum("0");
        holder.tv_buy_big.setText(bean.getMaxNum() + bean.getGoodsUnitName());
        holder.tv_buy_small.setText(bean.getMinNum() + bean.getGoodsUnitName());

        // The minimum-purchase line shows only when the minimum exceeds 1. Empty or non-integer
        // text counts as 0 and hides it.
        if (string2int(bean.getMinNum()) <= 1) {
            holder.ll_buy_small.setVisibility(View.GONE);
        } else {
            holder.ll_buy_small.setVisibility(View.VISIBLE);
        }

        // Worked example: finishNum 30 and storeNum 120 give buyNum 0.25, so the progress becomes
        // 25 of 100 and restNum is 100 - 25 = 75. The label then reads "剩余75%".
        double buyNum = CalculateUtil.div(Mutils.string2double(bean.getFinishNum()), Mutils.string2double(bean.getStoreNum())).doubleValue();
        double restNum = CalculateUtil.sub("100", "" + CalculateUtil.mul("" + buyNum, "100").doubleValue()).doubleValue();
        holder.pbProgress.setProgress((int) (buyNum * 100));
        holder.pbProgress.setMax(100);
        holder.tvPrice.setText("¥" + bean.getPrice());

        if (mShow) {
            holder.tvBuyNumber.setVisibility(View.VISIBLE);
            holder.tvTotalNumber.setVisibility(View.VISIBLE);
            // removeZero turns rounded text such as "75.0" into "75", so whole percentages show
            // without decimals.
            holder.tvBuyNumber.setText("剩余" + removeZero("" + CalculateUtil.round(restNum, 0)) + "%");
            holder.tvTotalNumber.setText("总限量" + bean.getStoreNum());
        } else {
            holder.tvBuyNumber.setVisibility(View.GONE);
            holder.tvTotalNumber.setVisibility(View.GONE);
        }

        // The mall price is preferred as the reference price, and an empty value or "-1" falls
        // back to the old price. In either case the strike-through flag is added to the paint. The
        // reference price turns INVISIBLE, keeping its space, when it numerically equals the sale
        // price.
        if (TextUtils.isEmpty(bean.getMallPrice()) || "-1".equals(bean.getMallPrice())) {
            holder.tvOldPrice.setText("¥" + bean.getOldPrice());
            holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (Mutils.string2double(bean.getPrice()) == Mutils.string2double(bean.getOldPrice())) {
                holder.tvOldPrice.setVisibility(View.INVISIBLE);
            } else {
                holder.tvOldPrice.setVisibility(View.VISIBLE);
                holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

        } else {
            holder.tvOldPrice.setText("¥" + bean.getMallPrice());
            holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (Mutils.string2double(bean.getPrice()) == Mutils.string2double(bean.getMallPrice())) {
                holder.tvOldPrice.setVisibility(View.INVISIBLE);
            } else {
                holder.tvOldPrice.setVisibility(View.VISIBLE);
                holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // A row tap is forwarded only while the state is "抢购中". In any other state rows do
        // nothing, even with a listener set.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    if ("抢购中".equals(mState)) {
                        mItemListener.onClick(v, position);
                    }
                }
            }
        });
        // The add-to-cart area shows only in that state and while the sold count is below the
        // stock count. Otherwise it turns INVISIBLE, which keeps the row height the same.
        if ("抢购中".equals(mState) && string2int(bean.getFinishNum()) < string2int(bean.getStoreNum())){
            holder.ll_add_div.setVisibility(View.VISIBLE);
        }else {
            holder.ll_add_div.setVisibility(View.INVISIBLE);
        }
        String favourableOne = bean.getFavourableOne();
        String discount = bean.getDiscount();
        // Coupon badge priority: a non-zero favourableOne shows a flat reduction. Otherwise a
        // non-zero discount is shown as a fold rate, and with neither the badge is hidden.
        if (!TextUtils.isEmpty(favourableOne)&& !favourableOne.equals("0")){
            holder.ll_coupon.setVisibility(View.VISIBLE);
            holder.tv_coupon_title.setText("支付立减");
            holder.tv_coupon_content.setText(favourableOne+"元");
        }else if (!TextUtils.isEmpty(discount)&& !discount.equals("0")){
            holder.ll_coupon.setVisibility(View.VISIBLE);
            holder.tv_coupon_title.setText("线上支付");
            // Example: discount 20 gives 100 - 20 = 80, then 80 / 10 = 8 at two decimals, shown as
            // "8折" once trailing zeros are removed. Discount 15 gives 8.5 and "8.5折".
            String des = "" + Arith.sub("100",discount);
            String s1 = "" + Arith.div(des,"10",2);
            String remove = Mutils.removeZero(s1 + "");
            holder.tv_coupon_content.setText(remove+"折");
        }else {
            holder.ll_coupon.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the looked-up child views so a recycled row can skip findViewById.
     */
    static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvBuyNumber;
        TextView tvTotalNumber;
        TextView tvPrice;
        TextView tvOldPrice;

        LinearLayout ll_coupon;
        TextView tv_coupon_title;
        TextView tv_coupon_content;
        TextView item_estimatedPrice;

        RelativeLayout rl_subtractAmount_cart;
        RelativeLayout rl_goodsNum;
        RelativeLayout rl_add_cart;
        TextView et_goodsNum;

        LinearLayout ll_add_div;

        TextView tv_buy_big;
        TextView tv_buy_small;

        ProgressBar pbProgress;
        LinearLayout ll_buy_small;

        TextView tv_subtractAmount;
    }

    /**
     * Receives row taps. getView passes them on only while mState is "抢购中".
     */
    private OnItemClickListener mItemListener = null;

    public OnItemClickListener getItemListener() {
        return mItemListener;
    }

    public void setOnItemClickListener(OnItemClickListener onClick) {
        this.mItemListener = onClick;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Removes commas, then parses an integer. Empty or null text, and decimals such as "1.5",
     * return 0.
     */
    public int string2int(String number) {
        try {
            if (TextUtils.isEmpty(number))
                return 0;
            number = number.replaceAll(",", "");
            return Integer.valueOf(number);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Cart-control callbacks, each given the row position. The adapter never changes cart counts
     * itself, so the host must update the bean and refresh the list.
     */
    public interface AddOrSubCartIterface {
        void addCard(int position);
        void subCat(int position);
        void editNum(int position);
    }
    public AddOrSubCartIterface addOrSubCartIterface;

    public void setAddOrSubCartIterface(AddOrSubCartIterface addOrSubCartIterface) {
        this.addOrSubCartIterface = addOrSubCartIterface;
    }

    /**
     * Returns the plain form without trailing zeros, for example "75.00" becomes "75". Text
     * BigDecimal cannot parse is returned unchanged.
     */
    public String removeZero(String price) {
        try {
            BigDecimal b = new BigDecimal(price);
            price = b.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
        }
        return price;
    }


}
