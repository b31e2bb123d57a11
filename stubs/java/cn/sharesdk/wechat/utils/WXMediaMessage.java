/* Stand-in for ShareSDK's WeChat message (cn.sharesdk.wechat.utils): what WeChat hands the app. */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
