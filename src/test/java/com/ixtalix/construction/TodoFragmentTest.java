package com.ixtalix.construction;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtalix.R;
import com.ixtalix.module.construction.view.fragment.TodoFragment;
import com.ixtalix.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TodoFragmentTest {

    @Rule
    public BackendRule server = new BackendRule();

    private static String subject(RecyclerView rv, int row) {
        return ((TextView) rv.getChildAt(row).findViewById(R.id.tv_subject)).getText().toString();
    }

    @Test
    public void tappingMovesAReminderBetweenPendingAndDoneOnTheBackend() {
        CallActivityTest.logIn(server, "h1001", "p2001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TodoFragment todo = TodoFragment.newInstance("p2001");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, todo).commitNow();
        final RecyclerView pending = (RecyclerView) todo.getView().findViewById(R.id.rv_todo);
        final RecyclerView done = (RecyclerView) todo.getView().findViewById(R.id.rv_done);
        BackendRule.await(() -> pending.getAdapter() != null && pending.getChildCount() == 3 && done.getChildCount() == 2);
        assertEquals("确认橱柜颜色", subject(pending, 0));
        assertTrue(((CheckBox) done.getChildAt(0).findViewById(R.id.cb_status)).isChecked());

        pending.getChildAt(0).performClick();
        BackendRule.await(() -> pending.getChildCount() == 2 && done.getChildCount() == 3);
        assertEquals("确认橱柜颜色", subject(done, 0));
        assertEquals(1, server.backend.list("construction", "projects").get(0).getAsJsonObject()
                .getAsJsonArray("reminders").get(0).getAsJsonObject().get("status").getAsInt());

        done.getChildAt(0).performClick();
        BackendRule.await(() -> pending.getChildCount() == 3 && done.getChildCount() == 2);
        assertEquals("确认橱柜颜色", subject(pending, 0));
    }
}
