/*
 * Creates a group from the add-group popup by posting a save request through the fragment's groups
 * view model, bound to its lifecycle.
 */
package net.renralix.app.home.ui.fragment

import net.renralix.app.commonlibs.base.interfaces.dialog.GroupAddPopCallback
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest

class SimpleGroupAddCallback(val fragment: TreeListFragment) : GroupAddPopCallback {

    override fun inSubmit(groupId: String?, groupName: String) {
        fragment.groupsViewModel.postApiSaveGroup(fragment.bindToLifecycle(), SaveGroupRequest().apply {
            this.id = null
            this.groupName = groupName
            // Sort is fixed at 0, unlike MainGroupAddCallback, which uses the list size.
            this.sort = 0
        })
    }
}
