/*
 * Clears the toolbar's bold, background and text colour icons, then queues a single page command
 * that removes formatting from the edited content.
 */
package net.renralix.app.home.ui.fragment

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

class WebViewJsFragmentClearFormattingClickListener(private val fragment: WebViewJsFragment) : View.OnClickListener{

    @SingleClick(interval = 200L)
    override fun onClick(v: View) {
        // Bold, background and colour icons are all reset to off before clearFormatting is posted.
        fragment.setDrawableBold(false)
        //设置背景取消
        fragment.setDrawableTextBackground(false)
        //设置颜色取消
        fragment.setDrawableTextColor(false)

        fragment.binding.webView.post { clearFormatting(fragment) }
    }

    companion object {
        fun clearFormatting(fragment: WebViewJsFragment) {
            // Only one command is sent, with no cancel call ahead of it, and unlike most buttons
            // here showTabBar is not called afterwards.
            fragment.binding.webView.loadUrl(
                "javascript:window.__mxsNotification('clearFormatting')"
            )
        }
    }
}
