/*
 * Binds home-page category cells whose look depends on values set after construction. style
 * chooses between a text-only layout with dividers, a rounded or square outlined label, or plain
 * text. bgstyle supplies the colours. num, singleLine and isFenddu decide where dividers hide and
 * whether one cell becomes a "more" tile. The setters only store values, so they must be set
 * before cells are bound.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.ShophomeSetBean;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class CategoryAdapter4 extends BaseQuickAdapter<ShophomeSetBean.ResultBean, BaseViewHolder> {
    private String style;
    private String bgstyle;
    /**
     * Cells per row. Row ends are computed as num-1 and 2*num-1.
     */
    private int num;
    private boolean singleLine;
    private boolean isFenddu;
    private String mBaseUrl;
    private String mTokenId;

    public CategoryAdapter4(int layoutResId, @Nullable List<ShophomeSetBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        mBaseUrl = SpUtils.getInstance(context).getString("base_url", null);
        mTokenId = SpUtils.getInstance(context).getString("token_id", "");
    }

    public void setBgstyle(String bgstyle) {
        this.bgstyle = bgstyle;
    }


    public void setStyle(String style) {
        this.style = style;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public void setFenddu(boolean fenddu) {
        isFenddu = fenddu;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShophomeSetBean.ResultBean item) {
        ImageView ivIcon = helper.getView(R.id.item_ivIcon);
        TextView bg = helper.getView(R.id.item_tvName);
        View view = helper.getView(R.id.view_line);
        int pos = helper.getAdapterPosition();
        //分隔线：单行显示时在 2*num-1 或最后一项隐藏
        if ("noPicture".equals(style)) {    //否则在 num-1、2*num-1 或最后一项隐藏
            // Example with num 4 and 10 items: single-line mode hides the divider at positions 7
            // and 9, and otherwise it is hidden at 3, 7 and 9.
            if (singleLine) {
                if (pos == 2 * num - 1 || pos == getData().size() - 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                if (pos == num - 1 || pos == 2 * num - 1 || pos == getData().size() - 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
            bg.setTextColor(Color.parseColor("#535353"));
            bg.setBackgroundColor(Color.TRANSPARENT);
        } else if ("circular".equals(style)) { //圆形和方形都是显示背景
            view.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(bgstyle)) {
                // bgstyle is read as three colours separated by "_" for text, stroke and fill. For
                // example, "#333333_#CCCCCC_#FFFFFF" gives dark text with a grey outline on white.
                String s[] = bgstyle.split("_");
                bg.setTextColor(Color.parseColor(s[0]));
                // A radius of 50 gives pill-shaped ends, against 5 for the square style.
                ShapeCreator.create()
                        .setCornerRadius(50)
                        .setSolidColor(Color.parseColor(s[2]))
                        .setStrokeColor(Color.parseColor(s[1]))
                        .setStrokeWidth(1)
                        .into(bg);
            } else {
                bg.setTextColor(Color.parseColor("#535353"));
                bg.setBackgroundColor(Color.TRANSPARENT);
            }
        } else if ("square".equals(style)) {
            view.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(bgstyle)) {
                String s[] = bgstyle.split("_");
                bg.setTextColor(Color.parseColor(s[0]));
                ShapeCreator.create()
                        .setCornerRadius(5)
                        .setSolidColor(Color.parseColor(s[2]))
                        .setStrokeColor(Color.parseColor(s[1]))
                        .setStrokeWidth(1)
                        .into(bg);
            } else {
                bg.setTextColor(Color.parseColor("#535353"));
                bg.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            // An unknown or null style falls back to plain dark text with no divider and no
            // background.
            view.setVisibility(View.GONE);
            bg.setTextColor(Color.parseColor("#535353"));
            bg.setBackgroundColor(Color.TRANSPARENT);
        }

        // Position 2*num-1 becomes the "more" tile only when the adapter is not single-line and
        // isFenddu is false. For example, with num 4, position 7 shows "more" instead of its
        // item's name and icon.
        if (singleLine || isFenddu || pos != 2 * num - 1) {
            bg.setText(item.getName());
            GlideLoader.getInstance().loadImage(ivIcon, mBaseUrl + "/" + item.getUrl() + "&tokenId=" + mTokenId, R.drawable.loading_small);
        } else {
            bg.setText("更多");
            // The "more" icon is set as the image source, so no remote image is loaded for this
            // cell.
            ivIcon.setImageResource(R.drawable.iv_moreclassify);
        }
    }
}
