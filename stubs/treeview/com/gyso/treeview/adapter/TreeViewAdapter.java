// Stand-in for com.gyso.treeview (not served by any registry here): a small working replacement written from the app's calls.
package com.gyso.treeview.adapter;

import android.view.ViewGroup;

import com.gyso.treeview.line.BaseLine;
import com.gyso.treeview.model.NodeModel;
import com.gyso.treeview.model.TreeModel;

/**
 * Supplies a view holder per node. The tree view calls onCreateViewHolder then onBindViewHolder for
 * every node of the tree model, and onDrawLine for every parent-child pair (null = the layout
 * manager's default line).
 */
public abstract class TreeViewAdapter<T> {
    private TreeModel<T> treeModel;
    private Runnable observer;

    public TreeViewAdapter() {
    }

    public abstract TreeViewHolder<T> onCreateViewHolder(ViewGroup viewGroup, NodeModel<T> model);

    public abstract void onBindViewHolder(TreeViewHolder<T> holder);

    public abstract BaseLine onDrawLine(DrawInfo drawInfo);

    /** Replaces the tree and makes the attached tree view rebuild its node views. */
    public void setTreeModel(TreeModel<T> treeModel) {
        this.treeModel = treeModel;
        notifyDataSetChange();
    }

    public TreeModel<T> getTreeModel() {
        return treeModel;
    }

    /** Rebuilds every node view of the attached tree view. */
    public void notifyDataSetChange() {
        if (observer != null) observer.run();
    }

    /** Used by the tree view to hear about model changes; one observer at a time. */
    public void setDataSetObserver(Runnable observer) {
        this.observer = observer;
    }
}
