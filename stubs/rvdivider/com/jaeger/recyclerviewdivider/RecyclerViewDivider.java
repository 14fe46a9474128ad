// Stand-in for com.jaeger.recyclerviewdivider (not served by any registry here): a small working replacement written from the app's calls.
package com.jaeger.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid-colour divider line for a linear list. For a vertical list (ORIENTATION_VERTICAL) the
 * line is horizontal, spans the item width less marginLeft/marginRight, and the gap it sits in is
 * marginTop + size + marginBottom tall; a horizontal list is the same turned by 90 degrees.
 * Sizes and margins are in dp.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Context context;
    private final int orientation;
    private final int style;
    private final int colorRes;
    private final float sizeDp;
    private final float marginLeftDp;
    private final float marginRightDp;
    private final float marginTopDp;
    private final float marginBottomDp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    RecyclerViewDivider(Builder b) {
        this.context = b.context;
        this.orientation = b.orientation;
        this.style = b.style;
        this.colorRes = b.colorRes;
        this.sizeDp = b.sizeDp;
        this.marginLeftDp = b.marginLeftDp;
        this.marginRightDp = b.marginRightDp;
        this.marginTopDp = b.marginTopDp;
        this.marginBottomDp = b.marginBottomDp;
        paint.setStyle(Paint.Style.FILL);
    }

    private static int px(Context c, float dp) {
        return Math.round(dp * c.getResources().getDisplayMetrics().density);
    }

    /** The thickness of one gap along the list direction: the line plus the margins on its two sides. */
    private int gap(Context c) {
        if (orientation == Builder.ORIENTATION_VERTICAL) {
            return px(c, marginTopDp) + px(c, sizeDp) + px(c, marginBottomDp);
        }
        return px(c, marginLeftDp) + px(c, sizeDp) + px(c, marginRightDp);
    }

    private int position(View view, RecyclerView parent) {
        int p = parent.getChildAdapterPosition(view);
        return p != RecyclerView.NO_POSITION ? p : parent.getChildLayoutPosition(view);
    }

    private boolean lineBefore(int position) {
        return position == 0 && style == Builder.STYLE_BOTH;
    }

    private boolean lineAfter(int position, int count) {
        return position < count - 1 || (position == count - 1 && style == Builder.STYLE_BOTH);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = position(view, parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Context c = parent.getContext();
        int gap = gap(c);
        int count = state.getItemCount();
        int before = lineBefore(position) ? gap : 0;
        int after = lineAfter(position, count) ? gap : 0;
        if (orientation == Builder.ORIENTATION_VERTICAL) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm == null) {
            return;
        }
        Context c = parent.getContext();
        int color = ContextCompat.getColor(context != null ? context : c, colorRes);
        if ((color >>> 24) == 0) {
            return; // fully transparent: the gap is spacing only
        }
        paint.setColor(color);
        int size = px(c, sizeDp);
        int mLeft = px(c, marginLeftDp);
        int mRight = px(c, marginRightDp);
        int mTop = px(c, marginTopDp);
        int mBottom = px(c, marginBottomDp);
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = position(child, parent);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            lm.getDecoratedBoundsWithMargins(child, bounds);
            int tx = Math.round(child.getTranslationX());
            int ty = Math.round(child.getTranslationY());
            bounds.offset(tx, ty);
            if (orientation == Builder.ORIENTATION_VERTICAL) {
                int left = bounds.left + mLeft;
                int right = bounds.right - mRight;
                if (lineBefore(position)) {
                    int top = bounds.top + mTop;
                    canvas.drawRect(left, top, right, top + size, paint);
                }
                if (lineAfter(position, count)) {
                    int bottom = bounds.bottom - mBottom;
                    canvas.drawRect(left, bottom - size, right, bottom, paint);
                }
            } else {
                int top = bounds.top + mTop;
                int bottom = bounds.bottom - mBottom;
                if (lineBefore(position)) {
                    int left = bounds.left + mLeft;
                    canvas.drawRect(left, top, left + size, bottom, paint);
                }
                if (lineAfter(position, count)) {
                    int right = bounds.right - mRight;
                    canvas.drawRect(right - size, top, right, bottom, paint);
                }
            }
        }
    }

    public static class Builder {
        /** A horizontal list: vertical lines between columns (same value as RecyclerView.HORIZONTAL). */
        public static final int ORIENTATION_HORIZONTAL = 0;
        /** A vertical list: horizontal lines between rows (same value as RecyclerView.VERTICAL). */
        public static final int ORIENTATION_VERTICAL = 1;
        /** Lines only between items. */
        public static final int STYLE_BETWEEN = 0;
        /** Lines between items and also before the first and after the last. */
        public static final int STYLE_BOTH = 1;

        final Context context;
        int orientation = ORIENTATION_VERTICAL;
        int style = STYLE_BETWEEN;
        int colorRes = android.R.color.transparent;
        float sizeDp = 1f;
        float marginLeftDp;
        float marginRightDp;
        float marginTopDp;
        float marginBottomDp;

        /** {@code context} resolves the colour resource; when null the RecyclerView's context is used. */
        public Builder(Context context) {
            this.context = context;
        }

        /** ORIENTATION_VERTICAL or ORIENTATION_HORIZONTAL: the direction the list scrolls in. */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /** STYLE_BETWEEN or STYLE_BOTH. */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /** The line colour as a colour resource id. */
        public Builder setColorRes(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** Line thickness in dp. */
        public Builder setSize(float sizeDp) {
            this.sizeDp = sizeDp;
            return this;
        }

        public Builder setMarginLeft(float dp) {
            this.marginLeftDp = dp;
            return this;
        }

        public Builder setMarginRight(float dp) {
            this.marginRightDp = dp;
            return this;
        }

        public Builder setMarginTop(int dp) {
            this.marginTopDp = dp;
            return this;
        }

        public Builder setMarginBottom(float dp) {
            this.marginBottomDp = dp;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
