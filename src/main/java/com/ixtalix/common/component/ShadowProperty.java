package com.ixtalix.common.component;

/**
 * Colour and blur radius of a view's drop shadow; the offset is the room the shadow takes on each
 * side of the view.
 */
public class ShadowProperty {
    private int shadowColor;
    private int shadowRadius;

    public ShadowProperty setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public ShadowProperty setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public int getShadowOffset() {
        return shadowRadius;
    }
}
