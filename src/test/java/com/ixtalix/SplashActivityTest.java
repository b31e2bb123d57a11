/*
 * Robolectric tests that the splash screen opens MainActivity after a delay. This must happen both
 * when the storage write permission is granted beforehand and when it is refused in the dialog.
 * assertOpensMainAfterDelay advances the main looper's clock in two steps to pin the delay between
 * 1400 and 1600 ms. It then checks that the splash finishes itself.
 */
package com.ixtalix;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixtalix.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Rule
    public BackendRule server = new BackendRule();

    private void assertOpensMainAfterDelay(SplashActivity splash) {
        // Nothing may have started by 1400 ms, and MainActivity must have started by 1600 ms, so
        // the delay falls in that 200 ms range.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedPermissionOpensMainScreenAfterDelay() {
        // With the permission granted in advance, the delay alone decides when the main screen
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertOpensMainAfterDelay(splash);
    }

    @Test
    public void refusedPermissionStillOpensMainScreen() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The activity asked for the permission with request code 1, and the refusal below answers
        // that code.
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Discards the permission dialog's start so that the next started activity read is the
        // main screen.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        // Answers the request as a denial. The splash must still go on to the main screen.
        splash.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertOpensMainAfterDelay(splash);
    }
}
