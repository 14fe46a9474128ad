// Stand-in for com.gyso.treeview (not served by any registry here): a small working replacement written from the app's calls.
package com.gyso.treeview.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One node of a tree: a value, its parent and its ordered children. */
public class NodeModel<T> {
    private T value;
    private NodeModel<T> parent;
    private final List<NodeModel<T>> children = new ArrayList<>();

    public NodeModel(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public NodeModel<T> getParentNode() {
        return parent;
    }

    public List<NodeModel<T>> getChildNodes() {
        return Collections.unmodifiableList(children);
    }

    /** Distance from the root (the root is 0). */
    public int getDeep() {
        int d = 0;
        for (NodeModel<T> p = parent; p != null; p = p.parent) d++;
        return d;
    }

    boolean isAncestorOf(NodeModel<T> other) {
        for (NodeModel<T> p = other; p != null; p = p.parent) {
            if (p == this) return true;
        }
        return false;
    }

    void attachChild(NodeModel<T> child) {
        if (child.parent != null) child.parent.children.remove(child);
        child.parent = this;
        children.add(child);
    }

    @Override
    public String toString() {
        return "NodeModel{" + value + "}";
    }
}
