/*
 * Click hooks for LoadSir's network-error, timeout and empty state views.
 */
package net.renralix.app.commonlibs.base.actions.loadsir

interface OnLoadSirCallback {
    fun onNetErrorClick()
    fun onTimeOutClick()
    fun onEmptyClick()
}
