package com.solrinix.app.view.bannervideo;

import java.io.Serializable;

/**
 * One slide of the goods banner: a video (type 1, with a cover image) or an image (type 2).
 */
public class VideoMultyItem implements Serializable {
    private String url;
    private int type;
    private String coverUrl;

    public VideoMultyItem(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getItemType() {
        return type;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
