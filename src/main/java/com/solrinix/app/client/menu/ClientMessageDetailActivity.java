package com.solrinix.app.client.menu;

import android.os.Bundle;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.solrinix.zhichengsoft.R;

import org.json.JSONObject;

/**
 * A left message and its reply (the "id" extra, seen with the "powerId" extra). Reading the reply
 * marks its system message read, so it answers result 2 and the message list reloads.
 */
public class ClientMessageDetailActivity extends ClientSysDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layout = R.layout.activity_client_message_detail;
        path = "/ClientLeaveMessageAction.do?method=searchOne4App";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addId(RequestParams params) {
        params.addBodyParameter("id", getIntent().getStringExtra("id"));
        params.addBodyParameter("powerId", getIntent().getStringExtra("powerId"));
    }

    @Override
    protected void show(JSONObject msg) {
        ((TextView) findViewById(R.id.tv_content)).setText(msg.optString("content"));
        ((TextView) findViewById(R.id.tv_reply)).setText(msg.optString("replyContent"));
        setResult(2);
    }
}
