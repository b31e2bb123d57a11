/*
 * Robolectric tests of the logged-out flows: the user tab's login prompt, SMS and password login,
 * registration, password reset, referral sharing, per-account coupons and help pages. Screens are
 * opened through open, which records their controllers so closeScreens can destroy them after each
 * test. The Accounts rule reads the SMS codes from the backend's printed output, and the tests
 * type them back. BackendRule.settle or await waits for replies before toasts, preferences and tab
 * fields are checked. Several tests keep the user tab's view from userTab and check that it
 * updates after a login made on another screen.
 */
package com.ixtalix.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixtalix.MainActivity;
import com.ixtalix.R;
import com.ixtalix.module.user.view.activity.FindPasswordActivity;
import com.ixtalix.module.user.view.activity.LoginActivity;
import com.ixtalix.module.user.view.activity.RegisterActivity;
import com.ixtalix.module.user.view.fragment.UserFragment;
import com.ixtalix.testing.BackendRule;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.ixtalix.account.Accounts.click;
import static com.ixtalix.account.Accounts.toast;
import static com.ixtalix.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: the user tab, SMS and password login, registration, forgotten password, sharing, help pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public BackendRule server = new BackendRule();
    @Rule
    public Accounts sms = new Accounts();

    /**
     * Every controller created by open, in order, so that all of them can be torn down after the
     * test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens still registered with EventBus would hear the next test's events. */
    @After
    public void closeScreens() {
        // Runs each screen down through pause, stop and destroy, the order Android uses.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start and resume, so the screen is live on return.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The user tab, as the main screen shows it. */
    private View userTab() {
        // Builds a new MainActivity on each call, so each call returns the view of a new tab.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_tab_user));
        // Finds the user page by type among the fragment manager's fragments. Without one, the
        // test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) return f.getView();
        }
        throw new AssertionError("no user tab");
    }

    private LoginActivity login(int type) {
        // Passes the mode as the login_type extra. These tests open the screen with 1.
        return open(LoginActivity.class, new Intent().putExtra("login_type", type));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void backKey(Activity a) {
        // Sends both key-down and key-up, as a real press does, so the screen reacts whichever
        // event it handles.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void passwordLogin(LoginActivity screen, String mobile, String password) {
        // tv_password switches the screen to the password form before the fields are filled.
        click(screen.findViewById(R.id.tv_password));
        type(screen.findViewById(R.id.et_phone), mobile);
        type(screen.findViewById(R.id.et_password), password);
        click(screen.findViewById(R.id.btn_login));
        // Waits for the login reply, so callers can check the toast and whether the screen is
        // finishing right after.
        BackendRule.settle();
    }

    @Test
    public void loggedOutTabShowsThePromptAndItsLoginEntriesOpenLogin() {
        View tab = userTab();
        // When logged out, only the no-login block is shown.
        assertTrue(tab.findViewById(R.id.rl_nologin).isShown());
        assertFalse(tab.findViewById(R.id.rl_logined).isShown());
        assertEquals("登陆获得优惠券", text(tab, R.id.tv_no_desc));
        // Each of the three entries must open LoginActivity with login_type 1. Every click
        // consumes its own queued start.
        for (int entry : new int[]{R.id.tv_nologin, R.id.iv_nologin, R.id.rl_money_record}) {
            click(tab.findViewById(entry));
            Intent intent = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(1, intent.getIntExtra("login_type", 0));
        }
    }

    @Test
    public void smsLoginShowsTheProfileAndCouponsOnTheTab() {
        View tab = userTab();
        LoginActivity screen = login(1);
        click(screen.findViewById(R.id.tv_request));
        // With no number typed, the code request is refused on the spot with a toast.
        assertEquals("请先输入正确的手机号", toast());

        type(screen.findViewById(R.id.et_mobile), Accounts.MOBILE);
        click(screen.findViewById(R.id.tv_request));
        // The request button turns into a countdown right after the request.
        assertTrue(text(screen.getWindow().getDecorView(), R.id.tv_request).endsWith("秒可重新获取"));
        BackendRule.settle();
        // The code the backend sent with type "1" to the seeded number.
        String code = sms.code(Accounts.MOBILE, "1");
        // Types a code sure to be wrong, 1111 if the real one is 0000 and 0000 otherwise.
        type(screen.findViewById(R.id.et_code), code.equals("0000") ? "1111" : "0000");
        click(screen.findViewById(R.id.btn_login));
        BackendRule.settle();
        assertEquals("验证码错误", toast());
        assertFalse(screen.isFinishing());

        type(screen.findViewById(R.id.et_code), code);
        click(screen.findViewById(R.id.btn_login));
        BackendRule.await(screen::isFinishing);
        assertEquals("登录成功", toast());
        // A successful login saves the account id and the token type to preferences.
        assertEquals(Accounts.ID, Accounts.prefs().getValue("houseowner_id", ""));
        assertEquals("Bearer", Accounts.prefs().getValue("token_type", ""));
        // The tab view kept from before the login must update itself, and await allows for the
        // profile request.
        BackendRule.await(() -> "张先生".equals(text(tab, R.id.tv_username)));
        assertTrue(tab.findViewById(R.id.rl_logined).isShown());
        assertEquals("推荐码：ZX1001", text(tab, R.id.tv_commend));
        // The level badge is checked by the resource id its drawable was created from.
        assertEquals(R.mipmap.icon_level_two, shadowOf(((ImageView) tab.findViewById(R.id.iv_level)).getDrawable()).getCreatedFromResId());
        assertEquals("12", text(tab, R.id.tv_active));
        assertEquals("3", text(tab, R.id.tv_unactive));
        assertEquals("5", text(tab, R.id.tv_used));
        // Coupons come from a later request, so the test settles again before checking them.
        BackendRule.settle();
        assertTrue(tab.findViewById(R.id.promotion_has).isShown());
        assertEquals("2", text(tab, R.id.tv_has_count));
        assertEquals("新客装修券", text(tab, R.id.tv_has_promotion));
    }

    @Test
    public void passwordLoginWithTheSeededAccountAndAWrongPassword() {
        LoginActivity screen = login(1);
        // A wrong password keeps the screen open with an error toast. The right one, 123456,
        // closes it.
        passwordLogin(screen, Accounts.MOBILE, "111111");
        assertEquals("手机号或密码错误", toast());
        assertFalse(screen.isFinishing());
        passwordLogin(screen, Accounts.MOBILE, "123456");
        assertTrue(screen.isFinishing());
        assertEquals(Accounts.ID, Accounts.prefs().getValue("houseowner_id", ""));
    }

    /** A new mobile, its SMS code and the check: registration shows its password step. */
    private RegisterActivity registerUpToThePassword() {
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        // 13700137000 is not the seeded number, so registration can go ahead.
        type(register.findViewById(R.id.et_mobile), "13700137000");
        // btn_next advances through the steps: after the mobile here, after the code below, and
        // after the password in the caller.
        click(register.findViewById(R.id.btn_next));
        click(register.findViewById(R.id.tv_request));
        BackendRule.settle();
        // Registration codes are sent with type "0".
        type(register.findViewById(R.id.et_code), sms.code("13700137000", "0"));
        click(register.findViewById(R.id.btn_next));
        // The password step appears only after the backend accepts the code.
        BackendRule.await(() -> register.findViewById(R.id.view_password).isShown());
        return register;
    }

    /** The seeded mobile, its SMS code and the check: the reset shows its new-password step. */
    private FindPasswordActivity findUpToTheNewPassword() {
        FindPasswordActivity find = open(FindPasswordActivity.class, new Intent());
        type(find.findViewById(R.id.et_mobile), Accounts.MOBILE);
        click(find.findViewById(R.id.tv_request));
        BackendRule.settle();
        // Reset codes are sent with type "5".
        type(find.findViewById(R.id.et_code), sms.code(Accounts.MOBILE, "5"));
        click(find.findViewById(R.id.btn));
        BackendRule.await(() -> find.findViewById(R.id.ll_new).isShown());
        return find;
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        LoginActivity first = login(1);
        click(first.findViewById(R.id.tv_reg));
        assertEquals(RegisterActivity.class.getName(), started(first));
        RegisterActivity register = registerUpToThePassword();
        type(register.findViewById(R.id.et_password), "abc123");
        type(register.findViewById(R.id.et_repassword), "abc123");
        click(register.findViewById(R.id.btn_next));
        BackendRule.await(register::isFinishing);
        Intent next = shadowOf(register).getNextStartedActivity();
        // Registration starts the login screen with login_type 0. The extra is read with a default
        // of 1, so a missing extra would fail here.
        assertEquals(0, next.getIntExtra("login_type", 1));

        // Opens the login screen from the exact intent that registration started.
        LoginActivity screen = open(LoginActivity.class, next);
        passwordLogin(screen, "13700137000", "abc123");
        assertEquals(MainActivity.class.getName(), started(screen));
        // The new account's id, h1002, is what a login with it stores.
        assertEquals("h1002", Accounts.prefs().getValue("houseowner_id", ""));
    }

    @Test
    public void backKeyStepsBackThroughTheRegistrationSteps() {
        RegisterActivity register = registerUpToThePassword();
        // Each back key steps back one page: from password to code, then from code to mobile,
        // without closing the screen.
        backKey(register);
        assertTrue(register.findViewById(R.id.view_code).isShown());
        backKey(register);
        assertTrue(register.findViewById(R.id.view_mobile).isShown());
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetAndOnlyTheNewOneLogsIn() {
        LoginActivity first = login(1);
        click(first.findViewById(R.id.tv_forget));
        assertEquals(FindPasswordActivity.class.getName(), started(first));
        FindPasswordActivity find = findUpToTheNewPassword();
        type(find.findViewById(R.id.et_newpassword), "newpass1");
        click(find.findViewById(R.id.btn));
        BackendRule.await(find::isFinishing);
        assertEquals("密码已重置，请重新登录", toast());

        // Opens the login screen from the intent the reset screen started.
        LoginActivity screen = open(LoginActivity.class, shadowOf(find).getNextStartedActivity());
        // The old password 123456 must now be refused.
        passwordLogin(screen, Accounts.MOBILE, "123456");
        assertEquals("手机号或密码错误", toast());
        passwordLogin(screen, Accounts.MOBILE, "newpass1");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backKeyOnTheNewPasswordStepReturnsToTheCodeStep() {
        FindPasswordActivity find = findUpToTheNewPassword();
        backKey(find);
        assertFalse(find.isFinishing());
        assertTrue(find.findViewById(R.id.ll_check).isShown());
        // After stepping back, the submit button must be enabled again for another code check.
        assertTrue(find.findViewById(R.id.btn).isEnabled());
    }

    @Test
    public void shareReferralCarriesTheUsersCode() {
        // Logging in before the tab is built makes it load the profile straight away.
        Accounts.logIn(server.backend);
        View tab = userTab();
        BackendRule.await(() -> "推荐码：ZX1001".equals(text(tab, R.id.tv_commend)));
        click(tab.findViewById(R.id.tv_share));
        Intent chooser = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, and the real send intent sits in its
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must end with the share page link carrying the referral code ZX1001.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://h5.homebuild.example/share/newPlayer.html?referral_code=ZX1001"));
    }

    @Test
    public void anotherAccountsTabCarriesOnlyItsOwnCoupons() {
        Accounts.logIn(server.backend);
        View first = userTab();
        BackendRule.settle();
        // The seeded account has two coupons.
        assertEquals("2", text(first, R.id.tv_has_count));

        // A second account with an empty coupon list is added straight into the backend's accounts
        // list.
        JsonObject other = new JsonObject();
        other.addProperty("houseowner_id", "h1002");
        other.addProperty("mobile", "13700137000");
        other.addProperty("screen_name", "用户7000");
        other.add("promotions", new JsonArray());
        server.backend.list("user", "accounts").add(other);
        // Switching the stored id and token makes the next tab load as h1002.
        Accounts.prefs().setValue("houseowner_id", "h1002");
        Accounts.prefs().setValue("access_token", server.backend.issueToken("h1002"));
        // A new MainActivity builds a new tab, so nothing from the first account's tab carries
        // over.
        View tab = userTab();
        BackendRule.settle();
        click(tab.findViewById(R.id.promotion_no));
        Intent coupons = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        // The coupon list handed to the next screen must be empty, not the first account's two
        // coupons.
        assertEquals(0, ((List<?>) coupons.getSerializableExtra("promotions")).size());
    }

    @Test
    public void tabWhoseViewWasRebuiltStillShowsTheLogin() {
        MainActivity main = (MainActivity) userTab().getContext();
        Fragment user = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) user = f;
        }
        // What FragmentPagerAdapter's destroyItem and instantiateItem do to a page
        main.getSupportFragmentManager().beginTransaction().detach(user).commitNow();
        // commitNow applies each transaction at once. After the attach, the fragment has a rebuilt
        // view.
        main.getSupportFragmentManager().beginTransaction().attach(user).commitNow();
        // The login happens after the rebuild, so the rebuilt view is the one that must react to
        // it.
        passwordLogin(login(1), Accounts.MOBILE, "123456");
        // The view is read after the login, because the rebuild replaced the one the fragment had
        // before.
        View tab = user.getView();
        assertTrue(tab.findViewById(R.id.rl_logined).isShown());
        BackendRule.await(() -> "张先生".equals(text(tab, R.id.tv_username)));
    }

    @Test
    public void standardInformAndFaqOpenTheirPages() {
        View tab = userTab();
        // Titles and urls listed in the same order as the entries below.
        String[][] pages = {{"验收标准", "http://h5.homebuild.example/standard/acceptance.html"},
                {"告客户书", "http://h5.homebuild.example/standard/inform.html"}, {"常见问题", "http://h5.homebuild.example/info/faq.html"}};
        int[] entries = {R.id.rl_standard, R.id.rl_book, R.id.rl_faq};
        // Each entry must open the web view with its own title and url, and every click consumes
        // one queued start.
        for (int i = 0; i < entries.length; i++) {
            click(tab.findViewById(entries[i]));
            Intent page = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
            assertEquals(FinestWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("title"));
            assertEquals(pages[i][1], page.getStringExtra("url"));
        }
    }
}
