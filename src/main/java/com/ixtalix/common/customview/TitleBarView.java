/*
 * Title bar that inflates its layout into itself and exposes setters for a title, a left button
 * and a right button that shows either an icon or text. Each constructor calls initViewLayout,
 * which looks up the child views once. Every setter then works on those cached references, so all
 * of them depend on the layout holding each looked-up id. The button setters toggle the visibility
 * of the left and right frames and attach click listeners to the frames, not to the inner image or
 * text views.
 */
package com.ixtalix.common.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalix.R;

/**
 * 全局的Titlebar
 * 
 */
public class TitleBarView extends RelativeLayout {
    public static final String TAG = TitleBarView.class.getSimpleName();

    // titlebar控件
    private RelativeLayout titlebar;
    private TextView tv_titlebar;
    private FrameLayout fl_right;
    private TextView tv_right;
    private FrameLayout fl_left;
    private ImageView iv_left;
    private ImageView iv_right;

    /**
     * 构造方法
     * 
     * @param ctx
     * @param attrs
     * @param defStyle
     */
    public TitleBarView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initViewLayout(ctx);
    }

    /**
     * 构造方法
     * 
     * @param ctx
     * @param attrs
     */
    public TitleBarView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initViewLayout(ctx);
    }

    /**
     * 构造方法
     * 
     * @param ctx
     */
    public TitleBarView(Context ctx) {
        super(ctx);
        initViewLayout(ctx);
    }

    /**
     * 初始化view
     * 
     * @param ctx
     */
    private void initViewLayout(Context ctx) {

        // attachToRoot true places the inflated views under this RelativeLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(ctx).inflate(R.layout.view_titlebar, this, true);
        titlebar = (RelativeLayout) findViewById(R.id.id_titlebar);
        fl_left = (FrameLayout) findViewById(R.id.fl_left);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        tv_titlebar = (TextView) findViewById(R.id.tv_titlebar);
        fl_right = (FrameLayout) findViewById(R.id.fl_right);
        tv_right = (TextView) findViewById(R.id.tv_right);
        iv_right = (ImageView) findViewById(R.id.iv_right);
    }

    /**
     * 隐藏左侧按钮
     */
    public void setHiddenLeftIcon() {

        if (iv_left != null) {
            // INVISIBLE rather than GONE keeps the frame's space in the layout.
            fl_left.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 隐藏右侧按钮
     */
    public void setHiddenRightIcon() {

        if (fl_right != null) {
            fl_right.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 设置左侧按钮的图标
     * 
     * @param resId
     */
    public void setLeftIcon(int resId) {

        if (iv_left != null) {

            // Shows the frame again in case an earlier hide call made it invisible.
            fl_left.setVisibility(View.VISIBLE);
            iv_left.setImageResource(resId);
        }

    }

    /**
     * 设置左侧按钮的点击事件
     * 
     * @param listener
     */
    public void setLeftOnClickListener(View.OnClickListener listener) {

        // isShown is false when this frame or any of its ancestors is not visible, so the frame is
        // forced VISIBLE here. setSelected(true) then puts it in the selected drawable state.
        if (!fl_left.isShown()) {
            fl_left.setVisibility(View.VISIBLE);
        }
        fl_left.setOnClickListener(listener);
        fl_left.setSelected(true);
    }

    /**
     * 设置右侧按钮的图标
     * 
     * @param resId
     */
    public void setRightIcon(int resId) {

        if (fl_right != null) {
            fl_right.setVisibility(View.VISIBLE);
            iv_right.setImageResource(resId);
        }
    }

    /**
     * 设置右侧按钮点击事件
     * 
     * @param listener
     */
    public void setRightOnClickListener(View.OnClickListener listener) {

        if (!fl_right.isShown()) {
            fl_right.setVisibility(View.VISIBLE);
        }
        fl_right.setOnClickListener(listener);
        fl_right.setSelected(true);
    }

    /**
     * @Description 替换事件
     * @param listener
     * @param resId
     */
    public void setRightOnClickListener(View.OnClickListener listener, int resId) {
        // The swap to the icon happens only when the frame is not currently shown. If it is
        // already shown, only the listener is replaced and resId is ignored.
        if (!fl_right.isShown()) {
            fl_right.setVisibility(View.VISIBLE);
            iv_right.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.GONE);
            iv_right.setImageResource(resId);
        }
        fl_right.setOnClickListener(listener);
    }

    /**
     * @Description 文字
     * @param listener
     * @param text
     */
    public void setRightOnClickListener(View.OnClickListener listener, String text) {
        // The same rule as the icon overload applies: the text is set, the icon hidden and the
        // text view shown only when the frame is not shown.
        if (!fl_right.isShown()) {
            fl_right.setVisibility(View.VISIBLE);
            iv_right.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(text);
        }
        fl_right.setOnClickListener(listener);
    }

    /**
     * 设置标题
     * 
     * @param resId
     */
    public void setTitle(int resId) {

        if (tv_titlebar != null) {
            tv_titlebar.setText(resId);
        }
    }

    /**
     * 设置标题
     * 
     * @param title
     */
    public void setTitle(CharSequence title) {
        if (tv_titlebar != null) {
            tv_titlebar.setText(title);
        }
    }

    /**
     * 设置标题背景
     * 
     * @param resId
     */
    public void setTitleBackground(int resId) {
        Drawable drawable;
        // The drawable is loaded before the null check, so an invalid resId throws even when there
        // is no title view.
        drawable = getResources().getDrawable(resId);
        if (tv_titlebar != null) {
            // The drawable goes above the title text as its top compound drawable at intrinsic
            // size, not behind the text.
            tv_titlebar.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    /**
     * @Description 标题样式
     * @param resId
     */
    public void setTitleStyle(int resId) {

        if (tv_titlebar != null) {
            tv_titlebar.setText(resId);
            // Loads the typeface from assets on every call. setTextSize(22) uses scaled-pixel
            // units.
            Typeface face = Typeface.createFromAsset(getResources().getAssets(), "fonts/font.TTF");
            tv_titlebar.setTypeface(face);
            tv_titlebar.setTextSize(22);
        }

    }

    /**
     * 设置Titlebar背景
     * 
     * @param resId
     */
    public void setTitlebarRes(int resId) {
        // Applies the background to the inner titlebar layout, not to this view itself.
        titlebar.setBackgroundResource(resId);
    }

}
