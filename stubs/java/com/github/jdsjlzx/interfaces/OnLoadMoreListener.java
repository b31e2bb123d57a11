/* Stand-in for LRecyclerView's (com.github.jdsjlzx) load-more callback, written from the app's callers. */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
