/*
 * Feeds a ListView from a list of TireCodeEntity rows held by reference. It inflates
 * item_sale_tire_code_query only when no recycled view is given, and fills the row's six text
 * views on every call.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.TireCodeListInfo;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Rows of the tyre code query: tyre number, barcode, order, client, goods and out-store date.
 */
public class SaleTireCodeQueryAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept as given, so changes made by the owner appear after notifyDataSetChanged.
     */
    private List<TireCodeListInfo.TireCodeEntity> mList;

    public SaleTireCodeQueryAdapter(Context context, List<TireCodeListInfo.TireCodeEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public TireCodeListInfo.TireCodeEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with a row when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; each text view is overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sale_tire_code_query, parent, false);
        }
        // The first four fields are joined to a label, so a null value appears as the text "null";
        // goods name and date are set without a label.
        TireCodeListInfo.TireCodeEntity item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_tyreNum)).setText("胎号：" + item.getTyreNum());
        ((TextView) convertView.findViewById(R.id.tv_barCode)).setText("条码：" + item.getBarCode());
        ((TextView) convertView.findViewById(R.id.tv_orderNum)).setText("单号：" + item.getOrderNum());
        ((TextView) convertView.findViewById(R.id.tv_clientName)).setText("客户：" + item.getClientName());
        ((TextView) convertView.findViewById(R.id.tv_goodsName)).setText(item.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tv_outStoreDate)).setText(item.getOutStoreDate());
        return convertView;
    }
}
