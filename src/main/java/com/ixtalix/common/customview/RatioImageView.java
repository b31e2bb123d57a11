/*
 * ImageView that, given a nonzero width-to-height ratio from its first styled attribute or from
 * setRatio, forces its measured height to width divided by that ratio. It also darkens its
 * drawable with a gray multiply filter while pressed, and clears the filter on release or cancel.
 */
package com.ixtalix.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ixtalix.R;

/**
 * 根据比例改变高度的ImageView
 *
 */
public class RatioImageView extends ImageView {

    // 布局所需的宽/高比
    private float mRatio = 0;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the ratio from index 0 of the RatioImageView styleable. A missing attribute yields
        // 0, which leaves the height to the parent's spec.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RatioImageView);

        // 第一个属性：比例
        mRatio = a.getFloat(0, 0);

        a.recycle();
    }

    /**
     * This form reads no attributes, so mRatio stays 0 and the view measures like a plain
     * ImageView.
     */
    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height becomes an EXACTLY spec of width / mRatio, truncated: a width of 300 with a
        // ratio of 1.5 gives 200. With a ratio of 0, the incoming height spec passes through
        // unchanged.
        int height = mRatio != 0 ? MeasureSpec.makeMeasureSpec((int) (width / mRatio), MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, height);
    }

    /**
     * 按下时，控件变色
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                Drawable down = getDrawable();
                if (down != null)
                    down.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable up = getDrawable();
                if (up != null)
                    up.mutate().clearColorFilter();
                break;

            default:
                break;

        }
        return super.onTouchEvent(event);
    }

    public void setRatio(float ratio) {
        this.mRatio = ratio;
    }

}
