/* Stand-in for JMessage's (JPush IM) MessageDirect, which can't be had here: sent or received. */
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
