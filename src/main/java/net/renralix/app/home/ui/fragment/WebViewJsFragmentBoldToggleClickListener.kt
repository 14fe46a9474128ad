/*
 * Toggles bold based on the button's selected state. The bold icon is updated at once, and either
 * 'cancelMark' with 'bold' or plain 'bold' is posted to the editor page.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

class WebViewJsFragmentBoldToggleClickListener(private val fragment: WebViewJsFragment) : View.OnClickListener{

    @SingleClick(interval = 200L)
    override fun onClick(v: View) {

        // A selected button clears the bold icon and posts cancelBold; an unselected one sets it and
        // posts applyBold.
        if(v.isSelected){
            fragment.setDrawableBold(false)
            fragment.binding.webView.post { cancelBold(fragment) }
        }else{
            fragment.setDrawableBold(true)
            fragment.binding.webView.post { applyBold(fragment) }
        }

    }

    companion object {
        /**
         * Shows the tab bar after sending the command, which cancelBold does not do.
         */
        fun applyBold(fragment: WebViewJsFragment) {
            LogUtils.d("调用JS粗体")
            //调用富文本加粗
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('bold')")
            fragment.showTabBar()
        }

        fun cancelBold(fragment: WebViewJsFragment) {
            // Sends only the cancel command, because onClick cleared the icon before this runs.
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelMark','bold')")
        }
    }
}
