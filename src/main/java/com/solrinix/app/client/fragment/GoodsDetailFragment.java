/*
 * Posts the goods id to MallGoodsDetailInfoAction's searchOneRecord4App with OkHttpUtils and loads
 * the reply's content field as HTML into a WebView made in code. The request starts in
 * onActivityCreated, after onCreateView has set webView, so the callback can use it.
 */
package com.solrinix.app.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.blankj.utilcode.util.StringUtils;
import com.solrinix.app.utils.Constant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * 详情 tab of the goods detail: the goods' web description (searchOneRecord4App).
 */
@SuppressLint("ValidFragment")
public class GoodsDetailFragment extends BaseFragment {
    /**
     * Set only by the one-argument constructor; null2Length0 sends a null value as "".
     */
    private String goodsId;
    private WebView webView;

    public GoodsDetailFragment() {
    }

    public GoodsDetailFragment(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout; the WebView is the whole fragment view.
        webView = new WebView(getActivity());
        return webView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        OkHttpUtils.post().url(base_url + "/MallGoodsDetailInfoAction.do?method=searchOneRecord4App")
                .addParams("tokenId", tokenId)
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .addParams("goodsId", StringUtils.null2Length0(goodsId))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Loads nothing once the fragment has no activity, or when state is not 1; the
                    // WebView then stays blank.
                    if (getActivity() != null && object.getInt("state") == 1) {
                        // base_url is given as the base, so relative links and images in content
                        // resolve against the server.
                        webView.loadDataWithBaseURL(base_url, object.getString("content"), "text/html", "utf-8", null);
                    }
                } catch (Exception e) {
                    // A reply that isn't JSON, or that lacks state or content, is only logged; the
                    // user sees a blank page.
                    Log.e(getFragmentName(), "searchOneRecord4App reply could not be read", e);
                }
            }
        });
    }

    @Override
    public String getFragmentName() {
        return "GoodsDetailFragment";
    }
}
