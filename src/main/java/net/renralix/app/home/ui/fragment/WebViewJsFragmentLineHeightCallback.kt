/*
 * Passes the value submitted from a value dialog to the page in the fragment's WebView as a
 * lineHeight notification, run directly rather than posted.
 */
package net.renralix.app.home.ui.fragment

import net.renralix.app.commonlibs.base.actions.dialog.CommonValueDialogCallback

class WebViewJsFragmentLineHeightCallback(private val fragment: WebViewJsFragment) : CommonValueDialogCallback{

    override fun submit(content: String?) {

        fragment.binding.webView.loadUrl("javascript:window.__mxsNotification('lineHeight','${content}')")
    }
}
