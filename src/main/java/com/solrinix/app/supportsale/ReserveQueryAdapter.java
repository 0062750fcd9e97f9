/*
 * Binds a list of reserve query results to list rows. Each row shows the goods name, an optional
 * company line, an optional goods number, and a three-column grid of label/value pairs. getView
 * rebuilds the grid entries on every bind and hands them to the row's nested
 * ReserveQueryItemAdapter. The flags from setShowJourneyNumber and setTag are read inside getView,
 * so a change shows only when rows are bound again.
 */
package com.solrinix.app.supportsale;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.bean.ReserveBackBean;
import com.solrinix.app.client.adapter.ReserveQueryItemAdapter;
import com.solrinix.app.view.AdaptableTextView;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class ReserveQueryAdapter extends BaseAdapter {
    private Activity mActivity;
    /**
     * Held by reference, not copied; getView reads it by position, and a null list gives zero
     * rows.
     */
    private List<ReserveBackBean.ResultEntity> reserveList;
    /**
     * When true, each row gets an on-road quantity entry right after the quantity.
     */
    private boolean mShow = false;
    private boolean showNum = false;
    /**
     * Only 1 shows the company line; any other value hides it.
     */
    private int tag;

    public ReserveQueryAdapter(Activity activity, List<ReserveBackBean.ResultEntity> reserveList) {

        mActivity = activity;
        this.reserveList = reserveList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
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
        // Inflation and view lookups happen only for fresh views. Recycled views reuse the cached
        // holder, including the nested grid adapter created for them.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(mActivity, R.layout.item_reserve_query, null);
            holder.llCom = (LinearLayout) view.findViewById(R.id.ll_com);
            holder.textViewCom = (TextView) view.findViewById(R.id.tv_shop_com);
            holder.textViewName = (AdaptableTextView) view.findViewById(R.id.tv_shop_name);
            holder.tv_goodsNum = (TextView) view.findViewById(R.id.tv_goodsNum);
            holder.ll_goodsNum = (LinearLayout) view.findViewById(R.id.ll_goodsNum);
            holder.mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
            // The grid starts with an empty adapter; each bind later replaces its data through
            // setNewData, so the adapter is never rebuilt per bind.
            holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
            holder.mRecyclerView.setAdapter(new ReserveQueryItemAdapter(new ArrayList<PopuItemBean>()));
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

        // The text is set even when empty, and the whole container is hidden in that case, so no
        // stale number shows.
        holder.tv_goodsNum.setText(resultEntity.getGoodsNum());
        if (!TextUtils.isEmpty(resultEntity.getGoodsNum())) {
            holder.ll_goodsNum.setVisibility(View.VISIBLE);
        } else {
            holder.ll_goodsNum.setVisibility(View.GONE);
        }

        // Name/value rows, three to a line: the quantity, the on-road quantity, the prices, the cost.
        List<PopuItemBean> items = new ArrayList<>();
        // A fresh list is built for each bind, so entries from a recycled row never carry over.
        List<ReserveBackBean.ResultEntity.UsePricesBean> usePricesBeanList = resultEntity.getUsePrices();
        items.add(new PopuItemBean("数量：", resultEntity.getNum2()));
        if (mShow) {
            // A missing on-road value is shown as "0" rather than blank.
            items.add(new PopuItemBean("在途数量:", TextUtils.isEmpty(resultEntity.getOnRoadNum())? "0":resultEntity.getOnRoadNum()));
        }
        // With no price list, exactly one fallback price entry is added. For example, price "12.5"
        // with unit "箱" gives "￥12.5/箱", while an empty price with no unit gives "未设置". A price
        // without a unit gets no currency sign.
        if (usePricesBeanList == null) {
            if (TextUtils.isEmpty(resultEntity.getTradeprice1())) {
                if (!TextUtils.isEmpty(resultEntity.getGoodsUnitName())) {
                    items.add(new PopuItemBean("价格:", "未设置/" + resultEntity.getGoodsUnitName()));
                } else {
                    items.add(new PopuItemBean("价格:", "未设置"));
                }
            } else {
                if (!TextUtils.isEmpty(resultEntity.getGoodsUnitName())) {
                    items.add(new PopuItemBean("价格:", "￥" + resultEntity.getTradeprice1() + "/" + resultEntity.getGoodsUnitName()));
                } else {
                    items.add(new PopuItemBean("价格:", resultEntity.getTradeprice1()));
                }
            }
        } else {
            // One entry per price, labelled with its own name plus a colon and formatted like the
            // fallback price.
            for (int j = 0; j < usePricesBeanList.size(); j++) {
                String priceName = usePricesBeanList.get(j).getPriceName();
                String priceValue = usePricesBeanList.get(j).getPriceValue();

                if (!TextUtils.isEmpty(resultEntity.getGoodsUnitName())) {
                    items.add(new PopuItemBean(priceName + ":", "￥" + priceValue + "/" + resultEntity.getGoodsUnitName()));
                } else {
                    items.add(new PopuItemBean(priceName + ":", priceValue));
                }

            }
        }

        // The cost entry is added last, and only when a cost is present.
        if (!TextUtils.isEmpty(resultEntity.getCostMoney())) {
            items.add(new PopuItemBean("成本金额:", resultEntity.getCostMoney()));
        }
        ((ReserveQueryItemAdapter) holder.mRecyclerView.getAdapter()).setNewData(items);

        return view;
    }

    public void setShowNum(String showNum) {
        // Only the exact string "1" turns this on; null or anything else gives false.
        this.showNum = TextUtils.equals("1", showNum);
    }
    public void setTag(String tag) {
        // Exactly "1" maps to 1 and anything else to 0; a null argument throws from equals.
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
        RecyclerView mRecyclerView;
        TextView tv_goodsNum;
        LinearLayout ll_goodsNum;
        LinearLayout rl_content;
    }

}
