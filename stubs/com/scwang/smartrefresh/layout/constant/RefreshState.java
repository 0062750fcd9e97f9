/*
 * Stand-in for SmartRefreshLayout's RefreshState (not served): what a SmartRefreshLayout is
 * doing. Only the states the app reads, plus None for idle.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing,
    Loading
}
