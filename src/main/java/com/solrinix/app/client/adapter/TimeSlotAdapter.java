/*
 * Backs a list widget of promotion time slots. Each cell shows the start hour, an optional alias
 * and a sale state, found by comparing the nowDate, startDate and stopDate strings. setDataList
 * adopts the first list it receives as-is when the held list is empty. After that it only
 * refreshes dates and state on items already held, matched by id. mSelectItemIndex picks one cell
 * for distinct styling and is read back by getSelectItemState. A tap on a cell passes the view and
 * its position to an optional OnItemClickListener.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.client.bean.PromotionBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.ScreenUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * On first load this field becomes the caller's own list object, so later changes to that list
     * show up here too.
     */
    private List<PromotionBean> mDataList;
    /**
     * Starts at 0. getSelectItemState expects it to lie within the list's bounds.
     */
    private int mSelectItemIndex = 0;
    private OnItemClickListener mItemListener = null;

    public TimeSlotAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public List<PromotionBean> getDataList() {
        return mDataList;
    }

    /**
     * A null argument changes nothing but still triggers a redraw. Incoming items whose id matches
     * no held item are not added. Held items absent from the input keep their old values.
     */
    public void setDataList(List<PromotionBean> dataList) {
        if (dataList != null) {
            if (mDataList.size() == 0) {
                mDataList = dataList;
            } else {
                for (int i = 0; i < dataList.size(); i++) {
                    for (PromotionBean promotionBean : mDataList) {
                        // Calls equals on the held item's id, so every held item must have a
                        // non-null id.
                        if (promotionBean.getId().equals(dataList.get(i).getId())) {
                            promotionBean.setStartDate(dataList.get(i).getStartDate());
                            promotionBean.setStopDate(dataList.get(i).getStopDate());
                            promotionBean.setNowDate(dataList.get(i).getNowDate());
                            promotionBean.setShowStartDate(dataList.get(i).getShowStartDate());
                            // Both bounds are inclusive. A now equal to start, or equal to stop,
                            // gives "抢购中" (sale in progress). Before start gives "即将开抢" (starting
                            // soon), and after stop gives "抢购结束" (sale ended). The comparison is
                            // lexicographic, so all three strings must use one zero-padded layout
                            // for this order to match time order.
                            if (promotionBean.getNowDate().compareTo(promotionBean.getStartDate()) >= 0)
                            {
                                if (promotionBean.getStopDate().compareTo(promotionBean.getNowDate()) >= 0)
                                {
                                    promotionBean.setState("抢购中");
                                }else
                                {
                                    promotionBean.setState("抢购结束");
                                }
                            }else {
                                promotionBean.setState("即将开抢");
                            }
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectItemIndex() {
        return mSelectItemIndex;
    }

    /**
     * Redraws every cell so the old and new selections both restyle.
     */
    public void setSelectItemIndex(int index) {
        mSelectItemIndex = index;
        this.notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty or the index is past its end. The
     * state is whatever the last merge or the last drawing of that cell wrote.
     */
    public String getSelectItemState() {
        return mDataList.get(mSelectItemIndex).getState();
    }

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
        // Ids are plain positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh view and holder. Styling set below, such as fake bold text,
        // therefore never carries over into another cell.
        ViewHolder holder = new ViewHolder();

        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_time_interval, null);
        holder.llLayout = (LinearLayout) convertView.findViewById(R.id.item_llLayout);
        holder.tvTime = (TextView) convertView.findViewById(R.id.item_tvTime);
        holder.tvState = (TextView) convertView.findViewById(R.id.item_tvState);
        holder.item_tvTime_name = (TextView) convertView.findViewById(R.id.item_tvTime_name);
        convertView.setTag(holder);

        // Takes the characters at indexes 11 and 12 of startDate as the hour and appends ":00". A
        // start string whose 12th and 13th characters are "09" shows "09:00". startDate must be at
        // least 13 characters long.
        holder.tvTime.setText(mDataList.get(position).getStartDate().substring(11, 13) + ":00");


        // With no alias, the label turns INVISIBLE rather than GONE, so cells with and without an
        // alias keep the same height.
        if(mDataList.get(position).getCxAlias()!=null&&!TextUtils.isEmpty(mDataList.get(position).getCxAlias())){
            holder.item_tvTime_name.setVisibility(View.VISIBLE);
            holder.item_tvTime_name.setText(mDataList.get(position).getCxAlias());
        }else {
            holder.item_tvTime_name.setVisibility(View.INVISIBLE);
        }
        // For example, a screen 1080 px wide gives a minimum of (1080 - 10) / 5 = 214 px, about
        // five cells across.
        holder.llLayout.setMinimumWidth((ScreenUtils.getScreenWidth(mContext) - 10) / 5);

        // With a theme color, text is white (an unselected state caption grey on its light patch)
        // and the selected cell is marked by a white pill and larger bold text. Without one, a
        // fixed brown palette is used.
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)){
            if (mSelectItemIndex != position) {
                holder.tvTime.setTextColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
                holder.item_tvTime_name.setTextColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
                holder.item_tvTime_name.setTextSize(14);
                holder.tvState.setBackgroundResource(R.drawable.bg_trans);
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.text_color_base));
            } else {
                holder.tvTime.setTextColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
                holder.tvState.setBackgroundResource(R.drawable.bg_round_white2);
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.c_FE413F));
                holder.item_tvTime_name.setTextColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
                holder.item_tvTime_name.setTextSize(16);
                // Bold is only ever turned on here. Views are not reused, so no reset is needed
                // for unselected cells.
                holder.tvTime.getPaint().setFakeBoldText(true);
            }
        }else {
            if (mSelectItemIndex != position) {
                holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.c_7E5A13));
                holder.item_tvTime_name.setTextColor(mContext.getResources().getColor(R.color.c_7E5A13));
                holder.item_tvTime_name.setTextSize(14);
                holder.tvState.setBackgroundResource(R.drawable.bg_trans);
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.text_color_base));
            } else {
                holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.text_color_base));
                holder.tvState.setBackgroundResource(R.drawable.bg_round_white2);
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.c_FE413F));
                holder.item_tvTime_name.setTextColor(mContext.getResources().getColor(R.color.text_color_base));
                holder.item_tvTime_name.setTextSize(16);
                holder.tvTime.getPaint().setFakeBoldText(true);
            }
        }



        // Recomputes the state with the same inclusive rules as setDataList and writes it back
        // into the bean. This keeps getSelectItemState in step with what the cell shows.
        if (mDataList.get(position).getNowDate().compareTo(mDataList.get(position).getStartDate()) >= 0)
        {
            if (mDataList.get(position).getStopDate().compareTo(mDataList.get(position).getNowDate()) >= 0)
            {
                holder.tvState.setText("抢购中");
                mDataList.get(position).setState("抢购中");
            }else
            {
                holder.tvState.setText("抢购结束");
                mDataList.get(position).setState("抢购结束");
            }
        }else {
            holder.tvState.setText("即将开抢");
            mDataList.get(position).setState("即将开抢");
        }

        // The listener field is read when the tap happens, so a listener set after drawing still
        // receives it. The position is the one captured when the cell was drawn.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemListener != null) {
                    mItemListener.onClick(view, position);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        LinearLayout llLayout;
        TextView tvTime;
        TextView tvState;
        public TextView item_tvTime_name;
    }

    /**
     * Receives the tapped cell view and its list position.
     */
    public interface OnItemClickListener {
        public void onClick(View view, int position);
    }

    public OnItemClickListener getItemListener() {
        return mItemListener;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mItemListener = clickListener;
    }
}
