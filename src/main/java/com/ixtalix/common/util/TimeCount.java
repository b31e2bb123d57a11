/*
 * Countdown timer that drives a TextView: while counting, it shows the remaining seconds in a
 * muted color and blocks clicks. When it finishes, it restores the prompt text, color and
 * clickability.
 */
package com.ixtalix.common.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Description: 倒计时
 */

public class TimeCount extends CountDownTimer {
    private TextView tv;

    public TimeCount(long millisInFuture, long countDownInterval,TextView tv) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.tv = tv;
    }

    @Override
    public void onFinish() {//计时完毕时触发
        tv.setTextColor(Color.parseColor("#4eb236"));
        tv.setText("获取验证码");
        tv.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished){//计时过程显示
        tv.setTextColor(Color.parseColor("#c9c9c9"));
        // Integer division floors, so 59,999 ms left shows 59.
        tv.setText(millisUntilFinished /1000+"秒可重新获取");
        tv.setClickable(false);
    }
}
