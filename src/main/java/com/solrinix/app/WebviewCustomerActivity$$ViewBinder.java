/*
 * Binds the activity's back button. bind looks up the required view, stores it in
 * mIbBaseactivityBack and attaches a debouncing click listener that forwards to the activity's
 * onClick, then returns an unbinder that keeps the view. unbind may run only once: it removes the
 * listener, clears the field and drops its target, so a second call throws IllegalStateException.
 */
package com.solrinix.app;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class WebviewCustomerActivity$$ViewBinder<T extends com.solrinix.app.WebviewCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_baseactivity_back, "field 'mIbBaseactivityBack' and method 'onClick'");
    target.mIbBaseactivityBack = finder.castView(view, R.id.ib_baseactivity_back, "field 'mIbBaseactivityBack'");
    // Kept in the unbinder so unbind can remove the listener from this view directly, while the
    // target field is being cleared.
    unbinder.ibBaseactivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.solrinix.app.WebviewCustomerActivity> implements Unbinder {
    private T target;

    View ibBaseactivityBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ibBaseactivityBackView.setOnClickListener(null);
      target.mIbBaseactivityBack = null;
    }
  }
}
