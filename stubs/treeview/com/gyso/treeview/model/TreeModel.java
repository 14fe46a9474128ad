// Stand-in for com.gyso.treeview (not served by any registry here): a small working replacement written from the app's calls.
package com.gyso.treeview.model;

import java.util.ArrayList;
import java.util.List;

/** A tree rooted at one node; children are attached with addNode. */
public class TreeModel<T> {
    private final NodeModel<T> root;

    public TreeModel(NodeModel<T> root) {
        if (root == null) throw new IllegalArgumentException("root is null");
        this.root = root;
    }

    public NodeModel<T> getRootNode() {
        return root;
    }

    /**
     * Appends children to parent, in order. A child that already has a parent is moved.
     * Calling it with no children changes nothing.
     */
    @SafeVarargs
    public final void addNode(NodeModel<T> parent, NodeModel<T>... children) {
        if (parent == null) throw new IllegalArgumentException("parent is null");
        if (children == null) return;
        for (NodeModel<T> child : children) {
            if (child == null) continue;
            if (child.isAncestorOf(parent)) {
                throw new IllegalArgumentException("adding " + child + " under " + parent + " would make a cycle");
            }
            parent.attachChild(child);
        }
    }

    /** Every node reachable from the root, parents before children (pre-order). */
    public List<NodeModel<T>> getAllNodes() {
        List<NodeModel<T>> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private void collect(NodeModel<T> node, List<NodeModel<T>> out) {
        out.add(node);
        for (NodeModel<T> c : node.getChildNodes()) collect(c, out);
    }
}
