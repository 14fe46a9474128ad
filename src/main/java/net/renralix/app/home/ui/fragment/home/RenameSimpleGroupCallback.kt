/*
 * Handles the group dialog's submit as a rename, posting a save request that carries the given
 * groupId and the new name.
 */
package net.renralix.app.home.ui.fragment.home

import net.renralix.app.commonlibs.base.interfaces.dialog.GroupAddPopCallback
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest

class RenameSimpleGroupCallback(private val fragment: HomeTreeFragment) : GroupAddPopCallback {

    override fun inSubmit(groupId: String?, groupName: String) {
        val request = SaveGroupRequest().apply {
            this.id = groupId
            this.groupName = groupName
            // sort is not assigned here, unlike the add callbacks.
            this.isOCI = false
        }
        fragment.groupsViewModel.postApiSaveGroup(fragment.bindToLifecycle(), request)
    }
}
