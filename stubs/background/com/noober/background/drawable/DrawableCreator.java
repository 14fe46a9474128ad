// Stand-in for com.noober.background (not served by any registry here): a small working replacement written from the app's calls.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Builds shape drawables from code. */
public class DrawableCreator {

    private DrawableCreator() {
    }

    /** A rectangle GradientDrawable with optional corner radii, solid fill and stroke (all in pixels). */
    public static class Builder {
        private float cornersRadius;
        private float bottomLeftRadius;
        private float bottomRightRadius;
        private float topLeftRadius;
        private float topRightRadius;
        private boolean perCorner;
        private Integer solidColor;
        private int strokeColor;
        private float strokeWidth;

        public Builder() {
        }

        /** One radius for all four corners. */
        public Builder setCornersRadius(float radius) {
            this.cornersRadius = radius;
            this.perCorner = false;
            return this;
        }

        /** Per-corner radii, in this order: bottom-left, bottom-right, top-left, top-right. */
        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            this.bottomLeftRadius = bottomLeft;
            this.bottomRightRadius = bottomRight;
            this.topLeftRadius = topLeft;
            this.topRightRadius = topRight;
            this.perCorner = true;
            return this;
        }

        public Builder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            this.strokeWidth = width;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (perCorner) {
                // GradientDrawable wants x/y pairs clockwise from the top-left corner.
                drawable.setCornerRadii(new float[] {
                        topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius
                });
            } else if (cornersRadius > 0f) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (strokeWidth > 0f) {
                drawable.setStroke(Math.max(1, Math.round(strokeWidth)), strokeColor);
            }
            return drawable;
        }
    }
}
