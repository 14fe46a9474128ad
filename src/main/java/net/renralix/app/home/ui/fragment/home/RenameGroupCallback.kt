/*
 * Sends a save request that gives an existing OCI group the name entered in the dialog.
 */
package net.renralix.app.home.ui.fragment.home

import net.renralix.app.commonlibs.base.interfaces.dialog.GroupAddPopCallback
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest

class RenameGroupCallback(private val fragment: HomeOciFragment) : GroupAddPopCallback {
    override fun inSubmit(groupId: String?, groupName: String) {
        val requestObj = SaveGroupRequest()
        // The dialog's groupId is passed through, unlike in the add callbacks. Sort is never set,
        // so it keeps SaveGroupRequest's default.
        requestObj.id = groupId
        requestObj.groupName = groupName
        requestObj.isOCI = true
        fragment.groupsViewModel
            .postApiSaveGroup(fragment.bindToLifecycle(), requestObj)
    }
}
