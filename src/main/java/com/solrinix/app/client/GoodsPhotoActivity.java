package com.solrinix.app.client;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one evaluation: "size" pictures under "url_0".., opened at "index".
 */
public class GoodsPhotoActivity extends PhotoViewActivity {

    @Override
    protected List<String> urls() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < getIntent().getIntExtra("size", 0); i++) {
            out.add(getIntent().getStringExtra("url_" + i));
        }
        return out;
    }
}
