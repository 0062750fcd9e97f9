/*
 * A ListView adapter over the caller's list of goods. It reuses convertView and rebinds every
 * field on each call. isItem "1" shows the item number and hides price and quantity; any other
 * value, null included, shows stock state, price and, when tag is 1, the quantity. The cart icon
 * passes the row position to the listener, so the caller looks the item up again in the same list.
 */
package com.solrinix.app.supportsale;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.view.AdaptableTextView;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The goods (or discount items, isItem "1") a salesman can add to an order. Tag 1 shows the stock
 * quantity, tag 0 only the stock state. The cart icon hands the row to the CarSelectListener.
 */
public class AddGoodsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<GoodsBean.GoodBean> goodsList;
    private String isItem;
    private int tag;
    private CarSelectListener carSelectListener;

    public AddGoodsAdapter(Activity activity, List<GoodsBean.GoodBean> datas) {
        // The list reference is kept, not copied, so the caller's changes show after
        // notifyDataSetChanged.
        this.goodsList = datas;
        inflater = LayoutInflater.from(activity);
    }

    public void setIsItem(String isItem) {
        this.isItem = isItem;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setCarSelectListener(CarSelectListener carSelectListener) {
        this.carSelectListener = carSelectListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, not as an error.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public GoodsBean.GoodBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_special_goods, parent, false);
        }
        GoodsBean.GoodBean item = goodsList.get(position);
        ((AdaptableTextView) convertView.findViewById(R.id.tv_goodName)).setText(item.getGoodsName());
        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView status = (TextView) convertView.findViewById(R.id.tv_reserve);
        LinearLayout numPrice = (LinearLayout) convertView.findViewById(R.id.ll_num_price);
        // A null isItem falls to the goods branch.
        if ("1".equals(isItem)) {
            title.setText("编号：");
            status.setText(item.getGoodsNum());
            numPrice.setVisibility(View.GONE);
        } else {
            title.setText("状态：");
            status.setText(item.getStoreState());
            numPrice.setVisibility(View.VISIBLE);
            TextView num = (TextView) convertView.findViewById(R.id.tv_goodNum);
            num.setText(item.getGoodsNum());
            // INVISIBLE keeps the quantity's space so the row keeps its shape; with tag 0 only the
            // stock state is readable.
            num.setVisibility(tag == 1 ? View.VISIBLE : View.INVISIBLE);
            ((TextView) convertView.findViewById(R.id.tv_new_price)).setText(item.getPrice());
        }
        ((ImageView) convertView.findViewById(R.id.iv_shopcar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carSelectListener != null) {
                    // Does nothing when no listener has been set.
                    carSelectListener.carSelect(position);
                }
            }
        });
        return convertView;
    }

    public interface CarSelectListener {
        void carSelect(int po);
    }
}
