/*
 * Callbacks for a group-choosing popup; all chosen ids arrive together as one LinkedList.
 */
package net.renralix.app.commonlibs.base.interfaces.dialog

import java.util.LinkedList

interface GroupChoosePopCallback {
    fun inAdd()
    fun inRename(groupId: String?, groupName: String?)
    fun inChoose(groupIds: LinkedList<String>)
}
