// Stand-in for com.littlejerk.rvdivider (not served by any registry here): a small working replacement written from the app's calls.
package com.littlejerk.rvdivider.builder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds a divider for a LinearLayoutManager list: a line {@code spacing} dp thick between items,
 * optionally also before the first and after the last, in a solid colour. The direction follows
 * the list's LinearLayoutManager orientation (vertical when the layout manager is not linear).
 */
public class XLinearBuilder {

    private final Context context;
    private float spacingDp;
    private boolean showFirstTopLine;
    private boolean showLastLine;
    private int color;

    public XLinearBuilder(Context context) {
        this.context = context;
    }

    /** Line thickness in dp. */
    public XLinearBuilder setSpacing(float spacingDp) {
        this.spacingDp = spacingDp;
        return this;
    }

    /** Also a line before the first item. */
    public XLinearBuilder setShowFirstTopLine(boolean show) {
        this.showFirstTopLine = show;
        return this;
    }

    /** Also a line after the last item. */
    public XLinearBuilder setShowLastLine(boolean show) {
        this.showLastLine = show;
        return this;
    }

    /** The line colour as an ARGB colour value (not a resource id). */
    public XLinearBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        float density = context.getResources().getDisplayMetrics().density;
        return new LinearDivider(Math.round(spacingDp * density), showFirstTopLine, showLastLine, color);
    }

    private static final class LinearDivider extends RecyclerView.ItemDecoration {
        private final int size;
        private final boolean first;
        private final boolean last;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect bounds = new Rect();

        LinearDivider(int size, boolean first, boolean last, int color) {
            this.size = size;
            this.first = first;
            this.last = last;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
        }

        private static boolean vertical(RecyclerView parent) {
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            return !(lm instanceof LinearLayoutManager)
                    || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        }

        private static int position(View view, RecyclerView parent) {
            int p = parent.getChildAdapterPosition(view);
            return p != RecyclerView.NO_POSITION ? p : parent.getChildLayoutPosition(view);
        }

        private boolean before(int position) {
            return position == 0 && first;
        }

        private boolean after(int position, int count) {
            return position < count - 1 || (position == count - 1 && last);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, 0);
            int position = position(view, parent);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int b = before(position) ? size : 0;
            int a = after(position, state.getItemCount()) ? size : 0;
            if (vertical(parent)) {
                outRect.set(0, b, 0, a);
            } else {
                outRect.set(b, 0, a, 0);
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            if (lm == null || size <= 0 || paint.getAlpha() == 0) {
                return; // a transparent line is spacing only
            }
            boolean vertical = vertical(parent);
            int count = state.getItemCount();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = position(child, parent);
                if (position == RecyclerView.NO_POSITION) {
                    continue;
                }
                lm.getDecoratedBoundsWithMargins(child, bounds);
                bounds.offset(Math.round(child.getTranslationX()), Math.round(child.getTranslationY()));
                if (vertical) {
                    if (before(position)) {
                        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.top + size, paint);
                    }
                    if (after(position, count)) {
                        canvas.drawRect(bounds.left, bounds.bottom - size, bounds.right, bounds.bottom, paint);
                    }
                } else {
                    if (before(position)) {
                        canvas.drawRect(bounds.left, bounds.top, bounds.left + size, bounds.bottom, paint);
                    }
                    if (after(position, count)) {
                        canvas.drawRect(bounds.right - size, bounds.top, bounds.right, bounds.bottom, paint);
                    }
                }
            }
        }
    }
}
