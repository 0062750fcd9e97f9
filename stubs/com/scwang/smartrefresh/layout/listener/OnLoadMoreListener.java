/*
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener (not served): told when the layout
 * starts loading more, i.e. its list was pulled past its end.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
