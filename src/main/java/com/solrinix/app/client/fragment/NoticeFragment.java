package com.solrinix.app.client.fragment;

/**
 * Discover tab "公告": the shop's notices.
 */
public class NoticeFragment extends InformationFragment {

    @Override
    protected String newsType() {
        return "公告";
    }

    @Override
    public String getFragmentName() {
        return "NoticeFragment";
    }
}
