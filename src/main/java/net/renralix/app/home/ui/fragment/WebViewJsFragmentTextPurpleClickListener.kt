/*
 * Applies one fixed text color by turning the text-color icon on and the background icon off, then
 * posting a background reset and the color to the page.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

/**
 * 字体色2
 */
class WebViewJsFragmentTextPurpleClickListener : View.OnClickListener {
    private val fragment: WebViewJsFragment

    constructor(fragment: WebViewJsFragment) {
        this.fragment = fragment
    }


    @SingleClick(interval = 200L)
    override fun onClick(v: View) {


        fragment.setDrawableTextColor(true)
        fragment.setDrawableTextBackground(false)
        // One posted block keeps the reset ahead of the color.
        fragment.binding.webView.post {
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('cancelBackgroundColor')")
            fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('textColor','#7640E7')")
        }
        // Not posted, so it runs before either page call.
        fragment.showTabBar()
    }


}
