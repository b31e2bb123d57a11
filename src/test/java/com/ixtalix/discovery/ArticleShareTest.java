/*
 * Drives the article detail screen and the WeChat callback activity under Robolectric. The first
 * test starts the detail screen with url, title and cover extras, checks that its web view loaded
 * the url, then taps share and back in turn, idling the main looper between the two clicks. The
 * second test checks that the manifest entry under the wxapi package resolves to the module's
 * WXEntryActivity, and that creating it starts the splash screen.
 */
package com.ixtalix.discovery;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.ixtalix.R;
import com.ixtalix.module.discovery.view.activity.ArticleDetailActivity;
import com.ixtalix.module.discovery.view.activity.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleShareTest {

    @Test
    public void articlePageLoadsItsAddressSharesAndGoesBack() {
        Intent intent = new Intent().putExtra("url", "http://m.example/a1").putExtra("title", "小户型收纳")
                .putExtra("cover", "http://m.example/a1.png");
        ArticleDetailActivity page = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals("http://m.example/a1", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        page.findViewById(R.id.iv_share).performClick();
        // getNextStartedActivity removes the intent it returns, so this is the start caused by the
        // share tap.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share tap starts a chooser whose EXTRA_INTENT holds the send intent with the shared
        // content.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("小户型收纳", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text joins title and url with a newline, while the subject is the title alone.
        assertEquals("小户型收纳\nhttp://m.example/a1", send.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void weChatCallbackEntryOpensTheApp() throws Exception {
        ActivityInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName("com.ixtalix", "com.ixtalix.wxapi.WXEntryActivity"), 0);
        // targetActivity is set only on an activity alias, so this shows the wxapi name is an
        // alias for the module class.
        assertEquals(WXEntryActivity.class.getName(), entry.targetActivity);

        // Only create() is run: the splash screen is expected to start from creation alone.
        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get();
        assertEquals("com.ixtalix.SplashActivity", shadowOf(callback).getNextStartedActivity().getComponent().getClassName());
    }
}
