/*
 * Tests the cost-voucher screens end to end against the in-memory server. The list pages by 10
 * voucher headers, filters by status tabs, and reloads after an add or detail screen returns code
 * 2. New vouchers are built through CostAddActivity, whose lines open pickers, a vehicle screen
 * for fuel and an auxiliary-account screen. The test then checks the saved server record and its
 * details list. Each child screen is started from the intent that was last launched, and its
 * result is handed back to the opener with answer.
 */
package com.solrinix.app.cost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solrinix.app.supportsale.PickerTestBase;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class CostActivityTest extends PickerTestBase {

    /**
     * Counts only rows of item type 1, the voucher headers. The adapter also holds other rows,
     * such as the line at index 1 that carries a charge item, so the raw item count would not
     * equal the number of vouchers.
     */
    private int headers(CostActivity list) {
        int n = 0;
        for (MultipleCostItemBean row : list.multipleItemAdapter.getData()) if (row.getItemType() == 1) n++;
        return n;
    }

    @Test
    public void costListShowsThisMonthPagesAndFollowsTheStatusTabs() throws Exception {
        CostActivity list = open("费用单");
        waitUntil(() -> headers(list) == 10);
        assertEquals("费用单", list.tvTitle.getText().toString());
        // 12 records in progress this month (the last month's one is outside the date filter).
        assertEquals("1428", list.tv_sumMoney.getText().toString());
        MultipleCostItemBean first = list.multipleItemAdapter.getData().get(0);
        assertEquals("FY0001", first.getNumber());
        assertEquals("办公费", list.multipleItemAdapter.getData().get(1).getChargeItemName());

        // Loading more adds page 2, which holds the remaining 2 of the 12 headers.
        list.mSmartRefreshLayout.autoLoadMore();
        waitUntil(() -> headers(list) == 12);

        // The first status tab keeps only finished, unchecked vouchers: every remaining row has
        // finishSign 1 and a checkSign other than 1.
        list.tv_checkSign0.performClick();
        waitUntil(() -> headers(list) == 3);
        for (MultipleCostItemBean row : list.multipleItemAdapter.getData()) {
            assertEquals("1", row.getFinishSign());
            assertFalse("1".equals(row.getCheckSign()));
        }
    }

    @Test
    public void addedCostWithVehicleDetailsShowsInTheList() throws Exception {
        CostActivity list = open("费用单");
        waitUntil(() -> headers(list) == 10);
        list.tv_add.performClick();
        CostAddActivity add = startNext(list);
        // The intent that started the add screen is kept so its result can be returned to the
        // list.
        Intent addIntent = started;
        LinearLayout lines = fuelWithCar(add);
        ((EditText) lines.getChildAt(0).findViewById(R.id.et_money)).setText("66");
        add.findViewById(R.id.btn_save).performClick();
        waitUntil(add::isFinishing);
        // Once this code 2 is answered, the list is expected to reload with the new voucher first.
        assertEquals(2, shadowOf(add).getResultCode());

        answer(list, addIntent, add);
        // The new voucher is number 19, after the 18 existing records. It comes first, and the
        // page still holds 10 headers.
        waitUntil(() -> headers(list) == 10 && "FY0019".equals(list.multipleItemAdapter.getData().get(0).getNumber()));
        Map<String, Object> detail = details(record("cost", "19")).get(0);
        // The vehicle id and the distance, 160 − 100 = 60 km, travel from the vehicle screen into
        // the saved line.
        assertEquals("71", detail.get("comCarId_inx"));
        assertEquals("60", detail.get("kilometre_inx"));
    }

    /** On a new cost: 智诚总公司, one 油费 line for 鲁A12345, 100 to 160 km. Returns the lines. */
    private LinearLayout fuelWithCar(CostAddActivity add) throws Exception {
        add.findViewById(R.id.tv_comName).performClick();
        pick(add, "智诚总公司");
        LinearLayout lines = (LinearLayout) add.findViewById(R.id.ll_details);
        lines.getChildAt(0).findViewById(R.id.tv_chargeItem).performClick();
        pick(add, "油费");
        View typeCar = lines.getChildAt(0).findViewById(R.id.tv_typeCar);
        // The vehicle field must become visible once 油费 is the line's charge item.
        assertEquals(View.VISIBLE, typeCar.getVisibility());
        typeCar.performClick();
        CostTypeCarActivity car = startNext(add);
        Intent carIntent = started;
        assertEquals("车辆费用", carIntent.getStringExtra("title"));
        car.tv_comCarId_inx.performClick();
        pick(car, "鲁A12345");
        car.et_beginKilometer_inx.setText("100");
        car.et_endKilometer_inx.setText("160");
        car.tv_ok.performClick();
        // Hands the vehicle screen's result back to the add screen so the line picks up the car
        // and the kilometres.
        answer(add, carIntent, car);
        return lines;
    }

    @Test
    public void anotherChargeItemDropsThePreviousItemsVehicle() throws Exception {
        CostActivity list = open("费用单");
        list.tv_add.performClick();
        CostAddActivity add = startNext(list);
        LinearLayout lines = fuelWithCar(add);
        // Re-picking the charge item on the same line must clear the vehicle data chosen for 油费.
        lines.getChildAt(0).findViewById(R.id.tv_chargeItem).performClick();
        pick(add, "办公费");
        ((EditText) lines.getChildAt(0).findViewById(R.id.et_money)).setText("66");
        add.findViewById(R.id.btn_save).performClick();
        waitUntil(add::isFinishing);
        Map<String, Object> detail = details(record("cost", "19")).get(0);
        assertEquals("办公费", detail.get("comChargeItemName"));
        // After the switch to 办公费, neither vehicle field appears in the saved detail.
        assertNull(detail.get("comCarId_inx"));
        assertNull(detail.get("kilometre_inx"));
    }

    @Test
    public void auxiliaryAccountsKeepTheChosenType() throws Exception {
        launcher();
        CostAddActivity add = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CostAddActivity.class));
        add.findViewById(R.id.tv_comName).performClick();
        pick(add, "智诚总公司");
        LinearLayout lines = (LinearLayout) add.findViewById(R.id.ll_details);
        lines.getChildAt(0).findViewById(R.id.tv_chargeItem).performClick();
        pick(add, "招待费");
        lines.getChildAt(0).findViewById(R.id.tv_assist).performClick();
        CostTypeDetailActivity assist = startNext(add);
        Intent assistIntent = started;
        // The auxiliary screen opened from the line is titled for the debit side.
        assertEquals("借方辅助核算", assist.tvTitle.getText().toString());
        assist.tv_content1.performClick();
        pick(assist, "东方轮胎店");
        assist.tv_content5.performClick();
        // Only the types for this company (or none) that the picker was told to add (addBttag 2).
        assertEquals(List.of("半钢胎", "全钢胎"), pickerNames(startNext(assist)));
        // The picker is opened a second time to make the choice; the first opening was used only
        // to read its names.
        assist.tv_content5.performClick();
        pick(assist, "半钢胎");
        assist.tv_ok.performClick();
        // Confirming returns code 2. Answering it lets the line keep type 87 and client 41 for the
        // saved record.
        assertEquals(2, shadowOf(assist).getResultCode());
        answer(add, assistIntent, assist);
        ((EditText) lines.getChildAt(0).findViewById(R.id.et_money)).setText("120");
        // The finish button is expected to store the record with finishSign 1.
        add.findViewById(R.id.btn_finish).performClick();
        waitUntil(add::isFinishing);

        Map<String, Object> saved = record("cost", "19");
        assertEquals("1", saved.get("finishSign"));
        assertEquals("87", details(saved).get(0).get("typeId"));
        assertEquals("41", details(saved).get(0).get("clientId"));
    }

    @Test
    public void savingALineWithNoChargeItemIsRefused() throws Exception {
        launcher();
        CostAddActivity add = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CostAddActivity.class));
        add.findViewById(R.id.tv_comName).performClick();
        pick(add, "智诚总公司");
        // Saving a line with no charge item must be refused with a toast. The screen stays open
        // and nothing is added, so the cost table stays at 18 records.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择费用项目", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(18, server.table("cost").size());
    }

    @Test
    public void checkingAFinishedCostReloadsTheList() throws Exception {
        CostActivity list = open("费用单");
        waitUntil(() -> headers(list) == 10);
        // Tab 0 narrows the list to the 3 finished, unchecked vouchers, so the row opened below is
        // one that can still be checked.
        list.tv_checkSign0.performClick();
        waitUntil(() -> headers(list) == 3);
        tapRow(list.mRecyclerView, 0);
        CostDetailActivity detail = startNext(list);
        Intent detailIntent = started;
        View check = detail.findViewById(R.id.btn_check);
        // The check button is asserted only after the detail has loaded, which a non-empty number
        // shows.
        waitUntil(() -> ((android.widget.TextView) detail.findViewById(R.id.tv_number)).length() > 0);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        waitUntil(detail::isFinishing);
        assertEquals(2, shadowOf(detail).getResultCode());
        answer(list, detailIntent, detail);
        // Once checked, the voucher leaves the unchecked tab, so 3 headers become 2, and record 13
        // now has checkSign 1.
        waitUntil(() -> headers(list) == 2);
        assertTrue("1".equals(record("cost", "13").get("checkSign")));
    }

    /**
     * Reads a saved record's details list, which the server keeps as a list of maps; the cast is
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> details(Map<String, Object> record) {
        return (List<Map<String, Object>>) record.get("details");
    }

    /** A load-more that fails (server down) asks for the same page again next time, so its records still show. */
    @Test
    public void aFailedLoadMoreLoadsThatPageOnTheNextTry() throws Exception {
        CostActivity list = open("费用单");
        waitUntil(() -> headers(list) == 10);
        // The load-more during the outage fails. The next one must ask for page 2 again rather
        // than page 3, or the list would never reach 12 headers.
        withServerDown(list.mSmartRefreshLayout::autoLoadMore);
        list.mSmartRefreshLayout.autoLoadMore();
        waitUntil(() -> headers(list) == 12);
    }

    /** With the server down the list says to check it (NetUtil reports the refused connection). */
    @Test
    public void costListWithTheServerDownSaysToCheckIt() throws Exception {
        // The server is stopped before the screen opens, so the very first list request fails.
        server.stop();
        open("费用单");
        waitUntil(() -> "检查服务器是否开启".equals(ShadowToast.getTextOfLatestToast()));
    }
}
