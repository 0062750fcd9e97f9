/*
 * Grid adapter for recommended goods. addDataList appends GoodBean rows. getView inflates or
 * reuses item_recommend_goods, writes the name and price, and passes taps to the listener.
 * falsePriceFlag, set by the screen, decides whether the old price is appended.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 为你推荐 (the recommended goods grid under a goods' details)
 */
public class RecommendGoodsAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    /**
     * The list only grows: nothing removes entries, so each addDataList call adds to the grid.
     */
    private final List<GoodsBean.GoodBean> dataList = new ArrayList<>();
    /**
     * False by default, so the old price stays hidden until setFalsePriceFlag(true); the setter
     * doesn't refresh anything, and only the next getView uses the new value.
     */
    private boolean falsePriceFlag;
    private OnItemClickListener onItemClickListener;

    public RecommendGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setFalsePriceFlag(boolean falsePriceFlag) {
        this.falsePriceFlag = falsePriceFlag;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addDataList(List<GoodsBean.GoodBean> list) {
        // A null list makes addAll throw, so callers pass an empty list instead.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public GoodsBean.GoodBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflated against the parent without attaching it, as AdapterView rows require; later
        // calls reuse the recycled row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_goods, parent, false);
        }
        // For the price line below: price 12 and oldPrice 15 with the flag on give "¥12  ¥15",
        // while the flag off or a null oldPrice gives just "¥12".
        GoodsBean.GoodBean item = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(item.getGoodsName());
        // With the false-price flag the struck-through old price is shown beside the price.
        ((TextView) convertView.findViewById(R.id.tv_goods_price)).setText("¥" + item.getPrice()
                + (falsePriceFlag && item.getOldPrice() != null ? "  ¥" + item.getOldPrice() : ""));
        // A fresh listener on each bind captures this position, so a recycled row reports its
        // current position, not its old one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }
}
