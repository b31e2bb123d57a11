/*
 * Stand-in for JMessage (JPush IM), an IM service that can't be had here. It keeps in memory who
 * is logged in, the IM accounts and groups (read from the "chat" part of backend/seed.json, the
 * same accounts the backend's im/createIm hands out) and each group conversation's messages.
 * deliver() plays the service pushing a group member's message to this device.
 */
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JMessageClient {
    private static final int ERROR_NOT_LOGGED_IN = 1;
    private static final int ERROR_LOGIN = 2;
    private static final int ERROR_NO_GROUP = 3;
    /** user name -> password */
    private static final Map<String, String> PASSWORDS = new HashMap<>();
    private static final Map<Long, GroupInfo> GROUPS = new HashMap<>();
    private static final List<Object> RECEIVERS = new ArrayList<>();
    private static UserInfo myInfo;
    private static int notificationMode = 1;

    static {
        try (InputStream in = JMessageClient.class.getResourceAsStream("/backend/seed.json")) {
            JsonObject chat = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("chat");
            for (JsonElement e : chat.getAsJsonArray("im_users")) {
                JsonObject user = e.getAsJsonObject();
                PASSWORDS.put(user.get("user_name").getAsString(), user.get("password").getAsString());
            }
            for (JsonElement e : chat.getAsJsonArray("im_groups")) {
                JsonObject group = e.getAsJsonObject();
                List<UserInfo> members = new ArrayList<>();
                for (JsonElement m : group.getAsJsonArray("members")) {
                    members.add(new UserInfo(m.getAsString()));
                }
                GROUPS.put(group.get("group_id").getAsLong(), new GroupInfo(group.get("name").getAsString(), members));
            }
        } catch (Exception e) {
            throw new IllegalStateException("IM stand-in: can't read backend/seed.json", e);
        }
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Ends the current session and logs in when the password is the account's; the answer comes
     * on the main thread.
     */
    public static void login(final String userName, String password, final BasicCallback callback) {
        final boolean ok;
        synchronized (JMessageClient.class) {
            ok = userName != null && password != null && password.equals(PASSWORDS.get(userName));
            myInfo = ok ? new UserInfo(userName) : null;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ok ? 0 : ERROR_LOGIN, ok ? "Success" : "invalid user name or password");
            }
        });
    }

    /** The logged-in user, or null. */
    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    /** The receiver gets incoming messages through its public onEventMainThread(MessageEvent). */
    public static synchronized void registerEventReceiver(Object receiver) {
        if (!RECEIVERS.contains(receiver)) {
            RECEIVERS.add(receiver);
        }
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        RECEIVERS.remove(receiver);
    }

    /** 0: no notifications for incoming messages, 1: the default ones. */
    public static synchronized void setNotificationMode(int mode) {
        notificationMode = mode;
    }

    public static void getGroupInfo(long groupId, final GetGroupInfoCallback callback) {
        final GroupInfo info;
        final int code;
        synchronized (JMessageClient.class) {
            info = myInfo == null ? null : GROUPS.get(groupId);
            code = myInfo == null ? ERROR_NOT_LOGGED_IN : info == null ? ERROR_NO_GROUP : 0;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, code == 0 ? "Success" : "no group info", info);
            }
        });
    }

    public static Conversation getGroupConversation(long groupId) {
        return Conversation.find(groupId);
    }

    /** Sends when someone is logged in; the message is marked sent or failed and its callback runs. */
    public static void sendMessage(Message message) {
        if (getMyInfo() == null) {
            message.sendDone(ERROR_NOT_LOGGED_IN, "not logged in");
        } else {
            message.sendDone(0, "Success");
        }
    }

    /**
     * The service pushing a group member's message: stored in the group's conversation and handed
     * to each receiver on the main thread. Nothing arrives while nobody is logged in.
     */
    public static Message deliver(long groupId, String fromUser, MessageContent content) {
        final List<Object> receivers;
        synchronized (JMessageClient.class) {
            if (myInfo == null) {
                return null;
            }
            receivers = new ArrayList<>(RECEIVERS);
        }
        final MessageEvent event = new MessageEvent(
                Conversation.createGroupConversation(groupId).receive(new UserInfo(fromUser), content));
        onMain(new Runnable() {
            @Override
            public void run() {
                for (Object receiver : receivers) {
                    try {
                        Method method = receiver.getClass().getMethod("onEventMainThread", MessageEvent.class);
                        method.invoke(receiver, event);
                    } catch (NoSuchMethodException e) {
                        // a receiver without the method takes no messages
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        return event.getMessage();
    }
}
