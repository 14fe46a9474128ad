// Stand-in for com.gyso.treeview (not served by any registry here): a small working replacement written from the app's calls.
package com.gyso.treeview;

/**
 * Editing handle of a GysoTreeView. The app only obtains and passes it around; no editing
 * operation is called, so none is provided.
 */
public class TreeViewEditor {
    private final GysoTreeView treeView;

    TreeViewEditor(GysoTreeView treeView) {
        this.treeView = treeView;
    }

    public GysoTreeView getTreeView() {
        return treeView;
    }
}
