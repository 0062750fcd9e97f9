package com.solrinix.app.tirescan;

import android.os.Bundle;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

/**
 * 删除条码: takes a scanned-out tyre code back, whichever order it was scanned out of.
 */
public class SaleOutTyreDeleteActivity extends SaleOutScanningActivity {

    @Override
    protected String method() {
        return "deleteScan";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("删除条码");
    }
}
