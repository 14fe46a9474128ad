/*
 * Applies a background highlight in the fragment's editor. It posts 'cancelPointText' and then
 * 'backgroundColor' with a fixed hex value to the page.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

/**
 * 设置背景色5
 */
class WebViewJsFragmentBackgroundYellowClickListener : View.OnClickListener {
    private val fragment: WebViewJsFragment

    constructor(fragment: WebViewJsFragment) {
        this.fragment = fragment
    }


    @SingleClick(interval = 200L)
    override fun onClick(v: View) {


        fragment.setDrawableTextBackground(true)
        fragment.setDrawableTextColor(false)
        // Queued, so the icon updates and showTabBar take effect before either command reaches the
        // page.
        fragment.binding.webView.post {
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelPointText')")
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('backgroundColor','#FFF495')")
        }
        fragment.showTabBar()

    }


}
