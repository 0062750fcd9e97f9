/*
 * Connects the views of an order-accept detail screen to fields of the target activity through
 * ButterKnife, and gives back an object that later undoes those links. bind looks up each view by
 * resource id in the source, casts it to its field's type and assigns it to the activity.
 * Seventeen of the views also get a click listener, and all of those listeners call the same
 * target.onViewClicked. Each of those seventeen views is also stored in an InnerUnbinder, so
 * unbind can remove the listeners and then null every field. bind must run before unbind, and
 * unbind works only once.
 */
package com.solrinix.app.orderaccept;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * The type bound lets the binder write the activity's view fields directly, so those fields cannot
 * be private. A subclass of the activity can reuse this binder unchanged.
 */
public class OrderAcceptDetailActivity$$ViewBinder<T extends OrderAcceptDetailActivity> implements ViewBinder<T> {
  /**
   * The finder decides how views are found in source, so the same code works whether source is the
   * activity itself or a root view. Any missing id makes findRequiredView fail with the
   * description string, so binding is all-or-nothing from the caller's point of view.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded as soon as
    // it is found. createUnbinder is the hook a subclass can override to return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every view that needs both a field and a listener, because the found
    // view must stay in hand for the cast, the unbinder record and setOnClickListener.
    View view;
    // The description names both the field and the handler method, so a missing-id error tells the
    // maintainer which binding failed.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    // castView converts the found View to the declared field type. It fails with the description
    // if the layout's view is of an incompatible class.
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The raw view is kept on the unbinder because unbind nulls the activity field and still needs
    // this view to remove its listener.
    unbinder.ibBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier one has
    // finished being handled, so rapid double taps cause one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked must tell the seventeen sources apart,
        // presumably by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a field but no listener and no unbinder entry, so unbind only nulls
    // their fields.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tv_com_name = finder.castView(finder.findRequiredView(source, R.id.tv_com_name, "field 'tv_com_name'"), R.id.tv_com_name, "field 'tv_com_name'");
    target.tv_date = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    target.tv_client = finder.castView(finder.findRequiredView(source, R.id.tv_client, "field 'tv_client'"), R.id.tv_client, "field 'tv_client'");
    target.tv_from = finder.castView(finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'"), R.id.tv_from, "field 'tv_from'");
    target.tv_payStyle = finder.castView(finder.findRequiredView(source, R.id.tv_payStyle, "field 'tv_payStyle'"), R.id.tv_payStyle, "field 'tv_payStyle'");
    // The cast target here is whatever layout type the activity declares for ll_getTime, not
    // necessarily a TextView.
    target.ll_getTime = finder.castView(finder.findRequiredView(source, R.id.ll_getTime, "field 'll_getTime'"), R.id.ll_getTime, "field 'll_getTime'");
    target.tv_getTime = finder.castView(finder.findRequiredView(source, R.id.tv_getTime, "field 'tv_getTime'"), R.id.tv_getTime, "field 'tv_getTime'");
    // tv_outDate is both read as a field and clickable, so it follows the same four-step pattern
    // as ib_back.
    view = finder.findRequiredView(source, R.id.tv_outDate, "field 'tv_outDate' and method 'onViewClicked'");
    target.tv_outDate = finder.castView(view, R.id.tv_outDate, "field 'tv_outDate'");
    unbinder.tvOutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onViewClicked'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    unbinder.tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_clear_area sends its click to the same onViewClicked as tv_area, so the handler has to
    // check which view fired.
    view = finder.findRequiredView(source, R.id.iv_clear_area, "field 'iv_clear_area' and method 'onViewClicked'");
    target.iv_clear_area = finder.castView(view, R.id.iv_clear_area, "field 'iv_clear_area'");
    unbinder.ivClearAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dep, "field 'tv_dep' and method 'onViewClicked'");
    target.tv_dep = finder.castView(view, R.id.tv_dep, "field 'tv_dep'");
    unbinder.tvDepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person' and method 'onViewClicked'");
    target.tv_person = finder.castView(view, R.id.tv_person, "field 'tv_person'");
    unbinder.tvPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two price radio buttons use click listeners, not a checked-change listener.
    // onViewClicked therefore runs on every tap, even when the button is already checked.
    view = finder.findRequiredView(source, R.id.rb_price_1, "field 'rb_price_1' and method 'onViewClicked'");
    target.rb_price_1 = finder.castView(view, R.id.rb_price_1, "field 'rb_price_1'");
    unbinder.rbPrice1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_price_2, "field 'rb_price_2' and method 'onViewClicked'");
    target.rb_price_2 = finder.castView(view, R.id.rb_price_2, "field 'rb_price_2'");
    unbinder.rbPrice2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb_generate only gets a field reference. Any reaction to its state has to come from code
    // that reads or listens to it separately.
    target.cb_generate = finder.castView(finder.findRequiredView(source, R.id.cb_generate, "field 'cb_generate'"), R.id.cb_generate, "field 'cb_generate'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onViewClicked'");
    target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
    unbinder.tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view is only located here; its adapter and layout manager are not set in this
    // binder.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.et_remark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'"), R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.tv_return_date, "field 'tv_return_date' and method 'onViewClicked'");
    target.tv_return_date = finder.castView(view, R.id.tv_return_date, "field 'tv_return_date'");
    unbinder.tvReturnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invoice_type, "field 'tv_invoice_type' and method 'onViewClicked'");
    target.tv_invoice_type = finder.castView(view, R.id.tv_invoice_type, "field 'tv_invoice_type'");
    unbinder.tvInvoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_js_style, "field 'tv_js_style' and method 'onViewClicked'");
    target.tv_js_style = finder.castView(view, R.id.tv_js_style, "field 'tv_js_style'");
    unbinder.tvJsStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_outstore_style, "field 'tv_outstore_style' and method 'onViewClicked'");
    target.tv_outstore_style = finder.castView(view, R.id.tv_outstore_style, "field 'tv_outstore_style'");
    unbinder.tvOutstoreStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wl_com, "field 'tv_wl_com' and method 'onViewClicked'");
    target.tv_wl_com = finder.castView(view, R.id.tv_wl_com, "field 'tv_wl_com'");
    unbinder.tvWlComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sumNum = finder.castView(finder.findRequiredView(source, R.id.tv_sumNum, "field 'tv_sumNum'"), R.id.tv_sumNum, "field 'tv_sumNum'");
    target.tv_sumMoney = finder.castView(finder.findRequiredView(source, R.id.tv_sumMoney, "field 'tv_sumMoney'"), R.id.tv_sumMoney, "field 'tv_sumMoney'");
    target.tv_sumDivMoney = finder.castView(finder.findRequiredView(source, R.id.tv_sumDivMoney, "field 'tv_sumDivMoney'"), R.id.tv_sumDivMoney, "field 'tv_sumDivMoney'");
    target.tv_sumJsMoney = finder.castView(finder.findRequiredView(source, R.id.tv_sumJsMoney, "field 'tv_sumJsMoney'"), R.id.tv_sumJsMoney, "field 'tv_sumJsMoney'");
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'tv_operate' and method 'onViewClicked'");
    target.tv_operate = finder.castView(view, R.id.tv_operate, "field 'tv_operate'");
    unbinder.tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_date_area = finder.castView(finder.findRequiredView(source, R.id.ll_date_area, "field 'll_date_area'"), R.id.ll_date_area, "field 'll_date_area'");
    target.ll_dep_person = finder.castView(finder.findRequiredView(source, R.id.ll_dep_person, "field 'll_dep_person'"), R.id.ll_dep_person, "field 'll_dep_person'");
    target.ll_return_date = finder.castView(finder.findRequiredView(source, R.id.ll_return_date, "field 'll_return_date'"), R.id.ll_return_date, "field 'll_return_date'");
    // No castView is needed because the field accepts a plain View, which findRequiredView already
    // returns.
    target.view_return_date = finder.findRequiredView(source, R.id.view_return_date, "field 'view_return_date'");
    target.ll_address = finder.castView(finder.findRequiredView(source, R.id.ll_address, "field 'll_address'"), R.id.ll_address, "field 'll_address'");
    // Unlike the price buttons, the two address radio buttons get no click listener from this
    // binder.
    target.rb_address_1 = finder.castView(finder.findRequiredView(source, R.id.rb_address_1, "field 'rb_address_1'"), R.id.rb_address_1, "field 'rb_address_1'");
    target.rb_address_2 = finder.castView(finder.findRequiredView(source, R.id.rb_address_2, "field 'rb_address_2'"), R.id.rb_address_2, "field 'rb_address_2'");
    target.et_tradePlace = finder.castView(finder.findRequiredView(source, R.id.et_tradePlace, "field 'et_tradePlace'"), R.id.et_tradePlace, "field 'et_tradePlace'");
    view = finder.findRequiredView(source, R.id.tv_clientPersonnelName, "field 'tv_clientPersonnelName' and method 'onViewClicked'");
    target.tv_clientPersonnelName = finder.castView(view, R.id.tv_clientPersonnelName, "field 'tv_clientPersonnelName'");
    unbinder.tvClientPersonnelNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_clientTel = finder.castView(finder.findRequiredView(source, R.id.et_clientTel, "field 'et_clientTel'"), R.id.et_clientTel, "field 'et_clientTel'");
    target.et_clientMobile = finder.castView(finder.findRequiredView(source, R.id.et_clientMobile, "field 'et_clientMobile'"), R.id.et_clientMobile, "field 'et_clientMobile'");
    target.et_clientAddress = finder.castView(finder.findRequiredView(source, R.id.et_clientAddress, "field 'et_clientAddress'"), R.id.et_clientAddress, "field 'et_clientAddress'");
    // The six arrow images are bound for later use by the activity but take no clicks here.
    target.iv_arrow_1 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_1, "field 'iv_arrow_1'"), R.id.iv_arrow_1, "field 'iv_arrow_1'");
    target.iv_arrow_2 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_2, "field 'iv_arrow_2'"), R.id.iv_arrow_2, "field 'iv_arrow_2'");
    target.iv_arrow_3 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_3, "field 'iv_arrow_3'"), R.id.iv_arrow_3, "field 'iv_arrow_3'");
    target.iv_arrow_4 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_4, "field 'iv_arrow_4'"), R.id.iv_arrow_4, "field 'iv_arrow_4'");
    target.iv_arrow_5 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_5, "field 'iv_arrow_5'"), R.id.iv_arrow_5, "field 'iv_arrow_5'");
    target.iv_arrow_6 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_6, "field 'iv_arrow_6'"), R.id.iv_arrow_6, "field 'iv_arrow_6'");
    // tv_file is the last clickable view and the seventeenth recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_file, "field 'tv_file' and method 'onViewClicked'");
    target.tv_file = finder.castView(view, R.id.tv_file, "field 'tv_file'");
    unbinder.tvFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder and call unbind once. Dropping it leaves the listeners,
    // which capture target, attached to the views.
    return unbinder;
  }

  /**
   * Returning a fresh unbinder per call means each bind gets its own one-shot cleanup state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * The unbinder holds the target plus one View for each bound click listener. Those views are
   * package-visible so bind can fill them in directly.
   */
  protected static class InnerUnbinder<T extends OrderAcceptDetailActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared. The final unbind checks this to reject
     * a second call.
     */
    private T target;

