package com.solrinix.app.client.fragment;

import android.os.Bundle;

import com.lidroid.xutils.http.RequestParams;

/**
 * The car types for one goods (its id; "" lists every car type), as the find tab's car type page
 * and the goods detail's car type page.
 */
public class FindCarTypeFragment2 extends FindCarTypeFragment {

    /** The framework recreates the fragment through this; the goods id comes back in its arguments. */
    public FindCarTypeFragment2() {
    }

    public FindCarTypeFragment2(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        setArguments(bundle);
    }

    @Override
    protected void addParams(RequestParams params) {
        params.addBodyParameter("goodsId", getArguments().getString("goodsId"));
    }

    @Override
    public String getFragmentName() {
        return "FindCarTypeFragment2";
    }
}
