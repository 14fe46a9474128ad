// Stand-in for com.gyso.treeview (not served by any registry here): a small working replacement written from the app's calls.
package com.gyso.treeview.layout;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.gyso.treeview.line.BaseLine;
import com.gyso.treeview.model.NodeModel;

import java.util.Map;

/** Decides where each node view goes and where the lines between them attach. */
public abstract class TreeLayoutManager {
    /** Gap between a parent and its children, in pixels. */
    protected final int spaceParentToChild;
    /** Gap between neighbouring siblings (and their subtrees), in pixels. */
    protected final int spacePeerToPeer;
    protected final BaseLine baseline;

    /** The two spaces are given in dp and converted with the context's display density. */
    protected TreeLayoutManager(Context context, int spaceParentToChildDp, int spacePeerToPeerDp, BaseLine baseline) {
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        this.spaceParentToChild = Math.round(spaceParentToChildDp * density);
        this.spacePeerToPeer = Math.round(spacePeerToPeerDp * density);
        this.baseline = baseline;
    }

    /** The line drawn when the adapter's onDrawLine returns null. */
    public BaseLine getBaseline() {
        return baseline;
    }

    public int getSpaceParentToChild() {
        return spaceParentToChild;
    }

    public int getSpacePeerToPeer() {
        return spacePeerToPeer;
    }

    /**
     * boxes holds, for every node reachable from root, a rect of the node view's measured size
     * at (0,0). Moves each rect to its place, with the whole tree's top-left corner at (0,0).
     */
    public abstract void performLayout(NodeModel<?> root, Map<NodeModel<?>, Rect> boxes);

    /** Sets the points where the line from a parent box to a child box starts and ends. */
    public abstract void connectionPoints(Rect from, Rect to, PointF start, PointF end);
}
