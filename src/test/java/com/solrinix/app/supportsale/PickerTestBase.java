package com.solrinix.app.supportsale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.AppTestBase;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Opens what a screen started for a result and hands the answer back, as Android would. */
public abstract class PickerTestBase extends AppTestBase {

    /** The intent of the screen last started by startNext. */
    protected Intent started;

    /** The intent of the screen `from` opened last for a result; older ones (one queue for all screens) are dropped. */
    protected Intent last(Activity from) {
        Intent last = shadowOf(from).getNextStartedActivityForResult().intent;
        while (shadowOf(from).getNextStartedActivityForResult() != null) {
            // drop
        }
        return last;
    }

    /** Starts the screen `from` opened last for a result. */
    protected <T extends Activity> T startNext(Activity from) throws Exception {
        started = last(from);
        return start(started);
    }

    /** Hands `done`'s result back to `to`, which opened it with `intent`. */
    protected void answer(Activity to, Intent intent, Activity done) {
        shadowOf(to).receiveResult(intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Waits for the picker's records and returns their names. */
    protected List<String> pickerNames(ClientInfoQueryActivity picker) throws Exception {
        ListView list = (ListView) picker.findViewById(R.id.lv_result);
        waitUntil(() -> list.getCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) names.add((String) list.getItemAtPosition(i));
        return names;
    }

    /** Runs the picker `from` opened, taps `name` and hands the answer back. */
    protected Intent pick(Activity from, String name) throws Exception {
        Intent intent = last(from);
        ClientInfoQueryActivity picker = start(intent);
        int position = pickerNames(picker).indexOf(name);
        ((ListView) picker.findViewById(R.id.lv_result)).performItemClick(null, position, position);
        assertEquals(2, shadowOf(picker).getResultCode());
        answer(from, intent, picker);
        return shadowOf(picker).getResultIntent();
    }

    /** Taps row `position` of a list screen's RecyclerView. */
    protected void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.scrollToPosition(position);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The stand-in's record with this id in this table. */
    protected Map<String, Object> record(String table, String id) {
        return server.table(table).stream().filter(r -> id.equals(r.get("id"))).findFirst().orElse(null);
    }
}
