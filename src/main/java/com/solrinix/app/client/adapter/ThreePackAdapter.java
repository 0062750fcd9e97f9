/*
 * Row adapter for the three-pack claim list. addDataList appends rows and clear empties the list,
 * and both refresh the view. getView inflates or reuses item_three_pack and fills tyre number,
 * goods name, state and apply date. It also wires two listeners per row that report the same
 * position to the one OnItemClickListener.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.client.bean.ThreePackBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-pack claim rows. A tap on the row reports onClick, a tap on "详情" onClickDetails.
 */
public class ThreePackAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept for the adapter's whole life, so reloading from scratch needs clear() first, or the old
     * rows stay in front of the new ones.
     */
    private List<ThreePackBean.ResultBean> mDataList = new ArrayList<>();
    /**
     * May stay null; both tap handlers check it before calling.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(View view, int position);

        void onClickDetails(View view, int position);
    }

    public ThreePackAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Appends without removing duplicates: adding the same page twice shows its rows twice.
     */
    public void addDataList(List<ThreePackBean.ResultBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public ThreePackBean.ResultBean getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only the first bind inflates; a recycled row keeps its old listeners until they are
        // replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_three_pack, parent, false);
        }
        ThreePackBean.ResultBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTyreNum)).setText(item.getTyreNum());
        ((TextView) convertView.findViewById(R.id.tvGoodsName)).setText(item.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tvState)).setText(item.getState());
        ((TextView) convertView.findViewById(R.id.tvApplyDate)).setText(item.getApplyDate());
        // Listeners are replaced on every bind so a recycled row reports its new position; a row
        // reused from position 2 for position 7 then reports 7.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(view, position);
                }
            }
        });
        // The details label has its own click listener, so a tap on it is handled there and goes
        // to onClickDetails instead of onClick.
        convertView.findViewById(R.id.tvDetails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickDetails(view, position);
                }
            }
        });
        return convertView;
    }
}
