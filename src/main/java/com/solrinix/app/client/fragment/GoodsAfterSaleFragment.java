/*
 * Shows a fixed 售后服务 text in a TextView built in code, with no layout file and no request.
 */
package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 售后 page of the goods detail (built by the detail screen, not shown among its tabs).
 */
@SuppressLint("ValidFragment")
public class GoodsAfterSaleFragment extends BaseFragment {
    private String goodsId;

    public GoodsAfterSaleFragment() {
    }

    /**
     * The no-argument constructor leaves goodsId null; only this one sets it.
     */
    public GoodsAfterSaleFragment(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The TextView is the fragment's whole view.
        TextView textView = new TextView(getActivity());
        textView.setText("售后服务");
        return textView;
    }

    @Override
    public String getFragmentName() {
        return "GoodsAfterSaleFragment";
    }
}
