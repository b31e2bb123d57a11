/*
 * ScrollView that stops intercepting a drag once its accumulated horizontal movement exceeds its
 * vertical movement, so children that scroll sideways keep the gesture.
 */
package com.ixtalix.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 重写onInterceptTouchEvent方法,当scrollview中存在gallery的时候，左右滑动gallery，
 */
public class ScrollViewExtend extends ScrollView {

    private float xDistance, yDistance, xLast, yLast;

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            xDistance = yDistance = 0f;
            xLast = event.getX();
            yLast = event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            final float curX = event.getX();
            final float curY = event.getY();

            // Totals absolute travel since ACTION_DOWN. Moves of (10,2) and then (8,3) give 18
            // against 5, so the child keeps the gesture.
            xDistance += Math.abs(curX - xLast);
            yDistance += Math.abs(curY - yLast);
            xLast = curX;
            yLast = curY;

            if (xDistance > yDistance) {
                return false;
            }
        }

        // Moves where vertical travel dominates, and all other actions, fall back to ScrollView's
        // own interception.
        return super.onInterceptTouchEvent(event);
    }
}
