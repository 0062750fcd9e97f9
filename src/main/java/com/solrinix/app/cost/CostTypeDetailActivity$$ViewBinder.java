/*
 * Connects CostTypeDetailActivity to its layout. bind looks up each required view in source
 * through the Finder, casts it into the matching activity field, and points the back button, the
 * OK view and the ten content views at the activity's single onViewClicked handler. Those twelve
 * clickable views are also kept in an InnerUnbinder, which bind returns. Calling unbind on that
 * object removes the listeners and nulls all thirty-three view fields, and it may be called only
 * once. bind has to run after the layout is set, because every lookup is required and fails if its
 * id is absent.
 */
package com.solrinix.app.cost;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * The type bound T lets the same binder serve subclasses of the activity, since it only touches
 * fields and the click method declared on CostTypeDetailActivity.
 */
public class CostTypeDetailActivity$$ViewBinder<T extends CostTypeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found. createUnbinder is the hook a subclass binder overrides to supply its own
    // unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only used to build the error message when the id is missing. It
    // names both the field and the method because this view feeds both.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    // castView fits the found view to the field's declared type, here ImageButton, so a layout
    // change to another widget type fails at bind time with this description rather than later.
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Recorded so that unbind can later remove this listener. Only the twelve clickable views are
    // recorded; the other views need nothing more than their field cleared.
    unbinder.ibBackView = view;
    // Every clickable view in this method routes to the same target.onViewClicked, which tells
    // them apart by view id. The debouncing listener drops rapid repeat taps, so a fast double tap
    // is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Title and row views that take no click are found, cast and assigned in one step and are not
    // recorded in the unbinder.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here the same pattern repeats for rows 1 to 10: the row container ll_itemN, its label
    // tv_titleN, and the clickable tv_contentN, each matched by its own R.id constant.
    target.ll_item1 = finder.castView(finder.findRequiredView(source, R.id.ll_item1, "field 'll_item1'"), R.id.ll_item1, "field 'll_item1'");
    target.tv_title1 = finder.castView(finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'"), R.id.tv_title1, "field 'tv_title1'");
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'tv_content1' and method 'onViewClicked'");
    target.tv_content1 = finder.castView(view, R.id.tv_content1, "field 'tv_content1'");
    unbinder.tvContent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_item2 = finder.castView(finder.findRequiredView(source, R.id.ll_item2, "field 'll_item2'"), R.id.ll_item2, "field 'll_item2'");
    target.tv_title2 = finder.castView(finder.findRequiredView(source, R.id.tv_title2, "field 'tv_title2'"), R.id.tv_title2, "field 'tv_title2'");
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'tv_content2' and method 'onViewClicked'");
    target.tv_content2 = finder.castView(view, R.id.tv_content2, "field 'tv_content2'");
    unbinder.tvContent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_item3 = finder.castView(finder.findRequiredView(source, R.id.ll_item3, "field 'll_item3'"), R.id.ll_item3, "field 'll_item3'");
    target.tv_title3 = finder.castView(finder.findRequiredView(source, R.id.tv_title3, "field 'tv_title3'"), R.id.tv_title3, "field 'tv_title3'");
    view = finder.findRequiredView(source, R.id.tv_content3, "field 'tv_content3' and method 'onViewClicked'");
    target.tv_content3 = finder.castView(view, R.id.tv_content3, "field 'tv_content3'");
    unbinder.tvContent3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_item4 = finder.castView(finder.findRequiredView(source, R.id.ll_item4, "field 'll_item4'"), R.id.ll_item4, "field 'll_item4'");
    target.tv_title4 = finder.castView(finder.findRequiredView(source, R.id.tv_title4, "field 'tv_title4'"), R.id.tv_title4, "field 'tv_title4'");
    view = finder.findRequiredView(source, R.id.tv_content4, "field 'tv_content4' and method 'onViewClicked'");
    target.tv_content4 = finder.castView(view, R.id.tv_content4, "field 'tv_content4'");
    unbinder.tvContent4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_item5 = finder.castView(finder.findRequiredView(source, R.id.ll_item5, "field 'll_item5'"), R.id.ll_item5, "field 'll_item5'");
    target.tv_title5 = finder.castView(finder.findRequiredView(source, R.id.tv_title5, "field 'tv_title5'"), R.id.tv_title5, "field 'tv_title5'");
    view = finder.findRequiredView(source, R.id.tv_content5, "field 'tv_content5' and method 'onViewClicked'");
    target.tv_content5 = finder.castView(view, R.id.tv_content5, "field 'tv_content5'");
    unbinder.tvContent5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_item6 = finder.castView(finder.findRequiredView(source, R.id.ll_item6, "field 'll_item6'"), R.id.ll_item6, "field 'll_item6'");
    target.tv_title6 = finder.castView(finder.findRequiredView(source, R.id.tv_title6, "field 'tv_title6'"), R.id.tv_title6, "field 'tv_title6'");
    view = finder.findRequiredView(source, R.id.tv_content6, "field 'tv_content6' and method 'onViewClicked'");
    target.tv_content6 = finder.castView(view, R.id.tv_content6, "field 'tv_content6'");
    unbinder.tvContent6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_item7 = finder.castView(finder.findRequiredView(source, R.id.ll_item7, "field 'll_item7'"), R.id.ll_item7, "field 'll_item7'");
    target.tv_title7 = finder.castView(finder.findRequiredView(source, R.id.tv_title7, "field 'tv_title7'"), R.id.tv_title7, "field 'tv_title7'");
    view = finder.findRequiredView(source, R.id.tv_content7, "field 'tv_content7' and method 'onViewClicked'");
    target.tv_content7 = finder.castView(view, R.id.tv_content7, "field 'tv_content7'");
    unbinder.tvContent7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_item8 = finder.castView(finder.findRequiredView(source, R.id.ll_item8, "field 'll_item8'"), R.id.ll_item8, "field 'll_item8'");
    target.tv_title8 = finder.castView(finder.findRequiredView(source, R.id.tv_title8, "field 'tv_title8'"), R.id.tv_title8, "field 'tv_title8'");
    view = finder.findRequiredView(source, R.id.tv_content8, "field 'tv_content8' and method 'onViewClicked'");
    target.tv_content8 = finder.castView(view, R.id.tv_content8, "field 'tv_content8'");
    unbinder.tvContent8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_item9 = finder.castView(finder.findRequiredView(source, R.id.ll_item9, "field 'll_item9'"), R.id.ll_item9, "field 'll_item9'");
    target.tv_title9 = finder.castView(finder.findRequiredView(source, R.id.tv_title9, "field 'tv_title9'"), R.id.tv_title9, "field 'tv_title9'");
    view = finder.findRequiredView(source, R.id.tv_content9, "field 'tv_content9' and method 'onViewClicked'");
    target.tv_content9 = finder.castView(view, R.id.tv_content9, "field 'tv_content9'");
    unbinder.tvContent9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_item10 = finder.castView(finder.findRequiredView(source, R.id.ll_item10, "field 'll_item10'"), R.id.ll_item10, "field 'll_item10'");
    target.tv_title10 = finder.castView(finder.findRequiredView(source, R.id.tv_title10, "field 'tv_title10'"), R.id.tv_title10, "field 'tv_title10'");
    view = finder.findRequiredView(source, R.id.tv_content10, "field 'tv_content10' and method 'onViewClicked'");
    target.tv_content10 = finder.castView(view, R.id.tv_content10, "field 'tv_content10'");
    unbinder.tvContent10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The returned unbinder holds a reference to the activity until unbind is called.
    return unbinder;
  }

  /**
   * Protected and non-final, so a binder for a subclass activity can return a subclass of
   * InnerUnbinder that also clears that subclass's own bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the twelve views that were given click listeners, so that the bindings
   * made in bind can be reversed.
   */
  protected static class InnerUnbinder<T extends CostTypeDetailActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is how a second call is detected.
     */
    private T target;

    View ibBackView;

    View tvOkView;

    View tvContent1View;

    View tvContent2View;

    View tvContent3View;

    View tvContent4View;

    View tvContent5View;

    View tvContent6View;

    View tvContent7View;

    View tvContent8View;

    View tvContent9View;

    View tvContent10View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice throws here instead of touching the views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The per-field work runs before the target is cleared, so a subclass override of unbind(T)
      // still receives the live activity.
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed before its field is nulled. The views themselves are left alone;
     * only the activity's references and the click paths into onViewClicked are cut.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvOkView.setOnClickListener(null);
      target.tv_ok = null;
      target.ll_item1 = null;
      target.tv_title1 = null;
      tvContent1View.setOnClickListener(null);
      target.tv_content1 = null;
      target.ll_item2 = null;
      target.tv_title2 = null;
      tvContent2View.setOnClickListener(null);
      target.tv_content2 = null;
      target.ll_item3 = null;
      target.tv_title3 = null;
      tvContent3View.setOnClickListener(null);
      target.tv_content3 = null;
      target.ll_item4 = null;
      target.tv_title4 = null;
      tvContent4View.setOnClickListener(null);
      target.tv_content4 = null;
      target.ll_item5 = null;
      target.tv_title5 = null;
      tvContent5View.setOnClickListener(null);
      target.tv_content5 = null;
      target.ll_item6 = null;
      target.tv_title6 = null;
      tvContent6View.setOnClickListener(null);
      target.tv_content6 = null;
      target.ll_item7 = null;
      target.tv_title7 = null;
      tvContent7View.setOnClickListener(null);
      target.tv_content7 = null;
      target.ll_item8 = null;
      target.tv_title8 = null;
      tvContent8View.setOnClickListener(null);
      target.tv_content8 = null;
      target.ll_item9 = null;
      target.tv_title9 = null;
      tvContent9View.setOnClickListener(null);
      target.tv_content9 = null;
      target.ll_item10 = null;
      target.tv_title10 = null;
      tvContent10View.setOnClickListener(null);
      target.tv_content10 = null;
    }
  }
}
