package com.solrinix.app.photo.utils;

import com.solrinix.app.client.PhotoViewActivity;

import java.util.List;

/**
 * One picture, under "IMAGEPATH" (a picture tapped in the goods' web description).
 */
public class PhotoActivity extends PhotoViewActivity {

    @Override
    protected List<String> urls() {
        return list(getIntent().getStringExtra("IMAGEPATH"));
    }
}
