/*
 * Builds a save request from a name typed into the add dialog and posts it through the activity's
 * groups view model. The request has a null id and sort 0.
 */
package net.renralix.app.home.ui.activity

import net.renralix.app.commonlibs.base.interfaces.dialog.GroupAddPopCallback
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest

class SimpleGroupAddCallback(private val activity: CatalogueTreeActivity) : GroupAddPopCallback {

    override fun inSubmit(groupId: String?, groupName: String) {

        val saveGroupRequest = SaveGroupRequest()
        saveGroupRequest.id = null
        saveGroupRequest.groupName = groupName
        // Sort is fixed at 0, while MainGroupAddCallback uses the size of its list.
        saveGroupRequest.sort = 0
        saveGroupRequest.isOCI = activity.isOCI
        activity.groupsViewModel.postApiSaveGroup(activity.bindToLifecycle(), saveGroupRequest)

    }

}
