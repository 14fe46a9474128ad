/*
 * Applies one fixed text color. It marks the text-color icon on and the background icon off, then
 * tells the page to drop any background color and set this color.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

/**
 * 字体色3
 */
class WebViewJsFragmentTextBlueClickListener : View.OnClickListener {
    private val fragment: WebViewJsFragment

    constructor(fragment: WebViewJsFragment) {
        this.fragment = fragment
    }


    @SingleClick(interval = 200L)
    override fun onClick(v: View) {


        fragment.setDrawableTextColor(true)
        fragment.setDrawableTextBackground(false)
        // Both calls sit in one posted block, so the background reset reaches the page before the
        // color.
        fragment.binding.webView.post {
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelBackgroundColor')")
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('textColor','#1380FF')")
        }
        // Runs at once, before the posted JS calls.
        fragment.showTabBar()
    }


}
