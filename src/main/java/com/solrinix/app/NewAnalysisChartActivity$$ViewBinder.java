/*
 * Connects a NewAnalysisChartActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it to the type of the matching activity field and stores it there. For
 * clickable views it also attaches a debouncing listener that forwards to the activity's single
 * onViewClicked(View) handler. Views are handled section by section, most sections headed by an
 * ll_ container whose numeric suffix the following fields share, and the list ends with btnChart
 * and the swipe-refresh layout. bind returns an InnerUnbinder that keeps its own reference to
 * every view given a listener, so unbind can detach those listeners and then null every field bind
 * set on the activity.
 */
package com.solrinix.app;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.solrinix.app.view.ClockView2;
import com.solrinix.app.view.CustomPieChart;
import com.solrinix.zhichengsoft.R;

/**
 * ButterKnife ViewBinder for NewAnalysisChartActivity or any subclass of it. The type parameter T
 * lets the same code fill the fields a subclass inherits, and lets onViewClicked resolve against
 * that subclass.
 */
public class NewAnalysisChartActivity$$ViewBinder<T extends NewAnalysisChartActivity> implements ViewBinder<T> {
  /**
   * Fills every listed field on target with views that Finder finds in source. Every lookup is
   * required, so a missing id throws IllegalStateException quoting the description string, and a
   * view of the wrong class fails in castView with the field named. A failure partway leaves the
   * fields and listeners already set in place and returns no Unbinder, so nothing from this call
   * can undo them.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is bound so that each clickable view can be recorded
    // on it right after its listener is attached. createUnbinder is the hook through which a
    // subclass binder can supply its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Assigned straight from findRequiredView without castView, so the field must be declared as
    // View or a supertype of it. It gets no listener and no unbinder slot, and unbind only nulls
    // the field.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // Scratch variable reused for every clickable view. It holds the view long enough to cast it
    // into the field, record it on the unbinder and attach the listener, then is overwritten by
    // the next lookup.
    View view;
    // For a clickable view the description names both the field and onViewClicked, so an error for
    // this id lists both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    // Recorded on the unbinder instead of being read back from target.tvCompany at unbind time, so
    // detaching the listener later does not depend on the activity field still holding this exact
    // view.
    unbinder.tvCompanyView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap calls the handler once. That state is
    // shared by all such listeners, so a tap on one bound view also swallows an immediate tap on
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives the clicked view itself. Because every listener in this method
        // calls the same onViewClicked, that argument is the only thing telling the sources apart,
        // and any new clickable view bound here must also be handled there.
        target.onViewClicked(v);
      }
    });
    // The quoted field name in each description is plain text used only in error messages.
    // Renaming a field such as iv_clear_company means changing the assignment, the description and
    // the unbinder slot name together so that messages and slots stay accurate.
    view = finder.findRequiredView(source, R.id.iv_clear_company, "field 'iv_clear_company' and method 'onViewClicked'");
    target.iv_clear_company = finder.castView(view, R.id.iv_clear_company, "field 'iv_clear_company'");
    unbinder.ivClearCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener are found and cast in one expression. They get no unbinder slot
    // because unbind only has to null their field, and castView infers the target type from the
    // field it is assigned to.
    target.llSelectCompany = finder.castView(finder.findRequiredView(source, R.id.ll_select_company, "field 'llSelectCompany'"), R.id.ll_select_company, "field 'llSelectCompany'");
    // ll_400734 is the first of the ll_ containers that head each suffixed group below. The fields
    // that follow are bound in the order they appear, so a missing view in an early group stops
    // binding before any later group is reached.
    target.ll_400734 = finder.castView(finder.findRequiredView(source, R.id.ll_400734, "field 'll_400734'"), R.id.ll_400734, "field 'll_400734'");
    // The id tv_datename_400734 maps to the camel-case field tvDatename400734, while most other
    // ids here match their field names exactly. A search for one spelling will not find the other.
    view = finder.findRequiredView(source, R.id.tv_datename_400734, "field 'tvDatename400734' and method 'onViewClicked'");
    target.tvDatename400734 = finder.castView(view, R.id.tv_datename_400734, "field 'tvDatename400734'");
    unbinder.tvDatename400734View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_400734, "field 'tvDate400734' and method 'onViewClicked'");
    target.tvDate400734 = finder.castView(view, R.id.tv_date_400734, "field 'tvDate400734'");
    unbinder.tvDate400734View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four item_ views carry no section suffix and no listener. They are bound between
    // ll_400734's two clickable date views and its clickable ll_sales_400734 and ll_money_400734
    // containers.
    target.item_tvSalesAmount = finder.castView(finder.findRequiredView(source, R.id.item_tvSalesAmount, "field 'item_tvSalesAmount'"), R.id.item_tvSalesAmount, "field 'item_tvSalesAmount'");
    target.item_tvSales = finder.castView(finder.findRequiredView(source, R.id.item_tvSales, "field 'item_tvSales'"), R.id.item_tvSales, "field 'item_tvSales'");
    target.item_tvAmountCollected = finder.castView(finder.findRequiredView(source, R.id.item_tvAmountCollected, "field 'item_tvAmountCollected'"), R.id.item_tvAmountCollected, "field 'item_tvAmountCollected'");
    target.item_tvAmount = finder.castView(finder.findRequiredView(source, R.id.item_tvAmount, "field 'item_tvAmount'"), R.id.item_tvAmount, "field 'item_tvAmount'");
    // Containers take clicks just as text views do. The listener is set on the View returned by
    // findRequiredView, whatever class the field is declared as, so the container's type does not
    // affect click handling.
    view = finder.findRequiredView(source, R.id.ll_sales_400734, "field 'll_sales_400734' and method 'onViewClicked'");
    target.ll_sales_400734 = finder.castView(view, R.id.ll_sales_400734, "field 'll_sales_400734'");
    unbinder.llSales400734View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_money_400734 follows the same four steps as ll_sales_400734. Its slot llMoney400734View
    // is what unbind uses to detach the listener.
    view = finder.findRequiredView(source, R.id.ll_money_400734, "field 'll_money_400734' and method 'onViewClicked'");
    target.ll_money_400734 = finder.castView(view, R.id.ll_money_400734, "field 'll_money_400734'");
    unbinder.llMoney400734View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The 400779 group binds three ll_count containers and three tv_count views, none of them with
    // a listener. Only tv_date_400779 in this group reaches onViewClicked.
    target.ll_400779 = finder.castView(finder.findRequiredView(source, R.id.ll_400779, "field 'll_400779'"), R.id.ll_400779, "field 'll_400779'");
    target.ll_count1_400779 = finder.castView(finder.findRequiredView(source, R.id.ll_count1_400779, "field 'll_count1_400779'"), R.id.ll_count1_400779, "field 'll_count1_400779'");
    target.ll_count2_400779 = finder.castView(finder.findRequiredView(source, R.id.ll_count2_400779, "field 'll_count2_400779'"), R.id.ll_count2_400779, "field 'll_count2_400779'");
    target.ll_count3_400779 = finder.castView(finder.findRequiredView(source, R.id.ll_count3_400779, "field 'll_count3_400779'"), R.id.ll_count3_400779, "field 'll_count3_400779'");
    target.tv_count1_400779 = finder.castView(finder.findRequiredView(source, R.id.tv_count1_400779, "field 'tv_count1_400779'"), R.id.tv_count1_400779, "field 'tv_count1_400779'");
    target.tv_count2_400779 = finder.castView(finder.findRequiredView(source, R.id.tv_count2_400779, "field 'tv_count2_400779'"), R.id.tv_count2_400779, "field 'tv_count2_400779'");
    target.tv_count3_400779 = finder.castView(finder.findRequiredView(source, R.id.tv_count3_400779, "field 'tv_count3_400779'"), R.id.tv_count3_400779, "field 'tv_count3_400779'");
    view = finder.findRequiredView(source, R.id.tv_date_400779, "field 'tv_date_400779' and method 'onViewClicked'");
    target.tv_date_400779 = finder.castView(view, R.id.tv_date_400779, "field 'tv_date_400779'");
    unbinder.tvDate400779View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The 400780 group starts with three clickable period views, tv_month1, tv_month3 and
    // tv_month12. Each has its own unbinder slot and the same handler.
    target.ll_400780 = finder.castView(finder.findRequiredView(source, R.id.ll_400780, "field 'll_400780'"), R.id.ll_400780, "field 'll_400780'");
    view = finder.findRequiredView(source, R.id.tv_month1_400780, "field 'tv_month1_400780' and method 'onViewClicked'");
    target.tv_month1_400780 = finder.castView(view, R.id.tv_month1_400780, "field 'tv_month1_400780'");
    unbinder.tvMonth1400780View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month3_400780, "field 'tv_month3_400780' and method 'onViewClicked'");
    target.tv_month3_400780 = finder.castView(view, R.id.tv_month3_400780, "field 'tv_month3_400780'");
    unbinder.tvMonth3400780View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month12_400780, "field 'tv_month12_400780' and method 'onViewClicked'");
    target.tv_month12_400780 = finder.castView(view, R.id.tv_month12_400780, "field 'tv_month12_400780'");
    unbinder.tvMonth12400780View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // clock_view2 and tv_client_rate fall inside the 400780 group by position and are display-only
    // here. Neither gets a listener or an unbinder slot.
    target.clock_view2 = finder.castView(finder.findRequiredView(source, R.id.clock_view2, "field 'clock_view2'"), R.id.clock_view2, "field 'clock_view2'");
    target.tv_client_rate = finder.castView(finder.findRequiredView(source, R.id.tv_client_rate, "field 'tv_client_rate'"), R.id.tv_client_rate, "field 'tv_client_rate'");
    // Each rl_count row in this group is bound with a listener and is followed by its tv_count
    // view, which is bound without one. Only the rl_ rows are recorded for listener removal.
    view = finder.findRequiredView(source, R.id.rl_count1_400780, "field 'rl_count1_400780' and method 'onViewClicked'");
    target.rl_count1_400780 = finder.castView(view, R.id.rl_count1_400780, "field 'rl_count1_400780'");
    unbinder.rlCount1400780View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_count1_400780 = finder.castView(finder.findRequiredView(source, R.id.tv_count1_400780, "field 'tv_count1_400780'"), R.id.tv_count1_400780, "field 'tv_count1_400780'");
    view = finder.findRequiredView(source, R.id.rl_count2_400780, "field 'rl_count2_400780' and method 'onViewClicked'");
    target.rl_count2_400780 = finder.castView(view, R.id.rl_count2_400780, "field 'rl_count2_400780'");
    unbinder.rlCount2400780View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_count2_400780 = finder.castView(finder.findRequiredView(source, R.id.tv_count2_400780, "field 'tv_count2_400780'"), R.id.tv_count2_400780, "field 'tv_count2_400780'");
    // rl_count2_1_400780 is recorded in the slot rlCount21400780View. The slot name, with
    // underscores and the digits run together, is the only link between the two, so keep them in
    // step if the id changes.
    view = finder.findRequiredView(source, R.id.rl_count2_1_400780, "field 'rl_count2_1_400780' and method 'onViewClicked'");
    target.rl_count2_1_400780 = finder.castView(view, R.id.rl_count2_1_400780, "field 'rl_count2_1_400780'");
    unbinder.rlCount21400780View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_count2_1_400780 = finder.castView(finder.findRequiredView(source, R.id.tv_count2_1_400780, "field 'tv_count2_1_400780'"), R.id.tv_count2_1_400780, "field 'tv_count2_1_400780'");
    view = finder.findRequiredView(source, R.id.rl_count3_400780, "field 'rl_count3_400780' and method 'onViewClicked'");
    target.rl_count3_400780 = finder.castView(view, R.id.rl_count3_400780, "field 'rl_count3_400780'");
    unbinder.rlCount3400780View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_count3_400780 = finder.castView(finder.findRequiredView(source, R.id.tv_count3_400780, "field 'tv_count3_400780'"), R.id.tv_count3_400780, "field 'tv_count3_400780'");
    // The 400735 group has clickable time-interval, time and three condition views, numbered 01 to
    // 03. A chart field follows them with no listener.
    target.ll_400735 = finder.castView(finder.findRequiredView(source, R.id.ll_400735, "field 'll_400735'"), R.id.ll_400735, "field 'll_400735'");
    view = finder.findRequiredView(source, R.id.item_tvTimeInterval_400735, "field 'item_tvTimeInterval_400735' and method 'onViewClicked'");
    target.item_tvTimeInterval_400735 = finder.castView(view, R.id.item_tvTimeInterval_400735, "field 'item_tvTimeInterval_400735'");
    unbinder.itemTvTimeInterval400735View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvTime_400735, "field 'item_tvTime_400735' and method 'onViewClicked'");
    target.item_tvTime_400735 = finder.castView(view, R.id.item_tvTime_400735, "field 'item_tvTime_400735'");
    unbinder.itemTvTime400735View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvCondition01_400735, "field 'item_tvCondition01_400735' and method 'onViewClicked'");
    target.item_tvCondition01_400735 = finder.castView(view, R.id.item_tvCondition01_400735, "field 'item_tvCondition01_400735'");
    unbinder.itemTvCondition01400735View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvCondition02_400735, "field 'item_tvCondition02_400735' and method 'onViewClicked'");
    target.item_tvCondition02_400735 = finder.castView(view, R.id.item_tvCondition02_400735, "field 'item_tvCondition02_400735'");
    unbinder.itemTvCondition02400735View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvCondition03_400735, "field 'item_tvCondition03_400735' and method 'onViewClicked'");
    target.item_tvCondition03_400735 = finder.castView(view, R.id.item_tvCondition03_400735, "field 'item_tvCondition03_400735'");
    unbinder.itemTvCondition03400735View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // item_lclineChart_400735 is cast to whatever chart class its field declares. A layout element
    // of another class fails here, and the error names item_lclineChart_400735.
    target.item_lclineChart_400735 = finder.castView(finder.findRequiredView(source, R.id.item_lclineChart_400735, "field 'item_lclineChart_400735'"), R.id.item_lclineChart_400735, "field 'item_lclineChart_400735'");
    // The 400736 group numbers its conditions from 00 to 02, while 400735, 400737 and 400738
    // number theirs from 01 to 03. The ids and slots therefore cannot be produced from one shared
    // range.
    target.ll_400736 = finder.castView(finder.findRequiredView(source, R.id.ll_400736, "field 'll_400736'"), R.id.ll_400736, "field 'll_400736'");
    view = finder.findRequiredView(source, R.id.item_tvTimeInterval_400736, "field 'item_tvTimeInterval_400736' and method 'onViewClicked'");
    target.item_tvTimeInterval_400736 = finder.castView(view, R.id.item_tvTimeInterval_400736, "field 'item_tvTimeInterval_400736'");
    unbinder.itemTvTimeInterval400736View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvTime_400736, "field 'item_tvTime_400736' and method 'onViewClicked'");
    target.item_tvTime_400736 = finder.castView(view, R.id.item_tvTime_400736, "field 'item_tvTime_400736'");
    unbinder.itemTvTime400736View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvCondition00_400736, "field 'item_tvCondition00_400736' and method 'onViewClicked'");
    target.item_tvCondition00_400736 = finder.castView(view, R.id.item_tvCondition00_400736, "field 'item_tvCondition00_400736'");
    unbinder.itemTvCondition00400736View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvCondition01_400736, "field 'item_tvCondition01_400736' and method 'onViewClicked'");
    target.item_tvCondition01_400736 = finder.castView(view, R.id.item_tvCondition01_400736, "field 'item_tvCondition01_400736'");
    unbinder.itemTvCondition01400736View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvCondition02_400736, "field 'item_tvCondition02_400736' and method 'onViewClicked'");
    target.item_tvCondition02_400736 = finder.castView(view, R.id.item_tvCondition02_400736, "field 'item_tvCondition02_400736'");
    unbinder.itemTvCondition02400736View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.item_pcPieChart_400736 = finder.castView(finder.findRequiredView(source, R.id.item_pcPieChart_400736, "field 'item_pcPieChart_400736'"), R.id.item_pcPieChart_400736, "field 'item_pcPieChart_400736'");
    // item_llDetails_400736 is the clickable details row after the chart. Matching details rows
    // close the 400737, 400782, 400783 and 400738 groups, while 400735, 400781 and 400739 have
    // none.
    view = finder.findRequiredView(source, R.id.item_llDetails_400736, "field 'item_llDetails_400736' and method 'onViewClicked'");
    target.item_llDetails_400736 = finder.castView(view, R.id.item_llDetails_400736, "field 'item_llDetails_400736'");
    unbinder.itemLlDetails400736View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The 400737 group repeats 400735's clickable views, with conditions 01 to 03. It then adds a
    // pie-chart field and a clickable details row.
    target.ll_400737 = finder.castView(finder.findRequiredView(source, R.id.ll_400737, "field 'll_400737'"), R.id.ll_400737, "field 'll_400737'");
    view = finder.findRequiredView(source, R.id.item_tvTimeInterval_400737, "field 'item_tvTimeInterval_400737' and method 'onViewClicked'");
    target.item_tvTimeInterval_400737 = finder.castView(view, R.id.item_tvTimeInterval_400737, "field 'item_tvTimeInterval_400737'");
    unbinder.itemTvTimeInterval400737View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvTime_400737, "field 'item_tvTime_400737' and method 'onViewClicked'");
    target.item_tvTime_400737 = finder.castView(view, R.id.item_tvTime_400737, "field 'item_tvTime_400737'");
    unbinder.itemTvTime400737View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvCondition01_400737, "field 'item_tvCondition01_400737' and method 'onViewClicked'");
    target.item_tvCondition01_400737 = finder.castView(view, R.id.item_tvCondition01_400737, "field 'item_tvCondition01_400737'");
    unbinder.itemTvCondition01400737View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvCondition02_400737, "field 'item_tvCondition02_400737' and method 'onViewClicked'");
    target.item_tvCondition02_400737 = finder.castView(view, R.id.item_tvCondition02_400737, "field 'item_tvCondition02_400737'");
    unbinder.itemTvCondition02400737View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvCondition03_400737, "field 'item_tvCondition03_400737' and method 'onViewClicked'");
    target.item_tvCondition03_400737 = finder.castView(view, R.id.item_tvCondition03_400737, "field 'item_tvCondition03_400737'");
    unbinder.itemTvCondition03400737View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.item_pcPieChart_400737 = finder.castView(finder.findRequiredView(source, R.id.item_pcPieChart_400737, "field 'item_pcPieChart_400737'"), R.id.item_pcPieChart_400737, "field 'item_pcPieChart_400737'");
    view = finder.findRequiredView(source, R.id.item_llDetails_400737, "field 'item_llDetails_400737' and method 'onViewClicked'");
    target.item_llDetails_400737 = finder.castView(view, R.id.item_llDetails_400737, "field 'item_llDetails_400737'");
    unbinder.itemLlDetails400737View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The 400781 group has only the time-interval and time views as click sources. A pie-chart
    // field is bound after them without a listener.
    target.ll_400781 = finder.castView(finder.findRequiredView(source, R.id.ll_400781, "field 'll_400781'"), R.id.ll_400781, "field 'll_400781'");
    view = finder.findRequiredView(source, R.id.item_tvTimeInterval_400781, "field 'item_tvTimeInterval_400781' and method 'onViewClicked'");
    target.item_tvTimeInterval_400781 = finder.castView(view, R.id.item_tvTimeInterval_400781, "field 'item_tvTimeInterval_400781'");
    unbinder.itemTvTimeInterval400781View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvTime_400781, "field 'item_tvTime_400781' and method 'onViewClicked'");
    target.item_tvTime_400781 = finder.castView(view, R.id.item_tvTime_400781, "field 'item_tvTime_400781'");
    unbinder.itemTvTime400781View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.item_pcPieChart_400781 = finder.castView(finder.findRequiredView(source, R.id.item_pcPieChart_400781, "field 'item_pcPieChart_400781'"), R.id.item_pcPieChart_400781, "field 'item_pcPieChart_400781'");
    // The 400782 group binds two RecyclerView fields and tv_nodata_400782 between its time views
    // and its details row. This method only stores those views and sets no adapter, layout manager
    // or visibility on them.
    target.ll_400782 = finder.castView(finder.findRequiredView(source, R.id.ll_400782, "field 'll_400782'"), R.id.ll_400782, "field 'll_400782'");
    view = finder.findRequiredView(source, R.id.item_tvTimeInterval_400782, "field 'item_tvTimeInterval_400782' and method 'onViewClicked'");
    target.item_tvTimeInterval_400782 = finder.castView(view, R.id.item_tvTimeInterval_400782, "field 'item_tvTimeInterval_400782'");
    unbinder.itemTvTimeInterval400782View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvTime_400782, "field 'item_tvTime_400782' and method 'onViewClicked'");
    target.item_tvTime_400782 = finder.castView(view, R.id.item_tvTime_400782, "field 'item_tvTime_400782'");
    unbinder.itemTvTime400782View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView_title_400782 = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView_title_400782, "field 'mRecyclerView_title_400782'"), R.id.mRecyclerView_title_400782, "field 'mRecyclerView_title_400782'");
    target.mRecyclerView_400782 = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView_400782, "field 'mRecyclerView_400782'"), R.id.mRecyclerView_400782, "field 'mRecyclerView_400782'");
    target.tv_nodata_400782 = finder.castView(finder.findRequiredView(source, R.id.tv_nodata_400782, "field 'tv_nodata_400782'"), R.id.tv_nodata_400782, "field 'tv_nodata_400782'");
    view = finder.findRequiredView(source, R.id.item_llDetails_400782, "field 'item_llDetails_400782' and method 'onViewClicked'");
    target.item_llDetails_400782 = finder.castView(view, R.id.item_llDetails_400782, "field 'item_llDetails_400782'");
    unbinder.itemLlDetails400782View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_400783 = finder.castView(finder.findRequiredView(source, R.id.ll_400783, "field 'll_400783'"), R.id.ll_400783, "field 'll_400783'");
    view = finder.findRequiredView(source, R.id.item_tvTimeInterval_400783, "field 'item_tvTimeInterval_400783' and method 'onViewClicked'");
    target.item_tvTimeInterval_400783 = finder.castView(view, R.id.item_tvTimeInterval_400783, "field 'item_tvTimeInterval_400783'");
    unbinder.itemTvTimeInterval400783View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvTime_400783, "field 'item_tvTime_400783' and method 'onViewClicked'");
    target.item_tvTime_400783 = finder.castView(view, R.id.item_tvTime_400783, "field 'item_tvTime_400783'");
    unbinder.itemTvTime400783View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Seven tv_count views, count1 through count7, are bound for 400783 without listeners. unbind
    // nulls each of them separately.
    target.tv_count1_400783 = finder.castView(finder.findRequiredView(source, R.id.tv_count1_400783, "field 'tv_count1_400783'"), R.id.tv_count1_400783, "field 'tv_count1_400783'");
    target.tv_count2_400783 = finder.castView(finder.findRequiredView(source, R.id.tv_count2_400783, "field 'tv_count2_400783'"), R.id.tv_count2_400783, "field 'tv_count2_400783'");
    target.tv_count3_400783 = finder.castView(finder.findRequiredView(source, R.id.tv_count3_400783, "field 'tv_count3_400783'"), R.id.tv_count3_400783, "field 'tv_count3_400783'");
    target.tv_count4_400783 = finder.castView(finder.findRequiredView(source, R.id.tv_count4_400783, "field 'tv_count4_400783'"), R.id.tv_count4_400783, "field 'tv_count4_400783'");
    target.tv_count5_400783 = finder.castView(finder.findRequiredView(source, R.id.tv_count5_400783, "field 'tv_count5_400783'"), R.id.tv_count5_400783, "field 'tv_count5_400783'");
    target.tv_count6_400783 = finder.castView(finder.findRequiredView(source, R.id.tv_count6_400783, "field 'tv_count6_400783'"), R.id.tv_count6_400783, "field 'tv_count6_400783'");
    target.tv_count7_400783 = finder.castView(finder.findRequiredView(source, R.id.tv_count7_400783, "field 'tv_count7_400783'"), R.id.tv_count7_400783, "field 'tv_count7_400783'");
    view = finder.findRequiredView(source, R.id.item_llDetails_400783, "field 'item_llDetails_400783' and method 'onViewClicked'");
    target.item_llDetails_400783 = finder.castView(view, R.id.item_llDetails_400783, "field 'item_llDetails_400783'");
    unbinder.itemLlDetails400783View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The 400738 group matches the clickable layout of 400735 and 400737. In the chart position it
    // binds item_pcBarChart_400738 where 400736 and 400737 bind item_pcPieChart fields.
    target.ll_400738 = finder.castView(finder.findRequiredView(source, R.id.ll_400738, "field 'll_400738'"), R.id.ll_400738, "field 'll_400738'");
    view = finder.findRequiredView(source, R.id.item_tvTimeInterval_400738, "field 'item_tvTimeInterval_400738' and method 'onViewClicked'");
    target.item_tvTimeInterval_400738 = finder.castView(view, R.id.item_tvTimeInterval_400738, "field 'item_tvTimeInterval_400738'");
    unbinder.itemTvTimeInterval400738View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvTime_400738, "field 'item_tvTime_400738' and method 'onViewClicked'");
    target.item_tvTime_400738 = finder.castView(view, R.id.item_tvTime_400738, "field 'item_tvTime_400738'");
    unbinder.itemTvTime400738View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvCondition01_400738, "field 'item_tvCondition01_400738' and method 'onViewClicked'");
    target.item_tvCondition01_400738 = finder.castView(view, R.id.item_tvCondition01_400738, "field 'item_tvCondition01_400738'");
    unbinder.itemTvCondition01400738View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvCondition02_400738, "field 'item_tvCondition02_400738' and method 'onViewClicked'");
    target.item_tvCondition02_400738 = finder.castView(view, R.id.item_tvCondition02_400738, "field 'item_tvCondition02_400738'");
    unbinder.itemTvCondition02400738View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvCondition03_400738, "field 'item_tvCondition03_400738' and method 'onViewClicked'");
    target.item_tvCondition03_400738 = finder.castView(view, R.id.item_tvCondition03_400738, "field 'item_tvCondition03_400738'");
    unbinder.itemTvCondition03400738View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.item_pcBarChart_400738 = finder.castView(finder.findRequiredView(source, R.id.item_pcBarChart_400738, "field 'item_pcBarChart_400738'"), R.id.item_pcBarChart_400738, "field 'item_pcBarChart_400738'");
    view = finder.findRequiredView(source, R.id.item_llDetails_400738, "field 'item_llDetails_400738' and method 'onViewClicked'");
    target.item_llDetails_400738 = finder.castView(view, R.id.item_llDetails_400738, "field 'item_llDetails_400738'");
    unbinder.itemLlDetails400738View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The 400739 group is the last suffixed one. It binds time-interval and time views plus a
    // pie-chart field, with no condition or details views.
    target.ll_400739 = finder.castView(finder.findRequiredView(source, R.id.ll_400739, "field 'll_400739'"), R.id.ll_400739, "field 'll_400739'");
    view = finder.findRequiredView(source, R.id.item_tvTimeInterval_400739, "field 'item_tvTimeInterval_400739' and method 'onViewClicked'");
    target.item_tvTimeInterval_400739 = finder.castView(view, R.id.item_tvTimeInterval_400739, "field 'item_tvTimeInterval_400739'");
    unbinder.itemTvTimeInterval400739View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tvTime_400739, "field 'item_tvTime_400739' and method 'onViewClicked'");
    target.item_tvTime_400739 = finder.castView(view, R.id.item_tvTime_400739, "field 'item_tvTime_400739'");
    unbinder.itemTvTime400739View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.item_pcPieChart_400739 = finder.castView(finder.findRequiredView(source, R.id.item_pcPieChart_400739, "field 'item_pcPieChart_400739'"), R.id.item_pcPieChart_400739, "field 'item_pcPieChart_400739'");
    // btnChart has no suffix and is bound after every group. Its clicks reach the same
    // onViewClicked as the rest, and its slot is the last one bind fills.
    view = finder.findRequiredView(source, R.id.btnChart, "field 'btnChart' and method 'onViewClicked'");
    target.btnChart = finder.castView(view, R.id.btnChart, "field 'btnChart'");
    unbinder.btnChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id swipeRefresh differs from the field name mSwipeRefresh. The description quotes
    // the field, so an error for a missing id names mSwipeRefresh.
    target.mSwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'mSwipeRefresh'"), R.id.swipeRefresh, "field 'mSwipeRefresh'");
    // Reached only when every lookup and cast succeeded, so the returned unbinder has a non-null
    // slot for each clickable view. The caller keeps it and calls unbind once to release the
    // views.
    return unbinder;
  }

  /**
   * Protected factory called at the start of bind. A binder subclass can override it to return an
   * InnerUnbinder subtype whose unbind(T) also clears bindings of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity plus one View per clickable binding, each filled in by bind. The
   * slots are package-private so that bind, in the enclosing class, can write them directly.
   */
  protected static class InnerUnbinder<T extends NewAnalysisChartActivity> implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind() sets it to null afterwards, and that null is
     * what the double-unbind check tests.
     */
    private T target;

