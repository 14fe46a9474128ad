// Stand-in for com.gyso.treeview (not served by any registry here): a small working replacement written from the app's calls.
package com.gyso.treeview.adapter;

import android.view.View;

import com.gyso.treeview.model.NodeModel;

/** The view shown for one node. */
public class TreeViewHolder<T> {
    private final View view;
    private final NodeModel<T> node;

    public TreeViewHolder(View view, NodeModel<T> node) {
        if (view == null) throw new IllegalArgumentException("view is null");
        this.view = view;
        this.node = node;
    }

    public View getView() {
        return view;
    }

    public NodeModel<T> getNode() {
        return node;
    }
}
