package com.ixtalix.account;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalix.R;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.testing.BackendRule;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers for the account screens: reads the SMS codes the stand-in backend prints (as a phone
 * would receive them), sets the logged-in state, clicks and reads the latest toast.
 */
public class Accounts extends ExternalResource {

    /** The seeded account (password 123456). */
    public static final String MOBILE = "13800138000";
    public static final String ID = "h1001";

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream original;

    @Override
    protected void before() {
        // A device always has an ANDROID_ID, which the SMS screens send; Robolectric's is empty.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        original = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                original.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
    }

    @Override
    protected void after() {
        System.setOut(original);
    }

    /** The last code sent to the mobile for the type, once it has been sent. */
    public String code(String mobile, String type) {
        final String[] code = new String[1];
        final Pattern sms = Pattern.compile("\\[sms\\] to " + mobile + " \\(type " + type + "\\): (\\d+)");
        BackendRule.await(() -> {
            String text;
            synchronized (printed) {
                text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
            }
            for (Matcher m = sms.matcher(text); m.find(); ) code[0] = m.group(1);
            return code[0] != null;
        });
        return code[0];
    }

    public static SpUtils prefs() {
        return new SpUtils(RuntimeEnvironment.getApplication(), "UWorkshop");
    }

    public static void logIn(Backend backend) {
        prefs().setValue("houseowner_id", ID);
        prefs().setValue("mobile", MOBILE);
        prefs().setValue("token_type", "Bearer");
        prefs().setValue("access_token", backend.issueToken(ID));
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
    }
}
