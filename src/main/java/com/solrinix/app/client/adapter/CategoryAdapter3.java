/*
 * Binds category tiles using the item_category3 layout. The name and icon come from each item, and
 * the icon URL is the stored base URL plus "/", the item url and the stored token as tokenId.
 * Position 9 is always turned into a "more" tile with a fixed label and background image.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.FindBean;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class CategoryAdapter3 extends BaseQuickAdapter<FindBean.FindDetailBean, BaseViewHolder>{

    private Context context;
    String mBaseUrl;
    String mTokenId;
    public CategoryAdapter3(Context context, List<FindBean.FindDetailBean> data) {
        super(R.layout.item_category3,data);
        this.context=context;
        // Preferences are read once at construction, so a token change after that only shows up in
        // a new adapter.
        mBaseUrl= SpUtils.getInstance(context).getString("base_url",null);
        mTokenId=SpUtils.getInstance(context).getString("token_id","");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindBean.FindDetailBean item) {
        ImageView ivIcon=helper.getView(R.id.item_ivIcon);
        // The image drawable is cleared and the background set, so a recycled tile cannot keep a
        // previously loaded icon under the "more" background.
        if(helper.getAdapterPosition()==9){
            helper.setText(R.id.item_tvName,"更多");
            ivIcon.setImageDrawable(null);
            ivIcon.setBackgroundResource(R.drawable.iv_moreclassify);
        }else {
            helper.setText(R.id.item_tvName,item.getName());
            ivIcon.setBackgroundResource(0);
            GlideLoader.getInstance().loadImage(ivIcon, mBaseUrl+"/"+item.getUrl()+"&tokenId="+mTokenId, R.drawable.loading_small);
        }

    }
}
