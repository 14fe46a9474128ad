/*
 * Supplies a common dialog callback whose submit handler performs no action.
 */
package net.renralix.app.home.ui.activity

import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback

class MindmapCommonTipsSingleDialogCallback : CommonDialogCallback {
    override fun submit() {

    }
}
