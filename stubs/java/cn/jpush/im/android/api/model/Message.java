/*
 * Stand-in for JMessage's (JPush IM) Message, which can't be had here: one message of a
 * conversation, with its content, sender, direction and state.
 */
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final int id;
    private final long groupId;
    private final MessageContent content;
    private final UserInfo fromUser;
    private final MessageDirect direct;
    private MessageStatus status;
    private BasicCallback onSendComplete;

    Message(int id, long groupId, MessageContent content, UserInfo fromUser, MessageDirect direct, MessageStatus status) {
        this.id = id;
        this.groupId = groupId;
        this.content = content;
        this.fromUser = fromUser;
        this.direct = direct;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    /** Every conversation here is a group's. */
    public ConversationType getTargetType() {
        return ConversationType.group;
    }

    /** The id of the group the message belongs to. */
    public String getTargetID() {
        return String.valueOf(groupId);
    }

    public MessageContent getContent() {
        return content;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendComplete = callback;
    }

    /**
     * Stand-in plumbing for JMessageClient.sendMessage: marks the message sent (or failed) and
     * calls its completion callback on the main thread.
     */
    public void sendDone(final int code, final String desc) {
        status = code == 0 ? MessageStatus.send_success : MessageStatus.send_fail;
        final BasicCallback callback = onSendComplete;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, desc);
                }
            });
        }
    }

    @Override
    public String toString() {
        return "Message{id=" + id + ", direct=" + direct + ", status=" + status + ", from=" + fromUser + "}";
    }
}
