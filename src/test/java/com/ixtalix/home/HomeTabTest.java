package com.ixtalix.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixtalix.R;
import com.ixtalix.module.home.view.activity.AdDetailActivity;
import com.ixtalix.module.home.view.activity.BookingActivity;
import com.ixtalix.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Rule
    public BackendRule server = new BackendRule();

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    /** ButterKnife takes one click a frame and lets the next through from the main looper. */
    static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void adPageShowsItsAddressDialsATelLinkAfterAskingAndOpensBooking() {
        Intent intent = new Intent().putExtra("url", "http://m.makerapp.example/events/spring.html").putExtra("title", "春季装修节");
        AdDetailActivity page = Robolectric.buildActivity(AdDetailActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("http://m.makerapp.example/events/spring.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("春季装修节", text(page, R.id.tv_title));

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:400-123-4567"));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("4001234567", ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        ask.findViewById(R.id.btn_pos).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        click(page, R.id.btn_order);
        assertEquals(BookingActivity.class.getName(), nextStarted(page));
        click(page, R.id.iv_back);
        assertTrue(page.isFinishing());
        AdDetailActivity other = Robolectric.buildActivity(AdDetailActivity.class, intent).setup().get();
        click(other, R.id.iv_close);
        assertTrue(other.isFinishing());
    }

    @Test
    public void loggedInBookingIsPostedConfirmedAndTheFormCleared() {
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("UWorkshop", 0);
        sp.edit().putString("houseowner_id", "7").putString("token_type", "Bearer")
                .putString("access_token", server.backend.issueToken("7")).putString("mobile", "13812345678").commit();
        BookingActivity booking = Robolectric.setupActivity(BookingActivity.class);
        assertEquals("13812345678", text(booking, R.id.et_mobile));
        ((EditText) booking.findViewById(R.id.et_building)).setText("阳光花园");
        ((EditText) booking.findViewById(R.id.et_square)).setText("89");
        click(booking, R.id.btn_booking);

        BackendRule.await(() -> text(booking, R.id.et_mobile).isEmpty());
        assertEquals("", text(booking, R.id.et_building) + text(booking, R.id.et_square));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        JsonArray bookings = server.backend.list("home", "bookings");
        assertEquals(1, bookings.size());
        JsonObject posted = bookings.get(0).getAsJsonObject();
        assertEquals("阳光花园 89 13812345678 7", posted.get("building").getAsString() + " " + posted.get("square").getAsString()
                + " " + posted.get("mobile").getAsString() + " " + posted.get("houseowner_id").getAsString());

        BackendRule.settle();
        click(booking, R.id.iv_ad); // the booking ad opens its page
        Intent ad = shadowOf(booking).getNextStartedActivity();
        assertEquals(AdDetailActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://m.makerapp.example/events/measure.html", ad.getStringExtra("url"));
    }

    @Test
    public void emptyFieldOrBadMobileShowsItsTipAndPostsNothing() {
        BookingActivity booking = Robolectric.setupActivity(BookingActivity.class);
        assertEquals("", text(booking, R.id.et_mobile));
        click(booking, R.id.btn_booking);
        assertEquals("请填写小区名称", toast());
        ((EditText) booking.findViewById(R.id.et_building)).setText("阳光花园");
        click(booking, R.id.btn_booking);
        assertEquals("请填写房屋面积", toast());
        ((EditText) booking.findViewById(R.id.et_square)).setText("89");
        ((EditText) booking.findViewById(R.id.et_mobile)).setText("12345678901");
        click(booking, R.id.btn_booking);
        assertEquals("请填写正确的电话号码", toast());
        BackendRule.settle();
        assertEquals(0, server.backend.list("home", "bookings").size());
    }
}
