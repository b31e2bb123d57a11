/*
 * Robolectric tests cover the logged-in user record screens: bill, archive, change orders, image
 * viewer, coupons, gifts and prizes. Screens open either with a project extra or by following the
 * intent the previous screen started, so the extras the app built are what the next screen
 * receives. Rows are read by binding a fresh holder for a position rather than from laid-out
 * children. Some tests edit the server's lists before opening a screen; since the rule makes a new
 * backend for each test, those edits stay within that test.
 */
package com.ixtalix.records;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtalix.MainActivity;
import com.ixtalix.R;
import com.ixtalix.account.Accounts;
import com.ixtalix.common.customview.NumberSeekBar;
import com.ixtalix.module.user.view.activity.GiftActivity;
import com.ixtalix.module.user.view.activity.MyBillActivity;
import com.ixtalix.module.user.view.activity.MyBookActivity;
import com.ixtalix.module.user.view.activity.MyBookDetailActivity;
import com.ixtalix.module.user.view.activity.MyChangeActivity;
import com.ixtalix.module.user.view.activity.MyChangeDetailActivity;
import com.ixtalix.module.user.view.activity.MyPrizeActivity;
import com.ixtalix.module.user.view.activity.MyPromotionActivity;
import com.ixtalix.module.user.view.activity.ShowImageActivity;
import com.ixtalix.module.user.view.fragment.ImageFragment;
import com.ixtalix.testing.BackendRule;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.ixtalix.account.Accounts.click;
import static com.ixtalix.account.Accounts.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: bill, archive, change orders, image viewer, coupons, gifts and prizes (logged in). */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Rule
    public BackendRule server = new BackendRule();

    @Before
    public void logIn() {
        Accounts.logIn(server.backend);
    }

    /** Starts a screen with the "project" extra, as the user tab does for the current project. */
    private static <T extends Activity> T openForProject(Class<T> screen, String project) {
        // The setup call runs create, start and resume, so the screen's first requests are already
        // sent when this returns.
        return Robolectric.buildActivity(screen, new Intent().putExtra("project", project)).setup().get();
    }

    /** Starts the screen that the activity asked for, with the intent it built. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // The intent is consumed; if the screen started nothing, next is null and the check fails
        // with an exception.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Row pos of a list, bound as the list would bind it. */
    private static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The view type is looked up for the position, so headers and typed rows bind through
        // their own holders.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // A missing adapter counts as 0 so awaits can poll before the screen has set one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The bill pager's page whose heading is the given text. */
    private static View page(ViewPager pager, String heading) {
        // Only attached children are searched, so only pages the pager has already created can be
        // found.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (heading.equals(text(pager.getChildAt(i), R.id.tv_type))) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + heading);
    }

    @Test
    public void billShowsTotalsPaidPercentageAndTheUnpaidThenPaidItems() {
        MyBillActivity bill = openForProject(MyBillActivity.class, "p2001");
        RecyclerView items = (RecyclerView) bill.findViewById(R.id.rv);
        BackendRule.await(() -> count(items) == 3);
        assertEquals("总款：￥192,000.00", text(bill.getWindow().getDecorView(), R.id.tv_total));
        // Paid 57,000 of 192,000 is 29.69 percent; the expected 30 shows it is rounded, not
        // truncated.
        assertEquals(30, ((NumberSeekBar) bill.findViewById(R.id.percentBar)).getProgress());
        ViewPager pager = (ViewPager) bill.findViewById(R.id.vp_pager);
        View unpaid = page(pager, "应付总款：");
        // 135,000 is the 126,000 contract part plus the 9,000 change part shown below it.
        assertEquals("￥135,000.00", text(unpaid, R.id.tv_total));
        assertEquals("合同款  ￥126,000.00", text(unpaid, R.id.tv_contract));
        assertEquals("变更款  ￥9,000.00", text(unpaid, R.id.tv_other));
        View first = row(items, 0);
        assertEquals("合同款", text(first, R.id.tv_type));
        assertEquals("二期合同款", text(first, R.id.tv_name));
        assertEquals("￥72,000.00", text(first, R.id.tv_amount));
        // The trailing space belongs to the shown text and must stay in the expected string.
        assertEquals("2026-11-15 ", text(first, R.id.tv_date));

        // Moving to the second page reloads the same list with the 2 paid items.
        pager.setCurrentItem(1);
        BackendRule.await(() -> count(items) == 2);
        View paid = page(pager, "已付总款：");
        // 57,000 is 54,000 contract plus 3,000 change, and with the unpaid 135,000 it makes the
        // 192,000 total.
        assertEquals("￥57,000.00", text(paid, R.id.tv_total));
        assertEquals("合同款  ￥54,000.00", text(paid, R.id.tv_contract));
        assertEquals("变更款  ￥3,000.00", text(paid, R.id.tv_other));
        assertEquals("变更款", text(row(items, 1), R.id.tv_type));
    }

    @Test
    public void swipingOnBeforeAPagesItemsArriveShowsOnlyTheShownPagesItems() {
        MyBillActivity bill = openForProject(MyBillActivity.class, "p2001");
        RecyclerView items = (RecyclerView) bill.findViewById(R.id.rv);
        BackendRule.await(() -> count(items) == 3);
        ViewPager pager = (ViewPager) bill.findViewById(R.id.vp_pager);
        pager.setCurrentItem(1);
        // settle waits for every request, so the late paid answer is delivered too; the list must
        // still hold the unpaid page's 3 items.
        pager.setCurrentItem(0); // before the paid items arrive
        BackendRule.settle();
        assertEquals(3, count(items));
        assertEquals("二期合同款", text(row(items, 0), R.id.tv_name));
    }

    @Test
    public void fullyPaidBillShowsAHundredAndABillOfNoughtsShowsNought() {
        // Every item is marked paid on the server before the screen opens, so the paid share is
        // the whole bill.
        for (JsonElement item : server.backend.list("user", "bill_items")) item.getAsJsonObject().addProperty("paid", true);
        MyBillActivity paid = openForProject(MyBillActivity.class, "p2001");
        BackendRule.await(() -> ((ViewPager) paid.findViewById(R.id.vp_pager)).getAdapter() != null);
        assertEquals(100, ((NumberSeekBar) paid.findViewById(R.id.percentBar)).getProgress());

        JsonObject noughts = new JsonObject();
        noughts.addProperty("project_id", "p2002");
        noughts.addProperty("amount_contract", 0.0);
        noughts.addProperty("amount_others", 0.0);
        // A bill whose amounts are all zero is added for p2002 before opening, so its total is 0
        // and the bar must read 0.
        server.backend.list("user", "bills").add(noughts);
        MyBillActivity empty = openForProject(MyBillActivity.class, "p2002");
        // The pager's adapter is set once the bill has loaded, which makes it the signal to check
        // the bar.
        BackendRule.await(() -> ((ViewPager) empty.findViewById(R.id.vp_pager)).getAdapter() != null);
        assertEquals(0, ((NumberSeekBar) empty.findViewById(R.id.percentBar)).getProgress());
    }

    @Test
    public void projectWithoutBillShowsTheEmptyView() {
        // The seeded data holds no bill for p2002, as the test above had to add one.
        MyBillActivity bill = openForProject(MyBillActivity.class, "p2002");
        BackendRule.await(() -> bill.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bill.findViewById(R.id.ll_content).getVisibility());
    }

    @Test
    public void archiveOpensAFolderThenItsFilesInTheViewer() {
        MyBookActivity folders = openForProject(MyBookActivity.class, "p2001");
        RecyclerView grid = (RecyclerView) folders.findViewById(R.id.rv);
        BackendRule.await(() -> count(grid) == 2);
        View folder = row(grid, 0);
        assertEquals("设计图纸", text(folder, R.id.tv_name));
        click(folder);

        MyBookDetailActivity files = follow(folders, MyBookDetailActivity.class);
        assertEquals("设计图纸详情", text(files.getWindow().getDecorView(), R.id.tv_titlebar));
        RecyclerView fileGrid = (RecyclerView) files.findViewById(R.id.rv);
        BackendRule.await(() -> count(fileGrid) == 3);
        // The second file is opened, so the viewer must start on index 1 and title it 2 of 3.
        View file = row(fileGrid, 1);
        assertEquals("水电点位图", text(file, R.id.tv_name));
        click(file);

        ShowImageActivity viewer = follow(files, ShowImageActivity.class);
        View window = viewer.getWindow().getDecorView();
        assertEquals("水电点位图  （2 of 3)", text(window, R.id.tv_titlebar));
        ViewPager pages = (ViewPager) viewer.findViewById(R.id.viewPager);
        assertEquals(1, pages.getCurrentItem());
        pages.setCurrentItem(2);
        assertEquals("立面图  （3 of 3)", text(window, R.id.tv_titlebar));
        // Idling the looper lets the pager create the fragment for the new page and its view.
        shadowOf(Looper.getMainLooper()).idle();
        ImageFragment shown = null;
        for (Fragment f : viewer.getSupportFragmentManager().getFragments()) {
            // Any ImageFragment with a view is accepted; if several have one, the last in the list
            // is kept.
            if (f instanceof ImageFragment && f.getView() != null) shown = (ImageFragment) f;
        }
        assertNotNull(shown);
        assertNotNull(shown.getView().findViewById(R.id.image));
    }

    @Test
    public void changeListOpensAChangeWithItsFilesAndTheViewer() {
        MyChangeActivity changes = openForProject(MyChangeActivity.class, "p2001");
        RecyclerView list = (RecyclerView) changes.findViewById(R.id.rv);
        BackendRule.await(() -> count(list) == 2);
        assertEquals("￥3000.00", text(row(list, 0), R.id.tv_amount));
        View reduction = row(list, 1);
        assertEquals("取消客厅吊顶", text(reduction, R.id.tv_name));
        assertEquals("-￥1500.00", text(reduction, R.id.tv_amount));
        assertEquals("2026-11-02 ", text(reduction, R.id.tv_date));
        // The click goes to the ll_item inside the row, not to the row's root view.
        click(reduction.findViewById(R.id.ll_item));

        MyChangeDetailActivity detail = follow(changes, MyChangeDetailActivity.class);
        RecyclerView files = (RecyclerView) detail.findViewById(R.id.rv);
        BackendRule.await(() -> count(files) == 1);
        View top = detail.findViewById(R.id.ll_top);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals("减项", text(top, R.id.tv_type));
        assertEquals("-￥1500.00", text(top, R.id.tv_money));
        assertEquals("BG-20261102-01", text(top, R.id.tv_num));
        // The detail shows the date in a different format from the list row above.
        assertEquals("2026年11月02日", text(top, R.id.tv_date));
        click(row(files, 0));

        ShowImageActivity viewer = follow(detail, ShowImageActivity.class);
        assertEquals("取消吊顶签单", text(viewer.getWindow().getDecorView(), R.id.tv_titlebar));
    }

    @Test
    public void couponsShowLevelFlowersAndACouponsTextAndTheRules() {
        Accounts.logIn(server.backend);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The user tab loads account data first; settle waits for it so the promotion count is
        // filled before it is clicked.
        click(main.findViewById(R.id.rb_tab_user));
        BackendRule.settle();
        click(main.findViewById(R.id.promotion_no));
        MyPromotionActivity screen = follow(main, MyPromotionActivity.class);
        assertEquals("12次", text(screen.getWindow().getDecorView(), R.id.tv_active));
        assertEquals("3次", text(screen.getWindow().getDecorView(), R.id.tv_unactive));
        // Levels up to the reached one are drawn at full alpha and higher ones at 0.3.
        assertEquals(1f, screen.findViewById(R.id.two).getAlpha(), 0f);
        assertEquals(0.3f, screen.findViewById(R.id.three).getAlpha(), 0f);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv);
        assertEquals(2, count(list));
        View coupon = row(list, 1);
        assertEquals("现金优惠券", text(coupon, R.id.tv_type));
        assertEquals("未激活", text(coupon, R.id.tv_status));

        click(coupon);
        // The latest dialog is the one the coupon click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("可抵用装修款200元", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        click(dialog.findViewById(R.id.iv_close));
        assertTrue(!dialog.isShowing());

        click(screen.findViewById(R.id.tv_rule));
        Intent rules = shadowOf(screen).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://h5.app.example/members/rules.html", rules.getStringExtra("url"));
    }

    @Test
    public void giftsShowBannerPageActivitiesRedeemACodeAndOpenPrizes() {
        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class).setup().get();
        RecyclerView list = (RecyclerView) gifts.findViewById(R.id.rv_activities);
        ViewPager banner = (ViewPager) gifts.findViewById(R.id.viewPager);
        // Both the first page of at least 10 activities and the banner must have arrived before
        // any check.
        BackendRule.await(() -> count(list) >= 10 && banner.getAdapter() != null);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals("--  第1期  --", text(row(list, 0), R.id.tv_name));
        // Scrolling past the end requests the second page, which brings the count to at least 12.
        list.scrollBy(0, 100000);
        BackendRule.await(() -> count(list) >= 12);
        assertEquals(View.VISIBLE, row(list, 11).findViewById(R.id.tv_not_start).getVisibility());
        RecyclerView.ViewHolder reused = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(11));
        list.getAdapter().bindViewHolder(reused, 11);
        // One holder is bound first to the not-started row and then to a started one, so binding
        // must reset the label's visibility and the image's alpha.
        list.getAdapter().bindViewHolder(reused, 0); // the not-started row's view reused for a started one
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.tv_not_start).getVisibility());
        assertEquals(1f, reused.itemView.findViewById(R.id.iv_img).getAlpha(), 0f);

        ((TextView) gifts.findViewById(R.id.et_code)).setText("GIFT2026");
        // Redeeming adds the coupon on the server, so the account's promotions grow from 2 to 3.
        click(gifts.findViewById(R.id.btn));
        BackendRule.await(() -> "优惠券领取成功".equals(toast()));
        JsonObject account = server.backend.list("user", "accounts").get(0).getAsJsonObject();
        assertEquals(3, account.getAsJsonArray("promotions").size());
        assertEquals("装修礼包券", account.getAsJsonArray("promotions").get(2).getAsJsonObject().get("promotion_name").getAsString());

        click(gifts.findViewById(R.id.tv_prize));
        MyPrizeActivity prizes = follow(gifts, MyPrizeActivity.class);
        assertEquals("我的奖品", text(prizes.getWindow().getDecorView(), R.id.tv_titlebar));
    }

    @Test
    public void giftsLoadTheirSecondPageOnEveryVisit() {
        // Two separate activities each must load their second page, so paging state must not carry
        // from one visit to the next.
        for (int visit = 0; visit < 2; visit++) {
            RecyclerView list = (RecyclerView) Robolectric.buildActivity(GiftActivity.class).setup().get().findViewById(R.id.rv_activities);
            BackendRule.await(() -> count(list) >= 10);
            list.scrollBy(0, 100000);
            BackendRule.await(() -> count(list) >= 12);
        }
    }

    @Test
    public void badGiftCodeShowsTheServersMessage() {
        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class).setup().get();
        ((TextView) gifts.findViewById(R.id.et_code)).setText("NOSUCHCODE");
        click(gifts.findViewById(R.id.btn));
        BackendRule.await(() -> "优惠码无效".equals(toast()));
        // The bad code leaves the account's 2 promotions unchanged.
        assertEquals(2, server.backend.list("user", "accounts").get(0).getAsJsonObject().getAsJsonArray("promotions").size());
    }
}
