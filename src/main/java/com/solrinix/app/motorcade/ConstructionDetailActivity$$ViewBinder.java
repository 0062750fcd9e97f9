/*
 * Attaches a ConstructionDetailActivity to the views of its layout by looking up each widget by
 * resource id, checking its type and storing it in a field of the activity. Eight of those views
 * also get a click listener that forwards to the activity's single onViewClicked method. bind
 * returns an InnerUnbinder that keeps the activity and those eight views, so calling its unbind
 * later detaches the listeners and nulls every field that bind filled. bind must run before the
 * activity reads any of these fields, and unbind may run only once per bind.
 */
package com.solrinix.app.motorcade;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.app.view.HeaderGridView;
import com.solrinix.zhichengsoft.R;

import ysn.com.view.flowlayout2.FlowLayout2;

/**
 * The type parameter lets the same binder serve ConstructionDetailActivity or any subclass of it.
 * Because it writes target fields directly, every bound field must be visible from this package,
 * not private.
 */
public class ConstructionDetailActivity$$ViewBinder<T extends ConstructionDetailActivity> implements ViewBinder<T> {
    /**
     * The finder decides how views are located in source, for example an activity or a view. The
     * returned Unbinder is the only handle for undoing this binding, so the caller has to keep it.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it at the moment its listener is attached.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the id is absent, and the description names the field and
        // method in that error. Any missing id therefore stops binding partway, leaving earlier
        // fields set and no unbinder returned.
        View view = (View) finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        // castView checks that the view is really an ImageButton and throws with the field
        // description if not, instead of failing later at a plain cast.
        target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
        // unbind detaches the listener through this stored reference rather than through
        // target.ibBack.
        unbinder.ibBackView = view;
        // Butter Knife's debouncing listener drops repeat clicks that arrive too quickly and calls
        // doClick only for the accepted one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // All eight listeners call the same handler and pass the clicked view. That view
                // is the only thing that tells onViewClicked which widget was tapped.
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and cast in one expression. No reference is kept
        // on the unbinder because unbind has no listener to detach from them.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.tvThisNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_this_number, "field 'tvThisNumber'"), R.id.tv_this_number, "field 'tvThisNumber'");
        target.tvCartag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cartag, "field 'tvCartag'"), R.id.tv_cartag, "field 'tvCartag'");
        target.tvClient = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_client, "field 'tvClient'"), R.id.tv_client, "field 'tvClient'");
        target.tvCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
        target.tv_install = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_install, "field 'tv_install'"), R.id.tv_install, "field 'tv_install'");
        target.tvDriver = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_driver, "field 'tvDriver'"), R.id.tv_driver, "field 'tvDriver'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        target.tvLastDistance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_last_distance, "field 'tvLastDistance'"), R.id.tv_last_distance, "field 'tvLastDistance'");
        target.tvCurrentDistance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_distance, "field 'tvCurrentDistance'"), R.id.tv_current_distance, "field 'tvCurrentDistance'");
        target.tvRemark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
        // Binding only stores the RecyclerView. Its adapter and layout manager are not set here,
        // so they must be set before it can show items.
        target.rvService = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_service, "field 'rvService'"), R.id.rv_service, "field 'rvService'");
        target.tv_baofei = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_baofei, "field 'tv_baofei'"), R.id.tv_baofei, "field 'tv_baofei'");
        // HeaderGridView is the app's own grid class. castView fails if the layout declares this
        // id with any other class.
        target.uploadGridView = (HeaderGridView) finder.castView((View) finder.findRequiredView(source, R.id.grid_upload_pictures, "field 'uploadGridView'"), R.id.grid_upload_pictures, "field 'uploadGridView'");
        target.rvNew = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_new, "field 'rvNew'"), R.id.rv_new, "field 'rvNew'");
        target.ll_baofei = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_baofei, "field 'll_baofei'"), R.id.ll_baofei, "field 'll_baofei'");
        // The second clickable view follows the same three steps as the back button: look up, cast
        // and store, remember on the unbinder, attach the forwarding listener.
        View view2 = (View) finder.findRequiredView(source, R.id.tv_operate, "field 'tv_operate' and method 'onViewClicked'");
        target.tv_operate = (TextView) finder.castView(view2, R.id.tv_operate, "field 'tv_operate'");
        unbinder.tvOperateView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.img_driver_aff = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_driver_aff, "field 'img_driver_aff'"), R.id.img_driver_aff, "field 'img_driver_aff'");
        target.ll_driver_aff = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_driver_aff, "field 'll_driver_aff'"), R.id.ll_driver_aff, "field 'll_driver_aff'");
        // If this id resolves to a view of another type, castView throws before the listener is
        // attached, so no half-wired click handler is left behind.
        View view3 = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
        target.tv_cancel = (TextView) finder.castView(view3, R.id.tv_cancel, "field 'tv_cancel'");
        unbinder.tvCancelView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLunwei = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_lunwei, "field 'tvLunwei'"), R.id.tv_lunwei, "field 'tvLunwei'");
        // This text view is clickable too, so its field gets both a reference and a listener that
        // goes to onViewClicked.
        View view4 = (View) finder.findRequiredView(source, R.id.tv_goodname, "field 'tvGoodname' and method 'onViewClicked'");
        target.tvGoodname = (TextView) finder.castView(view4, R.id.tv_goodname, "field 'tvGoodname'");
        unbinder.tvGoodnameView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        // Only the EditText references are stored. Binding neither reads nor clears what the user
        // has typed.
        target.etBarCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_barCode, "field 'etBarCode'"), R.id.et_barCode, "field 'etBarCode'");
        target.etTyreNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_tyreNum, "field 'etTyreNum'"), R.id.et_tyreNum, "field 'etTyreNum'");
        // The remaining clickable views are this text view, the next two date text views and the
        // scan image. Each is remembered on the unbinder so its listener can be removed again.
        View view5 = (View) finder.findRequiredView(source, R.id.tv_workServiceDates, "field 'tvWorkServiceDates' and method 'onViewClicked'");
        target.tvWorkServiceDates = (TextView) finder.castView(view5, R.id.tv_workServiceDates, "field 'tvWorkServiceDates'");
        unbinder.tvWorkServiceDatesView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etCurrPatternDepth = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_currPatternDepth, "field 'etCurrPatternDepth'"), R.id.et_currPatternDepth, "field 'etCurrPatternDepth'");
        target.etPressure = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_pressure, "field 'etPressure'"), R.id.et_pressure, "field 'etPressure'");
        View view6 = (View) finder.findRequiredView(source, R.id.tv_nextFacadeCheckDate, "field 'tvNextFacadeCheckDate' and method 'onViewClicked'");
        target.tvNextFacadeCheckDate = (TextView) finder.castView(view6, R.id.tv_nextFacadeCheckDate, "field 'tvNextFacadeCheckDate'");
        unbinder.tvNextFacadeCheckDateView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view7 = (View) finder.findRequiredView(source, R.id.tv_nextSetupDate, "field 'tvNextSetupDate' and method 'onViewClicked'");
        target.tvNextSetupDate = (TextView) finder.castView(view7, R.id.tv_nextSetupDate, "field 'tvNextSetupDate'");
        unbinder.tvNextSetupDateView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.gridUploadServicePictures = (HeaderGridView) finder.castView((View) finder.findRequiredView(source, R.id.grid_upload_service_pictures, "field 'gridUploadServicePictures'"), R.id.grid_upload_service_pictures, "field 'gridUploadServicePictures'");
        target.llService = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_service, "field 'llService'"), R.id.ll_service, "field 'llService'");
        // An ImageView can take a click listener like any view, so the scan image is wired exactly
        // like the text views.
        View view8 = (View) finder.findRequiredView(source, R.id.img_scan, "field 'img_scan' and method 'onViewClicked'");
        target.img_scan = (ImageView) finder.castView(view8, R.id.img_scan, "field 'img_scan'");
        unbinder.imgScanView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The four arrow images are bound as plain fields with no click handler.
        target.img_arrow1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_arrow1, "field 'img_arrow1'"), R.id.img_arrow1, "field 'img_arrow1'");
        target.img_arrow2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_arrow2, "field 'img_arrow2'"), R.id.img_arrow2, "field 'img_arrow2'");
        target.img_arrow3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_arrow3, "field 'img_arrow3'"), R.id.img_arrow3, "field 'img_arrow3'");
        target.img_arrow4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_arrow4, "field 'img_arrow4'"), R.id.img_arrow4, "field 'img_arrow4'");
        target.ll_sign_affire = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sign_affire, "field 'll_sign_affire'"), R.id.ll_sign_affire, "field 'll_sign_affire'");
        target.ll_newtire = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_newtire, "field 'll_newtire'"), R.id.ll_newtire, "field 'll_newtire'");
        // FlowLayout2 comes from an external layout library, and the cast requires the layout to
        // use exactly that class or a subclass.
        target.flowlayout_service = (FlowLayout2) finder.castView((View) finder.findRequiredView(source, R.id.flowlayout_service, "field 'flowlayout_service'"), R.id.flowlayout_service, "field 'flowlayout_service'");
        target.flowlayoutAsk = (FlowLayout2) finder.castView((View) finder.findRequiredView(source, R.id.flowlayout_ask, "field 'flowlayoutAsk'"), R.id.flowlayout_ask, "field 'flowlayoutAsk'");
        target.ll_goods = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_goods, "field 'll_goods'"), R.id.ll_goods, "field 'll_goods'");
        // By this point every field is set and eight views are held by the unbinder, one for each
        // attached listener.
        return unbinder;
    }

    /**
     * Subclasses can override this protected hook to return their own InnerUnbinder subclass,
     * which can clear extra bindings while this class's fields are still handled by the base
     * unbind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        // The new unbinder holds the target until unbind, so the activity stays reachable as long
        // as the unbinder is.
        return new InnerUnbinder(target);
    }

    /**
     * As a static nested class it carries no reference to the binder, only to the target and the
     * views recorded during bind.
     */
    protected static class InnerUnbinder<T extends ConstructionDetailActivity> implements Unbinder {
        /**
         * These package-private fields are written directly by bind and read back only to remove
         * click listeners.
         */
        View ibBackView;
        View imgScanView;
        /**
         * A null target means the bindings have already been cleared, and unbind uses it as its
         * guard.
         */
        private T target;
        View tvCancelView;
        View tvGoodnameView;
        View tvNextFacadeCheckDateView;
        View tvNextSetupDateView;
        View tvOperateView;
        View tvWorkServiceDatesView;

