/*
 * Binds client cars into item_search_car rows. Each convert call fills six text fields and loads
 * the car picture from the server address given at construction.
 */
package com.solrinix.app.motorcade.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.motorcade.bean.SearchCarBean;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One row per client car. base_url is the backend the car pictures are served from.
 */
public class SearchCarAdapter extends BaseQuickAdapter<SearchCarBean.ResultBean, BaseViewHolder> {

    private String base_url;

    public SearchCarAdapter(String base_url, List<SearchCarBean.ResultBean> data) {
        super(R.layout.item_search_car, data);
        this.base_url = base_url;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchCarBean.ResultBean item) {
        helper.setText(R.id.tv_number, item.getCarNum());
        helper.setText(R.id.tv_tag, item.getRegistrationMark());
        helper.setText(R.id.tv_cartype, item.getCarTypeName());
        helper.setText(R.id.tv_company, item.getManagementComName());
        helper.setText(R.id.tv_client, item.getClientName());
        helper.setText(R.id.tv_driver, item.getDriverName());
        ImageView iv_picture = helper.getView(R.id.iv_picture);
        // With no picture path, the placeholder is set directly, so a reused row never keeps the
        // previous car's image. Otherwise the image is fetched from base_url + "/" + picture; for
        // example, base_url "B" and picture "p/1.jpg" give "B/p/1.jpg", and loading_big is passed
        // along as well.
        if (TextUtils.isEmpty(item.getPicture()))
            iv_picture.setImageResource(R.drawable.loading_big);
        else
            GlideLoader.getInstance().loadImage(iv_picture, base_url + "/" + item.getPicture(), R.drawable.loading_big);
    }
}
