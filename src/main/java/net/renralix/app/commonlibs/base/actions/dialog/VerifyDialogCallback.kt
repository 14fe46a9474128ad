/*
 * Receives an entered non-null code on submit, plus a separate refresh request.
 */
package net.renralix.app.commonlibs.base.actions.dialog

interface VerifyDialogCallback {
    fun submit(code: String)
    fun refresh()
}
