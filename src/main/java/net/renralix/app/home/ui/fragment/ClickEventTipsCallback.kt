/*
 * Dialog callback whose submit is empty, so confirming does nothing.
 */
package net.renralix.app.home.ui.fragment

import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback

class ClickEventTipsCallback : CommonDialogCallback {
    override fun submit() {

    }
}
