/*
 * Shows the limited-time promotion screen: a grid of time slots on top and a list of that slot's
 * goods below. onCreate wires the adapters and three reply handlers, then requests the slot list.
 * The slot reply selects a slot and calls getGoods, which sends that slot's id and fills the goods
 * list. Taps on the grid re-run getGoods, and the row buttons call changeCart, which adjusts the
 * row's cart count only after the server accepts the change. Every reply passes through the inner
 * Listener, which ignores replies once the activity is finishing and turns handling errors into a
 * message.
 */
package com.solrinix.app.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.client.adapter.PromotionGoodsAdapter;
import com.solrinix.app.client.adapter.TimeSlotAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.PromotionBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Limited-time promotion: the time slots on top, the goods of the chosen slot below. While a slot
 * is "抢购中" its goods open the detail and can be added to the cart.
 */
public class LimitedPromotionActivity extends Activity {
    /**
     * Holds the slot list and the selected index; getGoods reads its selected slot and the goods
     * reply copies the selected slot's state into goodsAdapter.
     */
    private TimeSlotAdapter timeSlotAdapter;
    private PromotionGoodsAdapter goodsAdapter;
    private String base_url;
    private String tokenId;
    /**
     * Slot and goods requests each use their own NetUtil, so each keeps its own listener and a
     * slot reply is never handled as goods.
     */
    private NetUtil slotNet = new NetUtil();
    private NetUtil goodsNet = new NetUtil();

