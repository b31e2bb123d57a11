/*
 * Hosts the old discovery fragment in a bare FragmentActivity and checks what its three views
 * (case list, paged article list and site map) load from the test backend and open when tapped.
 * Setup waits until the case list holds every seeded case, the map shows four markers and the
 * article list ten rows. rows() discounts the footer the paging list appends, tapRow binds and
 * clicks a row without scrolling to it, and opened pops the next started activity and checks its
 * class. The second test pages the articles to their end and then pulls to refresh.
 */
package com.ixtalix.discovery;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.baidu.mapapi.map.MapView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.ixtalix.R;
import com.ixtalix.module.discovery.view.activity.ArticleDetailActivity;
import com.ixtalix.module.discovery.view.activity.MapVisitActivity;
import com.ixtalix.module.discovery.view.fragment.DiscoveryOldFragment;
import com.ixtalix.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixtalix.discovery.MapVisitTest.markers;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The old discovery page, which no tab creates, hosted in an activity. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryOldTest {

    @Rule
    public BackendRule server = new BackendRule();

    private FragmentActivity host;
    private RecyclerView cases;
    private LRecyclerView articles;
    private MapView map;

    @Before
    public void openPage() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoveryOldFragment page = DiscoveryOldFragment.newInstance("");
        // commitNow adds the fragment synchronously, so its view exists for the lookups that
        // follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        cases = (RecyclerView) page.getView().findViewById(R.id.rv_case);
        articles = (LRecyclerView) page.getView().findViewById(R.id.rv_article);
        map = (MapView) page.getView().findViewById(R.id.map);
        // The expected case count comes from the backend's own data, so the wait follows whatever
        // was seeded.
        int seeded = server.backend.list("discovery", "cases").size();
        BackendRule.await(() -> cases.getAdapter() != null && cases.getAdapter().getItemCount() == seeded
                && markers(map).size() == 4 && rows() == 10);
    }

    /** Article rows on the list, the footer left out. */
    private int rows() {
        // Any footer state other than Normal counts as one extra adapter item; with eleven items
        // and a TheEnd footer, rows() gives 10.
        boolean footer = RecyclerViewStateUtils.getFooterViewState(articles) != LoadingFooter.State.Normal;
        return articles.getAdapter().getItemCount() - (footer ? 1 : 0);
    }

    private static void tapRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created for the row's view type and bound directly, so a row works even
        // when it isn't laid out on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.rl_item).performClick();
    }

    private Intent opened(Class<?> screen) {
        // getNextStartedActivity removes what it returns, so successive calls check successive
        // starts.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void casesArticlesAndSitesOpenTheirScreens() {
        tapRow(cases, 1);
        Intent intent = opened(ArticleDetailActivity.class);
        assertEquals("http://m.makerapp.example/cases/c2.html", intent.getStringExtra("url"));
        assertEquals("望江名门 95㎡", intent.getStringExtra("title"));

        tapRow(articles, 0);
        intent = opened(ArticleDetailActivity.class);
        assertEquals("http://m.makerapp.example/articles/a1.html", intent.getStringExtra("url"));
        assertEquals("小户型收纳的十个办法", intent.getStringExtra("title"));

        markers(map).get(0).performClick();
        intent = opened(MapVisitActivity.class);
        assertEquals(30.65742, intent.getDoubleExtra("lat", 0), 1e-9);
    }

    @Test
    public void articlesLoadMoreToTheTotalThenShowTheEndAndRefreshStartsOver() {
        // Scrolling far past the bottom triggers the next page; the list then holds twelve rows,
        // the backend's total.
        articles.scrollBy(0, 100000);
        BackendRule.await(() -> rows() == 12);
        // A second scroll finds nothing more: the footer turns to TheEnd and the count stays at
        // twelve.
        articles.scrollBy(0, 100000);
        assertEquals(LoadingFooter.State.TheEnd, RecyclerViewStateUtils.getFooterViewState(articles));
        assertEquals(12, rows());

        articles.scrollBy(0, -100000);
        long t = SystemClock.uptimeMillis();
        // After scrolling back to the top, a touch dragged from y 20 to y 400 within 100 ms pulls
        // to refresh, which reloads only the first ten rows.
        articles.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        articles.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        BackendRule.await(() -> rows() == 10);
    }
}
