package com.solrinix.app.client;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solrinix.app.client.fragment.ClientNewHomeFragment4;
import com.solrinix.app.utils.Constant;
import com.solrinix.zhichengsoft.R;

/**
 * The shop home of one company of the company home (the "comId" extra): while it is open the
 * shop requests go to that company.
 */
public class ClientHomeFendDuActivity extends FragmentActivity {
    private String lastShopComId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_home_fendu);
        lastShopComId = Constant.DEFAULT_SHOP_COMID;
        Constant.DEFAULT_SHOP_COMID = getIntent().getStringExtra("comId");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.center_layout, new ClientNewHomeFragment4()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constant.DEFAULT_SHOP_COMID = lastShopComId;
    }
}
