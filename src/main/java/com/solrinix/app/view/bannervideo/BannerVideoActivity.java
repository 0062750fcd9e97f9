package com.solrinix.app.view.bannervideo;

import com.solrinix.app.client.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods banner full screen: the slides under "imgUrls" (a video by its cover), opened at "index".
 */
public class BannerVideoActivity extends PhotoViewActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected List<String> urls() {
        List<String> out = new ArrayList<>();
        List<VideoMultyItem> items = (List<VideoMultyItem>) getIntent().getSerializableExtra("imgUrls");
        if (items != null) {
            for (VideoMultyItem item : items) {
                out.add(item.getItemType() == 1 ? item.getCoverUrl() : item.getUrl());
            }
        }
        return out;
    }
}
