/*
 * Sends a save request carrying the dialog's groupId and new name. Unlike the add callbacks, it
 * does not leave id null.
 */
package net.renralix.app.home.ui.activity

import net.renralix.app.commonlibs.base.interfaces.dialog.GroupAddPopCallback
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest

class SimpleGroupRenameCallback(private val activity: CatalogueTreeActivity) : GroupAddPopCallback {

    override fun inSubmit(groupId: String?, groupName: String) {

        val saveGroupRequest = SaveGroupRequest()
        saveGroupRequest.id = groupId
        saveGroupRequest.groupName = groupName
        // Sort is never set here, so it keeps SaveGroupRequest's own default.
        saveGroupRequest.isOCI = activity.isOCI
        activity.groupsViewModel.postApiSaveGroup(activity.bindToLifecycle(), saveGroupRequest)

    }

}
