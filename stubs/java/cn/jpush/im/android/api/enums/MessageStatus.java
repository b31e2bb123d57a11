/* Stand-in for JMessage's (JPush IM) MessageStatus, which can't be had here: a message's state. */
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created, send_success, send_fail, receive_success
}
