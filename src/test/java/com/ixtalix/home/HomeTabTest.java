/*
 * Tests the home tab that MainActivity shows, and the ad detail and booking screens it leads to,
 * with data from the test backend. openHome finds the HomeFragment among the main screen's
 * fragments, waits until its four lists and its banner pager have adapters, then settles. Other
 * helpers click and idle the main looper so repeated clicks pass, bind a list row without layout,
 * count a list's items and tell whether a banner dot is lit. The tests cover list sizes and banner
 * paging, the screens that rows and entries open with their url and title extras, the ad page's
 * tel links and keys, and booking success and validation.
 */
package com.ixtalix.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtalix.MainActivity;
import com.ixtalix.R;
import com.ixtalix.module.discovery.view.activity.ArticleDetailActivity;
import com.ixtalix.module.discovery.view.activity.MapProjectActivity;
import com.ixtalix.module.home.view.activity.AdDetailActivity;
import com.ixtalix.module.home.view.activity.BookingActivity;
import com.ixtalix.module.home.view.activity.InquireActivity;
import com.ixtalix.module.home.view.activity.MyReactActivity;
import com.ixtalix.module.home.view.fragment.HomeFragment;
import com.ixtalix.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Rule
    public BackendRule server = new BackendRule();

    private static String text(Activity a, int id) {
        // The cast to TextView also reads EditText fields.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // The app's toasts use their own view; the message sits in toast_msg.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    /** ButterKnife takes one click a frame and lets the next through from the main looper. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void press(Activity a, int keyCode) {
        // A down and an up are both sent, so handlers keyed to either action see a full press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private String nextStarted(Activity a) {
        // Pops the next started intent and returns only its class name.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Hosts a fragment in an activity, as a tab would be. */
    static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow creates the fragment's view before the call returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The view of a list's row at a position, bound by the list's adapter. */
    static View row(RecyclerView list, int position) {
        // The holder matches the row's view type and is bound directly, so rows off screen work
        // too.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static int count(View root, int listId) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        // -1 marks a list whose adapter is not set yet, apart from an empty one, so openHome's >=
        // 0 checks wait for the adapter rather than for rows.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static boolean dotOn(LinearLayout dots, int i) {
        // A dot counts as lit when its ad_item background was inflated from icon_dot_sel.
        return shadowOf(dots.getChildAt(i).findViewById(R.id.ad_item).getBackground()).getCreatedFromResId() == R.mipmap.icon_dot_sel;
    }

    /** The home tab as the main screen opens it. */
    private HomeFragment openHome() {
        // MainActivity must have added a HomeFragment by the end of setup; otherwise home stays
        // null and home.getView() throws NullPointerException.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        View root = home.getView();
        BackendRule.await(() -> count(root, R.id.rv_activities) >= 0 && count(root, R.id.rv_special) >= 0
                && count(root, R.id.rv_strategy) >= 0 && count(root, R.id.rv_cases) >= 0
                && ((ViewPager) root.findViewById(R.id.viewPager)).getAdapter() != null);
        // Once every adapter exists, settle lets any remaining loads finish so the counts below
        // are final.
        BackendRule.settle();
        return home;
    }

    @Test
    public void homeTabFillsFromTheBackendAndTheBannerDotsFollowItsPages() {
        HomeFragment home = openHome();
        View root = home.getView();
        // Activities and specials show fixed counts of four and eight; strategies and cases are
        // capped at ten and five, so twelve seeded articles would show ten rows.
        assertEquals(4, count(root, R.id.rv_activities));
        assertEquals(8, count(root, R.id.rv_special));
        assertEquals(Math.min(10, server.backend.list("discovery", "articles").size()), count(root, R.id.rv_strategy));
        assertEquals(Math.min(5, server.backend.list("discovery", "cases").size()), count(root, R.id.rv_cases));
        // The site counter reads "在装工地 N 个", N being the number of mapped projects in the backend.
        assertEquals("在装工地 " + server.backend.list("discovery", "mappedprojects").size() + " 个", ((TextView) root.findViewById(R.id.tv_num)).getText().toString());

        ViewPager pager = (ViewPager) root.findViewById(R.id.viewPager);
        LinearLayout dots = (LinearLayout) root.findViewById(R.id.ovalLayout);
        // Three ads give three pages and three dots, the first one lit.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertTrue(dotOn(dots, 0));
        BackendRule.await(() -> {
            // Each poll moves the main looper clock on by 500 ms, letting the banner's timed
            // auto-advance run until page 1 is current.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return pager.getCurrentItem() == 1;
        });
        // Exactly one dot is lit: the one for page 1.
        assertTrue(dotOn(dots, 1) && !dotOn(dots, 0) && !dotOn(dots, 2));

        pager.setCurrentItem(2); // the view made anew over two ads starts its dots over
        // With the third ad removed from the backend, detaching and reattaching the fragment
        // rebuilds its view and reloads only two ads.
        server.backend.list("home", "ads").remove(2);
        home.getFragmentManager().beginTransaction().detach(home).commitNow();
        home.getFragmentManager().beginTransaction().attach(home).commitNow();
        ViewPager again = (ViewPager) home.getView().findViewById(R.id.viewPager);
        BackendRule.await(() -> again.getAdapter() != null && again.getAdapter().getCount() == 2);
        again.setCurrentItem(1);
        // The new dots follow the new pager: moving to page 1 lights dot 1.
        assertTrue(dotOn((LinearLayout) home.getView().findViewById(R.id.ovalLayout), 1));
    }

    @Test
    public void homeTabRowsAndEntriesOpenTheirScreens() {
        HomeFragment home = openHome();
        View root = home.getView();
        Activity host = home.getActivity();
        ViewPager pager = (ViewPager) root.findViewById(R.id.viewPager);
        // instantiateItem gives page 1's view, so its ad image can be clicked without the pager
        // laying it out.
        click(((View) pager.getAdapter().instantiateItem(pager, 1)).findViewById(R.id.iv_ad));
        Intent banner = shadowOf(host).getNextStartedActivity();
        // Class, url and title are joined with spaces so one assertion checks all three.
        assertEquals(AdDetailActivity.class.getName() + " http://m.makerapp.example/events/spring.html 春季装修节",
                banner.getComponent().getClassName() + " " + banner.getStringExtra("url") + " " + banner.getStringExtra("title"));

        // Expected values come from the backend's records, so the checks follow the seed; the
        // first activity row is expected to match the fourth ad.
        JsonObject activity = server.backend.list("home", "ads").get(3).getAsJsonObject();
        JsonObject article = server.backend.list("discovery", "articles").get(0).getAsJsonObject();
        JsonObject firstCase = server.backend.list("discovery", "cases").get(0).getAsJsonObject();
        JsonObject special = server.backend.list("home", "specials").get(0).getAsJsonObject();
        // Each entry holds a list id, the screen its first row should open, and the JSON fields
        // with the expected url and title; field names differ by kind, such as ref and caption for
        // ads or page_url and caption for cases.
        Object[][] rows = {
                {R.id.rv_activities, AdDetailActivity.class, activity.get("ref"), activity.get("caption")},
                {R.id.rv_strategy, ArticleDetailActivity.class, article.get("page"), article.get("title")},
                {R.id.rv_cases, ArticleDetailActivity.class, firstCase.get("page_url"), firstCase.get("caption")},
                {R.id.rv_special, ArticleDetailActivity.class, special.get("page"), special.get("title")}};
        for (Object[] r : rows) {
            // The cast to Integer unboxes the list id stored in the Object array.
            click(row((RecyclerView) root.findViewById((Integer) r[0]), 0));
            Intent page = shadowOf(host).getNextStartedActivity();
            assertEquals(((Class<?>) r[1]).getName() + " " + ((JsonElement) r[2]).getAsString() + " " + ((JsonElement) r[3]).getAsString(),
                    page.getComponent().getClassName() + " " + page.getStringExtra("url") + " " + page.getStringExtra("title"));
        }

        click(root.findViewById(R.id.ll_product));
        assertEquals("http://m.makerapp.example/products/index.html", shadowOf(host).getNextStartedActivity().getStringExtra("url"));
        click(root.findViewById(R.id.tv_view));
        assertEquals(MapProjectActivity.class.getName(), nextStarted(host));
        click(root.findViewById(R.id.fl_right));
        assertEquals(InquireActivity.class.getName(), nextStarted(host));
        // Each pair is an entry's view id and the component index MyReactActivity should receive:
        // technics 1, material 2, specials 6.
        int[][] react = {{R.id.ll_technics, 1}, {R.id.ll_material, 2}, {R.id.tv_special, 6}};
        for (int[] entry : react) {
            click(root.findViewById(entry[0]));
            Intent page = shadowOf(host).getNextStartedActivity();
            assertEquals(MyReactActivity.class.getName() + entry[1], page.getComponent().getClassName() + page.getIntExtra("component", 0));
        }
    }

    @Test
    public void adPageShowsItsAddressDialsATelLinkAfterAskingAndOpensBooking() {
        Intent intent = new Intent().putExtra("url", "http://m.makerapp.example/events/spring.html").putExtra("title", "春季装修节");
        AdDetailActivity page = Robolectric.buildActivity(AdDetailActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("http://m.makerapp.example/events/spring.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("春季装修节", text(page, R.id.tv_title));

        // The client claims the tel: link by returning true instead of loading it, and asks first;
        // the number shown has its hyphens removed, so "400-123-4567" becomes "4001234567".
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:400-123-4567"));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("4001234567", ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        // Confirming starts ACTION_DIAL with the stripped number, which opens the dialer rather
        // than placing the call.
        ask.findViewById(R.id.btn_pos).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        click(page, R.id.btn_order);
        assertEquals(BookingActivity.class.getName(), nextStarted(page));
        click(page, R.id.iv_back);
        assertTrue(page.isFinishing());
        // The first page is already finishing, so the close button is tried on a fresh one.
        AdDetailActivity other = Robolectric.buildActivity(AdDetailActivity.class, intent).setup().get();
        click(other, R.id.iv_close);
        assertTrue(other.isFinishing());

        AdDetailActivity keys = Robolectric.buildActivity(AdDetailActivity.class, intent).setup().get();
        WebView keysWeb = (WebView) keys.findViewById(R.id.webView);
        // With history to go back to, back calls goBack once and leaves the page open.
        shadowOf(keysWeb).setCanGoBack(true);
        press(keys, KeyEvent.KEYCODE_BACK); // steps back only
        assertEquals(1, shadowOf(keysWeb).getGoBackInvocations());
        // Keys other than back leave the page open.
        press(keys, KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(keys.isFinishing());
        shadowOf(keysWeb).setCanGoBack(false);
        // With no history left, back finishes the page.
        press(keys, KeyEvent.KEYCODE_BACK);
        assertTrue(keys.isFinishing());
    }

    @Test
    public void loggedInBookingIsPostedConfirmedAndTheFormCleared() {
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("UWorkshop", 0);
        // A logged-in user: owner id, token type, a token the backend issues for that id, and a
        // mobile that prefills the form.
        sp.edit().putString("houseowner_id", "7").putString("token_type", "Bearer")
                .putString("access_token", server.backend.issueToken("7")).putString("mobile", "13812345678").commit();
        BookingActivity booking = Robolectric.setupActivity(BookingActivity.class);
        assertEquals("13812345678", text(booking, R.id.et_mobile));
        ((EditText) booking.findViewById(R.id.et_building)).setText("阳光花园");
        ((EditText) booking.findViewById(R.id.et_square)).setText("89");
        click(booking, R.id.btn_booking);

        // Posting is asynchronous; the form being cleared marks a successful post.
        BackendRule.await(() -> text(booking, R.id.et_mobile).isEmpty());
        assertEquals("", text(booking, R.id.et_building) + text(booking, R.id.et_square));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The confirmation dialog is told apart by its tv_confirm view.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        JsonArray bookings = server.backend.list("home", "bookings");
        assertEquals(1, bookings.size());
        JsonObject posted = bookings.get(0).getAsJsonObject();
        // The posted record carries the typed building and area plus the stored mobile and owner
        // id, joined here for one assertion.
        assertEquals("阳光花园 89 13812345678 7", posted.get("building").getAsString() + " " + posted.get("square").getAsString()
                + " " + posted.get("mobile").getAsString() + " " + posted.get("houseowner_id").getAsString());

        // settle lets the post and its dialog finish before the ad is clicked.
        BackendRule.settle();
        click(booking, R.id.iv_ad); // the booking ad opens its page
        Intent ad = shadowOf(booking).getNextStartedActivity();
        assertEquals(AdDetailActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://m.makerapp.example/events/measure.html", ad.getStringExtra("url"));
    }

    @Test
    public void emptyFieldOrBadMobileShowsItsTipAndPostsNothing() {
        // Without stored prefs the mobile field starts empty.
        BookingActivity booking = Robolectric.setupActivity(BookingActivity.class);
        assertEquals("", text(booking, R.id.et_mobile));
        // Checks run in the order building, area, mobile; each submit shows the tip for the first
        // failing field.
        click(booking, R.id.btn_booking);
        assertEquals("请填写小区名称", toast());
        ((EditText) booking.findViewById(R.id.et_building)).setText("阳光花园");
        click(booking, R.id.btn_booking);
        assertEquals("请填写房屋面积", toast());
        ((EditText) booking.findViewById(R.id.et_square)).setText("89");
        ((EditText) booking.findViewById(R.id.et_mobile)).setText("12345678901");
        // An eleven-digit number is still refused here.
        click(booking, R.id.btn_booking);
        assertEquals("请填写正确的电话号码", toast());
        // settle drains pending work, so the empty list shows that nothing was posted.
        BackendRule.settle();
        assertEquals(0, server.backend.list("home", "bookings").size());
    }
}
