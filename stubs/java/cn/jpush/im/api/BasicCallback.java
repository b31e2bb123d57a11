/*
 * Stand-in for JMessage's (JPush IM) cn.jpush.im.api.BasicCallback, which can't be had here:
 * the answer to an IM call, code 0 meaning success.
 */
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int code, String desc);
}
