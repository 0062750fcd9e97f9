/*
 * Connects StoreSearchActivity's view fields to the views found by resource id, and sends clicks
 * on nine of those views to the activity's onViewClicked. bind looks up each required view through
 * the Finder, casts it to the field's type and stores it on the target. For each clickable view it
 * also keeps the raw View on an InnerUnbinder and installs a DebouncingOnClickListener. The
 * returned InnerUnbinder later removes those listeners and nulls every bound field. bind must
 * therefore run before any bound field is read, and unbind may run only once after it.
 */
package com.solrinix.app.qianzhicang.storesearch;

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
 * T is bounded by StoreSearchActivity so that bind and unbind can assign the activity's
 * package-visible view fields directly.
 */
public class StoreSearchActivity$$ViewBinder<T extends StoreSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string is passed to both findRequiredView and castView so that the error
        // they raise, for a missing id or a wrong view type, names the field involved.
        target.rl_title = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
        // view is reused for every view that also gets a click listener, because that raw View
        // must be stored on the unbinder as well as cast into the target field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
        unbinder.ibBackView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All nine listeners call the same onViewClicked, which tells the views apart by
                // view.getId().
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_select_company, "field 'tv_select_company' and method 'onViewClicked'");
        target.tv_select_company = (TextView) finder.castView(view, R.id.tv_select_company, "field 'tv_select_company'");
        unbinder.tvSelectCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_clear_com, "field 'iv_clear_com' and method 'onViewClicked'");
        target.iv_clear_com = (ImageView) finder.castView(view, R.id.iv_clear_com, "field 'iv_clear_com'");
        unbinder.ivClearComView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.et_goodsName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_goodsName, "field 'et_goodsName'"), R.id.et_goodsName, "field 'et_goodsName'");
        view = (View) finder.findRequiredView(source, R.id.tv_select_house, "field 'tv_select_house' and method 'onViewClicked'");
        target.tv_select_house = (TextView) finder.castView(view, R.id.tv_select_house, "field 'tv_select_house'");
        unbinder.tvSelectHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_clear_house, "field 'iv_clear_house' and method 'onViewClicked'");
        target.iv_clear_house = (ImageView) finder.castView(view, R.id.iv_clear_house, "field 'iv_clear_house'");
        unbinder.ivClearHouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_select_storage, "field 'tv_select_storage' and method 'onViewClicked'");
        target.tv_select_storage = (TextView) finder.castView(view, R.id.tv_select_storage, "field 'tv_select_storage'");
        unbinder.tvSelectStorageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_clear_storage, "field 'iv_clear_storage' and method 'onViewClicked'");
        target.iv_clear_storage = (ImageView) finder.castView(view, R.id.iv_clear_storage, "field 'iv_clear_storage'");
        unbinder.ivClearStorageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_query, "field 'tv_query' and method 'onViewClicked'");
        target.tv_query = (TextView) finder.castView(view, R.id.tv_query, "field 'tv_query'");
        unbinder.tvQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // view_revocation is bound as a plain View, so it needs no castView step. The activity
        // uses it only as the anchor for its condition popup.
        target.view_revocation = (View) finder.findRequiredView(source, R.id.view_revocation, "field 'view_revocation'");
        target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
        target.btn_search = (Button) finder.castView(view, R.id.btn_search, "field 'btn_search'");
        unbinder.btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_sumNum1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sumNum1, "field 'tv_sumNum1'"), R.id.tv_sumNum1, "field 'tv_sumNum1'");
        target.tv_sumNum2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sumNum2, "field 'tv_sumNum2'"), R.id.tv_sumNum2, "field 'tv_sumNum2'");
        target.tv_sumOnRoadNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sumOnRoadNum, "field 'tv_sumOnRoadNum'"), R.id.tv_sumOnRoadNum, "field 'tv_sumOnRoadNum'");
        // This unbinder is the only handle that holds the nine clickable views, so it is the only
        // way to detach their listeners later.
        return unbinder;
    }

    /**
     * Called once per bind, before any lookup. A subclass can override it to return an
     * InnerUnbinder subclass whose unbind(T) clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Simplifies the unbinding of views in {@link Unbinder#unbind()} methods.
     *
     * @param <T> The view target to unbind.
     */
    protected static class InnerUnbinder<T extends StoreSearchActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind() finishes. Null means the bindings have already
         * been cleared.
         */
        private T target;

        /**
         * The clickable views are kept here, apart from the target's fields, so their listeners
         * can be removed even if the activity has reassigned or nulled those fields.
         */
        View ibBackView;
        View tvSelectCompanyView;
        View ivClearComView;
        View tvSelectHouseView;
        View ivClearHouseView;
        View tvSelectStorageView;
        View ivClearStorageView;
        View tvQueryView;
        View btnSearchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the cleared-check and the nulling of target always run; subclasses change
         * unbind(T) instead. A second call throws IllegalStateException because target is already
         * null.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the activity be collected even while something still
            // holds this unbinder.
            this.target = null;
        }

        /**
         * Reached only through unbind(), which passes a non-null target. The stored View fields
         * are non-null once bind has returned. Each clickable view loses its listener just before
         * its field is nulled, following the order used in bind.
         */
        protected void unbind(T target) {
            target.rl_title = null;
            ibBackView.setOnClickListener(null);
            target.ibBack = null;
            target.tvTitle = null;
            tvSelectCompanyView.setOnClickListener(null);
            target.tv_select_company = null;
            ivClearComView.setOnClickListener(null);
            target.iv_clear_com = null;
            target.et_goodsName = null;
            tvSelectHouseView.setOnClickListener(null);
            target.tv_select_house = null;
            ivClearHouseView.setOnClickListener(null);
            target.iv_clear_house = null;
            tvSelectStorageView.setOnClickListener(null);
            target.tv_select_storage = null;
            ivClearStorageView.setOnClickListener(null);
            target.iv_clear_storage = null;
            tvQueryView.setOnClickListener(null);
            target.tv_query = null;
            target.view_revocation = null;
            target.mSmartRefreshLayout = null;
            target.mRecyclerView = null;
            btnSearchView.setOnClickListener(null);
            target.btn_search = null;
            target.tv_sumNum1 = null;
            target.tv_sumNum2 = null;
            target.tv_sumOnRoadNum = null;
        }
    }
}
