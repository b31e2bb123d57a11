/*
 * A ViewPager that turns pages on a timer: startAutoScroll posts a delayed message to a
 * main-looper handler, and each message moves one page and posts the next. Touch can pause the
 * loop on press and resume it on release, and detaching drops the pending message.
 * setAutoScrollDurationFactor swaps in a scroller that stretches page animations, and its duration
 * is added to the wait between moves.
 */
package com.ixtalix.common.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 自动轮播的ViewPager：按间隔翻页，可循环，触摸时可暂停
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Values for setDirection; any value other than LEFT moves forward.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    /**
     * At most one such message is pending, because sendScrollMessage removes the old one first.
     */
    private static final int SCROLL_WHAT = 0;

    private long interval = 1500;
    private int direction = RIGHT;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private boolean borderAnimation = true;
    /**
     * Checked in the handler, so a message arriving after a stop does nothing.
     */
    private boolean autoScroll;
    /**
     * Records that a touch caused the pause, so release resumes only a loop that was running.
     */
    private boolean stoppedByTouch;
    private DurationScroller scroller;
    /**
     * Runs on the main thread, so the setters and startAutoScroll may be called from any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCROLL_WHAT && autoScroll) {
                scrollOnce();
                // The wait counts the last page animation: interval 1500 and a 500 ms scroll give
                // 2000 ms; without the custom scroller it is just the interval.
                sendScrollMessage(interval + (scroller == null ? 0 : scroller.getDuration()));
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        sendScrollMessage(interval);
    }

    private void stopAutoScroll() {
        autoScroll = false;
        handler.removeMessages(SCROLL_WHAT);
    }

    private void sendScrollMessage(long delay) {
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, delay);
    }

    /**
     * Moves one page in the set direction; at either end it wraps when cycling, animated only with
     * border animation.
     */
    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With zero or one page nothing moves, though the handler keeps posting.
        if (count <= 1) {
            return;
        }
        // With 3 pages, moving right from item 2 gives 3, which wraps to 0; moving left from 0
        // gives -1, which wraps to 2.
        int next = direction == LEFT ? getCurrentItem() - 1 : getCurrentItem() + 1;
        if (next < 0 || next >= count) {
            if (cycle) {
                setCurrentItem(next < 0 ? count - 1 : 0, borderAnimation);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoScroll is left as it is; only startAutoScroll or a touch release posts a message
        // again.
        handler.removeMessages(SCROLL_WHAT);
        super.onDetachedFromWindow();
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    /**
     * Slows the page animation by the factor, through the pager's own scroller.
     */
    public void setAutoScrollDurationFactor(double factor) {
        try {
            // ViewPager's private scroller and interpolator are reached by reflection; a failure
            // is printed, not thrown.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // Reusing the pager's interpolator changes only the duration of each scroll.
            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null), factor);
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class DurationScroller extends Scroller {
        private final double factor;

        DurationScroller(Context context, Interpolator interpolator, double factor) {
            super(context, interpolator);
            this.factor = factor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // A factor of 2 turns 300 ms into 600 ms; below 1 pages move faster; the product is
            // truncated.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
