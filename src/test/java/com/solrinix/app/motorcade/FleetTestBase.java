package com.solrinix.app.motorcade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.AppTestBase;
import com.solrinix.zhichengsoft.R;

import org.robolectric.shadows.ShadowActivity;

/** Lists, rows and the shared picker as the fleet and order-acceptance tests use them. */
public abstract class FleetTestBase extends AppTestBase {

    protected static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        return list.getAdapter().getItemCount();
    }

    /**
     * Taps the view and lets the main looper run, which also re-enables ButterKnife's click
     * debouncing (it drops every bound click until a posted reset has run).
     */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row at this position once it is laid out. */
    protected static void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Answers the picker the activity just opened by tapping the entry with this name in it. */
    protected void pick(Activity activity, String name) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.peekNextStartedActivity();
        Activity picker = start(shadow.getNextStartedActivity());
        ListView list = picker.findViewById(R.id.lv_result);
        waitUntil(() -> list.getCount() > 0);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                shadow.receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
                return;
            }
        }
        throw new AssertionError("picker has no entry " + name);
    }
}
