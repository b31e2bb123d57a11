/* Stand-in for ShareSDK's WeChat app message (cn.sharesdk.wechat.utils): the app's own info. */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
