/*
 * Action callbacks for a home "more" popup. Only two take arguments, so the handler must already
 * hold the item the popup acts on.
 */
package net.renralix.app.commonlibs.base.interfaces.dialog

import net.renralix.app.commonlibs.basebean.request.article.MarkIconRequest

interface HomeMorePopupCallback {
    fun inRename()
    fun inCopy()
    fun inDelete()
    fun inToFast()
    fun inShare()
    fun inExpand()
    fun inShrink()
    fun inChangeIcon()
    fun inMarked(markIconRequest:MarkIconRequest)
    /**
     * The task state may be null, so handlers need a null case.
     */
    fun inMarkedOCIFinished(taskState: Int?)
    fun inMove()
    fun inGroup()
    fun inMind()
}
