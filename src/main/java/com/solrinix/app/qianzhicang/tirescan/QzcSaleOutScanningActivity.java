package com.solrinix.app.qianzhicang.tirescan;

import com.solrinix.app.tirescan.SaleOutScanningActivity;

/**
 * 扫码出库 of a 前置仓 order, as SaleOutScanningActivity.
 */
public class QzcSaleOutScanningActivity extends SaleOutScanningActivity {

    @Override
    protected String action() {
        return "/OutStoreLinkTN4SourceDetailAction.do";
    }
}
