/*
 * Dialog that shows the given layout with the given style, sized to a fraction of the default
 * display's width and centered on screen.
 */
package com.ixtalix.common.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class CornersDialog extends Dialog {

    private static int default_width = 160; // 默认宽度
    private static int default_height = 120;// 默认高度


    public CornersDialog(Context context, int width, int height, double widthProportion, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽度百分比
        lp.width = (int) (d.getWidth() * widthProportion); // 宽度为屏幕宽度的一定比例
        // 设置显示位置
        lp.gravity = Gravity.CENTER;
        // Writing the edited attributes back applies the width and gravity to the window; e.g. a
        // 1080-pixel display with proportion 0.8 gives 864, with the int cast dropping any
        // fraction.
        window.setAttributes(lp);
    }


    public CornersDialog(Context context, View layout, float widthProportion, int style) {
        this(context, default_width, default_height, widthProportion, layout, style);
    }

}
