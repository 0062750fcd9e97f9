/*
 * Binds CostTypeCarActivity's view fields to the views of its layout and sends clicks on seven of
 * them to onViewClicked. bind looks up each view by id through the Finder and casts it into the
 * matching target field. For each clickable view it also stores the View in an InnerUnbinder and
 * attaches a DebouncingOnClickListener. The returned InnerUnbinder keeps the target until unbind
 * is called once. That call removes the stored listeners and nulls all fourteen bound fields; a
 * second call throws.
 */
package com.solrinix.app.cost;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * T is bounded by CostTypeCarActivity so the binder can assign that activity's package-visible
 * view fields and call its onViewClicked directly.
 */
public class CostTypeCarActivity$$ViewBinder<T extends CostTypeCarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any view is looked up so that each clickable view can be
    // recorded in it as soon as it is found. Subclasses can override createUnbinder to supply
    // their own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, using the description string in its message, when the id is not in
    // the source. Every id bound here must therefore exist in activity_cost_type_car. The same
    // View is reused for the field, the unbinder slot and the listener.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // The debouncing listener ignores a tap that comes in right after an earlier debounced tap, so
    // a quick double tap runs onViewClicked only once. Every clickable view passes its View to the
    // same target method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler only get their field assigned. They need no slot in the
    // unbinder, because unbinding them is just nulling the field.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_car = finder.castView(finder.findRequiredView(source, R.id.ll_car, "field 'll_car'"), R.id.ll_car, "field 'll_car'");
    view = finder.findRequiredView(source, R.id.tv_comCarId_inx, "field 'tv_comCarId_inx' and method 'onViewClicked'");
    target.tv_comCarId_inx = finder.castView(view, R.id.tv_comCarId_inx, "field 'tv_comCarId_inx'");
    unbinder.comCarIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_motormanId_inx, "field 'tv_motormanId_inx' and method 'onViewClicked'");
    target.tv_motormanId_inx = finder.castView(view, R.id.tv_motormanId_inx, "field 'tv_motormanId_inx'");
    unbinder.motormanIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_carRunWayId_inx, "field 'tv_carRunWayId_inx' and method 'onViewClicked'");
    target.tv_carRunWayId_inx = finder.castView(view, R.id.tv_carRunWayId_inx, "field 'tv_carRunWayId_inx'");
    unbinder.carRunWayIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two kilometre EditTexts are bound without listeners here; the activity adds its own text
    // watchers to them after binding.
    target.et_beginKilometer_inx = finder.castView(finder.findRequiredView(source, R.id.et_beginKilometer_inx, "field 'et_beginKilometer_inx'"), R.id.et_beginKilometer_inx, "field 'et_beginKilometer_inx'");
    target.et_endKilometer_inx = finder.castView(finder.findRequiredView(source, R.id.et_endKilometer_inx, "field 'et_endKilometer_inx'"), R.id.et_endKilometer_inx, "field 'et_endKilometer_inx'");
    target.tv_kilometre_inx = finder.castView(finder.findRequiredView(source, R.id.tv_kilometre_inx, "field 'tv_kilometre_inx'"), R.id.tv_kilometre_inx, "field 'tv_kilometre_inx'");
    view = finder.findRequiredView(source, R.id.tv_startDate_inx, "field 'tv_startDate_inx' and method 'onViewClicked'");
    target.tv_startDate_inx = finder.castView(view, R.id.tv_startDate_inx, "field 'tv_startDate_inx'");
    unbinder.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_person = finder.castView(finder.findRequiredView(source, R.id.ll_person, "field 'll_person'"), R.id.ll_person, "field 'll_person'");
    view = finder.findRequiredView(source, R.id.tv_stopDate_inx, "field 'tv_stopDate_inx' and method 'onViewClicked'");
    target.tv_stopDate_inx = finder.castView(view, R.id.tv_stopDate_inx, "field 'tv_stopDate_inx'");
    unbinder.stopDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_evectionDays_inx = finder.castView(finder.findRequiredView(source, R.id.tv_evectionDays_inx, "field 'tv_evectionDays_inx'"), R.id.tv_evectionDays_inx, "field 'tv_evectionDays_inx'");
    // The caller must keep this unbinder and call unbind to release the activity's views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the clickable views so their listeners can be removed later.
   */
  protected static class InnerUnbinder<T extends CostTypeCarActivity> implements Unbinder {
    /**
     * A null value marks the bindings as already cleared.
     */
    private T target;

    /**
     * The clickable views are kept here as well as in the target because unbind nulls the target's
     * fields. The listeners still have to be cleared on the View objects themselves.
     */
    View ibBackView;

    View tvOkView;

    View comCarIdView;

    View motormanIdView;

    View carRunWayIdView;

    View startDateView;

    View stopDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time is rejected instead of running over the nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target after the first unbind is what makes a second call hit the check above.
      target = null;
    }

    /**
     * Each clickable view has its listener removed before its field is nulled. The protected
     * overload lets a subclass clear extra bindings, while the final unbind() keeps the single-use
     * check in place.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvOkView.setOnClickListener(null);
      target.tv_ok = null;
      target.ll_car = null;
      comCarIdView.setOnClickListener(null);
      target.tv_comCarId_inx = null;
      motormanIdView.setOnClickListener(null);
      target.tv_motormanId_inx = null;
      carRunWayIdView.setOnClickListener(null);
      target.tv_carRunWayId_inx = null;
      target.et_beginKilometer_inx = null;
      target.et_endKilometer_inx = null;
      target.tv_kilometre_inx = null;
      startDateView.setOnClickListener(null);
      target.tv_startDate_inx = null;
      target.ll_person = null;
      stopDateView.setOnClickListener(null);
      target.tv_stopDate_inx = null;
      target.tv_evectionDays_inx = null;
    }
  }
}
