/*
 * Creates a new group when the add-group popup submits, posting a save request through the
 * fragment's groups view model bound to its lifecycle.
 */
package net.renralix.app.home.ui.fragment

import net.renralix.app.commonlibs.base.interfaces.dialog.GroupAddPopCallback
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest

class MainGroupAddCallback(val fragment: TreeListFragment, val list: List<*>) : GroupAddPopCallback {

    override fun inSubmit(groupId: String?, groupName: String) {
        fragment.groupsViewModel.postApiSaveGroup(fragment.bindToLifecycle(), SaveGroupRequest().apply {
            this.id = null
            this.groupName = groupName
            // Sort equals the list size, so three existing items give sort 3.
            this.sort = list.size
        })
    }
}
