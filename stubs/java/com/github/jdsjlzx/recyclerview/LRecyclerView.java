/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx), written from the app's callers: a RecyclerView
 * that refreshes when pulled down at its top (or on setRefreshing(true)) and asks for more when
 * scrolled to its last row. The refresh spinner styles aren't drawn; the arrow shows while refreshing.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private LRecyclerViewAdapter wrapper;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private int arrowRes;
    private float downY = -1;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(LRecyclerViewAdapter adapter) {
        wrapper = adapter;
        wrapper.arrowRes = arrowRes;
        super.setAdapter(adapter);
    }

    public void setRefreshProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        arrowRes = resId;
        if (wrapper != null) {
            wrapper.arrowRes = resId;
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** true starts a refresh at once (when pulling is enabled and someone listens); false stops showing one. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && pullRefreshEnabled && refreshListener != null) {
            showRefreshing(true);
            refreshListener.onRefresh();
        } else if (!refreshing) {
            showRefreshing(false);
        }
    }

    public void refreshComplete() {
        showRefreshing(false);
    }

    private void showRefreshing(boolean on) {
        refreshing = on;
        if (wrapper != null && wrapper.headerShown != on) {
            wrapper.headerShown = on;
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = canScrollVertically(-1) ? -1 : ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A drag down of an eighth of the list's height, begun at the top, refreshes.
                if (downY >= 0 && !refreshing && ev.getY() - downY > getHeight() / 8f) {
                    setRefreshing(true);
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Asks for more whenever a scroll down shows the last row. */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && !refreshing && loadMoreListener != null && getLayoutManager() instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            if (last >= 0 && last >= getAdapter().getItemCount() - 1) {
                loadMoreListener.onLoadMore();
            }
        }
    }
}
