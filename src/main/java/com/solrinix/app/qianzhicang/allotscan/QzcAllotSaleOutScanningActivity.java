package com.solrinix.app.qianzhicang.allotscan;

import com.solrinix.app.tirescan.SaleOutScanningActivity;

/**
 * 扫码出库 of a 移库单 order, as SaleOutScanningActivity.
 */
public class QzcAllotSaleOutScanningActivity extends SaleOutScanningActivity {

    @Override
    protected String action() {
        return "/StoreMoveDetailAction.do";
    }
}
