/*
 * Stand-in for JMessage's (JPush IM) MessageEvent, which can't be had here: an incoming message,
 * handed to each registered receiver's onEventMainThread(MessageEvent).
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
