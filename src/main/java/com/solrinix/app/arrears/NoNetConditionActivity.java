/*
 * Shows one of two fixed option lists, chosen by the "type" extra, and returns the tapped option
 * to the caller before closing.
 */
package com.solrinix.app.arrears;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * Picks a fixed condition, one the app knows without asking the server: "type" 2 入库来源, 6 发展标记.
 * Returns result code 100 with the picked "name".
 */
public class NoNetConditionActivity extends BaseActivity {

    /**
     * Used for every type other than 6, including a missing extra.
     */
    private static final String[] SOURCES = {"入库", "调拨"};
    private static final String[] DEVELOPE_SIGNS = {"已开发", "未开发"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_net_condition);
        // A missing extra reads as 0, which picks SOURCES.
        int type = getIntent().getIntExtra("type", 0);
        final String[] conditions = type == 6 ? DEVELOPE_SIGNS : SOURCES;
        ((TextView) findViewById(R.id.tv_title)).setText(type == 6 ? "发展标记" : "来源");
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way sets no result, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.lv_condition);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, conditions));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same array the adapter shows, so the returned name is
                // the tapped text.
                setResult(100, new Intent().putExtra("name", conditions[position]));
                finish();
            }
        });
    }
}
