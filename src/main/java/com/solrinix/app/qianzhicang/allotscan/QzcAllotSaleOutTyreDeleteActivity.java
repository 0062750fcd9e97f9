/*
 * Reuses SaleOutTyreDeleteActivity unchanged, except that action() returns the store-move detail
 * path.
 */
package com.solrinix.app.qianzhicang.allotscan;

import com.solrinix.app.tirescan.SaleOutTyreDeleteActivity;

/**
 * 删除条码 of 移库单 orders, as SaleOutTyreDeleteActivity.
 */
public class QzcAllotSaleOutTyreDeleteActivity extends SaleOutTyreDeleteActivity {

    @Override
    protected String action() {
        return "/StoreMoveDetailAction.do";
    }
}
