/*
 * Dialog submit callback that delivers one nullable string value to the caller.
 */
package net.renralix.app.commonlibs.base.actions.dialog

interface CommonValueDialogCallback {
    fun submit(value: String?)
}
