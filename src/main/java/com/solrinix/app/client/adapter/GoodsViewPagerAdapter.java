/*
 * Feeds a ViewPager one ImageView per VideoMultyItem; each page is built when the pager asks for
 * it and removed from the container when the pager discards it.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.solrinix.app.view.bannervideo.VideoMultyItem;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Description: 商品轮播图 (one page per banner slide of a goods item)
 */
public class GoodsViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<VideoMultyItem> items;

    public GoodsViewPagerAdapter(Context context, List<VideoMultyItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The count follows the list held by reference, so changes to that list need
        // notifyDataSetChanged before the pager sees them.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Every page shows the gray placeholder; the item's URL goes only into the content
        // description, not into an image.
        imageView.setImageResource(R.drawable.bg_shape_fillet_gray);
        imageView.setContentDescription(items.get(position).getUrl());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
