package com.solrinix.app.client;

import java.util.List;

/**
 * The promotion a goods belongs to, under "id" (its promotion id).
 */
public class SaleDetailActivity extends PhotoViewActivity {

    @Override
    protected List<String> urls() {
        return list("促销：" + getIntent().getStringExtra("id"));
    }
}
