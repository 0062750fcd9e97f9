package com.solrinix.app.supportsale;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.bean.ReserveBackBean;
import com.solrinix.app.view.AdaptableTextView;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ReserveQueryAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<ReserveBackBean.ResultEntity> reserveList;
    private boolean mShow = false;
    private boolean showNum = false;
    private int tag;

    /**
     * The caller's list is kept by reference, not copied.
     */
    public ReserveQueryAdapter(Activity activity, List<ReserveBackBean.ResultEntity> reserveList) {

        mActivity = activity;
        this.reserveList = reserveList;
    }

    @Override
    public int getCount() {
        // A null list gives an empty adapter instead of failing.
        if (reserveList != null) {
            return reserveList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setShowJourneyNumber(boolean show) {
        mShow = show;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(mActivity, R.layout.item_reserve_query, null);
            holder.llCom = (LinearLayout) view.findViewById(R.id.ll_com);
            holder.textViewCom = (TextView) view.findViewById(R.id.tv_shop_com);
            holder.textViewName = (AdaptableTextView) view.findViewById(R.id.tv_shop_name);
            holder.tv_costMoney = (TextView) view.findViewById(R.id.tv_costMoney);
            holder.tv_goodsNum = (TextView) view.findViewById(R.id.tv_goodsNum);
            holder.ll_goodsNum = (LinearLayout) view.findViewById(R.id.ll_goodsNum);
            holder.mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
            holder.rl_content = (LinearLayout) view.findViewById(R.id.rl_content);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        ReserveBackBean.ResultEntity resultEntity = reserveList.get(position);

        // Both branches set visibility because a recycled row keeps whatever state its previous
        // item left.
        if (tag==1){
            holder.llCom.setVisibility(View.VISIBLE);
            holder.textViewCom.setText(resultEntity.getComName());
        }else{
            holder.llCom.setVisibility(View.GONE);
        }


        holder.textViewName.setText(resultEntity.getGoodsName());

        holder.tv_goodsNum.setText(resultEntity.getGoodsNum());
        // The row is hidden for both null and empty goods numbers.
        if (!TextUtils.isEmpty(resultEntity.getGoodsNum())) {
            holder.ll_goodsNum.setVisibility(View.VISIBLE);
        } else {
            holder.ll_goodsNum.setVisibility(View.GONE);
        }

        StringBuilder builder = new StringBuilder();
        List<ReserveBackBean.ResultEntity.UsePricesBean> usePricesBeanList = resultEntity.getUsePrices();
        // counts the entries written so far; every third one starts a new line
        int lines = 1;
        builder.append("数量：" + resultEntity.getNum2() + "\t\t");
        if (mShow) {
            // An empty on-road value is shown as "0".
            builder.append("在途数量:" + (TextUtils.isEmpty(resultEntity.getOnRoadNum())? "0":resultEntity.getOnRoadNum()) + "\t\t");
            lines ++;
        }
        if (usePricesBeanList == null) {
            // No line-break check is needed here, because at most two entries precede this single
            // price entry.
            if (TextUtils.isEmpty(resultEntity.getTradeprice1())) {
                if (!TextUtils.isEmpty(resultEntity.getGoodsUnitName())) {
                    builder.append("价格:未设置/" + resultEntity.getGoodsUnitName() + "\t\t");
                } else {
                    builder.append("价格:未设置" + "\t\t");
                }
            } else {
                if (!TextUtils.isEmpty(resultEntity.getGoodsUnitName())) {
                    builder.append("价格:￥" + resultEntity.getTradeprice1() + "/" + resultEntity.getGoodsUnitName() + "\t\t");
                } else {
                    builder.append("价格:" + resultEntity.getTradeprice1() + "\t\t");
                }
            }
            lines ++;
        } else {
            for (int j = 0; j < usePricesBeanList.size(); j++, lines++) {
                if (lines % 3 == 0) {
                    builder.append("\n");
                }

                String priceName = usePricesBeanList.get(j).getPriceName();
                String priceValue = usePricesBeanList.get(j).getPriceValue();

                if (!TextUtils.isEmpty(resultEntity.getGoodsUnitName())) {
                    builder.append(priceName + ":￥" + priceValue + "/" + resultEntity.getGoodsUnitName() + "\t\t");
                } else {
                    builder.append(priceName + ":" + priceValue + "\t\t");
                }

            }
        }

        if (!TextUtils.isEmpty(resultEntity.getCostMoney())) {
            // The loop's post-increment leaves lines equal to the entries written, so the cost
            // entry starts a new row only when the current row already holds three.
            if (lines % 3 == 0) {
                builder.append("\n");
            }
            builder.append("成本金额:" + resultEntity.getCostMoney() + "\t\t");
        }


        holder.tv_costMoney.setText(setNumColor(builder.toString(),usePricesBeanList));

        return view;
    }

    public void setShowNum(String showNum) {
        // A null value gives false.
        this.showNum = TextUtils.equals("1", showNum);
    }
    /**
     * 为限定的文字设置指定的颜色
     */
    public SpannableStringBuilder setNumColor(String strs,List<ReserveBackBean.ResultEntity.UsePricesBean> usePricesBeanList){
        int color = mActivity.getResources().getColor(R.color.text_color_base);

        SpannableStringBuilder builder = new SpannableStringBuilder(strs);
        // This label ends with a full-width colon, while "在途数量:" ends with an ASCII one, so this
        // search does not land inside the on-road label.
        int quantity = strs.indexOf("数量：");
        int price =strs.indexOf("价格:");
        int onRoad =strs.indexOf("在途数量:");
        int costMoney =strs.indexOf("成本金额:");
        // Span lengths match the label lengths: "数量：" and "价格:" are 3 characters, "在途数量:" and
        // "成本金额:" are 5.
        if (quantity>=0){
            builder.setSpan(new ForegroundColorSpan(color), quantity, quantity + 3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if(price>=0){
            builder.setSpan(new ForegroundColorSpan(color), price, price + 3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (onRoad>=0){
            builder.setSpan(new ForegroundColorSpan(color), onRoad, onRoad + 5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(costMoney>=0){
            builder.setSpan(new ForegroundColorSpan(color), costMoney, costMoney + 5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Only the first occurrence of each price name followed by ":" is colored.
        if (usePricesBeanList!=null){
            for (int i=0;i<usePricesBeanList.size();i++) {
                String name = usePricesBeanList.get(i).getPriceName() + ":";
                int start = strs.indexOf(name);
                if(start>=0){
                    builder.setSpan(new ForegroundColorSpan(color), start, start + name.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return builder;
    }

    /**
     * The tag must not be null. Any value other than "1" hides the company row.
     */
    public void setTag(String tag) {
        if (tag.equals("1")){
            this.tag = 1;
        }else{
            this.tag = 0;
        }
    }

    class ViewHolder {
        LinearLayout llCom;
        TextView textViewCom;
        AdaptableTextView textViewName;
        TextView tv_costMoney;
        RecyclerView mRecyclerView;
        TextView tv_goodsNum;
        LinearLayout ll_goodsNum;
        LinearLayout rl_content;
    }

}
