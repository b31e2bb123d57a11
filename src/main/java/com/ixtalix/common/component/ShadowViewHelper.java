/*
 * Puts a drop shadow behind a view: bindShadowHelper swaps the view's background for a
 * ShadowDrawable that paints a rectangle inset by the shadow offset, with a blurred shadow layer
 * filling the margin, and pads the view by the same offset so its content stays on the card.
 */
package com.ixtalix.common.component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Gives a view a drop shadow: its background becomes a card, inset by the shadow offset, that keeps
 * the view's background colour (white if it had none) and casts the shadow around it.
 */
public class ShadowViewHelper {

    public static void bindShadowHelper(ShadowProperty property, View view) {
        // Only a plain colour background keeps its colour; any other drawable or none gives white.
        int color = view.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) view.getBackground()).getColor() : Color.WHITE;
        int offset = property.getShadowOffset();
        // Shadow layers on shapes are drawn only in software rendering on many Android versions.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(property, color));
        view.setPadding(offset, offset, offset, offset);
    }

    private static class ShadowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int offset;

        ShadowDrawable(ShadowProperty property, int color) {
            offset = property.getShadowOffset();
            paint.setColor(color);
            paint.setShadowLayer(property.getShadowRadius(), 0, 0, property.getShadowColor());
        }

        @Override
        public void draw(Canvas canvas) {
            // With bounds 0 to 100 and offset 10 the card spans 10 to 90, leaving the margin for
            // the blur.
            canvas.drawRect(getBounds().left + offset, getBounds().top + offset,
                    getBounds().right - offset, getBounds().bottom - offset, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
