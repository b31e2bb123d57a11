/* Stand-in for JMessage's (JPush IM) ConversationType, which can't be had here: whose a chat is. */
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group
}
