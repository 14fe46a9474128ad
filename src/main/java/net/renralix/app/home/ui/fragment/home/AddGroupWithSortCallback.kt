/*
 * Posts a new OCI group whose sort value places it after the groups already in the given list.
 */
package net.renralix.app.home.ui.fragment.home

import net.renralix.app.commonlibs.base.interfaces.dialog.GroupAddPopCallback
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest

class AddGroupWithSortCallback(private val fragment: HomeOciFragment, private val list: List<*>) : GroupAddPopCallback {
    override fun inSubmit(groupId: String?, groupName: String) {
        val requestObj = SaveGroupRequest()
        requestObj.id = null
        requestObj.groupName = groupName
        // The new group's sort is the list's current size. For example, 3 existing groups give
        // sort 3, one past the last zero-based index.
        requestObj.sort = list.size
        requestObj.isOCI = true
        fragment.groupsViewModel
            .postApiSaveGroup(fragment.bindToLifecycle(), requestObj)
    }
}
