/*
 * Dialog callback whose submit is empty, so confirming runs nothing here.
 */
package net.renralix.app.home.ui.activity

import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback

class SwipeMenuTipsDialogCallback : CommonDialogCallback {

    override fun submit() {}

}