    /** Reply of the time slot list. */
    static class SlotsBean {
        /**
         * Filled from the slot-list reply; state 1 means success, and any other value shows
         * message instead of the slots.
         */
        int state;
        String message;
        List<PromotionBean> result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limited_promotion);
        // base_url prefixes every request URL below, and tokenId goes into each request through
        // params().
        base_url = SpUtils.getInstance(this).getString("base_url", null);
        tokenId = SpUtils.getInstance(this).getString("token_id", "");
        timeSlotAdapter = new TimeSlotAdapter(this);
        goodsAdapter = new PromotionGoodsAdapter(this);
        ((GridView) findViewById(R.id.gv_time)).setAdapter(timeSlotAdapter);
        ((ListView) findViewById(R.id.lv_goods)).setAdapter(goodsAdapter);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        timeSlotAdapter.setOnItemClickListener(new TimeSlotAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The index must be set before getGoods, because getGoods looks up the slot to
                // request by the selected index.
                timeSlotAdapter.setSelectItemIndex(position);
                getGoods();
            }
        });
        goodsAdapter.setOnItemClickListener(new PromotionGoodsAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(LimitedPromotionActivity.this, GoodsDetailFragmentActivity.class);
                intent.putExtra("goodsEntity", goodsAdapter.getDataList().get(position));
                intent.putExtra("source", "限时促销");
                intent.putExtra("sourceDetail", "");
                startActivity(intent);
            }
        });
        goodsAdapter.setAddOrSubCartIterface(new PromotionGoodsAdapter.AddOrSubCartIterface() {
            @Override
            public void addCard(int position) {
                // Each tap on the add or subtract button sends a change of exactly one unit, +1 or
                // -1.
                changeCart(position, 1);
            }

            @Override
            public void subCat(int position) {
                changeCart(position, -1);
            }

            @Override
            public void editNum(int position) {
                // Numbers are edited in the cart, opened on its own tab.
                startActivity(new Intent(LimitedPromotionActivity.this, ClientHomeActivity.class).putExtra("INDEX", 3));
            }
        });
        slotNet.setmOnResponseNetFinishListener(new Listener() {
            @Override
            void onReply(String result) {
                SlotsBean bean = ParseUtils.parseJson(result, SlotsBean.class);
                if (bean.state == 1) {
                    timeSlotAdapter.setDataList(bean.result);
                    // the slot tapped in 发现, the first one otherwise
                    timeSlotAdapter.setSelectItemIndex(getIntent().getIntExtra("position", 0));
                    // With no slots there is nothing at the selected index for getGoods to read,
                    // so an empty list shows "暂无促销" and sends no goods request.
                    if (timeSlotAdapter.getCount() > 0) {
                        getGoods();
                    } else {
                        ZCUtils.showMsg(LimitedPromotionActivity.this, "暂无促销");
                    }
                } else {
                    ZCUtils.showMsg(LimitedPromotionActivity.this, bean.message);
                }
            }
        });
        goodsNet.setmOnResponseNetFinishListener(new Listener() {
            @Override
            void onReply(String result) {
                GoodsBean bean = ParseUtils.parseJson(result, GoodsBean.class);
                if (bean.getState() == 1) {
                    // The goods adapter takes the state of the slot selected when the reply
                    // arrives, before it is given the new rows.
                    goodsAdapter.setState(timeSlotAdapter.getSelectItemState());
                    goodsAdapter.setDataList(bean.getResult());
                } else {
                    ZCUtils.showMsg(LimitedPromotionActivity.this, bean.getMessage());
                }
            }
        });
        RequestParams params = params();
        // Only the slot list is requested here; the goods request follows from the slot reply.
        slotNet.getNetGetRequest(base_url + "/MobilePhoneLimitTimeAction.do?method=listTimeSlot", params);
    }

    private RequestParams params() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends "" when no default shop company id is set, instead of null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        return params;
    }

    private void getGoods() {
        // The selected slot's id is sent as cxId, so the server returns only that slot's goods.
        PromotionBean slot = (PromotionBean) timeSlotAdapter.getItem(timeSlotAdapter.getSelectItemIndex());
        RequestParams params = params();
        params.addBodyParameter("cxId", slot.getId());
        goodsNet.getNetGetRequest(base_url + "/MobilePhoneLimitTimeAction.do?method=pagedQueryGoods", params);
    }

    /** Adds num (or takes -num) of the row's goods to the cart; the row's count follows the reply. */
    private void changeCart(final int position, final int num) {
        // The row's bean is captured now, so the reply updates this bean even if the list has been
        // refilled meanwhile.
        final GoodsBean.GoodBean goods = goodsAdapter.getDataList().get(position);
        // A fresh NetUtil per change lets overlapping taps each keep their own row and num in
        // their own listener.
        NetUtil cartNet = new NetUtil();
        cartNet.setmOnResponseNetFinishListener(new Listener() {
            @Override
            void onReply(String result) {
                GoodsBean bean = ParseUtils.parseJson(result, GoodsBean.class);
                if (bean.getState() == 1) {
                    // On success the count follows the sent change; for example a cartNum of "2"
                    // with num -1 becomes "1".
                    goods.setCartNum("" + (Mutils.string2int(goods.getCartNum()) + num));
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(LimitedPromotionActivity.this, bean.getMessage());
                }
            }
        });
        RequestParams params = params();
        params.addBodyParameter("num", "" + num);
        params.addBodyParameter("goodsId", goods.getGoodsId());
        params.addBodyParameter("comId", goods.getComId());
        params.addBodyParameter("clientSalesPolicyGoodsNewId", StringUtils.null2Length0(goods.getClientSalesPolicyGoodsNewId()));
        cartNet.getNetGetRequest(base_url + "/MobilePhoneShoppingCartAction.do?method=save", params);
    }

    /** Drops replies after finishing and reports failures and unreadable replies. */
    abstract class Listener implements NetUtil.OnResponseNetFinishListener {
        /**
         * Each handler supplies only the success path here; the checks around it are shared.
         */
        abstract void onReply(String result);

        @Override
        public void onResponseSucceed(String result, String tip) {
            // Replies that arrive after finish() are dropped, so no view or toast is touched on a
            // closing screen.
            if (isFinishing()) return;
            try {
                // Any exception thrown while handling the reply, such as a reply that does not
                // parse into the expected bean, becomes one generic message.
                onReply(result);
            } catch (Exception e) {
                ZCUtils.showMsg(LimitedPromotionActivity.this, "数据异常，请稍候重试！");
            }
        }

        @Override
        public void onResponseFailure(String tip, String code) {
            if (isFinishing()) return;
            ZCUtils.showMsg(LimitedPromotionActivity.this, tip);
        }
    }
}
