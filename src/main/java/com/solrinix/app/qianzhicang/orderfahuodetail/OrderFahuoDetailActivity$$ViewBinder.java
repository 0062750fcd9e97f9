/*
 * Binds the order activity's views by resource id into its fields and attaches click listeners to
 * seven of them, each forwarding to the activity's onViewClicked. bind creates an InnerUnbinder
 * first and stores each clickable view in it as that view is bound. It returns that unbinder to
 * the caller. A later unbind uses those stored views to detach the listeners, then nulls every
 * bound field on the activity. The unbinder is single use: once the target is cleared, another
 * unbind call throws.
 */
package com.solrinix.app.qianzhicang.orderfahuodetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

/**
 * Generic over the activity type so subclasses of OrderFahuoDetailActivity can reuse the same
 * bindings; every field it writes is package-visible on that activity.
 */
public class OrderFahuoDetailActivity$$ViewBinder<T extends OrderFahuoDetailActivity> implements ViewBinder<T>{
    /**
     * Each lookup is required, so an id missing from the inflated layout stops binding with an
     * error that names the field from the description string. Fields are assigned in order, so an
     * earlier field may already be set when a later lookup fails.
     */
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so each clickable view can be recorded in it right after it is
        // cast.
        OrderFahuoDetailActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        target.rl_title = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_title, "field \'rl_title\'"), R.id.rl_title, "field \'rl_title\'");
        // Kept in a local so the same instance is cast into the field, remembered by the unbinder,
        // and given the listener.
        View view = (View)finder.findRequiredView(source, R.id.ib_back, "field \'ibBack\' and method \'onViewClicked\'");
        target.ibBack = (ImageButton)finder.castView(view, R.id.ib_back, "field \'ibBack\'");
        ((OrderFahuoDetailActivity$$ViewBinder.InnerUnbinder)unbinder).ibBackView = view;
        // The debouncing listener filters rapid repeat clicks before doClick runs, so a double tap
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All seven clickable views forward to this one method, which picks its action by
                // switching on the view id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
        target.et_goodsName = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_goodsName, "field \'et_goodsName\'"), R.id.et_goodsName, "field \'et_goodsName\'");
        View view1 = (View)finder.findRequiredView(source, R.id.tv_from, "field \'tv_from\' and method \'onViewClicked\'");
        target.tv_from = (TextView)finder.castView(view1, R.id.tv_from, "field \'tv_from\'");
        ((OrderFahuoDetailActivity$$ViewBinder.InnerUnbinder)unbinder).tvFromView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = (View)finder.findRequiredView(source, R.id.iv_clear_from, "field \'iv_clear_from\' and method \'onViewClicked\'");
        target.iv_clear_from = (ImageView)finder.castView(view2, R.id.iv_clear_from, "field \'iv_clear_from\'");
        ((OrderFahuoDetailActivity$$ViewBinder.InnerUnbinder)unbinder).ivClearFromView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout id and the field name differ here; the id string only shows up in the error
        // description.
        target.mSmartRefreshLayout = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field \'mSmartRefreshLayout\'"), R.id.sSmartRefreshLayout, "field \'mSmartRefreshLayout\'");
        target.mRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.mRecyclerView, "field \'mRecyclerView\'"), R.id.mRecyclerView, "field \'mRecyclerView\'");
        View view3 = (View)finder.findRequiredView(source, R.id.tv_date1, "field \'tv_date1\' and method \'onViewClicked\'");
        target.tv_date1 = (TextView)finder.castView(view3, R.id.tv_date1, "field \'tv_date1\'");
        ((OrderFahuoDetailActivity$$ViewBinder.InnerUnbinder)unbinder).tvDate1View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = (View)finder.findRequiredView(source, R.id.tv_date2, "field \'tv_date2\' and method \'onViewClicked\'");
        target.tv_date2 = (TextView)finder.castView(view4, R.id.tv_date2, "field \'tv_date2\'");
        ((OrderFahuoDetailActivity$$ViewBinder.InnerUnbinder)unbinder).tvDate2View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = (View)finder.findRequiredView(source, R.id.iv_clear_date1, "field \'iv_clear_date1\' and method \'onViewClicked\'");
        target.iv_clear_date1 = (ImageView)finder.castView(view5, R.id.iv_clear_date1, "field \'iv_clear_date1\'");
        ((OrderFahuoDetailActivity$$ViewBinder.InnerUnbinder)unbinder).ivClearDate1View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = (View)finder.findRequiredView(source, R.id.btn_search, "field \'btn_search\' and method \'onViewClicked\'");
        target.btn_search = (Button)finder.castView(view6, R.id.btn_search, "field \'btn_search\'");
        ((OrderFahuoDetailActivity$$ViewBinder.InnerUnbinder)unbinder).btnSearchView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_sumNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sumNum, "field \'tv_sumNum\'"), R.id.tv_sumNum, "field \'tv_sumNum\'");
        target.tv_sumMoney = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sumMoney, "field \'tv_sumMoney\'"), R.id.tv_sumMoney, "field \'tv_sumMoney\'");
        // The last plain binding; this view is used as the anchor for the source-type popup.
        target.ll_condition = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_condition, "field \'ll_condition\'"), R.id.ll_condition, "field \'ll_condition\'");
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass binder can return its own unbinder that clears extra fields.
     */
    protected OrderFahuoDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new OrderFahuoDetailActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the target and the seven views that got listeners. The target's own fields are nulled
     * during unbind, so these separate references are what let the listeners still be removed.
     */
    protected static class InnerUnbinder<T extends OrderFahuoDetailActivity> implements Unbinder {
        /**
         * Set to null after the first unbind, and that null value is what marks the bindings as
         * cleared.
         */
        private T target;
        View ibBackView;
        View tvFromView;
        View ivClearFromView;
        View tvDate1View;
        View tvDate2View;
        View ivClearDate1View;
        View btnSearchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the check-then-clear order cannot be skipped. A second call throws
         * IllegalStateException instead of hitting null views.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Detaches each stored view's listener so the views stop calling into the target, then
         * clears that field. Plain fields without listeners are only nulled.
         */
        protected void unbind(T target) {
            target.rl_title = null;
            this.ibBackView.setOnClickListener(null);
            target.ibBack = null;
            target.tvTitle = null;
            target.et_goodsName = null;
            this.tvFromView.setOnClickListener(null);
            target.tv_from = null;
            this.ivClearFromView.setOnClickListener(null);
            target.iv_clear_from = null;
            target.mSmartRefreshLayout = null;
            target.mRecyclerView = null;
            this.tvDate1View.setOnClickListener(null);
            target.tv_date1 = null;
            this.tvDate2View.setOnClickListener(null);
            target.tv_date2 = null;
            this.ivClearDate1View.setOnClickListener(null);
            target.iv_clear_date1 = null;
            this.btnSearchView.setOnClickListener(null);
            target.btn_search = null;
            target.tv_sumNum = null;
            target.tv_sumMoney = null;
            target.ll_condition = null;
        }
    }
}
