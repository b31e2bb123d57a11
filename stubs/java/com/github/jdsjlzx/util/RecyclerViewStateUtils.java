/*
 * Stand-in for LRecyclerView's (com.github.jdsjlzx) footer helper, written from the app's callers:
 * sets and reads the LoadingFooter state of an LRecyclerView's list; Normal shows no footer.
 */
package com.github.jdsjlzx.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.LoadingFooter;

public class RecyclerViewStateUtils {

    /** Shows the footer in a state; the click listener acts while it reads the network error. */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize, LoadingFooter.State state, View.OnClickListener errorListener) {
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setFooter(state, errorListener);
        }
    }

    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        setFooterViewState(null, recyclerView, 0, state, null);
    }

    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) recyclerView.getAdapter();
        return adapter == null ? LoadingFooter.State.Normal : adapter.getFooterState();
    }
}
