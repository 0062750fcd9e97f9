/*
 * Binds category tiles for a grid. Each tile shows the item name and an icon loaded from the
 * stored base URL, joined with the item's url and the stored token as a tokenId parameter. The
 * tile at adapter position 9 always shows a fixed "more" label and icon, whatever its item holds.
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

public class CategoryAdapter2 extends BaseQuickAdapter<FindBean.FindDetailBean, BaseViewHolder>{

    private Context context;
    String mBaseUrl;
    String mTokenId;

    public CategoryAdapter2(Context context, List<FindBean.FindDetailBean> data) {
        super(R.layout.item_category2,data);
        this.context=context;
        // Base URL and token are read once here, so later changes in preferences do not reach this
        // adapter.
        mBaseUrl= SpUtils.getInstance(context).getString("base_url",null);
        mTokenId=SpUtils.getInstance(context).getString("token_id","");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FindBean.FindDetailBean item) {
        ImageView ivIcon=helper.getView(R.id.item_ivIcon);
        // Both branches reset the icon background because tiles are recycled. This way a reused
        // former "more" tile loses its background and a normal tile regains it.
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
