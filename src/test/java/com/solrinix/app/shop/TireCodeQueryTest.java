/*
 * Drives the tire-code query screen against the server the tests run against. A client is chosen
 * through the picker screen, and a search fills the pull-to-refresh list one page at a time.
 * Switching the condition popup to tire number, order number or barcode clears the list, and a new
 * search is then narrowed by that condition. The helpers count only data rows, so the header and
 * footer views the pull-to-refresh list adds don't skew the expected counts. The second test
 * checks that a page load that failed while the server was down is asked for again on the next
 * pull.
 */
package com.solrinix.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.bean.TireCodeListInfo;
import com.solrinix.app.client.menu.ClientTireCodeQueryActivity;
import com.solrinix.app.supportsale.PickerTestBase;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


public class TireCodeQueryTest extends PickerTestBase {

    /**
     * The refreshable view is the plain ListView inside the pull-to-refresh wrapper, and counts
     * and item positions are read from it.
     */
    private static ListView list(Activity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.lv_tire_code_query)).getRefreshableView();
    }

    private static int rows(Activity a) {
        // Data rows only: the ListView's count includes its header and footer views, so both are
        // subtracted. For instance, 10 records with one header and one footer give a count of 12
        // and rows of 10.
        return list(a).getCount() - list(a).getFooterViewsCount() - list(a).getHeaderViewsCount();
    }

    /** Picks a search condition from the condition popup. */
    private static void condition(ClientTireCodeQueryActivity screen, String label) {
        // Tapping the condition label opens a popup, and the application's latest popup window is
        // taken to be it, its content a ListView of label strings.
        tap(screen.findViewById(R.id.tv_condition_tire_code_query));
        ListView conditions = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < conditions.getCount(); i++) {
            // Labels must match exactly, inner spaces included, because the list items are the
            // label strings themselves.
            if (label.equals(conditions.getItemAtPosition(i))) {
                pastTapGuard();
                conditions.performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test rather than letting it search on under the previous condition.
        throw new AssertionError("no condition " + label);
    }

    @Test
    public void clientSearchPagesAndOtherModesFilter() throws Exception {
        ClientTireCodeQueryActivity screen = open("轮胎条码查询");
        tap(screen.findViewById(R.id.et_code));
        // The first tap on the code field opens the picker with QUERYTITLE 客户. last() takes that
        // intent and drops the older ones, so the second tap below starts a fresh picker for
        // pick().
        assertEquals("客户", last(screen).getStringExtra("QUERYTITLE"));
        tap(screen.findViewById(R.id.et_code));
        pick(screen, "东方轮胎店");
        assertEquals("东方轮胎店", ((EditText) screen.findViewById(R.id.et_code)).getText().toString());

        tap(screen.findViewById(R.id.btn_search_tire_code_query));
        // The first page of a search holds 10 rows.
        waitUntil(() -> rows(screen) == 10);
        PullToRefreshListView pull = screen.findViewById(R.id.lv_tire_code_query);
        // setRefreshing triggers the pull-up load of the next page. Its two extra rows make 12,
        // and once it finishes hasMoreData is false.
        pull.setRefreshing();
        waitUntil(() -> rows(screen) == 12 && !pull.isRefreshing());
        assertFalse(screen.hasMoreData);

        condition(screen, "胎    号");
        // Changing the condition clears the previous results before any new search is made.
        assertEquals(0, rows(screen));
        ((EditText) screen.findViewById(R.id.et_code)).setText("TN2025000203");
        tap(screen.findViewById(R.id.btn_search_tire_code_query));
        waitUntil(() -> rows(screen) == 1);
        // getItemAtPosition takes positions that count headers, so the header count is added to
        // reach the first data row.
        assertEquals("南山车队", ((TireCodeListInfo.TireCodeEntity) list(screen).getItemAtPosition(list(screen).getHeaderViewsCount())).getClientName());

        condition(screen, "单    号");
        ((EditText) screen.findViewById(R.id.et_code)).setText("XS20250302");
        tap(screen.findViewById(R.id.btn_search_tire_code_query));
        waitUntil(() -> rows(screen) == 4);

        condition(screen, "条    码");
        ((EditText) screen.findViewById(R.id.et_code)).setText("6901234500111");
        tap(screen.findViewById(R.id.btn_search_tire_code_query));
        waitUntil(() -> rows(screen) == 1);
        // The row is built through the adapter's getView rather than read from the list's
        // children, so it needs no layout pass.
        assertEquals("胎号：TN2025000111", ((TextView) list(screen).getAdapter()
                .getView(list(screen).getHeaderViewsCount(), null, list(screen)).findViewById(R.id.tv_tyreNum)).getText().toString());
    }

    /** A pull-up that fails (server down) asks for the same page again on the next pull. */
    @Test
    public void aFailedPullUpLoadsItsPageOnTheNextPull() throws Exception {
        ClientTireCodeQueryActivity screen = open("轮胎条码查询");
        tap(screen.findViewById(R.id.et_code));
        pick(screen, "东方轮胎店");
        tap(screen.findViewById(R.id.btn_search_tire_code_query));
        waitUntil(() -> rows(screen) == 10);
        PullToRefreshListView pull = screen.findViewById(R.id.lv_tire_code_query);
        // withServerDown runs the first pull while the server is down, so that page load fails.
        // The second pull must then ask for the same page, bringing the rows to 12 rather than
        // skipping a page.
        withServerDown(pull::setRefreshing);
        pull.setRefreshing();
        waitUntil(() -> rows(screen) == 12 && !pull.isRefreshing());
    }
}
