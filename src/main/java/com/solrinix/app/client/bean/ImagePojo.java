/*
 * Serializable holder for one image string, read through a single getter.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

public class ImagePojo implements Serializable {
    private String img;

    public String getImg() {
        return img;
    }
}
