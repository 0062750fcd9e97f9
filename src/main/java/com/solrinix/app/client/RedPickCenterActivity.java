/*
 * Shows the red-packet centre's coupons and claims one on tap. getCenter requests the list, and
 * each list reply builds a new adapter whose click handler calls claim for the tapped coupon. The
 * claim reply shows the server's message and then calls getCenter again, so the list is reloaded
 * after each answered claim. Both requests carry the token and shop id from params(), and each
 * uses its own NetUtil and listener.
 */
package com.solrinix.app.client;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.bean.RedPacketCenterBean2;
import com.solrinix.app.client.adapter.HongbaoListAdapter;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

/**
 * The red-packet centre: the centre's coupons; tapping one claims it and reloads the centre.
 */
public class RedPickCenterActivity extends Activity {
    private RecyclerView rvCoupons;
    /**
     * Separate NetUtil objects keep the list and claim listeners apart, since each has its own
     * reply handling.
     */
    private NetUtil listNet = new NetUtil();
    private NetUtil claimNet = new NetUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_pick_center);
        rvCoupons = (RecyclerView) findViewById(R.id.rv_coupons);
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listNet.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String tip) {
                // Replies arriving after finish() are ignored.
                if (isFinishing()) return;
                try {
                    RedPacketCenterBean2 bean = ParseUtils.parseJson(result, RedPacketCenterBean2.class);
                    // A fresh adapter is made for each list reply; the click handler reads the
                    // coupon from this same adapter, so the position always matches the list
                    // shown.
                    final HongbaoListAdapter adapter = new HongbaoListAdapter(bean.getCenterCoupons());
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter a, View view, int position) {
                            claim(adapter.getItem(position));
                        }
                    });
                    rvCoupons.setAdapter(adapter);
                } catch (Exception e) {
                    // Parse or null errors in the reply end up here, and the list shown before
                    // stays in place.
                    ZCUtils.showMsg(RedPickCenterActivity.this, "数据异常，请稍候重试！");
                }
            }

            @Override
            public void onResponseFailure(String tip, String code) {
                if (isFinishing()) return;
                ZCUtils.showMsg(RedPickCenterActivity.this, tip);
            }
        });
        claimNet.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String tip) {
                if (isFinishing()) return;
                try {
                    ZCUtils.showMsg(RedPickCenterActivity.this, ParseUtils.parseJson(result, RedPacketCenterBean2.class).getMessage());
                } catch (Exception e) {
                    ZCUtils.showMsg(RedPickCenterActivity.this, "数据异常，请稍候重试！");
                }
                // The reload runs even when the claim reply could not be parsed, but a failed
                // request does not reload.
                getCenter();
            }

            @Override
            public void onResponseFailure(String tip, String code) {
                if (isFinishing()) return;
                ZCUtils.showMsg(RedPickCenterActivity.this, tip);
            }
        });
        getCenter();
    }

    private RequestParams params() {
        RequestParams params = new RequestParams();
        // The stored token is read on each call; "" is sent when none is stored.
        params.addBodyParameter("tokenId", SpUtils.getInstance(this).getString("token_id", ""));
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        return params;
    }

    private void getCenter() {
        listNet.getNetGetRequest(Murl.getRedPackCenter2(this), params());
    }

    private void claim(RedPacketCenterBean2.CouponsBean coupon) {
        RequestParams params = params();
        // The coupon id is sent with a trailing comma; for example id 17 is sent as "17,".
        params.addBodyParameter("couponsId", coupon.getCouponsId() + ",");
        params.addBodyParameter("couponGroupId", "");
        claimNet.getNetGetRequest(Murl.saveReceiveCouponGroups(this), params);
    }
}
