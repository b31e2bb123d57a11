/*
 * Shows the splash layout, asks for permission to write external storage, and moves on to
 * MainActivity however the request ends. After a 1.5 second delay it posts a logined event if a
 * houseowner_id is stored, then opens MainActivity and finishes itself.
 */
package com.ixtalix;

import android.os.Bundle;
import android.os.Handler;

import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.util.MessageEvent;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivity {

    private static int WRITE = 1;
    private static int CAMERA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        // Both success and failure lead to jump, so a denied permission does not block startup.
        requestPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, WRITE);
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        Logger.e("授权失败");
        jump();
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        Logger.e("授权成功");
        jump();
    }

    private void jump() {
        //表示延迟1.5秒执行
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty stored id, including a missing one read with the empty default, counts
                // as not logged in; the event is posted before MainActivity opens.
                if (!spUtils.getValue("houseowner_id", "").equals("")) {

                    Logger.e("闪屏界面->已登录");
                    EventBus.getDefault().post(new MessageEvent("logined"));
                } else {
                    Logger.e("闪屏界面->未登录");
                }
                jumpActivity(MainActivity.class, null);
                finish();
            }
        }, 1500);
    }
}
