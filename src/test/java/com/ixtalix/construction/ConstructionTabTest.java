package com.ixtalix.construction;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.github.jdsjlzx.view.LoadingFooter;
import com.ixtalix.MainActivity;
import com.ixtalix.R;
import com.ixtalix.account.Accounts;
import com.ixtalix.common.util.MessageEvent;
import com.ixtalix.module.construction.view.activity.CallActivity;
import com.ixtalix.module.construction.view.activity.ShowPicActivity;
import com.ixtalix.module.construction.view.fragment.ConstructionFragment;
import com.ixtalix.module.home.view.activity.MyReactActivity;
import com.ixtalix.module.user.view.activity.LoginActivity;
import com.ixtalix.testing.BackendRule;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the main screen's construction tab against data seeded in the backend rule. logIn writes
 * the preferences of a logged-in owner. openTab starts MainActivity, clicks the tab and returns
 * the ConstructionFragment's view. list switches the ViewPager and waits for that page's
 * RecyclerView. Tests cover the logged-out and no-project states, to-do toggles and their badge,
 * paging of news and checks with the loading footer, and the service pop-up's call flow. Several
 * tests edit the backend's lists mid-test to change what the server answers next.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstructionTabTest {

    /**
     * Supplies the backend whose project lists the tests edit between steps to change the server's
     * answers.
     */
    @Rule
    public BackendRule server = new BackendRule();

    /** Logs a seeded houseowner in the way LoginPresenter leaves the preferences. */
    private void logIn(String houseownerId, String projectId) {
        // An empty projectId still counts as logged in; the tests pass "" for an owner without a
        // chosen project.
        RuntimeEnvironment.getApplication().getSharedPreferences("UWorkshop", 0).edit()
                .putString("houseowner_id", houseownerId)
                .putString("token_type", "Bearer")
                .putString("access_token", server.backend.issueToken(houseownerId))
                .putString("project_id", projectId)
                .commit();
    }

    /** Starts the app's main screen and opens its construction tab. */
    private View openTab() {
        // setup runs the activity to resumed, so the tab button can be clicked and the fragment
        // shown at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_construction).performClick();
        // Returns the fragment's own view, so lookups find the tab's views and not another
        // fragment's. If no construction fragment was added, the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConstructionFragment) return f.getView();
        }
        throw new AssertionError("no construction tab");
    }

    private static Intent started(Class<?> screen) {
        // Reads launches from the application's shadow, so ones started by a fragment or activity
        // both count. Each call takes the next launch, so two calls see two different intents.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The page's list once the pager has made it. */
    private static RecyclerView list(final View tab, int page, final int id) {
        ((ViewPager) tab.findViewById(R.id.view_pager)).setCurrentItem(page, false);
        // The pager makes a page's views only after the switch, so the wait polls until the id
        // appears. Passing false to setCurrentItem skips the scroll animation.
        BackendRule.await(() -> tab.findViewById(id) != null);
        return (RecyclerView) tab.findViewById(id);
    }

    private static String badge(View tab, int index) {
        View badge = ((TabLayout) tab.findViewById(R.id.tab_layout)).getTabAt(index).getCustomView().findViewById(R.id.bv_tab_badge);
        // A hidden badge reads as "", so an empty result means no count is shown.
        return badge.getVisibility() == View.VISIBLE ? ((TextView) badge).getText().toString() : "";
    }

    @Test
    public void loggedOutTheTabAsksToLogIn() {
        View tab = openTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_nologin).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.view_content).getVisibility());
        tab.findViewById(R.id.tv_login).performClick();
        // The login link starts LoginActivity with login_type 1.
        assertEquals(1, started(LoginActivity.class).getIntExtra("login_type", 0));
    }

    @Test
    public void loggedInWithoutAProjectTheTabSaysSo() {
        // A logged-in owner without a project sees only the no-data view.
        logIn("h1002", "");
        View tab = openTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_nodata).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.view_nologin).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.view_content).getVisibility());
    }

    @Test
    public void theCurrentProjectGetsThreeTabsAndTheToDoBadgeFollowsToggles() {
        logIn("h1001", "");
        final View tab = openTab();
        final TabLayout tabs = (TabLayout) tab.findViewById(R.id.tab_layout);
        // The current project yields three tabs. The to-do tab at index 2 counts its 3 pending
        // reminders on its badge, while the news tab at index 0 shows none.
        BackendRule.await(() -> tabs.getTabCount() == 3 && badge(tab, 2).equals("3"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_content).getVisibility());
        assertEquals("验收", text(tabs.getTabAt(1).getCustomView(), R.id.tv_tab_title).trim());
        assertEquals("", badge(tab, 0));

        final RecyclerView pending = list(tab, 2, R.id.rv_todo);
        final RecyclerView done = (RecyclerView) tab.findViewById(R.id.rv_done);
        BackendRule.await(() -> pending.getChildCount() == 3 && done.getChildCount() == 2);
        assertEquals("确认橱柜颜色", text(pending.getChildAt(0), R.id.tv_subject));

        // Tapping a pending reminder moves it to done: pending goes from 3 to 2, done from 2 to 3
        // and the badge from 3 to 2. Tapping it again in done moves it back.
        pending.getChildAt(0).performClick();
        BackendRule.await(() -> pending.getChildCount() == 2 && done.getChildCount() == 3 && badge(tab, 2).equals("2"));
        assertEquals("确认橱柜颜色", text(done.getChildAt(0), R.id.tv_subject));

        done.getChildAt(0).performClick();
        BackendRule.await(() -> pending.getChildCount() == 3 && badge(tab, 2).equals("3"));

        // The reload after a toggle brings as many reminders as the first load.
        JsonArray reminders = server.backend.list("construction", "projects").get(0).getAsJsonObject().getAsJsonArray("reminders");
        // Adds 20 copies of the second reminder with new ids and status 1, which land under done.
        // The next toggle then leaves 2 pending and 2 + 20 + 1 = 23 done. Item counts are read
        // from the adapters because only rows on screen are children.
        for (int i = 0; i < 20; i++) {
            JsonObject more = reminders.get(1).getAsJsonObject().deepCopy();
            more.addProperty("reminder_id", "more" + i);
            more.addProperty("status", 1);
            reminders.add(more);
        }
        pending.getChildAt(0).performClick();
        BackendRule.await(() -> pending.getAdapter().getItemCount() == 2 && done.getAdapter().getItemCount() == 23);

        // A toggle the server refuses (the reminder is gone there) says so.
        for (int i = reminders.size() - 1; i >= 0; i--) reminders.remove(i);
        // With the server's reminders emptied, the toggle is refused and the failure text is shown
        // as a toast.
        pending.getChildAt(0).performClick();
        BackendRule.await(() -> "更新待办失败".equals(Accounts.toast()));

        // User info arriving again (the login event asks for it) keeps the three tabs.
        EventBus.getDefault().post(new MessageEvent("logined"));
        // settle lets the reload triggered by the event finish before the tab count is read.
        BackendRule.settle();
        assertEquals(3, tabs.getTabCount());
    }

    @Test
    public void newsShowsEachKindPagesToTheTotalAndOpensPictures() {
        logIn("h1001", "p2001");
        final View tab = openTab();
        final RecyclerView news = list(tab, 0, R.id.rv_trends);
        // The first news page brings 10 items. Row 2 is an item with a worker name and a shown
        // root layout, and row 1 shows a plain text notice.
        BackendRule.await(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 10);
        View common = news.getChildAt(2);
        assertEquals("王工", text(common, R.id.tv_name));
        assertEquals(View.VISIBLE, common.findViewById(R.id.ll_root).getVisibility());
        assertEquals("明天进行吊顶施工，请留意", text(news.getChildAt(1), R.id.tv_content));

        // Row 0's view link opens the web view activity with the page address it carries.
        news.getChildAt(0).findViewById(R.id.tv_view).performClick();
        assertEquals("http://h5.sitehub.example/standard/1.html", started(FinestWebViewActivity.class).getStringExtra("url"));

        ((ViewGroup) common.findViewById(R.id.layout_nine_grid)).getChildAt(1).performClick();
        Intent pictures = started(ShowPicActivity.class);
        ShowPicActivity viewer = Robolectric.buildActivity(ShowPicActivity.class, pictures).setup().get();
        assertEquals("查看图片  （2 of 2)", text(viewer.getWindow().getDecorView(), R.id.tv_titlebar));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewPager)).getCurrentItem());

        // Scrolling happens inside the wait, so each pass can ask for the next page until the
        // footer reports the end. At that point 14 counts 13 news items plus the end footer row.
        BackendRule.await(() -> {
            news.scrollBy(0, 5000);
            return RecyclerViewStateUtils.getFooterViewState(news) == LoadingFooter.State.TheEnd;
        });
        assertEquals(14, news.getAdapter().getItemCount());

        // The to-do page is two pages away, so the news view is made anew on the way back.
        list(tab, 2, R.id.rv_todo);
        RecyclerView again = list(tab, 0, R.id.rv_trends);
        // The page made anew holds the 13 items loaded so far, without the end footer row.
        assertEquals(13, again.getAdapter().getItemCount());

        // Pulling down at the top starts again from the first page.
        again.scrollBy(0, -100000);
        // A down at y 20 and an up at y 400, 100 ms apart, at the top of the list counts as a pull
        // to refresh, and the list reloads to the first page's 10 items.
        long t = SystemClock.uptimeMillis();
        again.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        again.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        BackendRule.await(() -> again.getAdapter().getItemCount() == 10);
    }

    @Test
    public void checksPageAndOpenTheirDetail() {
        logIn("h1001", "p2001");
        // A first page the server fails says so, and the footer's tap asks for it again.
        JsonObject project = server.backend.list("construction", "projects").get(0).getAsJsonObject();
        // Removing confirmations makes the first page request fail. The list then holds only the
        // footer and the failure toast shows. Putting the data back before tapping the footer lets
        // the retry succeed.
        JsonElement confirmations = project.remove("confirmations");
        View tab = openTab();
        final RecyclerView checks = list(tab, 1, R.id.rv_check);
        BackendRule.await(() -> "加载验收信息失败".equals(Accounts.toast()) && checks.getChildCount() == 1);
        project.add("confirmations", confirmations);
        checks.getChildAt(0).performClick();
        BackendRule.await(() -> checks.getAdapter() != null && checks.getAdapter().getItemCount() == 10);
        // Row 1 is the first check, since row 0 is a header; its title appends the counts shown in
        // brackets.
        assertEquals("水电隐蔽(8/10)", text(checks.getChildAt(1), R.id.tv_title));

        checks.getChildAt(1).performClick();
        // A check opens MyReactActivity with component 4, the project id and that row's
        // confirmation id.
        Intent detail = started(MyReactActivity.class);
        assertEquals(4, detail.getIntExtra("component", 0));
        assertEquals("p2001", detail.getStringExtra("project_id"));
        assertEquals("c02", detail.getStringExtra("confirmation_id"));

        // The footer says the next page is loading until its rows are there.
        checks.scrollBy(0, 5000);
        assertEquals(LoadingFooter.State.Loading, RecyclerViewStateUtils.getFooterViewState(checks));
        // Runs main-looper tasks one at a time, for at most ten seconds of wall time, so the
        // Loading state can be read before the next page's rows land. The page brings the total to
        // 12.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && RecyclerViewStateUtils.getFooterViewState(checks) == LoadingFooter.State.Loading; ) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(12, checks.getAdapter().getItemCount());

        // With all 12 there, scrolling to the end has the footer say so.
        BackendRule.await(() -> {
            checks.scrollBy(0, 5000);
            return RecyclerViewStateUtils.getFooterViewState(checks) == LoadingFooter.State.TheEnd;
        });
        // 13 counts the 12 checks plus the end footer row.
        assertEquals(13, checks.getAdapter().getItemCount());
    }

    @Test
    public void theServicePopUpCallsAMemberOfTheTeam() {
        logIn("h1001", "p2001");
        View tab = openTab();
        // The service icon's pop-up holds a call entry that launches CallActivity. Built from that
        // intent, the activity lists three team members.
        tab.findViewById(R.id.iv_service).performClick();
        shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.view_call).performClick();
        CallActivity call = Robolectric.buildActivity(CallActivity.class, started(CallActivity.class)).setup().get();
        final RecyclerView team = (RecyclerView) call.findViewById(R.id.rv);
        BackendRule.await(() -> team.getAdapter() != null && team.getChildCount() == 3);
        assertEquals("李设计", text(team.getChildAt(1), R.id.tv_name));

        // Tapping a member shows a dialog with their number. Its positive button starts
        // ACTION_DIAL with a tel: URI, which opens the dialer rather than placing the call.
        team.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13900000002", text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        dialog.findViewById(R.id.btn_pos).performClick();
        Intent dial = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getData().toString());
    }
}