    /**
     * Each slot below holds the view whose listener bind attached, named after its field or id in
     * camel case without underscores. unbind reads these slots, not the activity fields, to detach
     * listeners.
     */
    View tvCompanyView;

    View ivClearCompanyView;

    View tvDatename400734View;

    View tvDate400734View;

    View llSales400734View;

    View llMoney400734View;

    View tvDate400779View;

    View tvMonth1400780View;

    View tvMonth3400780View;

    View tvMonth12400780View;

    View rlCount1400780View;

    View rlCount2400780View;

    View rlCount21400780View;

    View rlCount3400780View;

    View itemTvTimeInterval400735View;

    View itemTvTime400735View;

    View itemTvCondition01400735View;

    View itemTvCondition02400735View;

    View itemTvCondition03400735View;

    View itemTvTimeInterval400736View;

    View itemTvTime400736View;

    /**
     * Slot for the 00 condition view, which only the 400736 group has. The other groups start
     * their condition slots at 01.
     */
    View itemTvCondition00400736View;

    View itemTvCondition01400736View;

    View itemTvCondition02400736View;

    View itemLlDetails400736View;

    View itemTvTimeInterval400737View;

    View itemTvTime400737View;

    View itemTvCondition01400737View;

    View itemTvCondition02400737View;

    View itemTvCondition03400737View;

