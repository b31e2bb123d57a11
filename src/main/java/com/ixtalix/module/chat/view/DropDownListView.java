package com.ixtalix.module.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtalix.R;

/**
 * A ListView with a header at the top: pulling the list down further than the header's height
 * while it shows its first row asks the listener for older rows, once at a time, until a refresh
 * reports that none were added.
 */
public class DropDownListView extends ListView {

    public interface OnDropDownListener {
        void onDropDown();
    }

    private OnDropDownListener onDropDownListener;
    private final View header;
    private final ProgressBar pb_drop_down;
    private final TextView tv_drop_down;
    private boolean isLoading = false;
    private boolean hasMore = true;
    /**
     * Where the current gesture was when the list was at its top; -1 while it wasn't.
     */
    private float topY = -1;

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = LayoutInflater.from(context).inflate(R.layout.view_drop_down_header, this, false);
        pb_drop_down = (ProgressBar) header.findViewById(R.id.pb_drop_down);
        tv_drop_down = (TextView) header.findViewById(R.id.tv_drop_down);
        addHeaderView(header, null, true);
    }

    public void setOnDropDownListener(OnDropDownListener listener) {
        onDropDownListener = listener;
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                topY = isAtTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (topY < 0 && isAtTop()) {
                    topY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (topY >= 0 && isAtTop() && ev.getY() - topY > getHeaderHeight()
                        && !isLoading && hasMore && onDropDownListener != null) {
                    isLoading = true;
                    pb_drop_down.setVisibility(View.VISIBLE);
                    tv_drop_down.setText(R.string.chat_drop_down_loading);
                    onDropDownListener.onDropDown();
                }
                topY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                topY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Ends the loading state of the header.
     */
    public void onDropDownComplete() {
        isLoading = false;
        pb_drop_down.setVisibility(View.GONE);
    }

    public int getHeaderHeight() {
        return header.getHeight();
    }

    /**
     * The number of rows the last refresh put above; 0 means the history has no more.
     */
    public void setOffset(int offset) {
        hasMore = offset > 0;
        tv_drop_down.setText(hasMore ? R.string.chat_drop_down_hint : R.string.chat_drop_down_no_more);
    }
}
