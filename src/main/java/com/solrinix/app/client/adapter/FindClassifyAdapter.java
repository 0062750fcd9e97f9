/*
 * Feeds a grid of discovery-page category entries, each with an icon and a name, from a list
 * capped at a maximum the caller gives. getView recycles cells through a ViewHolder tag. It loads
 * each icon either from an absolute URL or from the stored base URL with the session token
 * appended.
 */
package com.solrinix.app.client.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.app.client.bean.FindBean;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 发现页菜单分类适配器
 *
 */
public class FindClassifyAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<FindBean.FindDetailBean.FindDetailData> findDatas;
    private int index;
    private int maxNum;
    private String baseUrl;
    private String tokenId;

    /**
     * 分类数据
     *
     * @param mActivity
     * @param newsDatas 数据源
     * @param maxNum    最大显示条目
     */
    public FindClassifyAdapter(Activity mActivity, List<FindBean.FindDetailBean.FindDetailData> newsDatas, int index, int maxNum) {
        this.mActivity = mActivity;
        this.findDatas = newsDatas;
        this.index = index;
        this.maxNum = maxNum;
        // The base URL and token are read from preferences once, at construction, and are not
        // refreshed later.
        this.baseUrl = SpUtils.getInstance(mActivity).getString("base_url", null);
        this.tokenId = SpUtils.getInstance(mActivity).getString("token_id", "");
    }

    @Override
    public int getCount() {

        // Shows at most maxNum entries: 10 items with maxNum 8 gives 8, while 5 items gives 5. The
        // list must not be null here.
        if (findDatas.size() != 0) {
            if (findDatas.size() <= maxNum) {
                return findDatas.size();
            } else {
                return maxNum;
            }
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return findDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_big_find_gv2, null);
            holder = new ViewHolder();
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_item_client_menu);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_menu_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FindBean.FindDetailBean.FindDetailData findData = findDatas.get(position);
        holder.tvName.setText(findData.getName());
        // Any URL starting with http, including https, is loaded as it is; an empty or relative
        // URL is joined to the base URL with the token appended.
        if (!TextUtils.isEmpty(findData.getUrl()) && findData.getUrl().startsWith("http"))
            GlideLoader.getInstance().loadImage(holder.ivIcon, findData.getUrl(), R.drawable.loading_small);
        else
            GlideLoader.getInstance().loadImage(holder.ivIcon, baseUrl + "/" + findData.getUrl() + "&tokenId=" + tokenId, R.drawable.loading_small);

        return convertView;
    }

    /**
     * Holds the icon and title views of one recycled cell.
     */
    class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
    }
}
