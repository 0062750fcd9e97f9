/*
 * Binds SystemMsgEntity items to item_client_system_msg rows, reusing a recycled row view whenever
 * the ListView passes one.
 */
package com.solrinix.app.client.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.SystemMsgBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * System message rows: title, source, date and content.
 */
public class ClientSystemMsgAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held as given, so a caller that changes the list must call notifyDataSetChanged.
     */
    private List<SystemMsgBean.SystemMsgEntity> mList;

    public ClientSystemMsgAdapter(Context context, List<SystemMsgBean.SystemMsgEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SystemMsgBean.SystemMsgEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled view; attachToRoot false lets the ListView add
        // the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_client_system_msg, parent, false);
        }
        // All four fields are set every time, so a recycled row keeps no text from its last item.
        SystemMsgBean.SystemMsgEntity item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_source)).setText(item.getSource());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(item.getCreateDate());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getContent());
        return convertView;
    }
}
