package com.solrinix.app.client;

import android.os.Bundle;

/**
 * 店铺: the goods of the company named by the "comId" extra, shown like the collection list.
 */
public class ClientStoreActivity extends MyCollectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        path = "/MobilePhoneAction.do?method=getComGoods";
        title = "店铺";
        super.onCreate(savedInstanceState);
    }
}
