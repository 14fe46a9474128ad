/*
 * Chrome client for the activity's WebView: alerts are logged and confirmed at once, late loading
 * progress shows a success or network-error state, and the toolbar title is set.
 */
package net.renralix.app.home.ui.activity

import android.text.TextUtils
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import net.renralix.app.commonlibs.base.actions.loadsir.NetErrorCallback
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.NetUtils

class InitViewsWebChromeClient(activity: WebViewJsActivity) : WebChromeClient() {

    private val activity: WebViewJsActivity

    init {
        this.activity = activity
    }
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        LogUtils.d(url, message, result)
        // Confirming and returning true lets the page script go on without a native alert dialog.
        result.confirm()
        return true
    }

    override fun onProgressChanged(view: WebView, progress: Int) {
        super.onProgressChanged(view, progress)
        // This runs on each update from 90 on, so the state may be set more than once per load.
        if (progress >= 90){
            if (NetUtils.isNetworkAvailable()){
                activity.loadService!!.showSuccess()
            } else {
                activity.loadService!!.showCallback(NetErrorCallback::class.java)
            }
        }
    }

    override fun onReceivedTitle(view: WebView, titleName: String) {
        super.onReceivedTitle(view, titleName)
        // A non-empty webTitle overrides the page's own title.
        activity.binding.toolbarWeb.title = if (!TextUtils.isEmpty(activity.webTitle)) activity.webTitle else titleName
    }
}
