package net.renralix.app.home.ui.activity

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import net.renralix.app.commonlibs.configs.Constants
import net.renralix.app.commonlibs.utils.LogUtils

class  InitViewsWebViewClient :WebViewClient() {

    companion object {
        /** The web bundle's own files and the server's H5 pages: the only pages given the bridge. */
        fun isOwnPage(url: String?): Boolean =
            url != null && (url.startsWith("file://") || url.startsWith(Constants.BASE_H5_URL))
    }

    /**
     * The WebView loads the app's own pages itself; any other address is not loaded, so no outside
     * page reaches the bridge.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: WebResourceRequest): Boolean {
        return !isOwnPage(url.url.toString())
    }

    /**
     * Older overload, kept in step with the request-based one so all API levels behave alike.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return !isOwnPage(url)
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
