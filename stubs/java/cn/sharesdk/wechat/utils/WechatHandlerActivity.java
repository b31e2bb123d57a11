/*
 * Stand-in for ShareSDK's WeChat callback screen (cn.sharesdk.wechat.utils), WeChat being a
 * service that can't be had here. WeChat starts the app's wxapi.WXEntryActivity; this reads the
 * request from the intent and hands it on: the action ACTION_SHOW_MESSAGE for a message the user
 * opened in WeChat (onShowMessageFromWXReq), any other for WeChat asking the app for a message
 * (onGetMessageFromWXReq). The extra EXTRA_EXT_INFO carries an app message's info.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    public static final String ACTION_SHOW_MESSAGE = "cn.sharesdk.wechat.SHOW_MESSAGE";
    public static final String EXTRA_EXT_INFO = "cn.sharesdk.wechat.EXT_INFO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        WXMediaMessage msg = new WXMediaMessage();
        if (intent.hasExtra(EXTRA_EXT_INFO)) {
            WXAppExtendObject object = new WXAppExtendObject();
            object.extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
            msg.mediaObject = object;
        }
        if (ACTION_SHOW_MESSAGE.equals(intent.getAction())) {
            onShowMessageFromWXReq(msg);
        } else {
            onGetMessageFromWXReq(msg);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
