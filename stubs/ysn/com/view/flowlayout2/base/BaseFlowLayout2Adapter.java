/*
 * Stand-in for FlowLayout2's BaseFlowLayout2Adapter (not served): the items a FlowLayout2 shows,
 * one view each, inflated from the adapter's layout and filled by convert(). The list given to
 * setNewData is kept, not copied: change it and call notifyDataSetChanged. Taps on an item go to
 * the OnItemClickListener with the item's position.
 */
package ysn.com.view.flowlayout2.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ysn.com.view.flowlayout2.FlowLayout2;

public abstract class BaseFlowLayout2Adapter<T> {

    private final int mLayoutResId;
    private List<T> mData = new ArrayList<>();
    private FlowLayout2 mFlowLayout;
    private OnItemClickListener mOnItemClickListener;

    public BaseFlowLayout2Adapter(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    /** Fills one item's view. */
    protected abstract void convert(View view, T item, int position);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Rebuilds the FlowLayout2's item views from the data. */
    public void notifyDataSetChanged() {
        if (mFlowLayout == null) {
            return;
        }
        mFlowLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mFlowLayout.getContext());
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            View view = inflater.inflate(mLayoutResId, mFlowLayout, false);
            convert(view, mData.get(i), i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(BaseFlowLayout2Adapter.this, v, position);
                    }
                }
            });
            mFlowLayout.addView(view);
        }
    }

    /** Called by FlowLayout2.setAdapter. */
    public void attach(FlowLayout2 flowLayout) {
        mFlowLayout = flowLayout;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseFlowLayout2Adapter adapter, View view, int pos);
    }
}
