// Stand-in for com.gyso.treeview (not served by any registry here): a small working replacement written from the app's calls.
package com.gyso.treeview.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

/**
 * What a line needs to draw one parent-to-child connection: the canvas, a reusable paint and path,
 * the two holders and the connection points the layout manager chose (in the tree view's content
 * coordinates).
 */
public class DrawInfo {
    private final Canvas canvas;
    private final Paint paint;
    private final Path path;
    private final TreeViewHolder<?> fromHolder;
    private final TreeViewHolder<?> toHolder;
    private final PointF start;
    private final PointF end;

    public DrawInfo(Canvas canvas, Paint paint, Path path, TreeViewHolder<?> fromHolder,
                    TreeViewHolder<?> toHolder, PointF start, PointF end) {
        this.canvas = canvas;
        this.paint = paint;
        this.path = path;
        this.fromHolder = fromHolder;
        this.toHolder = toHolder;
        this.start = start;
        this.end = end;
    }

    public Canvas getCanvas() { return canvas; }

    public Paint getPaint() { return paint; }

    public Path getPath() { return path; }

    public TreeViewHolder<?> getFromHolder() { return fromHolder; }

    public TreeViewHolder<?> getToHolder() { return toHolder; }

    public PointF getStart() { return start; }

    public PointF getEnd() { return end; }
}
