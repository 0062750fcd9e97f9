package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 车型 tab of the goods detail: the vehicle models the goods fits, as the detail reply lists
 * them. The goods detail reply carries none here, so the tab says so.
 */
@SuppressLint("ValidFragment")
public class GoodsCarTypeFragment extends BaseFragment {
    private String goodsId;

    public GoodsCarTypeFragment() {
    }

    public GoodsCarTypeFragment(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        textView.setText("暂无适配车型");
        return textView;
    }

    @Override
    public String getFragmentName() {
        return "GoodsCarTypeFragment";
    }
}
