/*
 * Callbacks with no arguments, one per share target plus one for cancel.
 */
package net.renralix.app.commonlibs.base.interfaces.dialog

interface SharePopupCallback {
    fun inShareWechat()
    fun inShareMoment()
    fun inShareLink()
    fun inShareCancel()
}
