package com.ixtalix.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixtalix.R;
import com.ixtalix.module.home.view.activity.DesignerListActivity;
import com.ixtalix.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DesignerListTest {

    @Rule
    public BackendRule server = new BackendRule();

    private LRecyclerView list;
    private View footerView;

    private void openList() {
        DesignerListActivity activity = Robolectric.buildActivity(DesignerListActivity.class).setup().get();
        list = (LRecyclerView) activity.findViewById(R.id.rv_designers);
        BackendRule.await(() -> rows() == 10);
    }

    /** Rows on the list, the footer left out. */
    private int rows() {
        return list.getAdapter().getItemCount() - (footer() == null ? 0 : 1);
    }

    /** The footer's text (bound as the list would bind it), or null while it isn't shown. */
    private String footer() {
        RecyclerView.Adapter adapter = list.getAdapter();
        int last = adapter.getItemCount() - 1;
        if (last < 0 || adapter.getItemViewType(last) >= 0) return null;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(last));
        adapter.bindViewHolder(holder, last);
        footerView = holder.itemView;
        return ((TextView) holder.itemView).getText().toString();
    }

    private void scrollToEnd() {
        list.scrollBy(0, 100000);
    }

    private void pullDown() {
        list.scrollBy(0, -100000);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void pagesToTheTotalThenShowsTheEndAndRefreshStartsOver() {
        openList();
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        TextView name = (TextView) first.itemView.findViewById(R.id.tv_name);
        assertEquals(server.backend.list("home", "designers").get(0).getAsJsonObject().get("name").getAsString(), name.getText().toString());

        scrollToEnd();
        BackendRule.await(() -> rows() == 20);
        scrollToEnd();
        BackendRule.await(() -> rows() == 25);
        scrollToEnd();
        assertEquals("已经到底了", footer());

        pullDown();
        BackendRule.await(() -> rows() == 10 && footer() == null);
    }

    @Test
    public void offlineLoadShowsTheErrorFooterAndATapRetries() {
        openList();
        pullDown(); // online refresh: from now on an offline load is an error, not the cache
        BackendRule.await(() -> rows() == 10);
        ConnectivityManager cm = (ConnectivityManager) list.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        scrollToEnd();
        BackendRule.await(() -> "网络不给力，点击重试".equals(footer()));
        assertEquals(10, rows());

        shadowOf(cm).setActiveNetworkInfo(online);
        footerView.performClick();
        BackendRule.await(() -> rows() == 20 && footer() == null);
    }
}
