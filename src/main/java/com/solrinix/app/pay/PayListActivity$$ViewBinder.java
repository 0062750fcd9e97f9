/*
 * Connects PayListActivity's layout to its view fields and its single click handler. bind looks up
 * each required view by id, casts it into the matching field on the activity, and gives each
 * clickable view a debouncing listener that forwards to onViewClicked. Every clickable view is
 * also recorded on an InnerUnbinder, which bind returns. Calling unbind on that object later
 * removes those listeners and nulls the activity's view fields. bind needs the activity's content
 * view to exist already, and unbind may run only once per binding.
 */
package com.solrinix.app.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * Binds a PayListActivity or any subclass of it. The type parameter lets a subclass binder reuse
 * this bind logic and supply its own unbinder through createUnbinder.
 */
public class PayListActivity$$ViewBinder<T extends PayListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is bound. This same object is the return value.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // A single holder reused for whichever view is being bound. Each listener setup below
        // reads it before the next lookup overwrites it.
        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in the error. A missing view therefore fails the whole bind
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        // castView converts the view to the field's declared type, ImageButton here. It fails with
        // the same description if the layout holds a view of another type.
        target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
        // Recorded so unbind can still reach this view to remove the listener attached just below.
        unbinder.ibBackView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the current one. A rapid double tap therefore reaches onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to this same handler, which tells them apart by
                // view id.
                target.onViewClicked(v);
            }
        });
        // The title is only displayed, never clicked, so it gets no listener and is not recorded
        // on the unbinder.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // From here on, each filter field, clear icon and status tab follows the same four steps:
        // find the view, cast it into the field, record it on the unbinder, then attach the
        // forwarding listener.
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
        target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
        unbinder.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_comIds, "field 'tv_comIds' and method 'onViewClicked'");
        target.tv_comIds = finder.castView(view, R.id.tv_comIds, "field 'tv_comIds'");
        unbinder.comIdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clear icon for the company filter; in the activity it also clears the department.
        view = finder.findRequiredView(source, R.id.iv_clear_comIds, "field 'iv_clear_comIds' and method 'onViewClicked'");
        target.iv_clear_comIds = finder.castView(view, R.id.iv_clear_comIds, "field 'iv_clear_comIds'");
        unbinder.clearComIdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Supplier filter; tapping it opens a picker limited by the chosen company.
        view = finder.findRequiredView(source, R.id.tv_manufacturerIds, "field 'tv_manufacturerIds' and method 'onViewClicked'");
        target.tv_manufacturerIds = finder.castView(view, R.id.tv_manufacturerIds, "field 'tv_manufacturerIds'");
        unbinder.manufacturerIdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear_manufacturerIds, "field 'iv_clear_manufacturerIds' and method 'onViewClicked'");
        target.iv_clear_manufacturerIds = finder.castView(view, R.id.iv_clear_manufacturerIds, "field 'iv_clear_manufacturerIds'");
        unbinder.clearManufacturerIdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Start and end date fields; tapping either opens a date picker in the activity.
        view = finder.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'onViewClicked'");
        target.tv_date1 = finder.castView(view, R.id.tv_date1, "field 'tv_date1'");
        unbinder.date1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'onViewClicked'");
        target.tv_date2 = finder.castView(view, R.id.tv_date2, "field 'tv_date2'");
        unbinder.date2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // One clear icon serves the whole date range; the handler empties both date fields.
        view = finder.findRequiredView(source, R.id.iv_clear_date1, "field 'iv_clear_date1' and method 'onViewClicked'");
        target.iv_clear_date1 = finder.castView(view, R.id.iv_clear_date1, "field 'iv_clear_date1'");
        unbinder.clearDate1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Department filter; the activity refuses to open it until a company is chosen.
        view = finder.findRequiredView(source, R.id.tv_depIds, "field 'tv_depIds' and method 'onViewClicked'");
        target.tv_depIds = finder.castView(view, R.id.tv_depIds, "field 'tv_depIds'");
        unbinder.depIdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear_depIds, "field 'iv_clear_depIds' and method 'onViewClicked'");
        target.iv_clear_depIds = finder.castView(view, R.id.iv_clear_depIds, "field 'iv_clear_depIds'");
        unbinder.clearDepIdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_comPersonnelIds, "field 'tv_comPersonnelIds' and method 'onViewClicked'");
        target.tv_comPersonnelIds = finder.castView(view, R.id.tv_comPersonnelIds, "field 'tv_comPersonnelIds'");
        unbinder.comPersonnelIdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear_comPersonnelIds, "field 'iv_clear_comPersonnelIds' and method 'onViewClicked'");
        target.iv_clear_comPersonnelIds = finder.castView(view, R.id.iv_clear_comPersonnelIds, "field 'iv_clear_comPersonnelIds'");
        unbinder.clearComPersonnelIdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // First of four status tabs, together with checkSign0, checkSign1 and status_all. Each tap
        // goes to the handler, which switches the query status and reloads.
        view = finder.findRequiredView(source, R.id.tv_finishSign0, "field 'tv_finishSign0' and method 'onViewClicked'");
        target.tv_finishSign0 = finder.castView(view, R.id.tv_finishSign0, "field 'tv_finishSign0'");
        unbinder.finishSign0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_checkSign0, "field 'tv_checkSign0' and method 'onViewClicked'");
        target.tv_checkSign0 = finder.castView(view, R.id.tv_checkSign0, "field 'tv_checkSign0'");
        unbinder.checkSign0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_checkSign1, "field 'tv_checkSign1' and method 'onViewClicked'");
        target.tv_checkSign1 = finder.castView(view, R.id.tv_checkSign1, "field 'tv_checkSign1'");
        unbinder.checkSign1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_status_all, "field 'tv_status_all' and method 'onViewClicked'");
        target.tv_status_all = finder.castView(view, R.id.tv_status_all, "field 'tv_status_all'");
        unbinder.statusAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list, the refresh container and the total label are display-only, so they are bound
        // without listeners and not recorded on the unbinder.
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        // The layout id sSmartRefreshLayout differs from the field name mSmartRefreshLayout. The
        // description strings use the field name, so a binding error points at the Java field.
        target.mSmartRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.tv_sumMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_sumMoney, "field 'tv_sumMoney'"), R.id.tv_sumMoney, "field 'tv_sumMoney'");
        // The search button has no field on the activity, only a click binding. The view is
        // therefore kept solely on the unbinder.
        view = finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        unbinder.btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Hook that lets a subclass binder supply an unbinder subclass able to clear extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity and every view that received a click listener. The activity's own
     * view fields are cleared through the target reference.
     */
    protected static class InnerUnbinder<T extends PayListActivity> implements Unbinder {
        /**
         * Non-null while bound. unbind sets it to null, which marks the binding as released.
         */
        private T target;
        View ibBackView;
        View addView;
        View comIdsView;
        View clearComIdsView;
        View manufacturerIdsView;
        View clearManufacturerIdsView;
        View date1View;
        View date2View;
        View clearDate1View;
        View depIdsView;
        View clearDepIdsView;
        View comPersonnelIdsView;
        View clearComPersonnelIdsView;
        View finishSign0View;
        View checkSign0View;
        View checkSign1View;
        View statusAllView;
        View btnSearchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws instead of touching views whose fields were already nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after the per-field work, so if unbind(target) throws, the binding
            // still counts as active.
            target = null;
        }

        /**
         * For each clickable view, the listener is removed before the field is nulled, so the
         * released listeners stop referencing the activity. Display-only fields are simply nulled,
         * and the search button only has a listener to clear.
         */
        protected void unbind(T target) {
            ibBackView.setOnClickListener(null);
            target.ibBack = null;
            target.tvTitle = null;
            addView.setOnClickListener(null);
            target.tv_add = null;
            comIdsView.setOnClickListener(null);
            target.tv_comIds = null;
            clearComIdsView.setOnClickListener(null);
            target.iv_clear_comIds = null;
            manufacturerIdsView.setOnClickListener(null);
            target.tv_manufacturerIds = null;
            clearManufacturerIdsView.setOnClickListener(null);
            target.iv_clear_manufacturerIds = null;
            date1View.setOnClickListener(null);
            target.tv_date1 = null;
            date2View.setOnClickListener(null);
            target.tv_date2 = null;
            clearDate1View.setOnClickListener(null);
            target.iv_clear_date1 = null;
            depIdsView.setOnClickListener(null);
            target.tv_depIds = null;
            clearDepIdsView.setOnClickListener(null);
            target.iv_clear_depIds = null;
            comPersonnelIdsView.setOnClickListener(null);
            target.tv_comPersonnelIds = null;
            clearComPersonnelIdsView.setOnClickListener(null);
            target.iv_clear_comPersonnelIds = null;
            finishSign0View.setOnClickListener(null);
            target.tv_finishSign0 = null;
            checkSign0View.setOnClickListener(null);
            target.tv_checkSign0 = null;
            checkSign1View.setOnClickListener(null);
            target.tv_checkSign1 = null;
            statusAllView.setOnClickListener(null);
            target.tv_status_all = null;
            target.mRecyclerView = null;
            target.mSmartRefreshLayout = null;
            target.tv_sumMoney = null;
            btnSearchView.setOnClickListener(null);
        }
    }
}
