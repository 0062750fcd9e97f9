package com.solrinix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.BarDataSet;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;

import java.util.Arrays;

public class NewAnalysisChartTest extends AppTestBase {

    private static String text(NewAnalysisChartActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void panelsFillFromTheServerAndTheClientCountsOpenTheirLists() throws Exception {
        NewAnalysisChartActivity a = open("分析图表");
        // The panels load one after another; the last one is 400739.
        waitUntil(() -> a.item_pcPieChart_400739.getValues().size() == 2);
        assertEquals("12800", text(a, R.id.item_tvSalesAmount));
        assertEquals("2", text(a, R.id.tv_count3_400780));
        assertEquals(29, Math.round(a.clock_view2.getRate())); // 2 active of 7
        assertEquals(Arrays.asList(60f, 25f, 15f), a.item_pcPieChart_400736.getValues());
        assertEquals(3, a.item_pcBarChart_400738.getData().getDataSetByIndex(0).getEntryCount());

        press(a.item_tvCondition02_400738);
        waitUntil(() -> a.item_pcBarChart_400738.getData().getDataSetByIndex(0).getEntryForIndex(0).getY() == 38f);

        press(a.rl_count3_400780);
        Intent lost = shadowOf(a).getNextStartedActivity();
        assertEquals("流失客户", lost.getStringExtra("menuTitle"));
        assertEquals("1", lost.getStringExtra("beforSign_400780"));
        assertEquals(View.VISIBLE, a.ll_400782.getVisibility());

        // On 近3月 the active clients open on that period too.
        press(a.tv_month3_400780);
        waitUntil(() -> "3".equals(text(a, R.id.tv_count1_400780)));
        press(a.rl_count1_400780);
        Activity active = start(shadowOf(a).getNextStartedActivity());
        waitUntil(() -> "3".equals(((TextView) active.findViewById(R.id.tv_totalCount)).getText().toString()));
    }

    @Test
    public void aCompanyChosenWhileThePanelListIsAwaitedReloadsEveryPanel() throws Exception {
        NewAnalysisChartActivity a = open("分析图表");
        waitUntil(() -> a.item_pcPieChart_400739.getValues().size() == 2);
        // 刷新 asks for the panel list; a company comes back from the picker before that reply.
        a.btnChart.performClick();
        a.onActivityResult(1, 2, new Intent().putExtra("Id", "2").putExtra("Name", "智诚二分公司"));
        // Company 2 has no figures, so the last panel empties once every panel has loaded again.
        waitUntil(() -> a.item_pcPieChart_400739.getValues().isEmpty());
        assertEquals("0", text(a, R.id.item_tvSalesAmount));
        assertEquals(null, a.alertDialog);
    }
}
