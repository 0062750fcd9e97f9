package com.solrinix.app.client.fragment;

/**
 * 车型 tab of the goods detail: the vehicle models the goods fits, through the request
 * FindCarTypeFragment2 makes for a goodsId.
 */
public class GoodsCarTypeFragment extends FindCarTypeFragment2 {

    /** The framework recreates the fragment through this. */
    public GoodsCarTypeFragment() {
    }

    public GoodsCarTypeFragment(String goodsId) {
        super(goodsId);
    }

    @Override
    public String getFragmentName() {
        return "GoodsCarTypeFragment";
    }
}
