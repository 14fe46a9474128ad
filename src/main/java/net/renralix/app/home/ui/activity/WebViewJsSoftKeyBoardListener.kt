/*
 * Reacts to the soft keyboard: hiding it calls hiddenTabBar with the activity's isShowMore flag,
 * showing it shows the tab bar and the save view in place of the back image.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.base.actions.other.SoftKeyBoardListener

class WebViewJsSoftKeyBoardListener(private val activity: WebViewJsActivity) : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    override fun keyBoardHide(height: Int) {
        activity.hiddenTabBar(activity.isShowMore)
    }

    override fun keyBoardShow(height: Int) {
        activity.showTabBar()
        activity.binding.itvSave.visibility = View.VISIBLE
        activity.binding.imgBack.visibility = View.INVISIBLE
        activity.binding.itvSave.text = ""
    }
}
