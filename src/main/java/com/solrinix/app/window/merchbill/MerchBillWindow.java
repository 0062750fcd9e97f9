/*
 * Shows the chosen goods in a list below an anchor; each row has a name, a price, a quantity, and
 * - and + buttons. The window keeps the list reference it was given, and the buttons change the
 * quantity on the GoodBean objects in that list. The caller therefore sees every change, through
 * getDataList or through its own reference.
 */
package com.solrinix.app.window.merchbill;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品清单: the goods checked on the quick order screen with their price and quantity; - and + change
 * a line's quantity (not below 1) on the goods themselves. The screen reads getDataList when the
 * window is dismissed (OnDismissListener).
 */
public class MerchBillWindow extends PopupWindow {

    private final Context mContext;
    private List<GoodsBean.GoodBean> mDataList = new ArrayList<>();
    /**
     * getView inflates a new row every time, and each row's buttons capture that row's bean, so a
     * tap always changes the bean the row was drawn for.
     */
    private final BaseAdapter mAdapter = new BaseAdapter() {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_merch_bill, parent, false);
            final GoodsBean.GoodBean bean = mDataList.get(position);
            ((TextView) view.findViewById(R.id.tv_merch_name)).setText(bean.getGoodsName());
            ((TextView) view.findViewById(R.id.tv_merch_price)).setText("¥" + bean.getPrice());
            ((TextView) view.findViewById(R.id.tv_merch_num)).setText(bean.getBuyNumber() + "");
            view.findViewById(R.id.tv_merch_sub).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps the quantity at 1 or more: at 1 a tap on - does nothing, and no line
                    // is ever removed here.
                    if (bean.getBuyNumber() > 1) {
                        bean.setBuyNumber(bean.getBuyNumber() - 1);
                        // Redraws the list so the row's number shows the new quantity.
                        notifyDataSetChanged();
                    }
                }
            });
            view.findViewById(R.id.tv_merch_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setBuyNumber(bean.getBuyNumber() + 1);
                    notifyDataSetChanged();
                }
            });
            return view;
        }
    };

    public MerchBillWindow(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.window_merch_bill, null);
        ((ListView) view.findViewById(R.id.lv_merch_bill)).setAdapter(mAdapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setDataList(List<GoodsBean.GoodBean> list) {
        // Keeps the list by reference. A null list would make getCount throw the next time the
        // list is drawn.
        mDataList = list;
        mAdapter.notifyDataSetChanged();
    }

    public List<GoodsBean.GoodBean> getDataList() {
        return mDataList;
    }

    public void show(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff);
    }
}
