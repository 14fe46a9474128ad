// Stand-in for com.gyso.treeview (not served by any registry here): a small working replacement written from the app's calls.
package com.gyso.treeview.line;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.gyso.treeview.adapter.DrawInfo;

/** An S-shaped cubic curve from the parent's connection point to the child's, in one colour. */
public class SmoothLine extends BaseLine {
    private final int color;
    private final float width;

    /** @param width stroke width in pixels (0 draws a hairline) */
    public SmoothLine(int color, float width) {
        this.color = color;
        this.width = width;
    }



    @Override
    public void draw(DrawInfo info) {
        PointF s = info.getStart();
        PointF e = info.getEnd();
        Paint paint = info.getPaint();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        Path path = info.getPath();
        path.reset();
        path.moveTo(s.x, s.y);
        float midX = (s.x + e.x) / 2f;
        path.cubicTo(midX, s.y, midX, e.y, e.x, e.y);
        info.getCanvas().drawPath(path, paint);
    }
}
