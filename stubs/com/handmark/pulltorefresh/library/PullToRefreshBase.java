/*
 * Stand-in for Android-PullToRefresh's PullToRefreshBase (not served): a LinearLayout holding a
 * scrollable view that refreshes when the view is pulled past its start or end (as its Mode
 * allows): it is then refreshing and calls its OnRefreshListener once, until onRefreshComplete.
 * No loading header or footer is drawn. Only what the app calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /** No pull at either end. */
        DISABLED,
        /** Pull down at the start (refresh). */
        PULL_FROM_START,
        /** Pull up at the end (load more). */
        PULL_FROM_END,
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private Mode mMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private OnRefreshListener<T> mOnRefreshListener;
    private float mDownY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the view shows its first row, so a pull down would pass its start. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the view shows its last row, so a pull up would pass its end. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Ends the refreshing state, so the next pull refreshes again. */
    public final void onRefreshComplete() {
        mRefreshing = false;
    }

    /** Starts refreshing as a pull does; does nothing while refreshing already. */
    public final void setRefreshing() {
        if (mRefreshing || mOnRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        mOnRefreshListener.onRefresh(this);
    }

    /** The view was scrolled to its end by the user. */
    protected final void onPulledPastEnd() {
        if (mMode.permitsPullFromEnd()) {
            setRefreshing();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = ev.getY() - mDownY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (pulled > slop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                    setRefreshing();
                } else if (-pulled > slop && isReadyForPullEnd()) {
                    onPulledPastEnd();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
