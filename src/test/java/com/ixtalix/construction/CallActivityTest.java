package com.ixtalix.construction;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.module.construction.view.activity.CallActivity;
import com.ixtalix.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    @Rule
    public BackendRule server = new BackendRule();

    /** Logs the seeded houseowner in the way LoginPresenter leaves the preferences. */
    static void logIn(BackendRule server, String houseownerId, String projectId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("UWorkshop", 0).edit()
                .putString("houseowner_id", houseownerId)
                .putString("token_type", "Bearer")
                .putString("access_token", server.backend.issueToken(houseownerId))
                .putString("project_id", projectId)
                .commit();
    }

    @Test
    public void teamListsTheMembersAndDialsTheChosenOne() {
        logIn(server, "h1001", "p2001");
        CallActivity activity = Robolectric.buildActivity(CallActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv);
        BackendRule.await(() -> rv.getAdapter() != null && rv.getChildCount() == 3);
        assertEquals("联系团队", ((TextView) activity.findViewById(R.id.tv_titlebar)).getText().toString());
        TextView name = (TextView) rv.getChildAt(1).findViewById(R.id.tv_name);
        assertEquals("李设计", name.getText().toString());

        rv.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13900000002", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.btn_pos).performClick();

        Intent dial = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getData().toString());
    }
}
