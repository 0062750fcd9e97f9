package com.solrinix.app.client.fragment;

import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ZCUtils;

/**
 * A reply handler for the shop's fragments: a reply that comes after the screen is gone is
 * dropped, a failure shows its text, and a reply onReply can't read shows 数据异常.
 */
abstract class FragmentReply implements NetUtil.OnResponseNetFinishListener {

    private final BaseFragment fragment;

    FragmentReply(BaseFragment fragment) {
        this.fragment = fragment;
    }

    abstract void onReply(String result) throws Exception;

    private boolean gone() {
        return fragment.getActivity() == null || fragment.getActivity().isFinishing();
    }

    @Override
    public void onResponseSucceed(String result, String tip) {
        if (gone()) return;
        try {
            onReply(result);
        } catch (Exception e) {
            ZCUtils.showMsg(fragment.mActivity, "数据异常，请稍候重试！");
        }
    }

    @Override
    public void onResponseFailure(String tip, String code) {
        if (gone()) return;
        ZCUtils.showMsg(fragment.mActivity, tip);
    }
}
