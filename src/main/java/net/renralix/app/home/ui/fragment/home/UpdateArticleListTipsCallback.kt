/*
 * A dialog callback whose submit is empty, so confirming triggers no further action.
 */
package net.renralix.app.home.ui.fragment.home

import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback

class UpdateArticleListTipsCallback : CommonDialogCallback {
    override fun submit() {
        //do nothing
    }
}
