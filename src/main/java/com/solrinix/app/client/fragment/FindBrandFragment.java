package com.solrinix.app.client.fragment;

/**
 * Find tab "品牌": the brands on the left, their series on the right.
 */
public class FindBrandFragment extends FindClassifyFragment {

    @Override
    protected String method() {
        return "listBrand";
    }

    @Override
    protected String key() {
        return "brandId";
    }

    @Override
    protected String tabName() {
        return "品牌";
    }

    @Override
    public String getFragmentName() {
        return "FindBrandFragment";
    }
}
