/*
 * Toast subclass that shows messages in a custom centered layout holding a text view and an
 * optional icon. The static showToast methods keep one shared instance in mToast. They build it
 * from the application context on first use, and afterwards they only replace its text and icon
 * visibility before showing it again. setText and setIcon need the view inflated by createToast
 * and throw if it or its child view is missing.
 */
package com.ixtalix.common.util;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalix.R;

/**
 * 吐司
 */

public class ToastUtils extends Toast {

    /**
     * TAG
     */
    @SuppressWarnings("unused")
    public static final String TAG = ToastUtils.class.getSimpleName();


    /**
     * Created lazily by the first showToast call and reused by every later one; nothing in this
     * class sets it back to null.
     */
    public static ToastUtils mToast;

    public ToastUtils(Context context) {
        super(context);
    }

    /**
     * Inflates the custom layout, fills its message view from a string resource and centers the
     * toast; the caller must still call show().
     */
    public static ToastUtils createToast(Context context, int resId, int duration) {
        ToastUtils toast = new ToastUtils(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.toast_msg);
        textView.setText(resId);

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);

        return toast;
    }

    /**
     * Same as the resource overload but takes the message text directly.
     */
    public static ToastUtils createToast(Context context, CharSequence text, int duration) {
        ToastUtils toast = new ToastUtils(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.toast_msg);
        textView.setText(text);

        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);

        return toast;
    }

    private void displayIcon() {
        ImageView img = (ImageView) getView().findViewById(R.id.toast_icon);
        img.setVisibility(View.VISIBLE);
    }

    private void hiddenIcon() {
        ImageView img = (ImageView) getView().findViewById(R.id.toast_icon);
        img.setVisibility(View.GONE);
    }

    private void setIcon(int resId) {
        if (getView() == null) {
            throw new RuntimeException("This Toast was not created with ToastUtils.createToast()");
        }
        ImageView img = (ImageView) getView().findViewById(R.id.toast_icon);
        if (img == null) {
            throw new RuntimeException("This Toast was not created with ToastUtils.createToast()");
        }
        img.setImageResource(resId);
    }

    public static void showToast(Context context, int resId) {
        if (mToast != null) {
            // Before Ice Cream Sandwich the reused toast is cancelled first; on later versions it
            // is shown again without cancelling.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mToast.cancel();
            }
        } else {
            // The application context keeps this long-lived static toast from holding on to the
            // calling Activity.
            mToast = ToastUtils.createToast(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        }


        // Toast.setText(int) resolves the resource and calls setText(CharSequence), which is
        // overridden below to write into the custom message view.
        mToast.setText(resId);
        // The icon is hidden because the shared toast may still show one from an earlier icon
        // call.
        mToast.hiddenIcon();
        mToast.show();
    }

    public static void showToast(Context context, int resId, String content) {
        if (mToast != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mToast.cancel();
            }
        } else {
            mToast = ToastUtils.createToast(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
        }

        // The icon view is made visible and then given its image; setIcon throws if the layout has
        // no icon view.
        mToast.displayIcon();
        mToast.setIcon(resId);
        mToast.setText(content);
        mToast.show();
    }

    public static void showToast(Context context, String content) {
        if (mToast != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mToast.cancel();
            }
        } else {
            mToast = ToastUtils.createToast(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
        }

        mToast.setText(content);
        mToast.hiddenIcon();
        mToast.show();
    }

    /**
     * Overrides Toast.setText, which only works with the default toast layout, so that it writes
     * into the custom message view instead.
     */
    @Override
    public void setText(CharSequence s) {
        if (getView() == null) {
            throw new RuntimeException("This Toast was not created with ToastUtils.createToast()");
        }
        TextView tv = (TextView) getView().findViewById(R.id.toast_msg);
        if (tv == null) {
            throw new RuntimeException("This Toast was not created with ToastUtils.createToast()");
        }
        tv.setText(s);
    }


}
