/*
 * Renames a group by posting the popup's groupId and new name as a save request through the
 * fragment's groups view model.
 */
package net.renralix.app.home.ui.fragment

import net.renralix.app.commonlibs.base.interfaces.dialog.GroupAddPopCallback
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest

class SimpleGroupRenameCallback(val fragment: TreeListFragment) : GroupAddPopCallback {

    override fun inSubmit(groupId: String?, groupName: String) {
        fragment.groupsViewModel.postApiSaveGroup(fragment.bindToLifecycle(), SaveGroupRequest().apply {
            // Unlike the add callbacks, which send a null id, this one uses the popup's id and
            // leaves sort unset.
            this.id = groupId
            this.groupName = groupName
        })
    }
}
