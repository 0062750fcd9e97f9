/*
 * Lists statement periods as rows grouped under year headers, each row with a month label and an
 * optional checkbox. Selection lives in each DetailBean's check flag. The adapter offers
 * select-all, removal and id collection over that flag, and the mutating calls redraw the list.
 * Checkbox and row taps are only reported by position to OnItemCheckClickListener, so the host
 * decides whether to call setCheck or other mutators.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.client.bean.BillListBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class StatementInfoAdapter extends BaseAdapter {
    private Context mContext;
    private List<BillListBean.ListBean.DetailBean> mDataList;

    public StatementInfoAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }
    /**
     * Checkboxes appear only when this is 0. It defaults to 0, so boxes show until a caller sets
     * another value. The setter does not redraw, so the change shows on the next refresh.
     */
    private int currentIndex;//为0时显示勾选框

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * 加入数据
     */
    public void addData(List<BillListBean.ListBean.DetailBean> list) {
        // Replaces all rows with the given items in order. The elements are copied into the
        // adapter's own list rather than keeping the caller's list.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * 判断是否全选
     */
    public boolean isCheckAll(){
        // An empty list counts as fully checked, because the loop is skipped and true is returned.
        if (mDataList.size() != 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (!mDataList.get(i).isChackSign()) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * 全选或者取消全选
     */
    public void setCheckStateAll(boolean b) {
        if (mDataList.size() != 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).setChackSign(b);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * 移除选中项
     */
    public void removeCheckItem() {
        // After each removal the index steps back, because the remaining items shift left. For
        // example, flags [true, true, false] remove both leading items and keep the third.
        if (mDataList.size() != 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).isChackSign()){
                    mDataList.remove(i);
                    i--;
                }
            }
        }
        notifyDataSetChanged();
    }
    public void removeItem(int index) {
        mDataList.remove(index);
        notifyDataSetChanged();
    }
    public void setCheck(int index, boolean isCheck) {
        mDataList.get(index).setChackSign(isCheck);
        notifyDataSetChanged();
    }
    /**
     * 获取选中项
     */
    public String getCheckIds() {
        // Walks from the last item to the first, so ids come out in reverse list order,
        // comma-joined with the trailing comma cut. For example, checked A then B gives "B,A", and
        // nothing checked gives an empty string.
        String key = "";
        if (mDataList.size() != 0) {
            for (int i = mDataList.size() - 1; i >= 0; i--) {
                if (mDataList.get(i).isChackSign()) {
                    key = key + mDataList.get(i).getZtClientDuiZhangCycleDetail() + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(key)) {
            key = key.substring(0, key.length() - 1);
        }
        return key;
    }

    public boolean getCheck(int index) {
        return mDataList.get(index).isChackSign();
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public BillListBean.ListBean.DetailBean getItem(int pos) {
        return mDataList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated for every row and convertView is ignored, so nothing from an
        // earlier row can carry over.
        ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_statement_info, null);
        holder.tvYear = (TextView) convertView.findViewById(R.id.item_tvYear);
        holder.cbCheck = (CheckBox) convertView.findViewById(R.id.item_cbCheck);
        holder.tvMonth = (TextView) convertView.findViewById(R.id.item_tvMonth);
        holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
        String currentYear = mDataList.get(position).getYear();
        // A year header shows on the first row and wherever the year differs from the previous
        // row. Items must therefore be grouped by year to get one header per year.
        if (position == 0 ||!currentYear.equals(mDataList.get(position-1).getYear())){
            holder.tvYear.setVisibility(View.VISIBLE);
            holder.tvYear.setText(mDataList.get(position).getYear());
        }else {
            holder.tvYear.setVisibility(View.GONE);
        }
        holder.tvMonth.setText(mDataList.get(position).getMonths());
        if (currentIndex == 0){
            holder.cbCheck.setVisibility(View.VISIBLE);
        }else {
            holder.cbCheck.setVisibility(View.GONE);
        }
        holder.cbCheck.setChecked(mDataList.get(position).isChackSign());
        // A tap toggles the checkbox on screen, but the bean's flag changes only if the listener
        // calls setCheck or setCheckStateAll.
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemCheckClickListener != null) {
                    mOnItemCheckClickListener.onCheckClick(v, position);
                }
            }
        });
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemCheckClickListener!=null){
                    mOnItemCheckClickListener.onItemClick(v,position);
                }
            }
        });

        return convertView;
    }
    public class ViewHolder {
        TextView tvYear;
        TextView tvMonth;
        CheckBox cbCheck;
        LinearLayout ll_item;

    }
    OnItemCheckClickListener mOnItemCheckClickListener = null;

    public OnItemCheckClickListener getOnItemClickListener() {
        return mOnItemCheckClickListener;
    }

    public void setOnItemCheckClickListener(OnItemCheckClickListener onClick) {
        this.mOnItemCheckClickListener = onClick;
    }

    public interface OnItemCheckClickListener {
        void onCheckClick(View view, int position);
        void onItemClick(View view, int position);
    }
}
