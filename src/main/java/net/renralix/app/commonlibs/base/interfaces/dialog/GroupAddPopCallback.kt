/*
 * Reports a group submission; the id may be null, the name may not.
 */
package net.renralix.app.commonlibs.base.interfaces.dialog

interface GroupAddPopCallback {
    fun inSubmit(groupId: String?, groupName: String)
}
