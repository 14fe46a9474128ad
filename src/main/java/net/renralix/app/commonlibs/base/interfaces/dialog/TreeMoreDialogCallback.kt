/*
 * Three callbacks with no arguments, for a tree dialog's add, mind and search actions.
 */
package net.renralix.app.commonlibs.base.interfaces.dialog

interface TreeMoreDialogCallback {
    fun doAdd()
    fun doMind()
    fun doSearch()
}
