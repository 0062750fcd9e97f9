/*
 * Binds a list of goods beans to the rows of a client goods list and sends row taps back to the
 * host. getView recycles rows through a ViewHolder kept in the view tag and blanks recycled text
 * with initView. It then fills the name, price, coupon, stock and delivery areas from the bean and
 * from global switches in Constant. The action button's label also sets its mode: the add-to-cart
 * label calls the registered ClientCarSelectListener with the row position, while the redeem label
 * opens GoodsDetailFragmentActivity with extras built from the bean and from the source,
 * sourceDetail and showStore values set beforehand. Image taps report the full image URL through
 * OnClickImageListener.
 */
package com.solrinix.app.client.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ClientAddGoodsAdapter extends BaseAdapter {

    protected static final String TAG = "ClientAddGoodsAdapter";

    private Activity mActivity;
    private LayoutInflater inflater;//填充器
    /**
     * Read once in the constructor from the preference key base_url. Every image URL below is this
     * value plus a slash plus the bean's path, so a later change to the preference needs a new
     * adapter.
     */
    private String base_url;
    /**
     * Session token from the key token_id, empty by default; it is appended only to the full-size
     * image URL handed to OnClickImageListener.
     */
    private String tokenId;
    private List<GoodsBean.GoodBean> goodsList;
    private boolean mFalsePriceFlag = true;
    /**
     * mSource, mSourceDetail and showStore are used only as intent extras for the detail screen,
     * so they must be set before the user taps redeem; their defaults are empty strings and true.
     */
    private String mSource = "";
    private String mSourceDetail = "";
    private boolean showStore = true;//是否显示库存标识

    /**
     * Receives the row position when the add-to-cart button is tapped; while it is null, those
     * taps do nothing.
     */
    ClientCarSelectListener clientCarSelectListener = null;

    public void setmSource(String mSource) {
        this.mSource = mSource;
    }

    public void setmSourceDetail(String mSourceDetail) {
        this.mSourceDetail = mSourceDetail;
    }

    public void setShowStore(boolean showStore) {
        this.showStore = showStore;
    }

    public ClientAddGoodsAdapter(Activity mActivity, List<GoodsBean.GoodBean> goodsList) {
        this.mActivity = mActivity;
        this.goodsList = goodsList;
        // 实例化填充器
        inflater = LayoutInflater.from(mActivity);
        base_url = SpUtils.getInstance(mActivity).getString("base_url", null);
        tokenId = SpUtils.getInstance(mActivity).getString("token_id", "");
    }

    public boolean isFalsePriceFlag() {
        return mFalsePriceFlag;
    }

    public void setFalsePriceFlag(boolean mFalsePriceFlag) {
        this.mFalsePriceFlag = mFalsePriceFlag;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (goodsList != null) {
            return goodsList.size();
        } else {
            return 0;
        }
    }

    @Override
    public GoodsBean.GoodBean getItem(int arg0) {
        return goodsList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        // New rows inflate item_clientgoods and cache every child lookup in a ViewHolder stored as
        // the tag; recycled rows reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_clientgoods, null);
            holder.ivGoods = convertView.findViewById(R.id.iv_clientgoods);
            holder.textViewName = convertView.findViewById(R.id.tv_clientgoodName);
            //库存描述
            holder.textViewStatus = convertView.findViewById(R.id.tv_clientreserve);
            holder.textViewPrice = convertView.findViewById(R.id.tv_clientnewprice);
            holder.imageViewCar = convertView.findViewById(R.id.iv_clientshopcar);
            holder.textViewOldPrice = convertView.findViewById(R.id.tv_clientoldprice);
            holder.llGoodsNum = convertView.findViewById(R.id.ll_clientgoodsNum);
            holder.ll_weidenumber = (LinearLayout) convertView.findViewById(R.id.ll_weidenumber);
            holder.textViewGoodsNum = convertView.findViewById(R.id.tv_clientgoodNum);//库存
            holder.llFalsePrice = convertView.findViewById(R.id.ll_false_price);
            holder.tvFalsePrice = convertView.findViewById(R.id.tv_false_clientnewprice);
            holder.tvFalseOldPrice = convertView.findViewById(R.id.tv_false_clientoldprice);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.ivIntegral = convertView.findViewById(R.id.item_ivIntegral);
            holder.tv_waidikucun = (TextView) convertView.findViewById(R.id.tv_waidikucun);
            holder.tv_waidiNum = (TextView) convertView.findViewById(R.id.tv_waidiNum);
            holder.txt_bendikucun = (TextView) convertView.findViewById(R.id.txt_bendikucun);
            holder.txt_bendiNum = (TextView) convertView.findViewById(R.id.txt_bendiNum);
            holder.ll_waidi = convertView.findViewById(R.id.ll_waidi);
            holder.item_retailPrice = convertView.findViewById(R.id.item_retailPrice);
            holder.tv_retailPrice = convertView.findViewById(R.id.tv_retailPrice);
            holder.ll_coupon = convertView.findViewById(R.id.ll_coupon);
            holder.tv_coupon_title = convertView.findViewById(R.id.tv_coupon_title);
            holder.tv_coupon_content = convertView.findViewById(R.id.tv_coupon_content);
            holder.item_estimatedPrice = convertView.findViewById(R.id.item_estimatedPrice);

            holder.tv_send_local = (TextView) convertView.findViewById(R.id.tv_send_local);
            holder.tv_send_out = (TextView) convertView.findViewById(R.id.tv_send_out);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // The name, status and stock texts below are written only when the bean has a value,
            // so recycled rows are blanked first to keep a previous row's text from showing.
            initView(holder);
        }

        final GoodsBean.GoodBean bean = goodsList.get(position);
        if (!TextUtils.isEmpty(bean.getGoodsName())) {
            holder.textViewName.setText(bean.getGoodsName());
        }
        if (!TextUtils.isEmpty(bean.getStoreState())) {
            holder.textViewStatus.setText(bean.getStoreState());
        }

        if ("1".equals(bean.getIntegralSign())) {
            holder.ivIntegral.setVisibility(View.VISIBLE);
        } else {
            holder.ivIntegral.setVisibility(View.GONE);
        }
        //商品单位
        String goodsunit = "";
        String goodsunit2 = "";
        // Example: a unit name U gives goodsunit "/U" for money prices and goodsunit2 "分/U" for
        // point prices; with no unit name both stay empty.
        if (!TextUtils.isEmpty(bean.getGoodsUnitName())) {
            goodsunit = "/" + bean.getGoodsUnitName();
            goodsunit2 = "分/" + bean.getGoodsUnitName();
        }
        //按钮颜色
        if (!TextUtils.isEmpty(Constant.DIY_BUTTONCOLOR)) {
            // Expects two colours joined by an underscore, each in a form Color.parseColor
            // accepts, for example #FF8800_#FF3300; fewer parts or a colour it cannot parse throws
            // while the row is bound.
            String[] color = Constant.DIY_BUTTONCOLOR.split("_");
            //创建ShapeDrawable
            ShapeCreator.create()
                    .setCornerRadius(50)
                    .setGradientType(GradientDrawable.LINEAR_GRADIENT)//线性渐变
                    .setGradientAngle(0)//从左到右
                    .setGradientStartColor(Color.parseColor(color[0]))//开始颜色
                    .setGradientEndColor(Color.parseColor(color[1]))//结束颜色
                    .into(holder.imageViewCar);//设置给控件

        } else {
            holder.imageViewCar.setBackgroundResource(R.drawable.add_to_shopcar);
        }


        //积分兑换商品
        if (!TextUtils.isEmpty(bean.getIsUseIntegralPaySign()) && "2".equals(bean.getIsUseIntegralPaySign())) {
            holder.llFalsePrice.setVisibility(View.GONE);
            //积分商城直接显示积分兑换
            holder.imageViewCar.setText("立即兑换");
            holder.tv_type.setText("消耗积分：");
            holder.textViewPrice.setText(!TextUtils.isEmpty(bean.getPoints()) ? bean.getPoints() + goodsunit2 : "");
            holder.item_retailPrice.setVisibility(View.GONE);
            holder.textViewOldPrice.setVisibility(View.GONE);
            holder.ll_coupon.setVisibility(View.GONE);
            holder.item_estimatedPrice.setVisibility(View.GONE);
        } else {
            holder.tv_type.setText("价格：");
            // A retail price of -1 is handled like an empty one and hides the retail row.
            if (!TextUtils.isEmpty(bean.getRetailPrice()) && !bean.getRetailPrice().equals("-1")) {
                holder.item_retailPrice.setVisibility(View.VISIBLE);
                holder.tv_retailPrice.setText(bean.getRetailPrice());
            } else {
                holder.item_retailPrice.setVisibility(View.GONE);
            }

            // This label is also the mode test in the click listener below, so a change to the
            // text here needs the same change in the comparison there.
            holder.imageViewCar.setText("加入购物车");

            // With neither an old price nor a limit-policy sign, the main price is the mall price
            // when it is present and not -1, otherwise the plain price, and no struck-through
            // price is shown.
            if (TextUtils.isEmpty(bean.getOldPrice()) && TextUtils.isEmpty(bean.getLimitClientSalesPolicyPriceSign())) {//没有优惠信息
                holder.textViewOldPrice.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getMallPrice()) && !"-1".equals(bean.getMallPrice())) {
                    holder.textViewPrice.setText("¥" + bean.getMallPrice() + goodsunit);
                } else {
                    holder.textViewPrice.setText("¥" + bean.getPrice() + goodsunit);
                }
            } else {//有优惠信息
                // With promotion data, the plain price is the main price and the mall price (or,
                // failing that, the old price) is struck through beside it. When the two parse to
                // the same number, the struck price becomes INVISIBLE, so it keeps its layout
                // space but shows nothing.
                holder.textViewPrice.setText("¥" + bean.getPrice() + goodsunit);
                holder.textViewOldPrice.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getMallPrice()) && !"-1".equals(bean.getMallPrice())) {
                    holder.textViewOldPrice.setText("¥" + bean.getMallPrice() + goodsunit);
                    holder.textViewOldPrice.getPaint().setFlags(holder.textViewOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (Mutils.string2double(bean.getPrice()) == Mutils.string2double(bean.getMallPrice())) {
                        holder.textViewOldPrice.setVisibility(View.INVISIBLE);
                    } else {
                        holder.textViewOldPrice.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.textViewOldPrice.setText("¥" + bean.getOldPrice() + goodsunit);
                    holder.textViewOldPrice.getPaint().setFlags(holder.textViewOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (Mutils.string2double(bean.getPrice()) == Mutils.string2double(bean.getOldPrice())) {
                        holder.textViewOldPrice.setVisibility(View.INVISIBLE);
                    } else {
                        holder.textViewOldPrice.setVisibility(View.VISIBLE);
                    }
                }
            }

            //优惠信息和预估价格
            String couponP = bean.getFavourableOne();
            String discount = bean.getDiscount();
            if (!TextUtils.isEmpty(couponP) && !couponP.equals("0")) {
                holder.ll_coupon.setVisibility(View.VISIBLE);
                holder.tv_coupon_title.setText("支付立减");
                holder.tv_coupon_content.setText(couponP + "元");
            } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                holder.ll_coupon.setVisibility(View.VISIBLE);
                holder.tv_coupon_title.setText("线上支付");
                // The discount is turned into a 折 figure. With discount 15, 100 − 15 gives 85, and
                // dividing by 10 to two decimals gives 8.5; that passes through Mutils.removeZero
                // and is shown with the 折 suffix.
                String price = "" + Arith.sub("100", discount);
                String ff = "" + Arith.div(price, "10", 2);
                ff = Mutils.removeZero(ff);
                holder.tv_coupon_content.setText(ff + "折");
            } else {
                holder.ll_coupon.setVisibility(View.GONE);
            }

            if ("1".equals(Constant.ISSHOWESTIMATEDPRICE)) {//是否开启预估价格
                if (!TextUtils.isEmpty(bean.getEstimatedPrice())) {//预估价格
                    //判断显示价格与预估价格是否相同，相同就隐藏，不同就显示
                    if (Mutils.string2double(holder.textViewPrice.getText().toString()) != Mutils.string2double(bean.getEstimatedPrice())) {
                        holder.item_estimatedPrice.setVisibility(View.VISIBLE);
                        holder.item_estimatedPrice.setText("预估到手价￥" + Mutils.string2zero(bean.getEstimatedPrice()));
                    } else {
                        holder.item_estimatedPrice.setVisibility(View.GONE);
                    }
                } else {
                    holder.item_estimatedPrice.setVisibility(View.GONE);
                }
            } else {
                holder.item_estimatedPrice.setVisibility(View.GONE);
            }
        }

        // A new listener is set on every bind, so a recycled row's button reports its current
        // position.
        holder.imageViewCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView textView = (TextView) view;
                if (textView.getText().toString().equals("加入购物车")) {
                    if (clientCarSelectListener != null) {
                        clientCarSelectListener.clientCarSelect(position);
                    }
                } else if (textView.getText().toString().equals("立即兑换")) {
                    Intent intent = new Intent(mActivity, GoodsDetailFragmentActivity.class);
                    // The bean is fetched again when the tap happens, so it reflects the list
                    // contents at that moment.
                    GoodsBean.GoodBean bean = goodsList.get(position);
                    if (bean != null) {//跳转到兑换详情
                        //积分购买商品未设置积分值时不允许购买
                        if (!TextUtils.isEmpty(bean.getIsUseIntegralPaySign()) && ((TextUtils.isEmpty(bean.getPoints()) || ("未设置").equals(bean.getPoints())) && ("2").equals(bean.getIsUseIntegralPaySign()))) {
                            ZCUtils.showMsg(mActivity, "商品积分未设置不允许购买");
                            return;
                        }
                        intent.putExtra("goodsEntity", bean);
                        intent.putExtra("source", mSource);
                        intent.putExtra("sourceDetail", mSourceDetail);
                        intent.putExtra("showStore", showStore);
                        // The redeem label is set only in the sign-2 branch above, so this
                        // normally passes false here.
                        intent.putExtra("showAddCar", TextUtils.isEmpty(bean.getIsUseIntegralPaySign()) || !"2".equals(bean.getIsUseIntegralPaySign()));

                        // The promotion id prefers the new policy id, then the goods policy id,
                        // and falls back to an empty string.
                        String promotionId = TextUtils.isEmpty(bean.getClientSalesPolicyNewId())
                                ? (TextUtils.isEmpty(bean.getClientSalesPolicyGoodsNewId()) ? "" : bean.getClientSalesPolicyGoodsNewId())
                                : bean.getClientSalesPolicyNewId();
                        intent.putExtra("promotionId", promotionId);

                        mActivity.startActivity(intent);
                    }
                }

            }
        });
        // The list thumbnail uses the bean's new image path without the token, while a tap reports
        // the original image path with the token appended.
        String imgUrl = base_url + "/" + bean.getNewImgSrc();

        //给图片原路径加tokenId
        final String newImgUrl = base_url + "/" + bean.getImgSrc() + "&tokenId=" + tokenId;
        GlideLoader.getInstance().loadImage(holder.ivGoods, imgUrl, R.drawable.loading_small);


        // Image taps do nothing until setOnClickImageListener has been called.
        holder.ivGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击图片时回调原图地址
                if (mOnClickImageListener != null)
                    mOnClickImageListener.onClick(position, newImgUrl);
            }
        });

        //判断是否显示库存为“1”显示，反之不显示
        if ("1".equals(bean.getShowNumSign())) {//显示本地库存
            holder.llGoodsNum.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getGoodsNum())) {
                holder.textViewGoodsNum.setText(bean.getGoodsNum());
            }
        } else {
            holder.llGoodsNum.setVisibility(View.GONE);
        }

        // (1、开启外地库存(1))
        if ("1".equals(Constant.OTHERSTORESIGN)) {//显示外地库存
            holder.txt_bendikucun.setText("本地库存: ");
            holder.txt_bendiNum.setText("数量: ");
            holder.ll_waidi.setVisibility(View.VISIBLE);
            if ("1".equals(bean.getConcurrentSign())) {// 产品并发标志（1标识并发，随时有货）
                holder.ll_weidenumber.setVisibility(View.GONE);
                holder.tv_waidikucun.setText("有货");
            } else {
                //(2、开启外地序号可见(1))
                if ("1".equals(bean.getShowNumSign1())) {//外地库存数量可见
                    holder.ll_weidenumber.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_weidenumber.setVisibility(View.GONE);
                }

                holder.tv_waidikucun.setText(bean.getOtherStoreState());
                holder.tv_waidiNum.setText(bean.getOtherGoodsNum());
            }
        } else {
            holder.ll_waidi.setVisibility(View.GONE);
            holder.txt_bendikucun.setText("库存: ");
            holder.txt_bendiNum.setText("数量: ");
        }
        /** 配送时间 */
        if ("1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF)) {
            int localNum = Mutils.string2int(bean.getGoodsNum());
            int otherNum = Mutils.string2int(bean.getOtherGoodsNum());
            holder.tv_send_local.setText(Constant.DELIVERYTIME_LOCAL);
            holder.tv_send_out.setText(Constant.DELIVERYTIME_OUTOF);
            if (localNum > 0 && otherNum > 0) {
                holder.tv_send_local.setVisibility(View.VISIBLE);
                holder.tv_send_out.setVisibility(View.VISIBLE);
            } else if (localNum > 0) {
                holder.tv_send_local.setVisibility(View.VISIBLE);
                if ("1".equals(bean.getConcurrentSign())) {// 产品并发标志（1标识并发，随时有货）
                    holder.tv_send_out.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_send_out.setVisibility(View.GONE);
                }
            } else if (otherNum > 0) {
                holder.tv_send_local.setVisibility(View.GONE);
                holder.tv_send_out.setVisibility(View.VISIBLE);
            } else {
                holder.tv_send_local.setVisibility(View.GONE);
                if ("1".equals(bean.getConcurrentSign())) {// 产品并发标志（1标识并发，随时有货）
                    holder.tv_send_out.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_send_out.setVisibility(View.GONE);
                }
            }
        } else {
            holder.tv_send_local.setVisibility(View.GONE);
            holder.tv_send_out.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Strips thousands separators before parsing, so 1,200 becomes 1200; empty or unparseable text
     * gives 0.
     */
    public int string2int(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return 0;
            } else {
                return Integer.valueOf(value.replaceAll(",", ""));
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Blanks only text fields; visibility is set for each row in getView.
     */
    private void initView(ViewHolder holder) {

        holder.textViewName.setText("");
        holder.textViewStatus.setText("");
        holder.textViewPrice.setText("");
        holder.textViewOldPrice.setText("");
        holder.textViewGoodsNum.setText("");
        holder.tvFalsePrice.setText("");
        holder.tvFalseOldPrice.setText("");
        holder.tv_waidikucun.setText("");
        holder.tv_waidiNum.setText("");
        holder.txt_bendikucun.setText("");
        holder.txt_bendiNum.setText("");
    }

    /**
     * Caches the child views of one row so getView avoids repeated findViewById calls on recycled
     * rows.
     */
    class ViewHolder {
        public ImageView ivGoods;
        public TextView textViewName;
        public TextView textViewStatus;
        public TextView textViewPrice;
        public TextView imageViewCar;
        public TextView textViewOldPrice;
        public LinearLayout llGoodsNum;
        public LinearLayout ll_weidenumber;
        public TextView textViewGoodsNum;
        public LinearLayout llFalsePrice;
        public TextView tvFalsePrice;
        public TextView tvFalseOldPrice;
        public TextView tv_type;
        public TextView tv_waidikucun;
        public TextView tv_waidiNum;
        public TextView txt_bendikucun;
        public TextView txt_bendiNum;
        public LinearLayout ll_waidi;
        private ImageView ivIntegral;
        LinearLayout item_retailPrice;
        TextView tv_retailPrice;
        LinearLayout ll_coupon;
        TextView tv_coupon_title;
        TextView tv_coupon_content;
        TextView item_estimatedPrice;
        TextView tv_send_local;
        TextView tv_send_out;
    }

    //加入购物车监听
    public ClientCarSelectListener getClientCarSelectListener() {
        return clientCarSelectListener;
    }

    public void setCarSelectListener(ClientCarSelectListener clientCarSelectListener) {
        this.clientCarSelectListener = clientCarSelectListener;
    }

    /**
     * Receives the adapter position of the row whose add-to-cart button was tapped.
     */
    public interface ClientCarSelectListener {
        void clientCarSelect(int position);
    }

    private OnClickImageListener mOnClickImageListener = null;

    public void setOnClickImageListener(OnClickImageListener mOnClickImageListener) {
        this.mOnClickImageListener = mOnClickImageListener;
    }

    /**
     * Receives the row position and the token-bearing full image URL built in getView.
     */
    public interface OnClickImageListener {
        void onClick(int postion, String imgurl);
    }

}
