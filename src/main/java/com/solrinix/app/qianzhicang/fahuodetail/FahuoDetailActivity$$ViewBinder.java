/*
 * Connects the views of a FahuoDetailActivity layout to the activity's fields and routes taps on
 * seven of those views to its onViewClicked. bind finds each view by resource id, casts it to the
 * field's declared type and stores it on the target. It also records each clickable view in an
 * InnerUnbinder so the listener can be removed later. unbind reverses all of this once: it clears
 * every listener and nulls every bound field, and a second call throws because the target
 * reference is already gone.
 */
package com.solrinix.app.qianzhicang.fahuodetail;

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
 * The bound T lets a subclass of FahuoDetailActivity reuse these bindings. Each bound field must
 * be visible from this package for the direct assignments below to compile.
 */
public class FahuoDetailActivity$$ViewBinder<T extends FahuoDetailActivity> implements ViewBinder<T> {
    /**
     * Looks up the views against source in a fixed order. findRequiredView fails on a missing id,
     * so the layout must contain every id named here. The description strings are used only in the
     * failure message.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found. createUnbinder is the hook a subclass can override to return its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rl_title = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
        // view is reused for each clickable lookup because the raw View is needed three times: for
        // the cast field, for attaching the listener and for recording it in the unbinder.
        View view = (View) finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
        unbinder.ibBackView = view;
        // DebouncingOnClickListener ignores further taps until it re-enables itself in a posted
        // callback, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.et_goodsName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_goodsName, "field 'et_goodsName'"), R.id.et_goodsName, "field 'et_goodsName'");
        view = (View) finder.findRequiredView(source, R.id.tv_from, "field 'tv_from' and method 'onViewClicked'");
        target.tv_from = (TextView) finder.castView(view, R.id.tv_from, "field 'tv_from'");
        unbinder.tvFromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_clear_from, "field 'iv_clear_from' and method 'onViewClicked'");
        target.iv_clear_from = (ImageView) finder.castView(view, R.id.iv_clear_from, "field 'iv_clear_from'");
        unbinder.ivClearFromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The refresh layout and the recycler view get no click handling here; the activity
        // attaches its own load-more and adapter listeners to them.
        target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'onViewClicked'");
        target.tv_date1 = (TextView) finder.castView(view, R.id.tv_date1, "field 'tv_date1'");
        unbinder.tvDate1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'onViewClicked'");
        target.tv_date2 = (TextView) finder.castView(view, R.id.tv_date2, "field 'tv_date2'");
        unbinder.tvDate2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_clear_date1, "field 'iv_clear_date1' and method 'onViewClicked'");
        target.iv_clear_date1 = (ImageView) finder.castView(view, R.id.iv_clear_date1, "field 'iv_clear_date1'");
        unbinder.ivClearDate1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
        target.btn_search = (Button) finder.castView(view, R.id.btn_search, "field 'btn_search'");
        unbinder.btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_sumNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sumNum, "field 'tv_sumNum'"), R.id.tv_sumNum, "field 'tv_sumNum'");
        target.tv_sumMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sumMoney, "field 'tv_sumMoney'"), R.id.tv_sumMoney, "field 'tv_sumMoney'");
        target.ll_condition = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_condition, "field 'll_condition'"), R.id.ll_condition, "field 'll_condition'");
        // The caller needs this object to undo the bindings; nothing in bind detaches anything.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus the seven views that received click listeners. The view fields are
     * package-visible so bind can fill them directly.
     */
    protected static class InnerUnbinder<T extends FahuoDetailActivity> implements Unbinder {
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
         * Declared final so subclasses cannot skip the guard. unbind(target) runs once, then
         * target is nulled, so any second call reaches the IllegalStateException.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Each listener is cleared through the view kept in the unbinder, not through the target
         * field, so the order of nulling does not matter. All fifteen fields assigned in bind are
         * set to null here.
         */
        protected void unbind(T target) {
            target.rl_title = null;
            // A null listener detaches the anonymous DebouncingOnClickListener that captured
            // target, so the view no longer keeps the activity reachable through it.
            ibBackView.setOnClickListener(null);
            target.ibBack = null;
            target.tvTitle = null;
            target.et_goodsName = null;
            tvFromView.setOnClickListener(null);
            target.tv_from = null;
            ivClearFromView.setOnClickListener(null);
            target.iv_clear_from = null;
            target.mSmartRefreshLayout = null;
            target.mRecyclerView = null;
            tvDate1View.setOnClickListener(null);
            target.tv_date1 = null;
            tvDate2View.setOnClickListener(null);
            target.tv_date2 = null;
            ivClearDate1View.setOnClickListener(null);
            target.iv_clear_date1 = null;
            btnSearchView.setOnClickListener(null);
            target.btn_search = null;
            target.tv_sumNum = null;
            target.tv_sumMoney = null;
            target.ll_condition = null;
        }
    }
}
