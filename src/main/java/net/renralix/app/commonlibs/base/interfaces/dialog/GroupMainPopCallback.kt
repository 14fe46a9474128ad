/*
 * Callbacks for selecting a group, with a nullable id and name, or for adding one.
 */
package net.renralix.app.commonlibs.base.interfaces.dialog

interface GroupMainPopCallback {
    fun inSelect(groupId: String?, groupName: String?)
    fun inAdd()
}
