/*
 * Loading dialog that uses a dedicated dialog style to show a message on a bordered background
 * whose border is made partly transparent when the dialog is created.
 */
package com.ixtalix.common.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalix.R;

public class MyLoadingDialog extends Dialog {
    /**
     * 加载提示文字
     */
    public String mTitle;

    private TextView tv;

    public MyLoadingDialog(Context context, String title) {
        // 设置dialog的背景关键在下面这行。
        super(context, R.style.loadingDialogStyle);
        // mTitle is read only in onCreate, so the text is taken from its value when the dialog
        // first builds its content.
        mTitle = title;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置显示内容；
        setContentView(R.layout.view_loading_dialog);
        tv = (TextView) findViewById(R.id.tv);
        // A null title falls back to the built-in loading message, so the label is never set to
        // null.
        if (null == mTitle) {
            mTitle = "正在加载数据, 请稍后";
        }
        tv.setText(mTitle);
        // 获得Dialog的boder(边框)
        Drawable b = ((LinearLayout) findViewById(R.id.LinearLayout)).getBackground();
        // 设置dialog的boder的透明度
        b.setAlpha(210);

    }
}
