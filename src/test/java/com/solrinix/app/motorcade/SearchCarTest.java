/*
 * Opens the vehicle search page and pages its list with load-more. It filters the list by company,
 * vehicle type and number through the pickers and the number field, then opens one vehicle's
 * detail to check the fields it loads.
 */
package com.solrinix.app.motorcade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;

public class SearchCarTest extends FleetTestBase {

    @Test
    public void carsPageFilterByCompanyTypeAndNumberAndOpenTheirDetail() throws Exception {
        SearchCarActivity list = open("车辆查询");
        // The first page holds 10 of the 12 vehicles shown in the count, and autoLoadMore fetches
        // the other 2.
        waitUntil(() -> rows(list) == 10);
        assertEquals("12", ((TextView) list.findViewById(R.id.tv_count)).getText().toString());
        ((SmartRefreshLayout) list.findViewById(R.id.sSmartRefreshLayout)).autoLoadMore();
        waitUntil(() -> rows(list) == 12);

        tap(list, R.id.tv_company);
        pick(list, "智诚二分公司");
        tap(list, R.id.tv_cartype);
        pick(list, "轻型客车");
        tap(list, R.id.btn_search);
        waitUntil(() -> rows(list) == 3);//C003, C007, C011

        ((EditText) list.findViewById(R.id.et_number)).setText("C007");
        tap(list, R.id.btn_search);
        waitUntil(() -> rows(list) == 1);
        tapRow(list, 0);
        SearchCarDetailActivity detail = start(shadowOf(list).getNextStartedActivity());
        TextView tag = detail.findViewById(R.id.tv_tag);
        waitUntil(() -> "鲁A12347".equals(tag.getText().toString()));
        assertEquals("轻型客车", ((TextView) detail.findViewById(R.id.tv_cartype)).getText().toString());
    }
}