        /**
         * The target is stored without any check. Passing null would make the first unbind call
         * throw as though it had already run.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Being final, this guard cannot be bypassed by subclasses; they extend only the protected
         * unbind(T).
         */
        public final void unbind() {
            // A second call, for example from two teardown paths, fails loudly instead of silently
            // nulling fields a second time.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The protected overload runs while the target is still set, so it receives a live
            // reference to clear.
            unbind(this.target);
            // Clearing the reference after delegating both arms the guard above and lets the
            // unbinder stop keeping the activity reachable.
            this.target = null;
        }

        /**
         * Undoes bind in the same order: each clickable view's listener is removed through the
         * stored view, and each field bind assigned is set to null. Any field bind did not assign
         * is left unchanged.
         */
        protected void unbind(T target) {
            // Removing the listener drops the anonymous listener's link back to the activity, so
            // clicks after unbind no longer reach onViewClicked.
            this.ibBackView.setOnClickListener(null);
            target.ibBack = null;
            // After unbind, reading any of these fields in the activity yields null, so code
            // running after teardown must not touch them.
            target.tvTitle = null;
            target.tvDate = null;
            target.tvNumber = null;
            target.tvThisNumber = null;
            target.tvCartag = null;
            target.tvClient = null;
            target.tvCompany = null;
            target.tv_install = null;
            target.tvDriver = null;
            target.tvPhone = null;
            target.tvLastDistance = null;
            target.tvCurrentDistance = null;
            target.tvRemark = null;
            target.rvService = null;
            target.tv_baofei = null;
            target.uploadGridView = null;
            target.rvNew = null;
            target.ll_baofei = null;
            // Each listener is removed just before its field is nulled, keeping the pairs in the
            // same order they were set up in bind.
            this.tvOperateView.setOnClickListener(null);
            target.tv_operate = null;
            target.img_driver_aff = null;
            target.ll_driver_aff = null;
            this.tvCancelView.setOnClickListener(null);
            target.tv_cancel = null;
            target.tvLunwei = null;
            this.tvGoodnameView.setOnClickListener(null);
            target.tvGoodname = null;
            target.tvType = null;
            target.etBarCode = null;
            target.etTyreNum = null;
            this.tvWorkServiceDatesView.setOnClickListener(null);
            target.tvWorkServiceDates = null;
            target.etCurrPatternDepth = null;
            target.etPressure = null;
            this.tvNextFacadeCheckDateView.setOnClickListener(null);
            target.tvNextFacadeCheckDate = null;
            this.tvNextSetupDateView.setOnClickListener(null);
            target.tvNextSetupDate = null;
            target.gridUploadServicePictures = null;
            target.llService = null;
            // This is the last of the eight listeners to be detached.
            this.imgScanView.setOnClickListener(null);
            target.img_scan = null;
            target.img_arrow1 = null;
            target.img_arrow2 = null;
            target.img_arrow3 = null;
            target.img_arrow4 = null;
            target.ll_sign_affire = null;
            target.ll_newtire = null;
            target.flowlayout_service = null;
            target.flowlayoutAsk = null;
            // This last field finishes the clearing, matching the final assignment in bind.
            target.ll_goods = null;
        }
    }
}
