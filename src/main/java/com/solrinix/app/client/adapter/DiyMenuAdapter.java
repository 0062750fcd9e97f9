/*
 * Binds DIY menu detail items into a BaseQuickAdapter list, where each row shows the item's name
 * and an icon loaded from the stored base URL joined with the item's style path.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.ShophomeSetBean;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * DIY菜单适配器
 */
public class DiyMenuAdapter extends BaseQuickAdapter<ShophomeSetBean.ResultBean.DetailBean, BaseViewHolder> {

    private String mBaseUrl;

    public DiyMenuAdapter(int layoutResId, @Nullable List<ShophomeSetBean.ResultBean.DetailBean> data, Context context) {
        super(layoutResId, data);
        // The base URL is read once at construction, and a missing key leaves it null.
        mBaseUrl = SpUtils.getInstance(context).getString("base_url", null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShophomeSetBean.ResultBean.DetailBean item) {
        ImageView imageView = helper.getView(R.id.item_ivIcon);
        TextView title = helper.getView(R.id.item_tvName);
        title.setText(item.getName());
        // The style value serves as the icon path relative to the base URL, with the large loading
        // drawable as the placeholder.
        GlideLoader.getInstance().loadImage(imageView, mBaseUrl + "/" + item.getStyle(), R.drawable.loading_big);
    }

}
