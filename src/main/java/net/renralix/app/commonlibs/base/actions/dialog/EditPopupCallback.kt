/*
 * Same shape as CommonValueDialogCallback: an edit popup submits one nullable string.
 */
package net.renralix.app.commonlibs.base.actions.dialog

interface EditPopupCallback {
    fun submit(value: String?)
}
