/*
 * One callback per icon option, with no arguments, so the method called is the choice.
 */
package net.renralix.app.commonlibs.base.interfaces.dialog

interface HomeMoreChangeIconPopupCallback {
    fun inChangeForest()
    fun inChangeBranch()
    fun inChangeFruit()
    fun inChangeTree()
}
