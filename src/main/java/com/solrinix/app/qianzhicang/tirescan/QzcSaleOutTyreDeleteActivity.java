/*
 * Reuses the inherited tyre-delete screen for front-warehouse orders, changing only the endpoint
 * path that action() hands to the superclass.
 */
package com.solrinix.app.qianzhicang.tirescan;

import com.solrinix.app.tirescan.SaleOutTyreDeleteActivity;

/**
 * 删除条码 of 前置仓 orders, as SaleOutTyreDeleteActivity.
 */
public class QzcSaleOutTyreDeleteActivity extends SaleOutTyreDeleteActivity {

    @Override
    protected String action() {
        return "/OutStoreLinkTN4SourceDetailAction.do";
    }
}