    View itemLlDetails400737View;

    View itemTvTimeInterval400781View;

    View itemTvTime400781View;

    View itemTvTimeInterval400782View;

    View itemTvTime400782View;

    View itemLlDetails400782View;

    View itemTvTimeInterval400783View;

    View itemTvTime400783View;

    View itemLlDetails400783View;

    View itemTvTimeInterval400738View;

    View itemTvTime400738View;

    View itemTvCondition01400738View;

    View itemTvCondition02400738View;

    View itemTvCondition03400738View;

    View itemLlDetails400738View;

    View itemTvTimeInterval400739View;

    View itemTvTime400739View;

    View btnChartView;

    /**
     * Takes the activity the slots belong to. The slots start null and are set one by one as bind
     * reaches each clickable view.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final entry point, so subclasses cannot skip the guard. It reads target once, throws
     * IllegalStateException if an earlier call already cleared it, delegates the clearing, then
     * marks the binding finished. A first call nulls the fields and returns; a second throws
     * "Bindings already cleared."
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The hook runs before this.target is nulled, so an override of unbind(T) still receives the
      // live activity.
      unbind(target);
      // Cleared only after unbind(target) returns. If the hook throws, target stays set and a
      // later unbind() will try the whole clearing again.
      this.target = null;
    }

    /**
     * Undoes bind group by group. For each clickable view it first removes the listener through
     * the unbinder's own slot, then nulls the activity field; display-only fields are simply
     * nulled. An override that adds work should still call this so every field bind set is
     * cleared.
     */
    protected void unbind(T target) {
      // target.view got no listener in bind, so clearing the field is all it needs.
      target.view = null;
      // Listener removal goes through the slot rather than target.tvCompany, so it still reaches
      // the right view if the activity reassigned or cleared that field after bind.
      tvCompanyView.setOnClickListener(null);
      target.tvCompany = null;
      ivClearCompanyView.setOnClickListener(null);
      target.iv_clear_company = null;
      target.llSelectCompany = null;
      target.ll_400734 = null;
      tvDatename400734View.setOnClickListener(null);
      target.tvDatename400734 = null;
      tvDate400734View.setOnClickListener(null);
      target.tvDate400734 = null;
      target.item_tvSalesAmount = null;
      target.item_tvSales = null;
      target.item_tvAmountCollected = null;
      target.item_tvAmount = null;
      llSales400734View.setOnClickListener(null);
      target.ll_sales_400734 = null;
      llMoney400734View.setOnClickListener(null);
      target.ll_money_400734 = null;
      // Each group is undone in the same order bind set it up. A view added to bind belongs at the
      // matching place here, with a setOnClickListener(null) line and a slot if it was given a
      // listener.
      target.ll_400779 = null;
      target.ll_count1_400779 = null;
      target.ll_count2_400779 = null;
      target.ll_count3_400779 = null;
      target.tv_count1_400779 = null;
      target.tv_count2_400779 = null;
      target.tv_count3_400779 = null;
      tvDate400779View.setOnClickListener(null);
      target.tv_date_400779 = null;
      target.ll_400780 = null;
      tvMonth1400780View.setOnClickListener(null);
      target.tv_month1_400780 = null;
      tvMonth3400780View.setOnClickListener(null);
      target.tv_month3_400780 = null;
      tvMonth12400780View.setOnClickListener(null);
      target.tv_month12_400780 = null;
      target.clock_view2 = null;
      target.tv_client_rate = null;
      rlCount1400780View.setOnClickListener(null);
      target.rl_count1_400780 = null;
      target.tv_count1_400780 = null;
      rlCount2400780View.setOnClickListener(null);
      target.rl_count2_400780 = null;
      target.tv_count2_400780 = null;
      rlCount21400780View.setOnClickListener(null);
      target.rl_count2_1_400780 = null;
      target.tv_count2_1_400780 = null;
      rlCount3400780View.setOnClickListener(null);
      target.rl_count3_400780 = null;
      target.tv_count3_400780 = null;
      // The 400735 block clears five listeners, time-interval, time and three conditions, before
      // nulling the line-chart field, which never had one.
      target.ll_400735 = null;
      itemTvTimeInterval400735View.setOnClickListener(null);
      target.item_tvTimeInterval_400735 = null;
      itemTvTime400735View.setOnClickListener(null);
      target.item_tvTime_400735 = null;
      itemTvCondition01400735View.setOnClickListener(null);
      target.item_tvCondition01_400735 = null;
      itemTvCondition02400735View.setOnClickListener(null);
      target.item_tvCondition02_400735 = null;
      itemTvCondition03400735View.setOnClickListener(null);
      target.item_tvCondition03_400735 = null;
      target.item_lclineChart_400735 = null;
      target.ll_400736 = null;
      itemTvTimeInterval400736View.setOnClickListener(null);
      target.item_tvTimeInterval_400736 = null;
      itemTvTime400736View.setOnClickListener(null);
      target.item_tvTime_400736 = null;
      itemTvCondition00400736View.setOnClickListener(null);
      target.item_tvCondition00_400736 = null;
      itemTvCondition01400736View.setOnClickListener(null);
      target.item_tvCondition01_400736 = null;
      itemTvCondition02400736View.setOnClickListener(null);
      target.item_tvCondition02_400736 = null;
      target.item_pcPieChart_400736 = null;
      itemLlDetails400736View.setOnClickListener(null);
      target.item_llDetails_400736 = null;
      target.ll_400737 = null;
      itemTvTimeInterval400737View.setOnClickListener(null);
      target.item_tvTimeInterval_400737 = null;
      itemTvTime400737View.setOnClickListener(null);
      target.item_tvTime_400737 = null;
      itemTvCondition01400737View.setOnClickListener(null);
      target.item_tvCondition01_400737 = null;
      itemTvCondition02400737View.setOnClickListener(null);
      target.item_tvCondition02_400737 = null;
      itemTvCondition03400737View.setOnClickListener(null);
      target.item_tvCondition03_400737 = null;
      target.item_pcPieChart_400737 = null;
      itemLlDetails400737View.setOnClickListener(null);
      target.item_llDetails_400737 = null;
      target.ll_400781 = null;
      itemTvTimeInterval400781View.setOnClickListener(null);
      target.item_tvTimeInterval_400781 = null;
      itemTvTime400781View.setOnClickListener(null);
      target.item_tvTime_400781 = null;
      target.item_pcPieChart_400781 = null;
      // The RecyclerView and no-data fields of 400782 are only nulled. Any adapter set on them
      // elsewhere is not touched by this method.
      target.ll_400782 = null;
      itemTvTimeInterval400782View.setOnClickListener(null);
      target.item_tvTimeInterval_400782 = null;
      itemTvTime400782View.setOnClickListener(null);
      target.item_tvTime_400782 = null;
      target.mRecyclerView_title_400782 = null;
      target.mRecyclerView_400782 = null;
      target.tv_nodata_400782 = null;
      itemLlDetails400782View.setOnClickListener(null);
      target.item_llDetails_400782 = null;
      target.ll_400783 = null;
      itemTvTimeInterval400783View.setOnClickListener(null);
      target.item_tvTimeInterval_400783 = null;
      itemTvTime400783View.setOnClickListener(null);
      target.item_tvTime_400783 = null;
      target.tv_count1_400783 = null;
      target.tv_count2_400783 = null;
      target.tv_count3_400783 = null;
      target.tv_count4_400783 = null;
      target.tv_count5_400783 = null;
      target.tv_count6_400783 = null;
      target.tv_count7_400783 = null;
      itemLlDetails400783View.setOnClickListener(null);
      target.item_llDetails_400783 = null;
      // The 400738 block mirrors 400735 and 400737: five listeners, then the bar-chart field, then
      // the details row's listener and field.
      target.ll_400738 = null;
      itemTvTimeInterval400738View.setOnClickListener(null);
      target.item_tvTimeInterval_400738 = null;
      itemTvTime400738View.setOnClickListener(null);
      target.item_tvTime_400738 = null;
      itemTvCondition01400738View.setOnClickListener(null);
      target.item_tvCondition01_400738 = null;
      itemTvCondition02400738View.setOnClickListener(null);
      target.item_tvCondition02_400738 = null;
      itemTvCondition03400738View.setOnClickListener(null);
      target.item_tvCondition03_400738 = null;
      target.item_pcBarChart_400738 = null;
      itemLlDetails400738View.setOnClickListener(null);
      target.item_llDetails_400738 = null;
      target.ll_400739 = null;
      itemTvTimeInterval400739View.setOnClickListener(null);
      target.item_tvTimeInterval_400739 = null;
      itemTvTime400739View.setOnClickListener(null);
      target.item_tvTime_400739 = null;
      target.item_pcPieChart_400739 = null;
      // btnChart is the last clickable view released, matching its late position in bind.
      btnChartView.setOnClickListener(null);
      target.btnChart = null;
      // mSwipeRefresh is the final field cleared. After this the activity holds no view reference
      // from this binding, and unbind() then drops its own reference to the activity.
      target.mSwipeRefresh = null;
    }
  }
}
