/*
 * Fills a ListView with goods rows from a list owned by the caller, reusing row views through a
 * ViewHolder kept in each view's tag. The string set by setIsItem switches every row between two
 * forms: "1" shows goods name and number with the quantity/price block hidden, and any other value
 * shows name, batch, quantity and price. Tapping a row's cart icon reports the row position to the
 * CarSelectListener, if one is set.
 */
package com.solrinix.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.bean.TeJiaGoodsListInfo;
import com.solrinix.app.view.AdaptableTextView;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class AddGoodsAdapter2 extends BaseAdapter {

    protected static final String TAG = "AddGoodsAdapter2";
    private Activity mActivity;
    private LayoutInflater inflater;
    private List<TeJiaGoodsListInfo.ResultBean> goodsList;
    /**
     * Only the exact string "1" picks the number form. Null or any other value gives the batch
     * form. Changing it does not redraw existing rows.
     */
    private String isItem;
    
    public AddGoodsAdapter2(Activity activity, List<TeJiaGoodsListInfo.ResultBean> datas) {
        this.mActivity = activity;
        this.goodsList = datas;
        inflater = LayoutInflater.from(activity);
    }
    
    public void setIsItem(String isItem) {
        this.isItem = isItem;
    }
    
    @Override
    public int getCount() {
        // A null list is treated as empty, so no rows are shown.
        if (goodsList != null) {
            return goodsList.size();
        } else {
            return 0;
        }
        
    }
    
    @Override
    public TeJiaGoodsListInfo.ResultBean getItem(int position) {
        return goodsList.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only new rows are inflated and searched for children. A recycled row brings back its
        // holder from the tag.
        if (convertView == null) {// 提高效率
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_special_goods, null);
            holder.textViewName = (AdaptableTextView) convertView.findViewById(R.id.tv_goodName);
            holder.textViewStatus = (TextView) convertView.findViewById(R.id.tv_reserve);
            holder.textViewGoodsNum = (TextView) convertView.findViewById(R.id.tv_goodNum);
            holder.textViewPrice = (TextView) convertView.findViewById(R.id.tv_new_price);
            holder.imageViewCar = (ImageView) convertView.findViewById(R.id.iv_shopcar);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.ll_num_price = (LinearLayout) convertView.findViewById(R.id.ll_num_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        TeJiaGoodsListInfo.ResultBean item = goodsList.get(position);
        
        // Both branches set the title and the block's visibility every time, because a recycled
        // row may last have been drawn in the other form. In form "1" the quantity and price views
        // keep stale text, but they are hidden.
        if ("1".equals(isItem)) {
            holder.textViewName.setText(item.getGoodsName());
            holder.textViewStatus.setText(item.getGoodsNum());
            holder.tv_title.setText("编号：");
            holder.ll_num_price.setVisibility(View.GONE);
        } else {
            holder.textViewName.setText(item.getName());
            holder.textViewStatus.setText(item.getGoodsBatchName());
            // Appending "" turns the value into a String, so it shows as text whatever type getNum
            // returns.
            holder.textViewGoodsNum.setText(item.getNum() + "");
            holder.textViewPrice.setText(item.getPrice());
            holder.tv_title.setText("批次：");
            holder.ll_num_price.setVisibility(View.VISIBLE);
        }
        
        // A new listener replaces the old one on each bind, so a recycled view reports the
        // position it now shows, not the one it was made for.
        holder.imageViewCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carSelectListener != null)
                    carSelectListener.carSelect(position);
            }
        });
        
        return convertView;
    }
    
    static class ViewHolder {
        public AdaptableTextView textViewName;
        public TextView textViewStatus;
        public TextView textViewPrice;
        public TextView textViewGoodsNum;
        public ImageView imageViewCar;
        public TextView tv_title;
        public LinearLayout ll_num_price;
    }
    
    /**
     * Null until set. Cart taps are ignored while it is null.
     */
    CarSelectListener carSelectListener = null;
    
    public CarSelectListener getCarSelectListener() {
        return carSelectListener;
    }
    
    public void setCarSelectListener(CarSelectListener carSelectListener) {
        this.carSelectListener = carSelectListener;
    }
    
    public interface CarSelectListener {
        void carSelect(int position);
    }
    
}
