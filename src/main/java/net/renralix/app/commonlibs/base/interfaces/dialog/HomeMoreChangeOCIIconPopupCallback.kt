/*
 * Five callbacks, one per colour option including default, and none take arguments.
 */
package net.renralix.app.commonlibs.base.interfaces.dialog

interface HomeMoreChangeOCIIconPopupCallback {
    fun inChangeRed()
    fun inChangeGreen()
    fun inChangeBlue()
    fun inChangeDefault()
    fun inChangeYellow()
}
