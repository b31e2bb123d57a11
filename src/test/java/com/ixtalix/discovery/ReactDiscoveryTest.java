/*
 * Tests the React Native side of the app: the tab fragment that hosts a ReactRootView, the
 * JumpModule that lets JS open native screens, and MyReactActivity reached from the home tab and
 * from a check row. Setup hosts the discovery tab (argument "2") in a plain activity, checks its
 * slogan, and keeps the root view and the JumpModule taken from that view's instance manager for
 * later tests. A screen's component index travels as the integer app property "component"; the
 * detail screen also gets a title and extra string props.
 */
package com.ixtalix.discovery;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReadableNativeMap;
import com.ixtalix.R;
import com.ixtalix.module.construction.adapter.CheckAdapter;
import com.ixtalix.module.construction.model.CheckBean;
import com.ixtalix.module.discovery.view.activity.ArticleDetailActivity;
import com.ixtalix.module.home.view.activity.MyReactActivity;
import com.ixtalix.module.home.view.fragment.HomeFragment;
import com.ixtalix.react.JumpModule;
import com.ixtalix.react.MyReactFragment;
import com.ixtalix.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReactDiscoveryTest {

    @Rule
    public BackendRule server = new BackendRule();

    private ReactRootView root;
    private JumpModule jump;

    /** The discovery tab as MainActivity builds it, hosted in an activity. */
    @Before
    public void showTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The string argument becomes the integer app property "component", so "2" gives 2.
        MyReactFragment tab = MyReactFragment.newInstance("2");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals("发现", ((TextView) tab.getView().findViewById(R.id.tv_slogan)).getText().toString());
        root = (ReactRootView) tab.getView().findViewById(R.id.react);
        // The module is looked up by name from the instance manager the root view runs on.
        jump = (JumpModule) root.getReactInstanceManager().getNativeModule("JumpModule");
    }

    @Test
    public void discoveryTabStartsTheRootViewWithItsComponent() {
        assertEquals("RNFragment", root.getJSModuleName());
        assertEquals(2, root.getAppProperties().getInt("component"));
        assertNotNull(jump);
    }

    @Test
    public void eachTabPassesItsOwnIndexAndReleasesItsInstanceWithItsView() {
        MyReactFragment tab = MyReactFragment.newInstance("3");
        // A second tab is made but never hosted, to show that the hosted tab still carries its own
        // index, 3, rather than that of the tab made last.
        MyReactFragment.newInstance("5");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ReactRootView view = (ReactRootView) tab.getView().findViewById(R.id.react);
        assertEquals(3, view.getAppProperties().getInt("component"));
        // Destroying the host tears down the fragment's view; after that the root view has no JS
        // module name and its manager no longer returns JumpModule.
        host.pause().stop().destroy();
        assertNull(view.getJSModuleName());
        assertNull(view.getReactInstanceManager().getNativeModule("JumpModule"));
    }

    private static ReadableNativeMap map(String... keyValues) {
        Map<String, Object> values = new HashMap<>();
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException at
        // keyValues[i + 1], and a repeated key keeps its last value. For example, map("page", "u")
        // gives {page=u}.
        for (int i = 0; i < keyValues.length; i += 2) values.put(keyValues[i], keyValues[i + 1]);
        return new ReadableNativeMap(values);
    }

    private static Intent started(Class<?> screen) {
        // Starts made by the module are read from the application's queue; each call removes the
        // intent it returns.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void jsCallsOpenTheNamedScreensWithTheirExtras() {
        String article = ArticleDetailActivity.class.getName();
        // The plain call takes just a class name and passes no extras.
        jump.jumpActivityFromJS(article);
        started(ArticleDetailActivity.class);

        // WithData maps the JS keys "page" and "cover" to the extras "url" and "cover".
        jump.jumpActivityFromJSWithData(article, map("page", "http://m.example/a1", "cover", "http://m.example/a1.png"));
        Intent intent = started(ArticleDetailActivity.class);
        assertEquals("http://m.example/a1", intent.getStringExtra("url"));
        assertEquals("http://m.example/a1.png", intent.getStringExtra("cover"));

        // WithCase reads "page_url" and "cover_url" instead and fills the same two extras.
        jump.jumpActivityFromJSWithCase(article, map("page_url", "http://m.example/c1", "cover_url", "http://m.example/c1.png"));
        intent = started(ArticleDetailActivity.class);
        assertEquals("http://m.example/c1", intent.getStringExtra("url"));
        assertEquals("http://m.example/c1.png", intent.getStringExtra("cover"));

        // The component index 6 is passed as the int extra "component".
        jump.jumpActivityFromJSWithComponent(MyReactActivity.class.getName(), 6);
        assertEquals(6, started(MyReactActivity.class).getIntExtra("component", 0));
    }

    @Test
    public void anUnknownClassIsRefusedToJs() {
        try {
            // An unknown class name must throw JSApplicationIllegalArgumentException; fail() runs
            // only if it doesn't, and reaching the empty catch is the pass.
            jump.jumpActivityFromJSWithComponent("com.ixtalix.NoSuchActivity", 1);
            fail();
        } catch (JSApplicationIllegalArgumentException expected) {
        }
    }

    /** Home's specials and a check's row open the detail screen with the extras they pass. */
    @Test
    public void detailScreenShowsTitleAndPassesExtrasAsProps() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance("")).commitNow();
        // The home tab's specials entry starts MyReactActivity; its intent is then used to build
        // that screen for real.
        host.findViewById(R.id.tv_special).performClick();
        MyReactActivity screen = Robolectric.buildActivity(MyReactActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("精彩专题", ((TextView) screen.findViewById(R.id.tv_titlebar)).getText().toString());
        assertEquals(6, ((ReactRootView) screen.findViewById(R.id.react)).getAppProperties().getInt("component"));

        // The title is built from the bean as title(finished/total), so 3 of 5 points gives
        // "水电验收(3/5)".
        CheckBean check = new CheckBean();
        check.setTitle("水电验收");
        check.setFinished_point(3);
        check.setTotal_point(5);
        check.setProject_id("p1");
        check.setConfirmation_id("c9");
        // This list only serves as the parent for creating the adapter's holder; the row is bound
        // and clicked without layout.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        CheckAdapter rows = new CheckAdapter(host, new ArrayList<>(Collections.singletonList(check)));
        RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
        rows.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.rl_item).performClick();
        screen = Robolectric.buildActivity(MyReactActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("水电验收(3/5)", ((TextView) screen.findViewById(R.id.tv_titlebar)).getText().toString());
        ReactRootView view = (ReactRootView) screen.findViewById(R.id.react);
        // A check row opens component 4 and passes its project and confirmation ids as string
        // props.
        assertEquals(4, view.getAppProperties().getInt("component"));
        assertEquals("p1", view.getAppProperties().getString("project_id"));
        assertEquals("c9", view.getAppProperties().getString("confirmation_id"));
        assertNotNull(view.getReactInstanceManager().getNativeModule("JumpModule"));
        // The left frame of the title bar finishes the screen.
        screen.findViewById(R.id.fl_left).performClick();
        assertEquals(true, screen.isFinishing());
    }
}
