/*
 * Robolectric tests drive the group chat screen through the IM client's callbacks and the list
 * adapter's rows. Each chat test logs the IM client in, stores a group id in the "UWorkshop"
 * preferences, builds ChatActivity from an intent and drains the main looper before reading rows
 * the adapter draws. The controller field holds the activity last built by openChat, so closeChat
 * can take it down after each test. A test that destroys one chat and opens another leaves the
 * field on the newer one, which is the one closed.
 */
package com.ixtalix.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalix.MainActivity;
import com.ixtalix.R;
import com.ixtalix.module.chat.ChatActivity;
import com.ixtalix.module.chat.PickPictureTotalActivity;
import com.ixtalix.testing.BackendRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.api.BasicCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group chat as its openers start it (the service pop-up, a news item's ask button), logged in
 * to the IM stand-in with a seeded account.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * The group id the construction tab stores for the seeded owner, as the first test checks; the
     * other tests write it themselves through openChat.
     */
    private static final int GROUP = 10001;
    /**
     * Gives each test a backend whose token issuing and data lists the tests use directly.
     */
    @Rule
    public BackendRule server = new BackendRule();
    /**
     * Set only by openChat, so it stays null in a test that never opens the chat, and the
     * after-hook then has nothing to close.
     */
    private ActivityController<ChatActivity> controller;

    @After
    public void closeChat() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Blocks until the login callback answers. The one-element array lets the anonymous callback
     * write a value the polling lambda can read, and -1 marks no answer yet. Any result code,
     * success or not, ends the wait, and the code is not checked afterwards.
     */
    private static void imLogin(String account, String password) {
        final int[] code = {-1};
        JMessageClient.login(account, password, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                code[0] = i;
            }
        });
        BackendRule.await(() -> code[0] != -1);
    }

    @Test
    public void openingTheConstructionTabSetsTheImAccountUp() {
        imLogin("", "");
        // Seeds the preferences of a logged-in owner, with an access token issued by the backend,
        // so the construction tab has an account to set the IM login up from.
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("UWorkshop", 0);
        sp.edit().putString("houseowner_id", "h1001").putString("token_type", "Bearer")
                .putString("access_token", server.backend.issueToken("h1001")).putString("mobile", "13800138000").commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_tab_construction).performClick();
        // The tab sets the IM account up asynchronously, so the test waits for a current IM user
        // before checking the stored account, password and group id.
        BackendRule.await(() -> JMessageClient.getMyInfo() != null);
        assertEquals("owner_13800138000", JMessageClient.getMyInfo().getUserName());
        assertEquals(GROUP, sp.getInt("groupId", 0));
        assertEquals("owner_13800138000", sp.getString("account", ""));
        assertEquals("im-7f3a91", sp.getString("password", ""));

        // The service icon opens a pop-up window, and its chat entry must start ChatActivity from
        // the main activity.
        main.findViewById(R.id.iv_service).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_chat).performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The chat reads its group from the stored preference, so the id is written before the
     * activity is built and the IM login uses the account the first test saw the tab create.
     * setClass retargets the caller's intent, so callers pass only extras. setup runs the activity
     * to resumed, and idle then runs work it posted, such as loading history.
     */
    private ChatActivity openChat(int groupId, Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("UWorkshop", 0).edit().putInt("groupId", groupId).commit();
        imLogin("owner_13800138000", "im-7f3a91");
        controller = Robolectric.buildActivity(ChatActivity.class, intent.setClass(app, ChatActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static ListView list(Activity chat) {
        return (ListView) chat.findViewById(R.id.chat_list);
    }

    /** The row the list shows at a position (0 is the header), drawn by the list's adapter. */
    private static View row(Activity chat, int position) {
        ListView list = list(chat);
        ListAdapter adapter = list.getAdapter();
        // A negative position counts from the end: with 19 rows, -1 maps to 18, the last row. No
        // view is passed for reuse, so each call inflates a fresh row.
        return adapter.getView(position < 0 ? adapter.getCount() + position : position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void fromThePopupTheTitleIsTheGroupAndATypedMessageIsSent() {
        ChatActivity chat = openChat(GROUP, new Intent());
        assertEquals("阳光花园3-201(4)", ((TextView) chat.findViewById(R.id.tv_titlebar)).getText().toString());
        View send = chat.findViewById(R.id.btn_send);
        EditText input = (EditText) chat.findViewById(R.id.et_msg);
        // Whitespace alone keeps the send button hidden. Real text shows it and hides the picture
        // button.
        input.setText("   ");
        assertEquals(View.GONE, send.getVisibility());
        input.setText("明天几点开工？");
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.ib_img).getVisibility());

        // idle lets the send result arrive before the last row is read. That row shows the typed
        // text and the sent status, the input is emptied, and send is hidden again.
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View last = row(chat, -1);
        assertEquals("明天几点开工？", text(last, R.id.tv_text));
        assertEquals("已发送", text(last, R.id.tv_status));
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, send.getVisibility());
    }

    @Test
    public void askingAboutANewsItemSendsItsCard() {
        // With isCustomMsg set, the chat sends a card built from the text, employee_name and cover
        // extras as soon as it opens, so the last row already holds it without a click. The name
        // gets an "@" and two spaces in front.
        ChatActivity chat = openChat(GROUP, new Intent().putExtra("isCustomMsg", true)
                .putExtra("text", "水电布管完成").putExtra("employee_name", "李工")
                .putExtra("cover", "http://127.0.0.1:9/cover.png"));
        View last = row(chat, -1);
        assertEquals(View.VISIBLE, last.findViewById(R.id.ll_card).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.iv_cover).getVisibility());
        assertEquals("水电布管完成", text(last, R.id.tv_card_text));
        assertEquals("@  李工", text(last, R.id.tv_card_name));
        assertEquals("已发送", text(last, R.id.tv_status));
    }

    @Test
    public void anIncomingMessageOfTheGroupIsListed() {
        ChatActivity chat = openChat(GROUP, new Intent());
        // The count includes the header row at position 0.
        int before = list(chat).getAdapter().getCount();
        // deliver hands the client an incoming message for a group. One for another group leaves
        // the count unchanged, and one for GROUP adds exactly one row showing its text and the
        // sender's user name.
        JMessageClient.deliver(20001, "staff_e02", new TextContent("另一个工地"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("another group's message stays out", before, list(chat).getAdapter().getCount());
        JMessageClient.deliver(GROUP, "staff_e01", new TextContent("明早八点到"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, list(chat).getAdapter().getCount());
        View last = row(chat, -1);
        assertEquals("明早八点到", text(last, R.id.tv_text));
        assertEquals("staff_e01", text(last, R.id.tv_sender));
    }

    @Test
    public void backInFrontTheChatStillMutesNotifications() throws Exception {
        openChat(GROUP, new Intent());
        // After a pause and resume, the client's private static notificationMode must still read
        // 0. It is private, so reflection reads it.
        controller.pause().resume();
        java.lang.reflect.Field mode = JMessageClient.class.getDeclaredField("notificationMode");
        mode.setAccessible(true);
        assertEquals(0, mode.getInt(null));
    }

    /**
     * Scrolls to the top, then feeds a synthetic drag: down at y 100, moves to 250 and 400, and up
     * at 400, a 300-pixel pull. idleFor advances the looper clock one second so delayed refresh
     * work runs, and idle then drains whatever that work posted.
     */
    private static void pullDown(ListView list) {
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = 0;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullingDownLoadsOlderMessagesAboveUntilNoneAreLeft() {
        // The chat is opened and closed once before the 30 deliveries, so the messages arrive
        // while no chat screen is showing and appear only as history when it opens again.
        int group = 20001;
        openChat(group, new Intent());
        controller.pause().stop().destroy();
        for (int i = 1; i <= 30; i++) {
            JMessageClient.deliver(group, "staff_e02", new TextContent("m" + i));
        }
        ChatActivity chat = openChat(group, new Intent());
        ListView list = list(chat);
        // The first load shows 18 of the 30 messages plus the header. The newest 18 are m13 to
        // m30, so row 1 holds m13.
        assertEquals(1 + 18, list.getAdapter().getCount());
        assertEquals("m13", text(row(chat, 1), R.id.tv_text));

        // The first pull brings the other 12 (m1 to m12), making 31 rows with m1 at row 1. The
        // list keeps its place near the rows already seen, so the first visible position is at
        // least 11 rather than 0.
        pullDown(list);
        assertEquals(1 + 30, list.getAdapter().getCount());
        assertEquals("m1", text(row(chat, 1), R.id.tv_text));
        assertTrue("kept near the old rows: " + list.getFirstVisiblePosition(), list.getFirstVisiblePosition() >= 11);

        // A second pull finds nothing older: the count stays 31, the list sits at the top, and the
        // header shows the no-more-messages text.
        pullDown(list);
        assertEquals(1 + 30, list.getAdapter().getCount());
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals("没有更多消息了", ((TextView) chat.findViewById(R.id.tv_drop_down)).getText().toString());
    }

    @Test
    public void picturesFromThePickerAreSent() throws Exception {
        // Writes two three-byte image files into the external DCIM folder, so the picker lists
        // exactly two pictures.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        for (String name : new String[]{"a.jpg", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(new byte[]{1, 2, 3});
            }
        }
        ChatActivity chat = openChat(GROUP, new Intent());
        // Before external storage is marked mounted, the picture button starts nothing. Once it is
        // mounted, the button starts the picker for a result with request code 6.
        chat.findViewById(R.id.ib_img).performClick();
        assertNull("no picker without a storage card", shadowOf(chat).getNextStartedActivityForResult());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.ib_img).performClick();
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(6, started.requestCode);
        // The picker is built from the very intent the chat started. Selecting both grid items and
        // clicking the title bar's right button finishes it with result code 8.
        PickPictureTotalActivity picker = Robolectric.buildActivity(PickPictureTotalActivity.class, started.intent).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gv_pictures);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        picker.findViewById(R.id.fl_right).performClick();
        assertEquals(8, shadowOf(picker).getResultCode());

        int before = list(chat).getAdapter().getCount();
        // Passing the picker's result back to the chat sends each chosen picture as its own
        // message: two new rows, and the last shows a picture and the sent status.
        shadowOf(chat).receiveResult(started.intent, 8, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 2, list(chat).getAdapter().getCount());
        View last = row(chat, -1);
        assertEquals(View.VISIBLE, last.findViewById(R.id.iv_picture).getVisibility());
        assertEquals("已发送", text(last, R.id.tv_status));
    }
}
