/*
 * Sends 'paragraphFormat' with 'H5' to the editor page. Unlike H1 to H4, the command sits inline
 * in the posted lambda, with no companion function to call it from elsewhere.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.utils.LogUtils

/**
 * H5
 */
class WebViewJsFragmentH5ClickListener : View.OnClickListener {
    private val fragment: WebViewJsFragment

    constructor(fragment: WebViewJsFragment) {
        this.fragment = fragment
    }


    @SingleClick(interval = 200L)
    override fun onClick(v: View) {
        fragment.binding.webView.post {
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('paragraphFormat','H5')")
            fragment.showTabBar()
            LogUtils.d("调用H5")
        }
    }
}
