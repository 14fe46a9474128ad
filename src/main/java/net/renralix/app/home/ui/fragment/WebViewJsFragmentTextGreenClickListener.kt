/*
 * Applies one fixed text color from a swatch tap. The two page calls live in a companion function
 * that takes the fragment as its argument.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

/**
 * Colour swatch click: updates toolbar icons locally, then queues applyTextColor on the WebView.
 */
class WebViewJsFragmentTextGreenClickListener(private val fragment: WebViewJsFragment) : View.OnClickListener{

    @SingleClick(interval = 200L)
    override fun onClick(v: View) {

        fragment.setDrawableTextColor(true)
        //设置背景取消
        fragment.setDrawableTextBackground(false)

        // Only this call waits for the WebView's queue; the icon changes above have already
        // happened.
        fragment.binding.webView.post { applyTextColor(fragment) }

        // Runs before applyTextColor, since post only queues it.
        fragment.showTabBar()
    }

    companion object {
        /**
         * Sends the background reset and then the color, in that order, to the fragment's page.
         */
        fun applyTextColor(fragment: WebViewJsFragment) {
            //设置颜色
            fragment.binding.webView.loadUrl(
                "javascript:window.__mxsNotification('cancelBackgroundColor')"
            )
            fragment.binding.webView.loadUrl(
                "javascript:window.__mxsNotification('textColor','#529F38')"
            )
        }
    }
}
