/*
 * Connects the activity's view fields to views in its layout, wires their clicks, and lets that
 * wiring be undone later. bind looks up each view through the Finder, casts it to the field's type
 * and stores it in the target activity. For the twelve clickable views it also keeps the view in
 * an InnerUnbinder field and installs a debouncing listener that forwards to onViewClicked. The
 * returned unbinder is the handle that later clears those listeners and nulls every field, and it
 * can be used once.
 */
package com.solrinix.app.visit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

/**
 * T is bounded by the activity type so bind can assign the activity's package-visible view fields
 * directly.
 */
public class VisitComPersonnelActivity$$ViewBinder<T extends com.solrinix.app.visit.VisitComPersonnelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each view that gets both a field and a listener; views that only need a field are
    // looked up inline.
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept here so unbind can still reach this view to drop its listener after the target's field
    // has been nulled.
    unbinder.view2131297040 = view;
    // The debouncing wrapper drops a click that arrives before the previous one has been
    // dispatched; every clickable view forwards to the same onViewClicked, which tells them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title only gets a field, so nothing is recorded in the unbinder and no listener is set.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    unbinder.view2131299848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_company, "field 'iv_clear_company' and method 'onViewClicked'");
    target.iv_clear_company = finder.castView(view, R.id.iv_clear_company, "field 'iv_clear_company'");
    unbinder.view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'onViewClicked'");
    target.tv_date1 = finder.castView(view, R.id.tv_date1, "field 'tv_date1'");
    unbinder.view2131299928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'onViewClicked'");
    target.tv_date2 = finder.castView(view, R.id.tv_date2, "field 'tv_date2'");
    unbinder.view2131299929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_date1, "field 'iv_clear_date1' and method 'onViewClicked'");
    target.iv_clear_date1 = finder.castView(view, R.id.iv_clear_date1, "field 'iv_clear_date1'");
    unbinder.view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comDepartment, "field 'tv_comDepartment' and method 'onViewClicked'");
    target.tv_comDepartment = finder.castView(view, R.id.tv_comDepartment, "field 'tv_comDepartment'");
    unbinder.view2131299815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_tv_comDepartment, "field 'iv_clear_tv_comDepartment' and method 'onViewClicked'");
    target.iv_clear_tv_comDepartment = finder.castView(view, R.id.iv_clear_tv_comDepartment, "field 'iv_clear_tv_comDepartment'");
    unbinder.view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comPersonnel, "field 'tv_comPersonnel' and method 'onViewClicked'");
    target.tv_comPersonnel = finder.castView(view, R.id.tv_comPersonnel, "field 'tv_comPersonnel'");
    unbinder.view2131299825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_tv_comPersonnel, "field 'iv_clear_tv_comPersonnel' and method 'onViewClicked'");
    target.iv_clear_tv_comPersonnel = finder.castView(view, R.id.iv_clear_tv_comPersonnel, "field 'iv_clear_tv_comPersonnel'");
    unbinder.view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
    unbinder.view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and the list only get fields; the activity attaches their adapter and
    // load-more behaviour itself.
    target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    unbinder.view2131300944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field lookup; the activity uses ll_main as the anchor for its custom time window.
    target.ll_main = finder.castView(finder.findRequiredView(source, R.id.ll_main, "field 'll_main'"), R.id.ll_main, "field 'll_main'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder subtype that carries extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and each clickable view so the bindings can be reversed; the fields are
   * package-private so bind can fill them.
   */
  protected static class InnerUnbinder<T extends com.solrinix.app.visit.VisitComPersonnelActivity> implements Unbinder {
    /**
     * Becomes null once unbind has run, and that null is what makes a second unbind fail.
     */
    private T target;

    /**
     * Each View field here is written once in bind and read only in unbind(T).
     */
    View view2131297040;

    View view2131299848;

    View view2131297651;

    View view2131299928;

    View view2131299929;

    View view2131297654;

    View view2131299815;

    View view2131297674;

    View view2131299825;

    View view2131297675;

    View view2131296519;

    View view2131300944;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Field-level clearing runs before target is dropped, so unbind(T) still receives the
      // activity.
      unbind(target);
      this.target = null;
    }

    /**
     * Removes each recorded click listener and nulls all sixteen bound fields. Afterwards the
     * activity no longer references its views, and the views no longer hold listeners that capture
     * the activity.
     */
    protected void unbind(final T target) {
      view2131297040.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      view2131299848.setOnClickListener(null);
      target.tvCompany = null;
      view2131297651.setOnClickListener(null);
      target.iv_clear_company = null;
      view2131299928.setOnClickListener(null);
      target.tv_date1 = null;
      view2131299929.setOnClickListener(null);
      target.tv_date2 = null;
      view2131297654.setOnClickListener(null);
      target.iv_clear_date1 = null;
      view2131299815.setOnClickListener(null);
      target.tv_comDepartment = null;
      view2131297674.setOnClickListener(null);
      target.iv_clear_tv_comDepartment = null;
      view2131299825.setOnClickListener(null);
      target.tv_comPersonnel = null;
      view2131297675.setOnClickListener(null);
      target.iv_clear_tv_comPersonnel = null;
      view2131296519.setOnClickListener(null);
      target.btn_search = null;
      target.mSmartRefreshLayout = null;
      target.mRecyclerView = null;
      view2131300944.setOnClickListener(null);
      target.tv_time = null;
      target.ll_main = null;
    }
  }
}
