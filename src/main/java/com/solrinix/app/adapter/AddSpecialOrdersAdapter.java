/*
 * Backs an editable order list of OrdersInfo2 rows, where each row is either a money row (isItem
 * "1") or a goods row with batch, amount, standard price and applied price. The mutators change
 * that list, and most call notifyDataSetChanged so the ListView redraws. getTotalPrice and
 * getTotalBuyNumber compute totals from the same list. getView builds every row from scratch and
 * reports button taps (skipped when ZCUtils.isFastClick says so) and applied-price edits to the
 * ClientOperationListener. The adapter never changes amounts itself: the listener decides and
 * calls back into the mutators.
 */
package com.solrinix.app.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.bean.OrdersInfo2;
import com.solrinix.app.utils.ComputeUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class AddSpecialOrdersAdapter extends BaseAdapter {
    
    private List<OrdersInfo2> ordersList;
    private Activity mActivity;
    private boolean goneTag = false;
    
    /**
     * Starts with an empty ArrayList so addData and clear work at once. The other constructor uses
     * the caller's list as is; if that is null, getCount gives 0 but the mutators throw
     * NullPointerException.
     */
    public AddSpecialOrdersAdapter(Activity activity) {
        this.mActivity = activity;
        ordersList = new ArrayList<>();
    }
    
    /**
     * Hands out the live list, not a copy. Changes made through it show only after the next
     * notifyDataSetChanged.
     */
    public List<OrdersInfo2> getDataList() {
        return ordersList;
    }
    
    public AddSpecialOrdersAdapter(Activity activity, List<OrdersInfo2> datas) {
        this.mActivity = activity;
        this.ordersList = datas;
    }
    
    public void setDataList(List<OrdersInfo2> list) {
        this.ordersList = list;
        notifyDataSetChanged();
    }
    
    public void addData(OrdersInfo2 info) {
        ordersList.add(info);
        notifyDataSetChanged();
    }
    
    /**
     * Copies only amount, price and money from info into the existing row at position. The row's
     * other fields keep their values.
     */
    public void updateDate(int position, OrdersInfo2 info) {
        ordersList.get(position).setGoodsAmount(info.getGoodsAmount());
        ordersList.get(position).setGoodsPrice(info.getGoodsPrice());
        ordersList.get(position).setMoney(info.getMoney());
        notifyDataSetChanged();
    }
    
    /**
     * goneTag becomes true for every value except "1", null included. Nothing is redrawn here.
     */
    public void setGoneOrVis(String s) {
        goneTag = !"1".equals(s);
        getCount();
    }
    
    public void remove(int position) {
        ordersList.remove(position);
        notifyDataSetChanged();
    }
    
    public void clear() {
        ordersList.clear();
        notifyDataSetChanged();
    }
    
    /**
     * Unlike the other setters, this does not call notifyDataSetChanged. The typed price is
     * already visible in the row's EditText and the list is not rebuilt.
     */
    public void setGoodsApplyPrice(int position, String price) {
        ordersList.get(position).setGoodsPrice(price);
    }
    
    public void setGoodsBuyNumber(int position, int number) {
        ordersList.get(position).setGoodsAmount(number);
        notifyDataSetChanged();
    }
    
    public int getGoodsBuyNumber(int position) {
        return ordersList.get(position).getGoodsAmount();
    }
    
    /**
     * Money rows add their money text to one sum. Goods rows pass price text and amount to
     * ComputeUtil.mul and add the product to a second sum. Both sums are then joined with
     * ComputeUtil.add. Doubles travel as strings by appending "", so a starting sum of 0 is passed
     * as "0.0".
     */
    public double getTotalPrice() {
        double totalPrice = 0;
        double totalPriceGoods = 0;
        double totalPriceItem = 0;
        
        for (int i = 0; i < ordersList.size(); i++) {
            
            if ("1".equals(ordersList.get(i).getIsItem())) {
                String s = ordersList.get(i).getMoney();
                // Null or empty text is replaced by "0" before reaching ComputeUtil. For example,
                // a goods row whose price field was cleared adds mul("0", amount).
                if (ordersList.get(i).getMoney() == null || "".equals(ordersList.get(i).getMoney())) {
                    s = "0";
                } else {
                    s = ordersList.get(i).getMoney();
                }
                totalPriceItem = ComputeUtil.add(totalPriceItem + "", s);
                
            } else {
                String s = ordersList.get(i).getGoodsPrice();
                
                if (ordersList.get(i).getGoodsPrice() == null || "".equals(ordersList.get(i).getGoodsPrice())) {
                    s = "0";
                } else {
                    s = ordersList.get(i).getGoodsPrice();
                }
                // The product of price and amount is turned back into text for the add call.
                String price = ComputeUtil.mul(s, ordersList.get(i).getGoodsAmount() + "") + "";
                totalPriceGoods = ComputeUtil.add(totalPriceGoods + "", price + "");
            }
        }
        
        totalPrice = ComputeUtil.add(totalPriceGoods + "", totalPriceItem + "");
        return totalPrice;// 计算总价
    }
    
    /**
     * Adds the amount of every row. Money rows are counted too, with whatever amount they hold.
     */
    public int getTotalBuyNumber() {
        int total = 0;
        for (int i = 0; i < ordersList.size(); i++) {
            total += ordersList.get(i).getGoodsAmount();
        }
        
        return total;
    }
    
    @Override
    public int getCount() {
        if (ordersList != null) {
            return ordersList.size();
        } else {
            return 0;
        }
        
    }
    
    @Override
    public OrdersInfo2 getItem(int position) {
        return ordersList.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when rows are removed above it.
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        
        // convertView is ignored and each call inflates a new row. Each row therefore gets exactly
        // one fresh TextWatcher; reusing views would stack another watcher on every bind.
        ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_special_orders, null);
        holder.mTextViewGoodsName = (TextView) convertView.findViewById(R.id.tv_item_orders_goodsname);
        holder.mImageViewAdd = (ImageView) convertView.findViewById(R.id.iv_item_orders_add);
        holder.mTextViewAmount = (TextView) convertView.findViewById(R.id.tv_item_orders_amount);
        holder.mImageViewDel = (ImageView) convertView.findViewById(R.id.iv_item_orders_delete);
        holder.mImageViewSub = (ImageView) convertView.findViewById(R.id.iv_item_orders_subtract);
        holder.txt_pici = (TextView) convertView.findViewById(R.id.txt_pici);
        holder.txt_biaozhunjiage = (TextView) convertView.findViewById(R.id.txt_biaozhunjiage);
        holder.et_shenqingjiage = (EditText) convertView.findViewById(R.id.et_shenqingjiage);
        holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        holder.ll_num = (LinearLayout) convertView.findViewById(R.id.ll_num);
        holder.ll_jiage = (LinearLayout) convertView.findViewById(R.id.ll_jiage);
        
        OrdersInfo2 info = ordersList.get(position);
        
        // Money rows show their amount in pink under the money title and hide the quantity and
        // price blocks. Goods rows show the batch in black and show both blocks.
        if ("1".equals(info.getIsItem())) {
            holder.mTextViewGoodsName.setText(info.getGoodsName());
            holder.txt_pici.setText(info.getMoney());
            holder.txt_pici.setTextColor(mActivity.getResources().getColor(R.color.pink));
            holder.tv_title.setText("金       额:  ");
            holder.ll_num.setVisibility(View.GONE);
            holder.ll_jiage.setVisibility(View.GONE);
        } else {
            holder.mTextViewGoodsName.setText(info.getGoodsName());
            holder.mTextViewAmount.setText(info.getGoodsAmount() + "");
            holder.txt_pici.setText(info.getPici() + "");
            holder.txt_pici.setTextColor(mActivity.getResources().getColor(R.color.black));
            holder.txt_biaozhunjiage.setText(info.getBiaozhunPrice() + "");
            // Filled before the watcher below is added, so putting the stored price in the field
            // is not reported as an edit.
            holder.et_shenqingjiage.setText(info.getGoodsPrice());
            holder.tv_title.setText("批       次: ");
            holder.ll_num.setVisibility(View.VISIBLE);
            holder.ll_jiage.setVisibility(View.VISIBLE);
        }
        
        holder.mImageViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps that ZCUtils.isFastClick rejects are dropped before they reach the
                // listener.
                if (ZCUtils.isFastClick())
                    return;
                // Only reports the position. The listener has to change the data, for example
                // through setGoodsBuyNumber, for the row to update.
                if (clientOperationListener != null)
                    clientOperationListener.addNum(position);// 回调添加订单
            }
        });
        
        holder.mImageViewSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZCUtils.isFastClick())
                    return;
                if (clientOperationListener != null)
                    clientOperationListener.subtractNum(position);// 回调减少订单
            }
        });
        
        holder.mImageViewDel.setOnClickListener(new View.OnClickListener() {// 删除订单
            @Override
            public void onClick(View v) {
                if (ZCUtils.isFastClick())
                    return;
                if (clientOperationListener != null)
                    clientOperationListener.delete(position);// 回调删除订单
            }
        });
        
        holder.mTextViewAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZCUtils.isFastClick())
                    return;
                if (clientOperationListener != null)
                    clientOperationListener.editNum(position);// 回调修改订单数
            }
        });
        
        // Added after the field is filled, so only the user's edits fire it.
        holder.et_shenqingjiage.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Reports the full current text after every change, including an empty string when
                // the field is cleared.
                if (clientOperationListener != null)
                    clientOperationListener.editApplyPrice(position, s.toString());// 回调修改订单申请价
            }
        });
        
        return convertView;
    }
    
    class ViewHolder {
        TextView mTextViewGoodsName;
        ImageView mImageViewAdd;
        ImageView mImageViewSub;
        TextView mTextViewAmount;
        ImageView mImageViewDel;
        TextView txt_pici;
        TextView txt_biaozhunjiage;
        TextView et_shenqingjiage;
        TextView tv_title;
        LinearLayout ll_num;
        LinearLayout ll_jiage;
    }
    
    /**
     * Null until set. All row actions are silently ignored while it is null.
     */
    ClientOperationListener clientOperationListener = null;
    
    public ClientOperationListener getClientOperationListener() {
        return clientOperationListener;
    }
    
    public void setClientOperationListener(ClientOperationListener clientOperationListener) {
        this.clientOperationListener = clientOperationListener;
    }
    
    /**
     * Every callback receives the position the row had in ordersList when it was built.
     */
    public interface ClientOperationListener {
        void addNum(int position);
        
        void subtractNum(int position);
        
        void delete(int position);
        
        void editNum(int position);
        
        void editApplyPrice(int position, String editStr);
    }
    
}
