/*
 * Notifies a caller that a dialog was submitted, with no value.
 */
package net.renralix.app.commonlibs.base.actions.dialog

interface CommonDialogCallback {
    fun submit()
}
