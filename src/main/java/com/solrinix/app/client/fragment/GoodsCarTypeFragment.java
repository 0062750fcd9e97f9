package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;

/**
 * 车型 tab of the goods detail: the vehicle models the goods fits, through the request
 * FindCarTypeFragment2 makes for a goodsId.
 */
@SuppressLint("ValidFragment")
public class GoodsCarTypeFragment extends FindCarTypeFragment2 {

    public GoodsCarTypeFragment(String goodsId) {
        super(goodsId);
    }

    @Override
    public String getFragmentName() {
        return "GoodsCarTypeFragment";
    }
}
