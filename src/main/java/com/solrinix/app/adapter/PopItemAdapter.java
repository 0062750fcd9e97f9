/*
 * Binds each option's name and highlights the row at currentSelected with white text; every other
 * row gets base-coloured text on a grey rounded background.
 */
package com.solrinix.app.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The options of a filter popup. The option at currentSelected is highlighted: blue, or the
 * themed round background in mall mode.
 */
public class PopItemAdapter extends BaseQuickAdapter<PopuItemBean, BaseViewHolder> {

    private boolean isMall;
    /**
     * -1 highlights nothing, since no layout position is negative.
     */
    private int currentSelected = -1;

    public PopItemAdapter(List<PopuItemBean> data) {
        super(R.layout.item_pop_rv, data);
    }

    public void setMall(boolean mall) {
        isMall = mall;
    }

    public void setCurrentSelected(int currentSelected) {
        this.currentSelected = currentSelected;
        // Redraws every row, so the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PopuItemBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        if (helper.getLayoutPosition() == currentSelected) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            // setMall should be called before rows bind; a later change shows only after the next
            // redraw.
            if (isMall) {
                tv_name.setBackgroundResource(R.drawable.homeorigen_round);
                // The drawable is set first and then tinted by the theme helper.
                Mutils.setThemeRoundBg(tv_name);
            } else {
                tv_name.setBackgroundResource(R.drawable.blue_round);
            }
        } else {
            // Recycled views keep old colours, so the unselected branch must reset both text and
            // background.
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color_base));
            tv_name.setBackgroundResource(R.drawable.bg_shape_fillet_gray);
        }
    }
}
