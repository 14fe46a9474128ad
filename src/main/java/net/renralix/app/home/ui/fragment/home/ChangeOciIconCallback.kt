/*
 * Writes the colour picked in the change-icon popup into the fragment's shared Exts as
 * taskStateMark, then sends that whole Exts for the response's node id via getApiDataUpdateExts.
 * Each colour handler writes one fixed hex value, and the default handler clears it.
 */
package net.renralix.app.home.ui.fragment.home

import net.renralix.app.commonlibs.base.interfaces.dialog.HomeMoreChangeOCIIconPopupCallback
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse

class ChangeOciIconCallback(private val fragment: HomeOciFragment, private val response: TreeListResponse) : HomeMoreChangeOCIIconPopupCallback {
    override fun inChangeYellow() {
        fragment.exts?.taskStateMark = "#FFB800"
        // fragment.exts must already be set before any handler runs, since the update call takes
        // it as non-null.
        fragment.getApiDataUpdateExts(response.id, fragment.exts!!)
    }

    override fun inChangeGreen() {
        fragment.exts?.taskStateMark = "#2FFF82"
        fragment.getApiDataUpdateExts(response.id, fragment.exts!!)
    }

    override fun inChangeBlue() {
        fragment.exts?.taskStateMark = "#5ACBFF"
        fragment.getApiDataUpdateExts(response.id, fragment.exts!!)
    }

    override fun inChangeRed() {
        fragment.exts?.taskStateMark = "#E13737"
        fragment.getApiDataUpdateExts(response.id, fragment.exts!!)
    }

    override fun inChangeDefault() {
        // A null mark removes the colour instead of writing one.
        fragment.exts?.taskStateMark = null
        fragment.getApiDataUpdateExts(response.id, fragment.exts!!)
    }
}
