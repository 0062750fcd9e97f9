package com.solrinix.app.client.fragment;

import com.lidroid.xutils.http.RequestParams;

/**
 * The car types for one goods (its id; "" lists every car type), as the find tab's car type page
 * and the goods detail's car type page.
 */
public class FindCarTypeFragment2 extends FindCarTypeFragment {
    private String goodsId;

    public FindCarTypeFragment2(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    protected void addParams(RequestParams params) {
        params.addBodyParameter("goodsId", goodsId);
    }

    @Override
    public String getFragmentName() {
        return "FindCarTypeFragment2";
    }
}
