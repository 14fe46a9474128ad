/*
 * The tips-dialog callback used by doMind below Android 10; its submit does nothing.
 */
package net.renralix.app.home.ui.fragment.home

import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback

class TreeMindTipsCallback : CommonDialogCallback {
    override fun submit() {

    }

}
