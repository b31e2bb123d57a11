/*
 * Stand-in for JMessage's (JPush IM) MessageContent, which can't be had here: what a message
 * carries (TextContent, ImageContent or CustomContent).
 */
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
