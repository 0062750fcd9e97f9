package com.solrinix.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.AppTestBase;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;

import org.junit.Test;

import java.net.ServerSocket;

import server.StandInServer;

/** The request path every screen's list and save jobs take. */
public class NetUtilTest extends AppTestBase {

    private String succeed, failure;
    private boolean onMainThread;

    private NetUtil listening() {
        NetUtil netUtil = new NetUtil();
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String tip) {
                succeed = result;
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void onResponseFailure(String tip, String code) {
                failure = tip;
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        return netUtil;
    }

    /** A refusal reaches the caller with the form fields posted and its message, for the caller's state check. */
    @Test
    public void postsFormAndHandsRefusalMessageToCaller() throws Exception {
        server.on("TestAction.save", p -> StandInServer.fail("no stock for " + p.get("goodsName")));
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", "t");
        params.addBodyParameter("goodsName", "轮胎 205/55");
        listening().getNetGetRequest("http://127.0.0.1:" + server.port() + "/TestAction.do?method=save", params);
        waitUntil(() -> succeed != null);
        BaseBean reply = ParseUtils.parseJson(succeed, BaseBean.class);
        assertEquals(0, reply.getState());
        assertEquals("no stock for 轮胎 205/55", reply.getMessage());
        assertTrue(onMainThread);
        assertNull(failure);
    }

    /** Screens tell "server not started" by "refused" in the failure text. */
    @Test
    public void refusedConnectionFailsWithRefused() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        listening().getNetGetRequest("http://127.0.0.1:" + port + "/TestAction.do?method=save", new RequestParams());
        waitUntil(() -> failure != null);
        assertTrue(failure, failure.contains("refused"));
        assertTrue(onMainThread);
        assertNull(succeed);
    }
}
