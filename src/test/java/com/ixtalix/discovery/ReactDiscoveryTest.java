package com.ixtalix.discovery;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReadableNativeMap;
import com.ixtalix.R;
import com.ixtalix.module.discovery.view.activity.ArticleDetailActivity;
import com.ixtalix.module.home.view.activity.MyReactActivity;
import com.ixtalix.react.JumpModule;
import com.ixtalix.react.MyReactFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReactDiscoveryTest {

    private ReactRootView root;
    private JumpModule jump;

    /** The discovery tab as MainActivity builds it, hosted in an activity. */
    @Before
    public void showTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyReactFragment tab = MyReactFragment.newInstance("2");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals("发现", ((TextView) tab.getView().findViewById(R.id.tv_slogan)).getText().toString());
        root = (ReactRootView) tab.getView().findViewById(R.id.react);
        jump = (JumpModule) root.getReactInstanceManager().getNativeModule("JumpModule");
    }

    @Test
    public void discoveryTabStartsTheRootViewWithItsComponent() {
        assertEquals("RNFragment", root.getJSModuleName());
        assertEquals(2, root.getAppProperties().getInt("component"));
        assertNotNull(jump);
    }

    private static ReadableNativeMap map(String... keyValues) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) values.put(keyValues[i], keyValues[i + 1]);
        return new ReadableNativeMap(values);
    }

    private static Intent started(Class<?> screen) {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void jsCallsOpenTheNamedScreensWithTheirExtras() {
        String article = ArticleDetailActivity.class.getName();
        jump.jumpActivityFromJS(article);
        started(ArticleDetailActivity.class);

        jump.jumpActivityFromJSWithData(article, map("page", "http://m.example/a1", "cover", "http://m.example/a1.png"));
        Intent intent = started(ArticleDetailActivity.class);
        assertEquals("http://m.example/a1", intent.getStringExtra("url"));
        assertEquals("http://m.example/a1.png", intent.getStringExtra("cover"));

        jump.jumpActivityFromJSWithCase(article, map("page_url", "http://m.example/c1", "cover_url", "http://m.example/c1.png"));
        intent = started(ArticleDetailActivity.class);
        assertEquals("http://m.example/c1", intent.getStringExtra("url"));
        assertEquals("http://m.example/c1.png", intent.getStringExtra("cover"));

        jump.jumpActivityFromJSWithComponent(MyReactActivity.class.getName(), 6);
        assertEquals(6, started(MyReactActivity.class).getIntExtra("component", 0));
    }

    @Test
    public void anUnknownClassIsRefusedToJs() {
        try {
            jump.jumpActivityFromJSWithComponent("com.ixtalix.NoSuchActivity", 1);
            fail();
        } catch (JSApplicationIllegalArgumentException expected) {
        }
    }

    /** Home's specials and a check open the detail screen with the extras they pass. */
    @Test
    public void detailScreenShowsTitleAndPassesExtrasAsProps() {
        Bundle special = new Bundle();
        special.putInt("component", 6);
        special.putString("title", "精彩专题");
        MyReactActivity screen = Robolectric.buildActivity(MyReactActivity.class,
                new Intent().putExtras(special)).setup().get();
        assertEquals("精彩专题", ((TextView) screen.findViewById(R.id.tv_titlebar)).getText().toString());
        ReactRootView view = (ReactRootView) screen.findViewById(R.id.react);
        assertEquals(6, view.getAppProperties().getInt("component"));

        Intent check = new Intent().putExtra("component", 4).putExtra("title", "水电验收(3/5)")
                .putExtra("project_id", "p1").putExtra("confirmation_id", "c9");
        screen = Robolectric.buildActivity(MyReactActivity.class, check).setup().get();
        view = (ReactRootView) screen.findViewById(R.id.react);
        assertEquals(4, view.getAppProperties().getInt("component"));
        assertEquals("p1", view.getAppProperties().getString("project_id"));
        assertEquals("c9", view.getAppProperties().getString("confirmation_id"));
        assertNotNull(view.getReactInstanceManager().getNativeModule("JumpModule"));
        screen.findViewById(R.id.fl_left).performClick();
        assertEquals(true, screen.isFinishing());
    }
}
