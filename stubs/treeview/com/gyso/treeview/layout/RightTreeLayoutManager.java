// Stand-in for com.gyso.treeview (not served by any registry here): a small working replacement written from the app's calls.
package com.gyso.treeview.layout;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.gyso.treeview.line.BaseLine;
import com.gyso.treeview.model.NodeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Root on the left, each level one column further right. Columns are as wide as their widest
 * node; siblings stack top to bottom and a parent sits centred beside its children.
 */
public class RightTreeLayoutManager extends TreeLayoutManager {

    /**
     * @param spaceParentToChild horizontal gap between levels, in dp
     * @param spacePeerToPeer    vertical gap between siblings, in dp
     * @param baseline           line used when the adapter's onDrawLine returns null
     */
    public RightTreeLayoutManager(Context context, int spaceParentToChild, int spacePeerToPeer, BaseLine baseline) {
        super(context, spaceParentToChild, spacePeerToPeer, baseline);
    }

    @Override
    public void performLayout(NodeModel<?> root, Map<NodeModel<?>, Rect> boxes) {
        List<Integer> columnWidths = new ArrayList<>();
        measureColumns(root, 0, boxes, columnWidths);
        int[] columnX = new int[columnWidths.size()];
        int x = 0;
        for (int d = 0; d < columnX.length; d++) {
            columnX[d] = x;
            x += columnWidths.get(d) + spaceParentToChild;
        }
        Map<NodeModel<?>, Integer> heights = new HashMap<>();
        subtreeHeight(root, boxes, heights);
        place(root, 0, 0, columnX, boxes, heights);
    }

    @Override
    public void connectionPoints(Rect from, Rect to, PointF start, PointF end) {
        start.set(from.right, from.exactCenterY());
        end.set(to.left, to.exactCenterY());
    }

    private void measureColumns(NodeModel<?> node, int depth, Map<NodeModel<?>, Rect> boxes, List<Integer> widths) {
        Rect r = boxes.get(node);
        int w = r == null ? 0 : r.width();
        if (widths.size() <= depth) widths.add(w);
        else if (widths.get(depth) < w) widths.set(depth, w);
        for (NodeModel<?> c : node.getChildNodes()) measureColumns(c, depth + 1, boxes, widths);
    }

    private int subtreeHeight(NodeModel<?> node, Map<NodeModel<?>, Rect> boxes, Map<NodeModel<?>, Integer> memo) {
        int own = boxes.get(node).height();
        int kids = childrenBlockHeight(node, boxes, memo);
        int h = Math.max(own, kids);
        memo.put(node, h);
        return h;
    }

    private int childrenBlockHeight(NodeModel<?> node, Map<NodeModel<?>, Rect> boxes, Map<NodeModel<?>, Integer> memo) {
        int sum = 0;
        int n = 0;
        for (NodeModel<?> c : node.getChildNodes()) {
            Integer h = memo.get(c);
            sum += h != null ? h : subtreeHeight(c, boxes, memo);
            n++;
        }
        return n == 0 ? 0 : sum + spacePeerToPeer * (n - 1);
    }

    private void place(NodeModel<?> node, int depth, int top, int[] columnX,
                       Map<NodeModel<?>, Rect> boxes, Map<NodeModel<?>, Integer> heights) {
        Rect box = boxes.get(node);
        int h = heights.get(node);
        int nodeH = box.height();
        List<? extends NodeModel<?>> children = node.getChildNodes();
        int centerY;
        if (children.isEmpty()) {
            centerY = top + h / 2;
        } else {
            int block = childrenBlockHeight(node, boxes, heights);
            int y = top + (h - block) / 2;
            for (NodeModel<?> c : children) {
                place(c, depth + 1, y, columnX, boxes, heights);
                y += heights.get(c) + spacePeerToPeer;
            }
            int first = boxes.get(children.get(0)).centerY();
            int last = boxes.get(children.get(children.size() - 1)).centerY();
            centerY = (first + last) / 2;
            centerY = Math.max(top + nodeH / 2, Math.min(top + h - (nodeH - nodeH / 2), centerY));
        }
        box.offsetTo(columnX[depth], centerY - nodeH / 2);
    }
}
