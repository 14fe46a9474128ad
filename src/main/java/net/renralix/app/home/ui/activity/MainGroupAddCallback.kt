/*
 * Turns a group name typed into the add dialog into a save request. The request is posted through
 * the activity's groups view model and bound to the activity's lifecycle.
 */
package net.renralix.app.home.ui.activity

import net.renralix.app.commonlibs.base.interfaces.dialog.GroupAddPopCallback
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest

class MainGroupAddCallback(private val activity: CatalogueTreeActivity, private val list: List<*>) : GroupAddPopCallback {

    override fun inSubmit(groupId: String?, groupName: String) {

        val saveGroupRequest = SaveGroupRequest()
        // id stays null and groupId is ignored. The rename callback sends groupId instead.
        saveGroupRequest.id = null
        saveGroupRequest.groupName = groupName
        // The new group is sorted after the existing ones. For example, with 3 entries in list,
        // sort is 3.
        saveGroupRequest.sort = list.size
        saveGroupRequest.isOCI = activity.isOCI
        activity.groupsViewModel.postApiSaveGroup(activity.bindToLifecycle(), saveGroupRequest)

    }

}
