/*
 * Binds address entries into rows showing name, phone, the joined address, a default tag and a
 * selected mark. Entries flagged as default show tvDefault, and the row whose id equals firstId
 * shows the tvok mark. Tapping a row's edit text passes its position to the SetResult callback
 * installed through setMresult, so the hosting screen decides what editing does.
 */
package com.solrinix.app.client.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.bean.AdressBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class AdressAdapter extends BaseAdapter {

    private List<AdressBean.AdressEntity> adress;
    private Activity mActivity;
    /**
     * Id of the currently chosen address. Empty or null means no row is marked as chosen.
     */
    private String firstId;
    public AdressAdapter(List<AdressBean.AdressEntity> adress,Activity mActivity,String firstId) {
        this.adress=adress;
        this.mActivity=mActivity;
        this.firstId=firstId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of failing.
        if(adress!=null){
            return  adress.size();
        }
        return 0;
    }

    @Override
    public AdressBean.AdressEntity getItem(int i) {
        return adress.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Views are inflated once and their children are cached in a ViewHolder tag. Recycled rows
        // reuse the holder and are rebound below.
        if (view == null){
            holder  =  new ViewHolder();
            view =  LayoutInflater.from(mActivity).inflate(R.layout.item_address_detail,
                    null);
            holder.tvok=(TextView) view.findViewById(R.id.tv_ok);
            holder.tvName = (TextView) view.findViewById(R.id.tv_add_name);
            holder.tvPhone = (TextView) view.findViewById(R.id.tv_add_phone);
            holder.tvDefault = (TextView) view.findViewById(R.id.tv_default);
            holder.tvAddress = (TextView) view.findViewById(R.id.tv_add_address);
            holder.tvEdit = (TextView) view.findViewById(R.id.tv_address_edit);
            holder.llEdit=view.findViewById(R.id.ll_address_edit);
            // Whether the edit area shows is decided only when a row is inflated, from
            // Constant.ADDRESS_ACCESS at that moment.
            if(Constant.ADDRESS_ACCESS==0){
                holder.llEdit.setVisibility(View.GONE);
            }
            view.setTag(holder);
        } else{
            holder  =  (ViewHolder) view.getTag();
        }
        // Theme colours are reapplied on every bind, including for recycled rows.
        Mutils.setThemeBg(holder.tvDefault);
        Mutils.setTextThemeColor(holder.tvName);
        Mutils.setTextThemeColor(holder.tvPhone);
        Mutils.setTextThemeColor(holder.tvok);

        AdressBean.AdressEntity adressEntity = getItem(position);
        //是否默认
        if(adressEntity.isFirstClientPersonnel()==1){
            holder.tvDefault.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(firstId)){
                if(firstId.equals(adressEntity.getId())){
                    holder.tvok.setVisibility(View.VISIBLE);
                }else{
                    holder.tvok.setVisibility(View.GONE);
                }
            }
        } else{
            holder.tvDefault.setVisibility(View.GONE);
            if(TextUtils.isEmpty(firstId)){
                holder.tvok.setVisibility(View.GONE);
            }else{
                // The mark appears only on an exact id match; for example, firstId "12" marks just
                // the row whose id is "12".
                if(firstId.equals(adressEntity.getId())){
                    holder.tvok.setVisibility(View.VISIBLE);
                }else{
                    holder.tvok.setVisibility(View.GONE);
                }
            }
        }
        holder.tvName.setText(adressEntity.getName());
        holder.tvPhone.setText(adressEntity.getMobileTel());
        // Province, city, county and street parts are concatenated with no separator between them.
        holder.tvAddress.setText(adressEntity.getProvinceName()+adressEntity.getCityName()+
                adressEntity.getCountyName()+adressEntity.getAddress());

        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped before they reach the callback.
                if(ZCUtils.isFastClick()){
                    return;
                }
                // When no callback is set, the tap does nothing.
                if(mresult!=null){
                    mresult.onResult(position);
                }
            }
        });

        return view;
    }

    /**
     * Callback for edit taps. It stays null until setMresult is called.
     */
    SetResult mresult;



    class ViewHolder{
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvEdit;
        TextView tvDefault;
        TextView tvok;
        LinearLayout llEdit;
    }
    public interface SetResult{
        void onResult(int position);
    }
    public SetResult getMresult() {
        return mresult;
    }

    public void setMresult(SetResult mresult) {
        this.mresult = mresult;
    }
}
