/*
 * Tests the shared picker screen and the stock reserve detail screen, each started directly with
 * the extras a calling screen would pass. The picker lists the records for the title in
 * QUERYTITLE, narrowed by extras such as company and department ids. A keyword search followed by
 * a tap returns result 2 with the record's Id and Name. The reserve detail screen must stay open
 * and empty when the server replies with nothing.
 */
package com.solrinix.app.supportsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.solrinix.zhichengsoft.R;

import org.junit.Test;

import java.util.List;

public class ClientInfoQueryActivityTest extends PickerTestBase {

    private ClientInfoQueryActivity picker(String title, Object... extras) throws Exception {
        launcher();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientInfoQueryActivity.class)
                .putExtra("QUERYACTIVITY", true).putExtra("QUERYTITLE", title);
        // Extras come as name and value pairs. A Boolean value goes in as a boolean extra and any
        // other value as a String, so an odd count or another value type throws.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return start(intent);
    }

    @Test
    public void listsTheTitlesRecordsNarrowedByTheCallersExtras() throws Exception {
        assertEquals(List.of("张三"), pickerNames(picker("职员", "comId", "1", "depIds", "11")));
        assertEquals(List.of("城东前置仓"), pickerNames(picker("仓库", "ISNESTORE", true)));

        ClientInfoQueryActivity search = picker("客户");
        // Waits for the unfiltered list first, so the search result below is not confused with the
        // first load.
        pickerNames(search);
        ((EditText) search.findViewById(R.id.et_keyword)).setText("车队");
        search.findViewById(R.id.btn_search).performClick();
        ListView list = (ListView) search.findViewById(R.id.lv_result);
        waitUntil(() -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        assertEquals(2, shadowOf(search).getResultCode());
        assertEquals("43", shadowOf(search).getResultIntent().getStringExtra("Id"));
        assertEquals("南山车队", shadowOf(search).getResultIntent().getStringExtra("Name"));
    }

    @Test
    public void stockDetailWithAnEmptyReplyStaysOpenAndEmpty() throws Exception {
        launcher();
        // Replaces this action's reply with an empty body.
        server.on("MobilePhoneOrderAction.getGoodsReserveDetail", p -> "");
        ReserveDetailActivity detail = start(new Intent(RuntimeEnvironment.getApplication(), ReserveDetailActivity.class)
                .putExtra("goodsId", "101").putExtra("clientName", "南山车队"));
        // The loading dialog closing marks the end of the request.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(detail.isFinishing());
        assertEquals(0, ((ListView) detail.findViewById(R.id.lv_reserve)).getCount());
    }
}
