/*
 * Dialog callback whose submit is empty, so confirming runs no action here.
 */
package net.renralix.app.home.ui.activity

import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback

class CommonTipsDialogCallback : CommonDialogCallback {
    override fun submit() {}
}
