/*
 * Connects PayUseBalanceActivity's annotated fields to the views of its layout and routes clicks
 * to the activity's one handler, onViewClicked. bind looks up each id in source through the
 * Finder, casts the view and stores it on the target. For the seven clickable ids it also keeps
 * the view in the returned InnerUnbinder and attaches a debouncing listener that forwards the
 * click. The unbinder holds the only references to those listener-carrying views; its first unbind
 * call removes the listeners and nulls every bound field, and a second call throws.
 */
package com.solrinix.app.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class PayUseBalanceActivity$$ViewBinder<T extends PayUseBalanceActivity> implements ViewBinder<T> {
  /**
   * Each clickable view is read into the shared local view, assigned to the target field, recorded
   * in the unbinder, and then given its listener. A lookup fails as soon as any required id is
   * absent from source.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_depIds, "field 'tv_depIds' and method 'onViewClicked'");
    target.tv_depIds = finder.castView(view, R.id.tv_depIds, "field 'tv_depIds'");
    unbinder.tvDepIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_depIds, "field 'iv_clear_depIds' and method 'onViewClicked'");
    target.iv_clear_depIds = finder.castView(view, R.id.iv_clear_depIds, "field 'iv_clear_depIds'");
    unbinder.ivClearDepIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tagId, "field 'tv_tagId' and method 'onViewClicked'");
    target.tv_tagId = finder.castView(view, R.id.tv_tagId, "field 'tv_tagId'");
    unbinder.tvTagIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_tagId, "field 'iv_clear_tagId' and method 'onViewClicked'");
    target.iv_clear_tagId = finder.castView(view, R.id.iv_clear_tagId, "field 'iv_clear_tagId'");
    unbinder.ivClearTagIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two check boxes have no click binding. Like the list and the header layout, they are
    // cast and stored directly and need no unbinder field.
    target.cb_sellBalanceSign = finder.castView(finder.findRequiredView(source, R.id.cb_sellBalanceSign, "field 'cb_sellBalanceSign'"), R.id.cb_sellBalanceSign, "field 'cb_sellBalanceSign'");
    target.cb_oldBalanceSign = finder.castView(finder.findRequiredView(source, R.id.cb_oldBalanceSign, "field 'cb_oldBalanceSign'"), R.id.cb_oldBalanceSign, "field 'cb_oldBalanceSign'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
    unbinder.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    unbinder.btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_header1 = finder.castView(finder.findRequiredView(source, R.id.rl_header1, "field 'rl_header1'"), R.id.rl_header1, "field 'rl_header1'");
    return unbinder;
  }

  /**
   * This protected factory lets a subclass of this binder return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target plus each view that received a listener, so unbind can clear those listeners
   * without searching the layout again.
   */
  protected static class InnerUnbinder<T extends PayUseBalanceActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvDepIdsView;

    View ivClearDepIdsView;

    View tvTagIdView;

    View ivClearTagIdView;

    View btnSearchView;

    View btnSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks the bindings as already cleared, which makes unbind single-use; the
      // second call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after unbind(target) returns, so if clearing throws, the
      // unbinder is not marked as done.
      this.target = null;
    }

    /**
     * Each click listener is removed before the matching field is nulled, so the views no longer
     * hold a listener that refers back to the activity.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      tvDepIdsView.setOnClickListener(null);
      target.tv_depIds = null;
      ivClearDepIdsView.setOnClickListener(null);
      target.iv_clear_depIds = null;
      tvTagIdView.setOnClickListener(null);
      target.tv_tagId = null;
      ivClearTagIdView.setOnClickListener(null);
      target.iv_clear_tagId = null;
      target.cb_sellBalanceSign = null;
      target.cb_oldBalanceSign = null;
      btnSearchView.setOnClickListener(null);
      target.btn_search = null;
      target.mRecyclerView = null;
      btnSaveView.setOnClickListener(null);
      target.btnSave = null;
      target.rl_header1 = null;
    }
  }
}
