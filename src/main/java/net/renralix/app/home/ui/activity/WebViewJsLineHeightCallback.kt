/*
 * Sends the dialog's submitted value to the page as a lineHeight notification, inserted unchanged
 * into the JavaScript string; null becomes the text null.
 */
package net.renralix.app.home.ui.activity

import net.renralix.app.commonlibs.base.actions.dialog.CommonValueDialogCallback

class WebViewJsLineHeightCallback(private val activity: WebViewJsActivity) : CommonValueDialogCallback {
    override fun submit(content: String?) {
        activity.binding.webView.loadUrl("javascript:window.__mxsNotification('lineHeight','$content')")
    }
}