    /**
     * Set only by bind and read only by unbind(T). If unbind ran without a full bind, this field
     * would still be null.
     */
    View ibBackView;

    View tvOutDateView;

    View tvAreaView;

    View ivClearAreaView;

    View tvDepView;

    View tvPersonView;

    View rbPrice1View;

    View rbPrice2View;

    View tvDetailView;

    View tvReturnDateView;

    View tvInvoiceTypeView;

    View tvJsStyleView;

    View tvOutstoreStyleView;

    View tvWlComView;

    View tvOperateView;

    View tvClientPersonnelNameView;

    View tvFileView;

    /**
     * The constructor only stores the target. The seventeen view fields stay null until bind
     * assigns them.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Reading the field into a local gives the null check and the cleanup call the same
      // reference.
      T target = this.target;
      // For example, calling unbind twice sees target already null on the second call and throws
      // instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleanup runs before target is cleared, so an overriding unbind(T) still receives a usable
      // activity.
      unbind(target);
      // Clearing the reference last also drops the unbinder's own hold on the activity.
      this.target = null;
    }

    /**
     * For each clickable view, the listener is removed before the field is nulled, in the same
     * order bind created them. Removing the listener detaches the anonymous listener, which
     * captured target, from a view that may outlive the activity.
     */
    protected void unbind(T target) {
      // This uses the stored view rather than target.ibBack, which is set to null on the next
      // line.
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.tv_com_name = null;
      target.tv_date = null;
      target.tv_number = null;
      target.tv_client = null;
      target.tv_from = null;
      target.tv_payStyle = null;
      target.ll_getTime = null;
      target.tv_getTime = null;
      tvOutDateView.setOnClickListener(null);
      target.tv_outDate = null;
      tvAreaView.setOnClickListener(null);
      target.tv_area = null;
      ivClearAreaView.setOnClickListener(null);
      target.iv_clear_area = null;
      tvDepView.setOnClickListener(null);
      target.tv_dep = null;
      tvPersonView.setOnClickListener(null);
      target.tv_person = null;
      rbPrice1View.setOnClickListener(null);
      target.rb_price_1 = null;
      rbPrice2View.setOnClickListener(null);
      target.rb_price_2 = null;
      // cb_generate had no listener, so only its field is cleared.
      target.cb_generate = null;
      tvDetailView.setOnClickListener(null);
      target.tv_detail = null;
      target.mRecyclerView = null;
      target.et_remark = null;
      tvReturnDateView.setOnClickListener(null);
      target.tv_return_date = null;
      tvInvoiceTypeView.setOnClickListener(null);
      target.tv_invoice_type = null;
      tvJsStyleView.setOnClickListener(null);
      target.tv_js_style = null;
      tvOutstoreStyleView.setOnClickListener(null);
      target.tv_outstore_style = null;
      tvWlComView.setOnClickListener(null);
      target.tv_wl_com = null;
      // The four summary text views were display-only, so only their fields are cleared.
      target.tv_sumNum = null;
      target.tv_sumMoney = null;
      target.tv_sumDivMoney = null;
      target.tv_sumJsMoney = null;
      tvOperateView.setOnClickListener(null);
      target.tv_operate = null;
      target.ll_date_area = null;
      target.ll_dep_person = null;
      target.ll_return_date = null;
      // view_return_date is cleared like the layout fields around it, although it was bound
      // without a cast.
      target.view_return_date = null;
      target.ll_address = null;
      target.rb_address_1 = null;
      target.rb_address_2 = null;
      target.et_tradePlace = null;
      tvClientPersonnelNameView.setOnClickListener(null);
      target.tv_clientPersonnelName = null;
      target.et_clientTel = null;
      target.et_clientMobile = null;
      target.et_clientAddress = null;
      target.iv_arrow_1 = null;
      target.iv_arrow_2 = null;
      target.iv_arrow_3 = null;
      target.iv_arrow_4 = null;
      target.iv_arrow_5 = null;
      target.iv_arrow_6 = null;
      // This is the last listener removed. After it, no view from this binding still points back
      // to the activity through a click handler.
      tvFileView.setOnClickListener(null);
      target.tv_file = null;
    }
  }
}
