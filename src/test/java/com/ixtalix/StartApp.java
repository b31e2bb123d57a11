package com.ixtalix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixtalix.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: under Robolectric, with the stand-in backend running, launches
 * SplashActivity, follows it to MainActivity and prints what the main screen shows.
 * Not a test of its own (the name keeps it out of `mvn test`); run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        System.out.println("== " + splash.getClass().getSimpleName() + " shown");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BackendRule.settle();
        System.out.println("== " + main.getClass().getSimpleName() + " shown");
        print(main.getWindow().getDecorView());
    }

    /** Prints the visible texts of the screen in order; the checked tab is marked. */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String mark = v instanceof RadioButton && ((RadioButton) v).isChecked() ? " [selected]" : "";
            System.out.println("  " + ((TextView) v).getText() + mark);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
