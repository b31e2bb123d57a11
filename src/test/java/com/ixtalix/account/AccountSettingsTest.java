/*
 * Robolectric tests of the logged-in account screens: settings links, password change, mobile
 * change, nickname edit, the about page, and the service and feedback forms. Before each test,
 * logIn stores a session and keeps the seeded account's JSON object from the backend. This lets
 * the tests read what a screen saved straight from the backend's data. Screens are driven with
 * Accounts.click and type. BackendRule.await and settle wait for replies before toasts and fields
 * are checked, and the sms rule supplies the codes the backend sent.
 */
package com.ixtalix.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtalix.R;
import com.ixtalix.common.util.EncryptUtils;
import com.ixtalix.module.user.view.activity.AboutActivity;
import com.ixtalix.module.user.view.activity.AccountSafeActivity;
import com.ixtalix.module.user.view.activity.ChangeMobileActivity;
import com.ixtalix.module.user.view.activity.ServiceActivity;
import com.ixtalix.module.user.view.activity.SettingActivity;
import com.ixtalix.module.user.view.activity.UpdatePasswordActivity;
import com.ixtalix.module.user.view.activity.UpdateUserInfoActivity;
import com.ixtalix.module.user.view.activity.UserSettingActivity;
import com.ixtalix.testing.BackendRule;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.ixtalix.account.Accounts.click;
import static com.ixtalix.account.Accounts.toast;
import static com.ixtalix.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: settings, account safety, nickname, about, service requests and feedback (logged in). */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * JUnit applies the backend rule around each test. server.backend gives direct access to its
     * data lists.
     */
    @Rule
    public BackendRule server = new BackendRule();
    /**
     * Captures what the backend prints, so sms.code can return the SMS codes it sent.
     */
    @Rule
    public Accounts sms = new Accounts();

    /**
     * The account record the screens change. Because it is the backend's own object, saved changes
     * show up on it directly.
     */
    private JsonObject account;

    @Before
    public void logIn() {
        // The session is written to preferences before any screen is built, so each screen finds
        // it when it starts.
        Accounts.logIn(server.backend);
        // The first entry of the user accounts list is taken as the account that logIn stored.
        account = server.backend.list("user", "accounts").get(0).getAsJsonObject();
    }

    private static String started(Activity activity) {
        // Removes the next queued start from the shadow, so successive calls read the starts in
        // order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsOpenAccountSafetyAboutFeedbackAndCheckTheVersion() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        click(settings.findViewById(R.id.ll_account_safe));
        assertEquals(AccountSafeActivity.class.getName(), started(settings));
        click(settings.findViewById(R.id.ll_about));
        assertEquals(AboutActivity.class.getName(), started(settings));
        click(settings.findViewById(R.id.ll_feedback));
        Intent feedback = shadowOf(settings).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), feedback.getComponent().getClassName());
        // Feedback reuses ServiceActivity and is told apart only by the title string id extra.
        assertEquals(R.string.titlebar_user_feedback, feedback.getIntExtra("title", 0));
        click(settings.findViewById(R.id.ll_update));
        // The version check goes to the backend, so the test waits for the up-to-date toast rather
        // than checking at once.
        BackendRule.await(() -> "目前已是最新版本".equals(toast()));
    }

    @Test
    public void changePasswordNeedsTheRightOldOneAndSavesTheNewOne() {
        UpdatePasswordActivity screen = Robolectric.setupActivity(UpdatePasswordActivity.class);
        // A wrong old password comes first: the screen must report the error and stay open.
        type(screen.findViewById(R.id.et_old), "000000");
        type(screen.findViewById(R.id.et_new), "654321");
        click(screen.findViewById(R.id.btn));
        BackendRule.await(() -> "原密码错误".equals(toast()));
        assertFalse(screen.isFinishing());

        // Only the old field is retyped. The new password 654321 typed earlier is still in its
        // field.
        type(screen.findViewById(R.id.et_old), "123456");
        click(screen.findViewById(R.id.btn));
        BackendRule.await(screen::isFinishing);
        assertEquals("密码修改成功", toast());
        // The backend stores EncryptUtils.md5Encrypt32 of the new password, so the check compares
        // with that same hash.
        assertEquals(EncryptUtils.md5Encrypt32("654321"), account.get("password").getAsString());
    }

    @Test
    public void changeMobileChecksTheOldNumberThenSavesTheNewOne() {
        ChangeMobileActivity screen = Robolectric.setupActivity(ChangeMobileActivity.class);
        // The current number is shown masked, keeping the first three and last four digits:
        // 13800138000 shows as 138****8000.
        assertEquals("138****8000", ((TextView) screen.findViewById(R.id.et_mobile)).getText().toString());
        click(screen.findViewById(R.id.tv_request));
        BackendRule.settle();
        // The code the backend sent with type "3" to the current number.
        String code = sms.code(Accounts.MOBILE, "3");
        // Types a code sure to be wrong, 1111 if the real one is 0000 and 0000 otherwise, so the
        // first attempt must fail.
        type(screen.findViewById(R.id.et_code), code.equals("0000") ? "1111" : "0000");
        click(screen.findViewById(R.id.btn));
        BackendRule.settle();
        assertEquals("验证码错误", toast());
        // After a wrong code, the check step stays on screen.
        assertTrue(screen.findViewById(R.id.ll_check).isShown());

        type(screen.findViewById(R.id.et_code), code);
        click(screen.findViewById(R.id.btn));
        // The right code moves the screen on to the new-number step once the backend replies.
        BackendRule.await(() -> screen.findViewById(R.id.ll_new).isShown());
        type(screen.findViewById(R.id.et_newmobile), "13900139000");
        click(screen.findViewById(R.id.tv_newrequest));
        BackendRule.settle();
        // The code for the new number is sent with type "4".
        type(screen.findViewById(R.id.et_newcode), sms.code("13900139000", "4"));
        click(screen.findViewById(R.id.btn));
        BackendRule.await(() -> "手机号更换成功".equals(toast()));
        // The new number must end up in preferences, in the backend account and, masked, on
        // screen.
        assertEquals("13900139000", Accounts.prefs().getValue("mobile", ""));
        assertEquals("13900139000", account.get("mobile").getAsString());
        assertEquals("139****9000", ((TextView) screen.findViewById(R.id.et_mobile)).getText().toString());
    }

    @Test
    public void nicknameIsSavedAndTheAvatarKept() {
        // Starts the screen as the user tab would, with the avatar under the key "avator".
        Intent fromTab = new Intent().putExtra("username", "张先生").putExtra("avator", account.get("avatar").getAsString());
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class, fromTab).setup().get();
        click(settings.findViewById(R.id.ll_username));
        ShadowActivity.IntentForResult edit = shadowOf(settings).getNextStartedActivityForResult();
        // The avatar must reach the editor unchanged under "avatar".
        assertEquals(account.get("avatar").getAsString(), edit.intent.getStringExtra("avatar"));

        UpdateUserInfoActivity editor = Robolectric.buildActivity(UpdateUserInfoActivity.class, edit.intent).setup().get();
        type(editor.findViewById(R.id.et_username), "李女士");
        // Clicking fl_right submits the new nickname to the backend.
        click(editor.findViewById(R.id.fl_right));
        BackendRule.settle();
        assertEquals("李女士", account.get("screen_name").getAsString());
        // Saving the nickname must leave the backend's avatar as it was.
        assertEquals("http://img.homeservice.example/avatar/h1001.png", account.get("avatar").getAsString());

        // Feeds the editor's result intent back to the settings screen as a RESULT_OK result for
        // the same request.
        shadowOf(settings).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // The label now shows the name returned by the editor.
        assertEquals("李女士", ((TextView) settings.findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheTerms() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        // Only the end of the version text is checked, so any prefix before 1.0 passes.
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().endsWith("1.0"));
        click(about.findViewById(R.id.ll_protocol));
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://h5.app-terms.example/appterm.html", page.getStringExtra("url"));
    }

    @Test
    public void serviceRequestAndFeedbackReachTheBackend() {
        // Runs the same form twice, once as a service request and once as feedback, chosen by the
        // title extra.
        for (int title : new int[]{R.string.titlebar_user_service, R.string.titlebar_user_feedback}) {
            ServiceActivity screen = Robolectric.buildActivity(ServiceActivity.class, new Intent().putExtra("title", title)).setup().get();
            // The title id is added to the text so that each backend record can be told apart
            // below.
            type(screen.findViewById(R.id.et_text), "卫生间漏水 " + title);
            type(screen.findViewById(R.id.et_contact), Accounts.MOBILE);
            click(screen.findViewById(R.id.btn_submit));
            // Each submit must close the form with the success toast before the next round starts.
            BackendRule.await(screen::isFinishing);
            assertEquals("提交成功，我们会尽快与您联系", toast());
        }
        // Each form posts to its own backend list, serviceapply or feedback, and the first entry
        // of each is checked.
        JsonObject service = server.backend.list("user", "serviceapply").get(0).getAsJsonObject();
        assertEquals("卫生间漏水 " + R.string.titlebar_user_service, service.get("text").getAsString());
        assertEquals(Accounts.MOBILE, service.get("contact").getAsString());
        JsonObject feedback = server.backend.list("user", "feedback").get(0).getAsJsonObject();
        assertEquals("卫生间漏水 " + R.string.titlebar_user_feedback, feedback.get("text").getAsString());
    }
}
