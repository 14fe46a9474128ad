package net.renralix.app.home.ui.activity

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import net.renralix.app.commonlibs.utils.LogUtils

class  InitViewsWebViewClient :WebViewClient() {

    /**
     * Returning false lets the WebView load every link itself instead of handing it to another
     * app.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: WebResourceRequest): Boolean {
        return false
    }

    /**
     * Older overload, kept in step with the request-based one so all API levels behave alike.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return false
    }

    /**
     * Load errors are only logged here; nothing is shown to the user.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        LogUtils.e("onReceivedError", error?.description, error)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        LogUtils.e("onReceivedHttpError", errorResponse?.reasonPhrase, errorResponse)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        LogUtils.e("onReceivedSslError", error?.primaryError,error)
        handler?.cancel()
    }
}
