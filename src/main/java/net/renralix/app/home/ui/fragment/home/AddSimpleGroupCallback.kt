/*
 * Handles the add-group dialog's submit by building a save request for a new group and posting it
 * through the fragment's groups view model.
 */
package net.renralix.app.home.ui.fragment.home

import net.renralix.app.commonlibs.base.interfaces.dialog.GroupAddPopCallback
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest

class AddSimpleGroupCallback(private val fragment: HomeTreeFragment) : GroupAddPopCallback {

    override fun inSubmit(groupId: String?, groupName: String) {
        val request = SaveGroupRequest().apply {
            // Unlike the rename callback, id stays null and the groupId argument is unused.
            this.id = null
            this.groupName = groupName
            this.sort = 0
            this.isOCI = false
        }
        fragment.groupsViewModel.postApiSaveGroup(fragment.bindToLifecycle(), request)
    }
}
