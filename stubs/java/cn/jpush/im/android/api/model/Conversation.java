/*
 * Stand-in for JMessage's (JPush IM) Conversation, which can't be had here: a group's messages,
 * kept in memory for as long as the process runs.
 */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Conversation {
    private static final Map<Long, Conversation> GROUPS = new HashMap<>();
    private static int lastId;
    private final long groupId;
    private final List<Message> messages = new ArrayList<>();
    private int unreadCount;

    private Conversation(long groupId) {
        this.groupId = groupId;
    }

    /** The group's conversation, made on first use. */
    public static synchronized Conversation createGroupConversation(long groupId) {
        Conversation conv = GROUPS.get(groupId);
        if (conv == null) {
            conv = new Conversation(groupId);
            GROUPS.put(groupId, conv);
        }
        return conv;
    }

    /** Stand-in plumbing for JMessageClient.getGroupConversation: the group's conversation or null. */
    public static synchronized Conversation find(long groupId) {
        return GROUPS.get(groupId);
    }

    private synchronized Message add(MessageContent content, UserInfo from, MessageDirect direct, MessageStatus status) {
        Message message;
        synchronized (Conversation.class) {
            message = new Message(++lastId, groupId, content, from, direct, status);
        }
        messages.add(message);
        return message;
    }

    /** A new outgoing message from the logged-in user, stored and not yet sent. */
    public Message createSendMessage(MessageContent content) {
        return add(content, JMessageClient.getMyInfo(), MessageDirect.send, MessageStatus.created);
    }

    public Message createSendCustomMessage(Map<String, String> values) {
        return createSendMessage(new CustomContent(values));
    }

    /** Stand-in plumbing for the service's push: stores a member's message as received and unread. */
    public Message receive(UserInfo from, MessageContent content) {
        Message message = add(content, from, MessageDirect.receive, MessageStatus.receive_success);
        synchronized (this) {
            unreadCount++;
        }
        return message;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized Message getMessage(int id) {
        for (Message message : messages) {
            if (message.getId() == id) {
                return message;
            }
        }
        return null;
    }

    /**
     * Up to limit messages, skipping the newest offset ones, oldest first: (0, 10) is the last ten,
     * (10, 10) the ten before them.
     */
    public synchronized List<Message> getMessagesFromNewest(int offset, int limit) {
        int end = Math.max(0, messages.size() - offset);
        return new ArrayList<>(messages.subList(Math.max(0, end - limit), end));
    }

    public synchronized void resetUnreadCount() {
        unreadCount = 0;
    }
}
