/*
 * Shows a web page inside a WebView under a title bar, reached through the route path on the
 * class. initViews fills the header and registers a global layout listener. The WebView itself is
 * set up later, through runInitView, which calls the private initWebView. initWebView applies the
 * settings, installs the clients and cookie policy, then loads webUrl. Page progress drives the
 * LoadSir state: a network-error view whose retry reloads the page, or the content.
 */
package net.renralix.app.home.ui.activity

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback
import net.renralix.app.commonlibs.base.actions.loadsir.NetErrorCallback
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.base.ui.GlobalLayoutListener
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.NetUtils
import net.renralix.app.databinding.ActivityWebviewBinding

@Route(path = "/App/WebViewActivity")
class WebViewActivity :
    BaseActivity<ActivityWebviewBinding>() {

    /**
     * Address passed to loadUrl at the end of initWebView; it must be non-null by then, because
     * the !! there throws on null.
     */
    @JvmField
    @Autowired
    var webUrl: String? = null

    /**
     * Fixed page title; when null or empty, the header shows nothing and the toolbar takes the
     * page's own title instead.
     */
    @JvmField
    @Autowired
    var webTitle: String? = null
    
    /**
     * Defaults to false, which hides both header icons unless a caller sets it to true.
     */
    @JvmField
    @Autowired
    var webTitleIcon: Boolean = false


    override fun setOnClickEvent() {
        binding.imgBack.setOnClickListener { finish() }
    }

    override fun initLoadSir() {
        setupLoadSir(
            binding.webView,
            object : LoadSirCallback() {
                // Reloading lets onProgressChanged check the network again once the page reaches
                // 90.
                override fun onNetErrorClick() {
                    binding.webView.reload()
                }

            })
    }

    override fun initViews() {
    
        // TextUtils.isEmpty is true for both null and "", so the header never shows the text
        // "null".
        binding.tvTitle.text = if (TextUtils.isEmpty(webTitle)) "" else webTitle
    
        if (webTitleIcon == false) {
            // INVISIBLE rather than GONE keeps the icons' layout space.
            binding.imgChange.visibility = View.INVISIBLE
            binding.imgMore.visibility = View.INVISIBLE
        }
        // 布局完成后再初始化 WebView
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(binding.root, WebViewLayoutListener(this))
        )
    }

    override fun initEvents() {
    }

    override fun initRequest() {
    }

    companion object {
        // Called by WebViewLayoutListener once the first layout pass is done.
        @JvmStatic
        fun runInitView(activity: WebViewActivity) {
            // Gives outside callers a route to initWebView while that method stays private.
            activity.initWebView()
        }
    }

    
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
    
        LogUtils.d("网页地址---", webUrl)
    
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.allowFileAccess = true
        // File access stays on for the WebView, but file: pages cannot reach other origins.
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.setGeolocationEnabled(true)
        binding.webView.settings.blockNetworkImage = false
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.allowFileAccessFromFileURLs = false
        
        //设置true才能打开Web的console, 低于29直接使用
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Only runs below API 29; on newer devices neither call is made.
            WebView.setWebContentsDebuggingEnabled(true)
            WebView.enableSlowWholeDocumentDraw();
        }
    
    
        // Returning false from both overloads lets the WebView handle every navigation itself
        // instead of handing it to the app. The String overload is the one used on older API
        // levels.
        binding.webView.webViewClient = object : WebViewClient() {
            
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: WebResourceRequest
            ): Boolean {
                return false
            }
            
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false
            }
            
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Load and HTTP errors are only logged; the error view comes solely from
                // onProgressChanged.
                LogUtils.e("onReceivedError", error?.description, error)
            }
            
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                LogUtils.e("onReceivedHttpError", errorResponse?.reasonPhrase, errorResponse)
            }
            
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                LogUtils.e("onReceivedSslError", error?.primaryError, error)
                // cancel() stops loading the resource whose certificate failed instead of
                // proceeding.
                handler?.cancel()
            }
            
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Below 90 nothing changes; for example, at 95 with no network the error view
                // shows. This callback can fire several times at or above 90, so the state may be
                // set repeatedly. loadService comes from setupLoadSir.
                if (newProgress >= 90) {
                    if (NetUtils.isNetworkAvailable()) {
                        loadService!!.showSuccess()
                    } else {
                        loadService!!.showCallback(NetErrorCallback::class.java)
                    }
                }
            }
    
            override fun onReceivedTitle(view: WebView, titleName: String) {
                super.onReceivedTitle(view, titleName)
                // Sets the toolbar, not tvTitle. With webTitle null and a page title of "Help",
                // the toolbar shows "Help"; a non-empty webTitle always wins.
                binding.toolbarWeb.title = if (TextUtils.isEmpty(webTitle)) titleName else webTitle
            }
        }
        // Compatibility mode lets the WebView load some http content on https pages.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // A failure from CookieManager is logged and setup continues, so the page still loads.
        try {
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        } catch (error: Throwable) {
            LogUtils.e("CookieInitError", error.message, error)
        }
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        // Loading comes last, so every request already sees the settings and clients set above.
        binding.webView.loadUrl(webUrl!!)
    }
}
