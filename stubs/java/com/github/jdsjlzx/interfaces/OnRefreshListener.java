/* Stand-in for LRecyclerView's (com.github.jdsjlzx) refresh callback, written from the app's callers. */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
