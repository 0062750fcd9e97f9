/*
 * Attaches AttendanceDailyActivity's view fields to the views in its layout and sends taps on
 * seven of them to onViewClicked, then undoes this on request. bind looks up each id through the
 * Finder, casts the view to the field's type and stores it on the target. For each clickable view
 * it also records the view in an InnerUnbinder, so the listener can be removed later. The unbinder
 * that bind returns is the only handle for teardown: its unbind nulls every field and clears the
 * seven listeners, and a second call throws.
 */
package com.solrinix.app.attendance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class AttendanceDailyActivity$$ViewBinder<T extends AttendanceDailyActivity> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches. Every lookup is required, so a missing id stops
   * binding with an exception that quotes the description string, instead of leaving a null field
   * behind.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded on it as soon as that
    // view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each clickable view, because the one View has to be cast into the field, kept on
    // the unbinder and given a listener.
    View view;
    // The description names both the field and the click method, so a failed lookup names both
    // places that depend on this id.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept separately because unbind nulls target.ibBack, but it still needs this view to remove
    // the listener.
    unbinder.ibBackView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the first one has
    // been handled, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views send their taps to the one onViewClicked, which tells them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are cast straight into their fields. They get no listener and no entry on
    // the unbinder.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_company, "field 'tvSelectCompany' and method 'onViewClicked'");
    target.tvSelectCompany = finder.castView(view, R.id.tv_select_company, "field 'tvSelectCompany'");
    unbinder.selectCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumAll = finder.castView(finder.findRequiredView(source, R.id.tv_num_all, "field 'tvNumAll'"), R.id.tv_num_all, "field 'tvNumAll'");
    target.tvNormalLast = finder.castView(finder.findRequiredView(source, R.id.tv_normal_last, "field 'tvNormalLast'"), R.id.tv_normal_last, "field 'tvNormalLast'");
    target.tvNormalThis = finder.castView(finder.findRequiredView(source, R.id.tv_normal_this, "field 'tvNormalThis'"), R.id.tv_normal_this, "field 'tvNormalThis'");
    // The normal, within-company and go-out rows are bound without a listener. Only the rest,
    // missing, late, early and overtime rows react to taps.
    target.llNormal = finder.castView(finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'"), R.id.ll_normal, "field 'llNormal'");
    target.tvWithinComLast = finder.castView(finder.findRequiredView(source, R.id.tv_withinCom_last, "field 'tvWithinComLast'"), R.id.tv_withinCom_last, "field 'tvWithinComLast'");
    target.tvWithinComThis = finder.castView(finder.findRequiredView(source, R.id.tv_withinCom_this, "field 'tvWithinComThis'"), R.id.tv_withinCom_this, "field 'tvWithinComThis'");
    target.llWithinCom = finder.castView(finder.findRequiredView(source, R.id.ll_withinCom, "field 'llWithinCom'"), R.id.ll_withinCom, "field 'llWithinCom'");
    target.tvGoOutLast = finder.castView(finder.findRequiredView(source, R.id.tv_goOut_last, "field 'tvGoOutLast'"), R.id.tv_goOut_last, "field 'tvGoOutLast'");
    target.tvGoOutThis = finder.castView(finder.findRequiredView(source, R.id.tv_goOut_this, "field 'tvGoOutThis'"), R.id.tv_goOut_this, "field 'tvGoOutThis'");
    target.llGoOut = finder.castView(finder.findRequiredView(source, R.id.ll_goOut, "field 'llGoOut'"), R.id.ll_goOut, "field 'llGoOut'");
    target.tvRestLast = finder.castView(finder.findRequiredView(source, R.id.tv_rest_last, "field 'tvRestLast'"), R.id.tv_rest_last, "field 'tvRestLast'");
    target.tvRestThis = finder.castView(finder.findRequiredView(source, R.id.tv_rest_this, "field 'tvRestThis'"), R.id.tv_rest_this, "field 'tvRestThis'");
    // From here, each clickable row follows the same steps as ib_back: find, cast, record on the
    // unbinder, attach the listener.
    view = finder.findRequiredView(source, R.id.ll_rest, "field 'llRest' and method 'onViewClicked'");
    target.llRest = finder.castView(view, R.id.ll_rest, "field 'llRest'");
    unbinder.restView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMissingLast = finder.castView(finder.findRequiredView(source, R.id.tv_missing_last, "field 'tvMissingLast'"), R.id.tv_missing_last, "field 'tvMissingLast'");
    target.tvMissingThis = finder.castView(finder.findRequiredView(source, R.id.tv_missing_this, "field 'tvMissingThis'"), R.id.tv_missing_this, "field 'tvMissingThis'");
    view = finder.findRequiredView(source, R.id.ll_missing, "field 'llMissing' and method 'onViewClicked'");
    target.llMissing = finder.castView(view, R.id.ll_missing, "field 'llMissing'");
    unbinder.missingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLateLast = finder.castView(finder.findRequiredView(source, R.id.tv_late_last, "field 'tvLateLast'"), R.id.tv_late_last, "field 'tvLateLast'");
    target.tvLateThis = finder.castView(finder.findRequiredView(source, R.id.tv_late_this, "field 'tvLateThis'"), R.id.tv_late_this, "field 'tvLateThis'");
    view = finder.findRequiredView(source, R.id.ll_late, "field 'llLate' and method 'onViewClicked'");
    target.llLate = finder.castView(view, R.id.ll_late, "field 'llLate'");
    unbinder.lateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEarlyLast = finder.castView(finder.findRequiredView(source, R.id.tv_early_last, "field 'tvEarlyLast'"), R.id.tv_early_last, "field 'tvEarlyLast'");
    target.tvEarlyThis = finder.castView(finder.findRequiredView(source, R.id.tv_early_this, "field 'tvEarlyThis'"), R.id.tv_early_this, "field 'tvEarlyThis'");
    view = finder.findRequiredView(source, R.id.ll_early, "field 'llEarly' and method 'onViewClicked'");
    target.llEarly = finder.castView(view, R.id.ll_early, "field 'llEarly'");
    unbinder.earlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOvertimeLast = finder.castView(finder.findRequiredView(source, R.id.tv_overtime_last, "field 'tvOvertimeLast'"), R.id.tv_overtime_last, "field 'tvOvertimeLast'");
    target.tvOvertimeThis = finder.castView(finder.findRequiredView(source, R.id.tv_overtime_this, "field 'tvOvertimeThis'"), R.id.tv_overtime_this, "field 'tvOvertimeThis'");
    view = finder.findRequiredView(source, R.id.ll_overtime, "field 'llOvertime' and method 'onViewClicked'");
    target.llOvertime = finder.castView(view, R.id.ll_overtime, "field 'llOvertime'");
    unbinder.overtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSummaryLast = finder.castView(finder.findRequiredView(source, R.id.tv_summary_last, "field 'tvSummaryLast'"), R.id.tv_summary_last, "field 'tvSummaryLast'");
    target.tvSummaryThis = finder.castView(finder.findRequiredView(source, R.id.tv_summary_this, "field 'tvSummaryThis'"), R.id.tv_summary_this, "field 'tvSummaryThis'");
    // The summary and no-summary rows are display-only, like the normal row.
    target.llSummary = finder.castView(finder.findRequiredView(source, R.id.ll_summary, "field 'llSummary'"), R.id.ll_summary, "field 'llSummary'");
    target.tvNoSummaryLast = finder.castView(finder.findRequiredView(source, R.id.tv_noSummary_last, "field 'tvNoSummaryLast'"), R.id.tv_noSummary_last, "field 'tvNoSummaryLast'");
    target.tvNoSummaryThis = finder.castView(finder.findRequiredView(source, R.id.tv_noSummary_this, "field 'tvNoSummaryThis'"), R.id.tv_noSummary_this, "field 'tvNoSummaryThis'");
    target.llNoSummary = finder.castView(finder.findRequiredView(source, R.id.ll_noSummary, "field 'llNoSummary'"), R.id.ll_noSummary, "field 'llNoSummary'");
    // The caller must keep this to undo the bindings, because nothing else holds the recorded
    // views.
    return unbinder;
  }

  /**
   * Called once per bind, so each binding gets its own unbinder and its own recorded views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus the seven views that carry listeners, which is everything unbind
   * needs.
   */
  protected static class InnerUnbinder<T extends AttendanceDailyActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, and that null is what marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * Stored as plain View, since only setOnClickListener is called on these at teardown.
     */
    View ibBackView;

    View selectCompanyView;

    View restView;

    View missingView;

    View lateView;

    View earlyView;

    View overtimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails fast here instead of nulling fields on a target that is no longer
      // held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, because unbind(target) needs the target to reach
      // them.
      target = null;
    }

    /**
     * Each listener is removed just before its field is nulled. bind fills all seven recorded
     * views before it returns, so none is null here.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      selectCompanyView.setOnClickListener(null);
      target.tvSelectCompany = null;
      target.tvNumAll = null;
      target.tvNormalLast = null;
      target.tvNormalThis = null;
      target.llNormal = null;
      target.tvWithinComLast = null;
      target.tvWithinComThis = null;
      target.llWithinCom = null;
      target.tvGoOutLast = null;
      target.tvGoOutThis = null;
      target.llGoOut = null;
      target.tvRestLast = null;
      target.tvRestThis = null;
      restView.setOnClickListener(null);
      target.llRest = null;
      target.tvMissingLast = null;
      target.tvMissingThis = null;
      missingView.setOnClickListener(null);
      target.llMissing = null;
      target.tvLateLast = null;
      target.tvLateThis = null;
      lateView.setOnClickListener(null);
      target.llLate = null;
      target.tvEarlyLast = null;
      target.tvEarlyThis = null;
      earlyView.setOnClickListener(null);
      target.llEarly = null;
      target.tvOvertimeLast = null;
      target.tvOvertimeThis = null;
      overtimeView.setOnClickListener(null);
      target.llOvertime = null;
      target.tvSummaryLast = null;
      target.tvSummaryThis = null;
      target.llSummary = null;
      target.tvNoSummaryLast = null;
      target.tvNoSummaryThis = null;
      target.llNoSummary = null;
    }
  }
}
