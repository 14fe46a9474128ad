/*
 * Routes row actions from the catalogue tree to CatalogueTreeActivity. Most actions first record
 * the clicked position in mPosition and set other shared fields, then call one of the activity's
 * methods.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.base.interfaces.CatalogueClickListener
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.basebean.respone.article.ChildrenResponse

class CatalogueTreeClickListener(val activity: CatalogueTreeActivity) : CatalogueClickListener {
    override fun onAdd(view: View, position: Int, childrenResponse: ChildrenResponse) {
        activity.mPosition = position
        // The new node goes one level below the clicked row, with that row as its parent. For
        // example, a row at level 2 gives a node at level 3. The clicked row's info and level must
        // be non-null, or the !! throws.
        activity.addTag = "Child"

        activity.addTreeResponse = TreeListResponse()
        activity.addTreeResponse!!.hasChildren = false
        activity.addTreeResponse!!.hasShow = false
        activity.addTreeResponse!!.parentId = childrenResponse.info!!.id
        activity.addTreeResponse!!.level = childrenResponse.level!!.plus(1)
        activity.addTreeResponse!!.iconType = 0
        activity.addTreeResponse!!.isOCI = false

        activity.setAddTree(activity.addTreeResponse!!, "新增子目录")
    }

    override fun onHidden(view: View, position: Int, childrenResponse: ChildrenResponse) {
        // This is the only action that passes position and the row straight on without storing
        // mPosition.
        activity.setHiddenList(position, childrenResponse)
    }

    override fun onMore(view: View, position: Int, childrenResponse: ChildrenResponse) {
        activity.mPosition = position
        // The popup gets the adapter's own item at this position, not the childrenResponse that
        // was passed in.
        activity.setMorePopup(activity.catalogueTreeAdapter!!.getItem(position))
    }

    override fun onShow(view: View, position: Int, childrenResponse: ChildrenResponse) {
        activity.mPosition = position
        // Children load one level deeper. Clicking a level 1 row sets mLevel to 2 before fetching
        // the tree list for that row's id.
        activity.mLevel = childrenResponse.level!!.plus(1)
        activity.treeListViewModel.getApiTreeList(activity.bindToLifecycle(), childrenResponse.info!!.id, false)
    }

}
