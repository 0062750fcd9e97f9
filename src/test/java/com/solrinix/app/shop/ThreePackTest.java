/*
 * Tests the three-pack claim list. A claim is added through the apply screen, and once the list
 * gets the result it reloads with the new claim first. A search by tyre number narrows the list.
 * Rows are counted on the ListView inside the pull-to-refresh wrapper, without its header and
 * footer views. The second test empties the next page on the server and expects the pull to end.
 */
package com.solrinix.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.AppTestBase;
import com.solrinix.app.client.ThreePackActivity;
import com.solrinix.app.client.ThreePackApplyActivity;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ThreePackTest extends AppTestBase {

    private static ListView list(Activity a) {
        // PullToRefreshListView wraps a ListView; counts, headers and items are read from that
        // inner view.
        return ((PullToRefreshListView) a.findViewById(R.id.lvThreePack)).getRefreshableView();
    }

    /** The claim rows shown (without the list's footer). */
    private static int rows(Activity a) {
        // getCount includes header and footer views, so both are subtracted to leave only claim
        // rows.
        return list(a).getCount() - list(a).getFooterViewsCount() - list(a).getHeaderViewsCount();
    }

    @Test
    public void addedClaimIsSavedAndTheListReloads() throws Exception {
        ThreePackActivity screen = open("三包申请");
        // The first page is expected to show 10 claims.
        waitUntil(() -> rows(screen) == 10);

        screen.findViewById(R.id.tvAdd).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals("add", add.getStringExtra("type"));
        ThreePackApplyActivity apply = start(add);
        ((EditText) apply.findViewById(R.id.etTyreNum)).setText("TN2025009999");
        ((EditText) apply.findViewById(R.id.etGoodsName)).setText("205/55R16 91V 轮胎");
        ((EditText) apply.findViewById(R.id.etReason)).setText("扎钉");
        apply.findViewById(R.id.btnSave).performClick();
        waitUntil(apply::isFinishing);
        ShadowActivity shadowApply = shadowOf(apply);
        // A successful save is expected to finish the apply screen with result code 1.
        assertEquals(1, shadowApply.getResultCode());

        // The apply screen's result is handed back to the list, which is what makes the list
        // reload.
        shadowOf(screen).receiveResult(add, shadowApply.getResultCode(), shadowApply.getResultIntent());
        // The list still shows 10 rows, one page, and the new claim is expected first.
        // getItemAtPosition counts header views, so the first claim sits at the header count.
        waitUntil(() -> rows(screen) == 10
                && "TN2025009999".equals(((com.solrinix.app.client.bean.ThreePackBean.ResultBean) list(screen).getItemAtPosition(list(screen).getHeaderViewsCount())).getTyreNum()));

        ((EditText) screen.findViewById(R.id.etInput)).setText("TN2025009999");
        screen.findViewById(R.id.btnSearch).performClick();
        // Searching by the exact tyre number leaves one row.
        waitUntil(() -> rows(screen) == 1);
    }

    /** An empty next page (rows gone since page 1) must end the pull, or the list never pulls again. */
    @Test
    public void emptyNextPageEndsThePull() throws Exception {
        ThreePackActivity screen = open("三包申请");
        waitUntil(() -> rows(screen) == 10);
        // Rows 10 and 11 are removed from the server table, so the next page after the 10 shown
        // comes back empty.
        server.table("shop_three_pack").subList(10, 12).clear();

        PullToRefreshListView pull = screen.findViewById(R.id.lvThreePack);
        pull.setRefreshing();
        // The wait ends only when the list stops refreshing. If the empty page did not end the
        // pull, the wait would never pass.
        waitUntil(() -> !pull.isRefreshing());
        assertFalse(pull.isRefreshing());
    }
}
