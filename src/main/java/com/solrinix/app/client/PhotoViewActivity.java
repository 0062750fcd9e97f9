/*
 * Shows a list of picture addresses as plain text rows; subclasses supply the addresses through
 * urls(), and list() builds that list while dropping null entries, so list("a", null, "b") gives
 * two rows.
 */
package com.solrinix.app.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the picture viewers the goods detail opens: lists the picture addresses it is given.
 */
public abstract class PhotoViewActivity extends Activity {

    /**
     * Called once from onCreate to fill the list.
     */
    protected abstract List<String> urls();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, urls()));
        setContentView(listView);
    }

    protected List<String> list(String... urls) {
        List<String> out = new ArrayList<>();
        for (String u : urls) {
            if (u != null) {
                out.add(u);
            }
        }
        return out;
    }
}
