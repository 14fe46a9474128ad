/*
 * Implements the common dialog callback with a submit that does nothing.
 */
package net.renralix.app.home.ui.fragment.home

import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback

class MindMapUnsupportedTipsCallback : CommonDialogCallback {
    override fun submit() {

    }
}
