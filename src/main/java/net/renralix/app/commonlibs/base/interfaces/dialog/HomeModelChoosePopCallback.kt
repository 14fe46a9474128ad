/*
 * Reports one selection; both its id and its name may be null.
 */
package net.renralix.app.commonlibs.base.interfaces.dialog

interface HomeModelChoosePopCallback {
    fun inSelect(id: String?, name: String?)
}
