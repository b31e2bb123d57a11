package com.ixtalix.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar that draws its progress as "n%" in a bubble above the thumb. The bubble and the text
 * can be shifted by their own paddings; the bar's padding leaves room for the bubble.
 */
public class NumberSeekBar extends SeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int imagePaddingLeft, imagePaddingTop;
    private int textPaddingLeft, textPaddingTop;

    public NumberSeekBar(Context context) {
        this(context, null);
    }

    public NumberSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubblePaint.setColor(0xFFFF8F00);
        setMax(100);
    }

    public void setTextSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * The bar's own padding; the top one should leave room for the bubble.
     */
    public void setMyPadding(int left, int top, int right, int bottom) {
        setPadding(left, (int) (top + textPaint.getTextSize() * 1.5f), right, bottom);
    }

    public void setImagePadding(int left, int top) {
        imagePaddingLeft = left;
        imagePaddingTop = top;
        invalidate();
    }

    public void setTextPadding(int left, int top) {
        textPaddingLeft = left;
        textPaddingTop = top;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getProgress() + "%";
        float textWidth = textPaint.measureText(text);
        float textHeight = textPaint.getTextSize();
        Rect thumb = getThumb() == null ? new Rect() : getThumb().getBounds();
        float centerX = getPaddingLeft() + thumb.centerX();
        float left = centerX - textWidth / 2 + imagePaddingLeft;
        float top = Math.max(0, getPaddingTop() - textHeight * 1.4f) + imagePaddingTop;
        canvas.drawRoundRect(new RectF(left - textHeight / 4, top, left + textWidth + textHeight / 4,
                top + textHeight * 1.3f), textHeight / 4, textHeight / 4, bubblePaint);
        canvas.drawText(text, left + textPaddingLeft, top + textHeight + textPaddingTop, textPaint);
    }
}
