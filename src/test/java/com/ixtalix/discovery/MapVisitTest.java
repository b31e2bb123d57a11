/*
 * Checks the site map screen and the visit booking screen against the test backend. markers() and
 * texts() read what a MapView draws, and DiscoveryOldTest imports markers() too. The site map test
 * waits for four markers, taps one to see its info on the map and the visit screen it starts, then
 * rebuilds the screen with no network to see the offline toast. openVisit() starts the visit
 * screen for a built site, checks its single marker and info, and taps the visit button to raise
 * the mobile dialog that the two booking tests use.
 */
package com.ixtalix.discovery;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixtalix.R;
import com.ixtalix.module.discovery.model.ProjectMapBean;
import com.ixtalix.module.discovery.view.activity.MapProjectActivity;
import com.ixtalix.module.discovery.view.activity.MapVisitActivity;
import com.ixtalix.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapVisitTest {

    @Rule
    public BackendRule server = new BackendRule();

    /** The markers the map draws: its image children. */
    static List<View> markers(MapView map) {
        // Only direct ImageView children of the map count; deeper views are not searched.
        List<View> markers = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i) instanceof ImageView) markers.add(map.getChildAt(i));
        }
        return markers;
    }

    /** Every text shown inside a view. */
    static String texts(View view) {
        // A TextView, including subclasses such as EditText, yields its text plus "|" and ends the
        // branch; groups recurse depth-first and other views yield an empty string, so two labels
        // "a" and "b" give "a|b|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void siteMapMarksEverySiteAndATapOpensItsVisitScreen() {
        MapProjectActivity screen = Robolectric.buildActivity(MapProjectActivity.class).setup().get();
        MapView map = (MapView) screen.findViewById(R.id.map);
        BackendRule.await(() -> markers(map).size() == 4);

        // One tap both shows the site's address, name and style on the map and starts the visit
        // screen with the site's coordinates and bean.
        markers(map).get(2).performClick();
        assertTrue(texts(map).contains("成都市武侯区望江路 29 号|望江名门 6栋 802|新中式|"));
        Intent visit = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapVisitActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals(30.62885, visit.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(104.08317, visit.getDoubleExtra("lng", 0), 1e-9);
        assertEquals("望江名门 6栋 802", ((ProjectMapBean) visit.getSerializableExtra("project")).getProject_name());

        // With no active network set, the next map screen built shows the no-connection toast
        // checked below.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MapProjectActivity.class).setup();
        assertEquals("目前暂无网络连接|", texts(ShadowToast.getLatestToast().getView()));
    }

    private MapVisitActivity openVisit() {
        ProjectMapBean site = new ProjectMapBean();
        site.setLat(30.65742);
        site.setLng(104.06584);
        site.setProject_name("锦江花园 3栋 1204");
        site.setAddress("成都市锦江区东大街 88 号");
        site.setStyle("现代简约");
        // The coordinates go both as their own extras and inside the Serializable bean.
        Intent intent = new Intent().putExtra("lat", site.getLat()).putExtra("lng", site.getLng()).putExtra("project", site);
        MapVisitActivity screen = Robolectric.buildActivity(MapVisitActivity.class, intent).setup().get();
        MapView map = (MapView) screen.findViewById(R.id.map);
        assertEquals(1, markers(map).size());
        assertTrue(texts(map).contains("成都市锦江区东大街 88 号|锦江花园 3栋 1204|现代简约|"));
        // The visit button raises the mobile dialog that the callers fetch with getLatestDialog.
        screen.findViewById(R.id.btn_visit).performClick();
        return screen;
    }

    @Test
    public void bookingAVisitPostsItAndShowsSuccess() {
        // The stored mobile is what the dialog's field is expected to be prefilled with.
        RuntimeEnvironment.getApplication().getSharedPreferences("UWorkshop", 0).edit()
                .putString("houseowner_id", "h1").putString("mobile", "13812345678").commit();
        openVisit();
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("13812345678", ((EditText) input.findViewById(R.id.et_mobile)).getText().toString());
        input.findViewById(R.id.tv_order).performClick();

        JsonArray bookings = server.backend.list("discovery", "visitbookings");
        // Sending is asynchronous: the wait ends once one booking is stored and a newer dialog has
        // replaced the input one.
        BackendRule.await(() -> bookings.size() == 1 && ShadowDialog.getLatestDialog() != input);
        JsonObject booking = bookings.get(0).getAsJsonObject();
        assertEquals("13812345678", booking.get("contact").getAsString());
        assertEquals("成都市锦江区东大街 88 号", booking.get("address").getAsString());
        assertEquals("锦江花园 3栋 1204", booking.get("project_name").getAsString());
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        // The success dialog has no mobile field, which tells it apart from the input dialog.
        assertNull(success.findViewById(R.id.et_mobile));
    }

    @Test
    public void aBadMobileShowsItsTipAndPostsNothing() {
        openVisit();
        Dialog input = ShadowDialog.getLatestDialog();
        // With no stored mobile the field starts empty.
        assertEquals("", ((EditText) input.findViewById(R.id.et_mobile)).getText().toString());
        ((EditText) input.findViewById(R.id.et_mobile)).setText("1381234");
        // A seven-digit number is refused with a toast while the input dialog stays open.
        input.findViewById(R.id.tv_order).performClick();
        assertEquals("请输入正确的手机号码|", texts(ShadowToast.getLatestToast().getView()));
        assertTrue(input.isShowing());
        assertEquals(input, ShadowDialog.getLatestDialog()); // no "正在预约中" progress: nothing sent
        // settle lets any pending backend work finish, so the empty bookings list shows nothing
        // was sent rather than not sent yet.
        BackendRule.settle();
        assertEquals(0, server.backend.list("discovery", "visitbookings").size());
    }
}
