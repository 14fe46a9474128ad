/*
 * Callbacks for a "more" popup, including cancel and setting or cancelling important fruit.
 */
package net.renralix.app.commonlibs.base.interfaces.dialog

interface MorePopupCallback {
    fun inCancel()
    fun inDelete()
    fun inRename()
    fun inShare()
    fun inToFast()
    fun toImportantFruit()
    fun cancelImportantFruit()
}
