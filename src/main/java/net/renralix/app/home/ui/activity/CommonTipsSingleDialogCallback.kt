/*
 * A dialog callback whose submit does nothing, for the single-button tips dialog.
 */
package net.renralix.app.home.ui.activity

import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback

class CommonTipsSingleDialogCallback : CommonDialogCallback {
    override fun submit() {

    }
}
