package com.solrinix.app.motorcade;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.supportsale.PickerTestBase;
import com.solrinix.zhichengsoft.R;

/** Lists and rows as the fleet and order-acceptance tests use them. */
public abstract class FleetTestBase extends PickerTestBase {

    protected static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        return list.getAdapter().getItemCount();
    }

    protected static void tap(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    /** Taps the list row at this position once it is laid out. */
    protected void tapRow(Activity activity, int position) {
        tapRow((RecyclerView) activity.findViewById(R.id.mRecyclerView), position);
    }
}
