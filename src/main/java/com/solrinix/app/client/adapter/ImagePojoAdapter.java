/*
 * Backs an AdapterView of evaluation pictures with the adapter's own copy of the list. setDataList
 * replaces the contents and refreshes the view. getView hands out one placeholder ImageView per
 * picture, and a tap on it goes to the registered listener with that row's position.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solrinix.app.client.bean.ImagePojo;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 评价图片 (the pictures of one evaluation; a tap opens them large)
 */
public class ImagePojoAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final Context context;
    /**
     * Owned by the adapter: callers' lists are copied in, so later changes to those lists don't
     * reach the view until setDataList runs again.
     */
    private final List<ImagePojo> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ImagePojoAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<ImagePojo> list) {
        dataList.clear();
        // A null list simply empties the view rather than failing.
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public ImagePojo getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is, so its image and listener are reset on every call to
        // keep an old row's state from showing.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        imageView.setImageResource(R.drawable.bg_shape_fillet_gray);
        // The listener field is read at tap time, so a listener set after the views were built
        // still receives taps.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return imageView;
    }
}
