package com.solrinix.app.client.fragment;

/**
 * Find tab "车型": the car makes on the left, their car types on the right.
 */
public class FindCarTypeFragment extends FindClassifyFragment {

    @Override
    protected String method() {
        return "listCarType";
    }

    @Override
    protected String key() {
        return "carTypeId";
    }

    @Override
    protected String tabName() {
        return "车型";
    }

    @Override
    public String getFragmentName() {
        return "FindCarTypeFragment";
    }
}
