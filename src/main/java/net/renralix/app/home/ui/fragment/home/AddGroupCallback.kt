/*
 * Builds a save request for a new OCI group from the add-group dialog's name and posts it through
 * the fragment's groups view model, bound to the fragment's lifecycle.
 */
package net.renralix.app.home.ui.fragment.home

import net.renralix.app.commonlibs.base.interfaces.dialog.GroupAddPopCallback
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest

class AddGroupCallback(private val fragment: HomeOciFragment) : GroupAddPopCallback {
    override fun inSubmit(groupId: String?, groupName: String) {
        val requestObj = SaveGroupRequest()
        // The dialog's groupId is ignored here; RenameGroupCallback is the one that passes it
        // through.
        requestObj.id = null
        requestObj.groupName = groupName
        requestObj.sort = 0
        requestObj.isOCI = true
        fragment.groupsViewModel
            .postApiSaveGroup(fragment.bindToLifecycle(), requestObj)
    }
}
