/*
 * Robolectric tests drive the old home fragment and the designer and manager list screens against
 * the BackendRule server, and compare what the views show with the server's own lists. The helpers
 * all work on the shared field list, so openList, or the managers test, must set it before rows,
 * footer, scrollToEnd or pullDown are called. When footer finds a footer it also keeps the bound
 * view in footerView, which a later step clicks to retry. Every wait goes through
 * BackendRule.await, which runs the main looper until answers from OkHttp's threads have been
 * delivered.
 */
package com.ixtalix.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.view.LoadingFooter;
import com.ixtalix.R;
import com.ixtalix.account.Accounts;
import com.google.gson.JsonObject;
import com.ixtalix.module.home.view.activity.AdDetailActivity;
import com.ixtalix.module.home.view.activity.BookingActivity;
import com.ixtalix.module.home.view.activity.DesignerListActivity;
import com.ixtalix.module.home.view.activity.InquireActivity;
import com.ixtalix.module.home.view.activity.MyReactActivity;
import com.ixtalix.module.home.view.activity.ManagerListActivity;
import com.ixtalix.module.home.view.fragment.HomeOldFragment;
import com.ixtalix.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldHomePageTest {

    @Rule
    public BackendRule server = new BackendRule();

    /**
     * Reassigned by every screen a test opens, so each helper call acts on the most recently
     * opened list.
     */
    private LRecyclerView list;
    /**
     * Set only when footer() returns text, so it must not be clicked before such a call has
     * succeeded.
     */
    private View footerView;

    /**
     * The setup call runs the full lifecycle, so the first page is requested here; the wait
     * returns once that page's 10 rows are bound.
     */
    private void openList() {
        DesignerListActivity activity = Robolectric.buildActivity(DesignerListActivity.class).setup().get();
        list = (LRecyclerView) activity.findViewById(R.id.rv_designers);
        BackendRule.await(() -> rows() == 10);
    }

    /** Rows on the list, the refresh arrow and the footer left out. */
    private int rows() {
        // Counts positions whose view type is non-negative, relying on the header and footer using
        // negative types; 10 rows with an arrow and a footer give 12 items but 10 here.
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) >= 0) rows++;
        }
        return rows;
    }

    /** The footer's text (bound as the list would bind it), or null while it isn't shown. */
    private String footer() {
        RecyclerView.Adapter adapter = list.getAdapter();
        int last = adapter.getItemCount() - 1;
        // Only the last position can hold the footer; an empty adapter or a row type there means
        // no footer.
        if (last < 0 || adapter.getItemViewType(last) >= 0) return null;
        // A fresh holder is built and bound rather than looking for an attached child, so the text
        // is read even when the footer is off-screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(last));
        if (!(holder.itemView instanceof LoadingFooter)) return null; // the refresh arrow
        adapter.bindViewHolder(holder, last);
        footerView = holder.itemView;
        return ((TextView) holder.itemView).getText().toString();
    }

    private void scrollToEnd() {
        // A very large offset scrolls as far as the content allows, reaching the end so the list
        // asks for its next page.
        list.scrollBy(0, 100000);
    }

    private void pullDown() {
        // The list is returned to the top first, because the drag below only starts a refresh
        // there.
        list.scrollBy(0, -100000);
        long t = SystemClock.uptimeMillis();
        // Down at y 20, move to 200, up at 300 make a 280-pixel downward drag over 100 ms, all
        // with the same down time t.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void oldHomePageShowsItsAdsAndCasesAndOpensItsEntries() {
        HomeOldFragment page = HomeTabTest.host(HomeOldFragment.newInstance("home"));
        View root = page.getView();
        Activity host = page.getActivity();
        RecyclerView ads = (RecyclerView) root.findViewById(R.id.rv_activities);
        RecyclerView cases = (RecyclerView) root.findViewById(R.id.rv_cases);
        BackendRule.await(() -> ads.getAdapter() != null && cases.getAdapter() != null);
        // Waiting for the dispatcher to empty means both answers are in before the counts are
        // checked.
        BackendRule.settle(); // init and onResume both asked for the cases
        assertEquals(4, ads.getAdapter().getItemCount());
        // The page shows at most five cases, so with 8 on the server the adapter holds 5 and with
        // 3 it holds 3.
        assertEquals(Math.min(5, server.backend.list("discovery", "cases").size()), cases.getAdapter().getItemCount());

        HomeTabTest.click(root.findViewById(R.id.iv_ad)); // the first header ad's "999" page
        Intent header = shadowOf(host).getNextStartedActivity();
        assertEquals(AdDetailActivity.class.getName() + " http://m.homeapp.example/999-app.html 首页头图",
                header.getComponent().getClassName() + " " + header.getStringExtra("url") + " " + header.getStringExtra("title"));
        // Row 1 of the ads list is expected to open the ad at index 4 of the server's home ads.
        HomeTabTest.click(HomeTabTest.row(ads, 1));
        assertEquals(server.backend.list("home", "ads").get(4).getAsJsonObject().get("ref").getAsString(),
                shadowOf(host).getNextStartedActivity().getStringExtra("url"));

        // Pairs of a view id and the screen its click must start; getNextStartedActivity consumes
        // each intent, so every click is checked on its own.
        Object[][] entries = {{R.id.rl_designer, DesignerListActivity.class}, {R.id.rl_manager, ManagerListActivity.class},
                {R.id.ll_inquire, InquireActivity.class}, {R.id.fl_right, BookingActivity.class}, {R.id.ll_technics, MyReactActivity.class}};
        for (Object[] entry : entries) {
            HomeTabTest.click(root.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pagesToTheTotalThenShowsTheEndAndRefreshStartsOver() {
        openList();
        // View type 0 is taken as the row type, so position 0 must be a row and not a header.
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        TextView name = (TextView) first.itemView.findViewById(R.id.tv_name);
        assertEquals(server.backend.list("home", "designers").get(0).getAsJsonObject().get("name").getAsString(), name.getText().toString());

        // Pages arrive as 10, 20 and then 25 rows; a further scroll after the short page brings up
        // the end text instead of a request.
        scrollToEnd();
        BackendRule.await(() -> rows() == 20);
        scrollToEnd();
        BackendRule.await(() -> rows() == 25);
        scrollToEnd();
        assertEquals("已经到底了", footer());

        // A new activity replaces list; it must load its own first page rather than continue from
        // the previous screen's paging.
        openList(); // opened again, it pages from its own first page
        scrollToEnd();
        BackendRule.await(() -> rows() == 20);
        pullDown();
        // The refresh must drop the second page and leave no footer behind.
        BackendRule.await(() -> rows() == 10 && footer() == null);
    }

    @Test
    public void managersShowWithNameTagsExperienceAndProjectCount() {
        // The list is assigned directly because openList only opens the designer screen.
        ManagerListActivity activity = Robolectric.setupActivity(ManagerListActivity.class);
        list = (LRecyclerView) activity.findViewById(R.id.rv_managers);
        BackendRule.await(() -> rows() == 10);
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(first, 0);
        JsonObject manager = server.backend.list("home", "managers").get(0).getAsJsonObject();
        // The expected text joins name, tags, experience with its unit and project count, in the
        // order the three views are read.
        assertEquals(manager.get("name").getAsString() + " " + manager.get("tags").getAsString() + " "
                        + manager.get("experience").getAsInt() + "年 经验 | " + manager.get("project_count").getAsInt() + " 工地",
                text(first, R.id.tv_name) + " " + text(first, R.id.tv_tag) + " " + text(first, R.id.tv_ex));
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void offlineLoadShowsTheErrorFooterAndATapRetries() throws Exception {
        openList();
        // Before any refresh the page is still asked for; when that request fails, a tap retries it.
        int port = java.net.URI.create(System.getProperty("okgo.backend")).getPort();
        server.backend.stop();
        scrollToEnd();
        BackendRule.await(() -> "网络不给力，点击重试".equals(footer()));
        server.backend.start(port);
        // footerView was stored by the footer() call that matched inside the wait just above.
        footerView.performClick();
        BackendRule.await(() -> rows() == 20 && footer() == null);

        pullDown(); // online refresh: from now on an offline load is an error, not the cache
        BackendRule.await(() -> rows() == 10);
        // The shadow's active network is cleared so the app believes it is offline; the saved info
        // is put back later.
        ConnectivityManager cm = (ConnectivityManager) list.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        pullDown();
        assertEquals("请先连接网络", Accounts.toast());

        scrollToEnd();
        BackendRule.await(() -> "网络不给力，点击重试".equals(footer()));
        // The failed load leaves the 10 loaded rows in place.
        assertEquals(10, rows());

        shadowOf(cm).setActiveNetworkInfo(online);
        footerView.performClick();
        BackendRule.await(() -> rows() == 20 && footer() == null);
    }
}
