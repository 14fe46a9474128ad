/*
 * Reports two events: a tapped item's nullable string, or a request to add.
 */
package net.renralix.app.commonlibs.base.actions.dialog

interface TipsDialogCallback {
    fun onItemClickEvent(value: String?)
    fun onAddTipsEvent()
}
