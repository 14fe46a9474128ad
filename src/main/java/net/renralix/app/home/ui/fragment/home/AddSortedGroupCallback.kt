/*
 * Handles the add-group dialog's submit by posting a new group whose sort value is the current
 * size of the supplied list.
 */
package net.renralix.app.home.ui.fragment.home

import net.renralix.app.commonlibs.base.interfaces.dialog.GroupAddPopCallback
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest

class AddSortedGroupCallback(private val fragment: HomeTreeFragment, private val list: List<*>) :
    GroupAddPopCallback {

    override fun inSubmit(groupId: String?, groupName: String) {
        val request = SaveGroupRequest().apply {
            this.id = null
            this.groupName = groupName
            // Only the list's size is read, so with 3 items the request carries sort 3.
            this.sort = list.size
            this.isOCI = false
        }
        fragment.groupsViewModel.postApiSaveGroup(fragment.bindToLifecycle(), request)
    }
}
