/*
 * Drives a list that grows one page at a time from a single GET endpoint. A subclass calls
 * initList once its layout is set. initList wires the back button, an adapter over the shared
 * listDatas and load-more, then requests page 1. Each request carries tokenId, shopComId and
 * pageNo, plus the fields from addParams, and goes out through netUtil. The reply reaches
 * mOnResponseNetFinishListener, which asks readPage for rows and appends them. pageNo is raised
 * before a load-more request and lowered again when that request fails or readPage returns null,
 * so the next pull asks for the same page.
 */
package com.solrinix.app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list read page by page from one endpoint, with load-more and a back button (ib_back,
 * mRecyclerView, sSmartRefreshLayout): the attendance and visit detail lists. Subclasses give
 * the rows' binding, the request's own fields and how a reply reads.
 */
public abstract class PagedListActivity<T> extends BaseActivity {

    /**
     * Kept as a field so both reply handlers can close the load-more footer.
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Every row fetched so far, across all pages; the adapter is given this same list, so
     * appending and then notifying is enough to show new rows.
     */
    private final List<T> listDatas = new ArrayList<>();
    private BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * The page last requested, counted from 1.
     */
    private int pageNo = 1;
    /**
     * Set by the subclass's readPage; starting at 1 means load-more reports no more content until
     * a reply says otherwise.
     */
    protected int totalPage = 1;
    private String url;

    /** Shows rows of itemLayout, bound by convert, and asks the endpoint at url for page 1. */
    protected void initList(int itemLayout, String url) {
        // The layout holding these ids must already be set, because the lookups below run at once.
        this.url = url;
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(itemLayout, listDatas) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                PagedListActivity.this.convert(helper, item);
            }
        };
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.sSmartRefreshLayout);
        // Pull-to-refresh is off, so the list is never reset and only grows through load-more.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 3, pageNo 3 shows the toast and closes the footer after 500 ms
                // without a request, while pageNo 2 becomes 3 and fetches that page.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    getDataList();
                }
            }
        });
        // Registered before the first request so that page 1's reply is handled.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        getDataList();
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    /** The request's own fields, beside tokenId, shopComId and pageNo. */
    protected abstract void addParams(RequestParams params);

    /** A reply's rows, having set totalPage; null after showing why there are none. */
    protected abstract List<T> readPage(String result);

    private void getDataList() {
        // Shown for every request and dismissed in either callback.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // A null default becomes an empty string, so the parameter is always present.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", pageNo + "");
        // Subclass fields are added after the shared ones.
        addParams(params);
        netUtil.getNetGetRequest(base_url + url, params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String path) {
            // A reply arriving while the activity is closing touches neither the dialog nor the
            // views.
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            // Also called for page 1, where no load-more is running.
            mSmartRefreshLayout.finishLoadMore();
            // readPage may update totalPage before the rows are appended.
            List<T> rows = readPage(result);
            if (rows != null) {
                listDatas.addAll(rows);
                // Only the first page can prove there is no data; an empty later page appends
                // nothing and leaves pageNo as it is.
                if (pageNo == 1 && listDatas.isEmpty())
                    ToastUtil.showShortToast("没有数据");
                mAdapter.notifyDataSetChanged();
            } else if (pageNo > 1) {
                pageNo--;
            }
        }

        @Override
        public void onResponseFailure(String result, String path) {
            if (isFinishing())
                return;
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            // The same rollback as for a null page, after which the failure text is shown.
            if (pageNo > 1)
                pageNo--;
            ZCUtils.showMsg(PagedListActivity.this, result);
        }
    };
}
