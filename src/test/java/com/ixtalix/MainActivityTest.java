/*
 * Robolectric tests of MainActivity's bottom tabs and its back-key exit rule. Each test builds the
 * activity, then clicks tab buttons or sends back key-downs, and idles the main looper so posted
 * work runs before the assertions. shown finds the single fragment whose root view is visible,
 * which is how the tests tell which tab page is on screen. The timing tests depend on a two-second
 * window between back presses.
 */
package com.ixtalix;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixtalix.common.util.ToastUtils;
import com.ixtalix.module.construction.view.fragment.ConstructionFragment;
import com.ixtalix.module.home.view.fragment.HomeFragment;
import com.ixtalix.module.user.view.activity.AboutActivity;
import com.ixtalix.module.user.view.fragment.UserFragment;
import com.ixtalix.react.MyReactFragment;
import com.ixtalix.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit applies this rule around every test in the class.
     */
    @Rule
    public BackendRule server = new BackendRule();

    /** The fragment whose page is shown (hidden tabs stay attached with their root gone). */
    static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments with no view or a hidden root are skipped. If no page is visible, null is
            // returned.
            if (f.getView() != null && f.getView().getVisibility() == android.view.View.VISIBLE) {
                // Fails the test if two fragments have visible roots, which catches a tab switch
                // that leaves the old page showing.
                assertEquals("one page shown", null, visible);
                visible = f;
            }
        }
        return visible;
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, such as fragment transactions, before
        // the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fourTabsShowTheirPagesAndReuseThem() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The first page is kept so the test can later check that returning to Home reuses the
        // same instance.
        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);
        click(main, R.id.rb_tab_discovery);
        assertTrue(shown(main) instanceof MyReactFragment);
        click(main, R.id.rb_tab_construction);
        assertTrue(shown(main) instanceof ConstructionFragment);
        click(main, R.id.rb_tab_user);
        assertTrue(shown(main) instanceof UserFragment);
        click(main, R.id.rb_tab_home);
        // assertSame rather than instanceof: the Home page must be the original fragment, not a
        // new copy.
        assertSame(home, shown(main));
        // Exactly four BaseFragment pages must remain after five tab clicks, so no tab adds a
        // second page when it is revisited.
        int pages = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ixtalix.common.base.BaseFragment) pages++;
        }
        assertEquals(4, pages);
    }

    @Test
    public void checkedTabSurvivesRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.rb_tab_user);
        Bundle saved = new Bundle();
        // Saves state as the system would before destroying the activity. The new activity built
        // from this bundle must restore the user tab.
        controller.saveInstanceState(saved);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        // Lets the restored fragment work run before the checked tab and the visible page are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.rb_tab_user, ((RadioGroup) again.findViewById(R.id.main_radios)).getCheckedRadioButtonId());
        assertTrue(shown(again) instanceof UserFragment);
    }

    private static void pressBack(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A second screen is opened to check that exiting closes every activity, not only the main
        // one.
        AboutActivity other = Robolectric.setupActivity(AboutActivity.class);
        // Clearing the cached toast makes sure the text read below comes from this back press.
        ToastUtils.mToast = null;
        pressBack(main);
        // The first press only shows the "press again to exit" hint and leaves the activity
        // running.
        assertEquals("再按一次退出", ((TextView) ToastUtils.mToast.getView().findViewById(R.id.toast_msg)).getText().toString());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
        assertTrue("every screen of the app closes", other.isFinishing());
    }

    @Test
    public void backPressesMoreThanTwoSecondsApartOnlyShowTheHint() throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        pressBack(main);
        // 2100 ms is just past the two-second window, so the next press counts as a new first
        // press and only shows the hint.
        Thread.sleep(2100); // the rule reads the wall clock
        pressBack(main);
        assertFalse(main.isFinishing());
        // A third press soon after the second exits, which shows the window is measured from the
        // latest press.
        pressBack(main);
        assertTrue(main.isFinishing());
    }
}
