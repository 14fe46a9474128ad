/*
 * Default OnLoadSirCallback: error and empty taps do nothing, a timeout tap calls the overridable
 * onRefresh, and searchKey holds caller state.
 */
package net.renralix.app.commonlibs.base.actions.loadsir

open class LoadSirCallback : OnLoadSirCallback {
    override fun onNetErrorClick() {}
    override fun onEmptyClick() {}
    override fun onTimeOutClick() {
        onRefresh()
    }

    var searchKey: String? = null

    open fun onRefresh() {}
    fun onEmptyNoData() {}
}
