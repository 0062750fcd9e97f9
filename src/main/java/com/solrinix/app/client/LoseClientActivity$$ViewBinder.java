/*
 * Binds the views of a LoseClientActivity to its fields and click handling. bind looks up each
 * required view in the source by resource id, casts it, and stores it in the matching activity
 * field. Each clickable view also gets a debouncing listener that forwards to
 * target.onViewClicked, and is recorded in an InnerUnbinder. Later, unbind uses those records to
 * detach the listeners and then nulls every bound field. bind must run before any bound field is
 * read, and the returned unbinder can be unbound once; a second call throws.
 */
package com.solrinix.app.client;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * The type bound T extends LoseClientActivity lets the same binder serve subclasses of the
 * activity, whose fields are reached through target.
 */
public class LoseClientActivity$$ViewBinder<T extends LoseClientActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as soon as
        // that view is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is not in the source view tree; the description
        // string names the field and method in that error.
        view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageButton, again naming the field, so a
        // layout and field mismatch fails at bind time rather than at first use.
        target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
        // The view is kept in the unbinder as well as in the field, so its listener can still be
        // removed during unbind.
        unbinder.ibBackView = view;
        // DebouncingOnClickListener drops a click that arrives before a previously accepted click
        // has been handled, so quick double taps do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to this one method, which tells the views apart by
                // view.getId().
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one expression and are not recorded
        // in the unbinder, since there is no listener to remove later.
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_comId, "field 'tv_comId' and method 'onViewClicked'");
        target.tv_comId = (TextView) finder.castView(view, R.id.tv_comId, "field 'tv_comId'");
        unbinder.tvComIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear_comId, "field 'iv_clear_comId' and method 'onViewClicked'");
        target.iv_clear_comId = (ImageView) finder.castView(view, R.id.iv_clear_comId, "field 'iv_clear_comId'");
        unbinder.ivClearComIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
        target.btn_search = (Button) finder.castView(view, R.id.btn_search, "field 'btn_search'");
        unbinder.btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four period tabs are bound the same way, and all four are recorded so their
        // listeners can be detached.
        view = finder.findRequiredView(source, R.id.tv_type_1, "field 'tv_type_1' and method 'onViewClicked'");
        target.tv_type_1 = (TextView) finder.castView(view, R.id.tv_type_1, "field 'tv_type_1'");
        unbinder.tvType1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_type_3, "field 'tv_type_3' and method 'onViewClicked'");
        target.tv_type_3 = (TextView) finder.castView(view, R.id.tv_type_3, "field 'tv_type_3'");
        unbinder.tvType3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_type_6, "field 'tv_type_6' and method 'onViewClicked'");
        target.tv_type_6 = (TextView) finder.castView(view, R.id.tv_type_6, "field 'tv_type_6'");
        unbinder.tvType6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_type_0, "field 'tv_type_0' and method 'onViewClicked'");
        target.tv_type_0 = (TextView) finder.castView(view, R.id.tv_type_0, "field 'tv_type_0'");
        unbinder.tvType0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_totalCount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_totalCount, "field 'tv_totalCount'"), R.id.tv_totalCount, "field 'tv_totalCount'");
        target.mRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
        // view_line is declared as a plain View, so it is stored without a cast.
        target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.rl_developeSign = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_developeSign, "field 'rl_developeSign'"), R.id.rl_developeSign, "field 'rl_developeSign'");
        view = finder.findRequiredView(source, R.id.tv_developeSign, "field 'tv_developeSign' and method 'onViewClicked'");
        target.tv_developeSign = (TextView) finder.castView(view, R.id.tv_developeSign, "field 'tv_developeSign'");
        // The unbinder fields for the developeSign views are spelled "Develoe"; they are matched
        // by name in unbind below.
        unbinder.tvDeveloeSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear_developeSign, "field 'iv_clear_developeSign' and method 'onViewClicked'");
        target.iv_clear_developeSign = (ImageView) finder.castView(view, R.id.iv_clear_developeSign, "field 'iv_clear_developeSign'");
        unbinder.ivClearDeveloeSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_already = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_already, "field 'tv_already'"), R.id.tv_already, "field 'tv_already'");
        target.tv_notAlready = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_notAlready, "field 'tv_notAlready'"), R.id.tv_notAlready, "field 'tv_notAlready'");
        target.ll_already = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_already, "field 'll_already'"), R.id.ll_already, "field 'll_already'");
        // The returned unbinder holds the target until unbind is called.
        return unbinder;
    }

    /**
     * A protected hook, so a subclass binder can return its own InnerUnbinder subclass with extra
     * fields to clear.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity and the ten views that carry click listeners, so that unbind can
     * undo exactly what bind set up.
     */
    protected static class InnerUnbinder<T extends LoseClientActivity> implements Unbinder {
        /**
         * Non-null between bind and unbind; null afterwards, which is how a repeated unbind is
         * detected.
         */
        private T target;

        View ibBackView;

        View tvComIdView;

        View ivClearComIdView;

        View btnSearchView;

        View tvType1View;

        View tvType3View;

        View tvType6View;

        View tvType0View;

        View tvDeveloeSignView;

        View ivClearDeveloeSignView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws instead of clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing target after the fields are nulled makes a further call throw, and drops
            // the unbinder's reference to the activity.
            target = null;
        }

        /**
         * For each clickable view the listener is removed through the stored view before the field
         * is nulled; views without listeners only have their field nulled.
         */
        protected void unbind(T target) {
            ibBackView.setOnClickListener(null);
            target.ibBack = null;
            target.tvTitle = null;
            tvComIdView.setOnClickListener(null);
            target.tv_comId = null;
            ivClearComIdView.setOnClickListener(null);
            target.iv_clear_comId = null;
            btnSearchView.setOnClickListener(null);
            target.btn_search = null;
            tvType1View.setOnClickListener(null);
            target.tv_type_1 = null;
            tvType3View.setOnClickListener(null);
            target.tv_type_3 = null;
            tvType6View.setOnClickListener(null);
            target.tv_type_6 = null;
            tvType0View.setOnClickListener(null);
            target.tv_type_0 = null;
            target.tv_totalCount = null;
            target.mRecyclerView = null;
            target.mSmartRefreshLayout = null;
            target.view_line = null;
            target.rl_developeSign = null;
            tvDeveloeSignView.setOnClickListener(null);
            target.tv_developeSign = null;
            ivClearDeveloeSignView.setOnClickListener(null);
            target.iv_clear_developeSign = null;
            target.tv_already = null;
            target.tv_notAlready = null;
            target.ll_already = null;
        }
    }
}
