// Stand-in for com.gyso.treeview (not served by any registry here): a small working replacement written from the app's calls.
package com.gyso.treeview.line;

import com.gyso.treeview.adapter.DrawInfo;

/** Draws one connection between a parent node and a child node. */
public abstract class BaseLine {
    public abstract void draw(DrawInfo drawInfo);
}
