/*
 * Applies one fixed text color. The text-color icon goes on and the background icon off right
 * away, and the background reset and color are posted to the page.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

/**
 * 字体色1
 */
class WebViewJsFragmentTextGreyClickListener : View.OnClickListener {
    private val fragment: WebViewJsFragment

    constructor(fragment: WebViewJsFragment) {
        this.fragment = fragment
    }


    @SingleClick(interval = 200L)
    override fun onClick(v: View) {


        fragment.setDrawableTextColor(true)
        fragment.setDrawableTextBackground(false)
        // The background reset is queued ahead of the color in the same block.
        fragment.binding.webView.post {
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelBackgroundColor')")
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('textColor','#90949D')")
        }
        // Called synchronously, so the tab bar shows before the page gets either call.
        fragment.showTabBar()
    }


}
