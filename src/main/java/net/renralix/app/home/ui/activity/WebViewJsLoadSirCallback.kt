/*
 * When the user taps the network error view, reloads the activity's WebView to retry the page.
 */
package net.renralix.app.home.ui.activity

import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback

class WebViewJsLoadSirCallback(private val activity: WebViewJsActivity) : LoadSirCallback() {
    override fun onNetErrorClick() {
        activity.binding.webView.reload()
    }
}
