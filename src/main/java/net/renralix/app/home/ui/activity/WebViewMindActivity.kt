package net.renralix.app.home.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.http.SslError
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.liulishuo.okdownload.OkDownloadProvider

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.ArticleViewModel
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback
import net.renralix.app.commonlibs.base.actions.loadsir.NetErrorCallback
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog
import net.renralix.app.commonlibs.basebean.request.article.ArticleRenameRequest
import net.renralix.app.commonlibs.basebean.respone.common.Exts
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.DoubleClickHelper
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.ImageUtils
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.NetUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog
import net.renralix.app.databinding.ActivityWebviewMindBinding
import net.renralix.app.home.ui.fragment.WebViewJsFragment

import org.json.JSONObject

@Route(path = "/App/WebViewMindActivity")
class WebViewMindActivity : BaseActivity<ActivityWebviewMindBinding>() {

    /**
     * Filled by ARouter's Autowired injection from the route extra of the same name; initView
     * force-unwraps it, so a launch without it throws before the page loads.
     */
    @Autowired
    @JvmField
    var webUrl: String? = null

    /**
     * Not shown on this screen itself; treeList forwards it to the catalogue screen.
     */
    @Autowired
    @JvmField
    var webTitle: String? = null

    @Autowired
    @JvmField
    var webTitleIcon: Boolean = false

    /**
     * Forwarded as articleId by treeList; the bridge methods' own nodeId parameters shadow this
     * field inside them.
     */
    @Autowired
    @JvmField
    var nodeId: String? = null

    /**
     * Only read by treeList, which passes it on unchanged.
     */
    @Autowired
    @JvmField
    var isOCI: Boolean = false

    /**
     * Set to {"id","title"} just before each rename request so setApiDataRenameArticle can forward
     * it once articleRenameLive reports success; a second rename started before the first result
     * arrives overwrites it.
     */
    var jsonRenameObject: JSONObject? = null
    /**
     * The WebViewJsFragment currently in the fragmentView container, or null; onMindDetail
     * replaces it on each open and onSplitMindDetail clears it first.
     */
    var fragment: WebViewJsFragment? = null
    /**
     * Assigned in initEvents; any bridge call or FlowBus handler that reaches it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var articleViewModel: ArticleViewModel

    //隐藏软键盘
    private fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus
        if (view != null) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    //js交互的方法定义
    inner class JSBridge {
        //刷新
        @JavascriptInterface
        fun onMindRefresh(any: Any?) {
            // A null argument is logged as a placeholder text; the argument is otherwise ignored.
            LogUtils.d("*****调用刷新******", any ?: "空值，不处理")
            // Each of the four channels gets an empty string, so the payload carries no data;
            // posts run in this activity's lifecycleScope.
            FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
            FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
            FlowBus.with<String>("bus_fast_refresh_latest").post(lifecycleScope, "")
            FlowBus.with<String>("bus_refresh_catalogue_tree").post(lifecycleScope, "")
        }

        //返回
        @JavascriptInterface
        fun navBack() {
            // Called by page script to close this screen with no refresh signals, unlike
            // onMindDelParent.
            finish()
        }

        //关闭页面
        @JavascriptInterface
        fun onMindDelParent() {
            //关闭当前二级页面
            FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
            FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
            FlowBus.with<String>("bus_fast_refresh_latest").post(lifecycleScope, "")
            FlowBus.with<String>("bus_refresh_catalogue_tree").post(lifecycleScope, "")
            // Closes the screen after sending the same four refresh signals as onMindRefresh.
            finish()
        }

        //编辑器页面
        @JavascriptInterface
        fun onMindDetail(nodeId: String?, hasChildren: String?) {
            //获取主题参数
            val theme = when (appThemeModel) {
                "grey" -> "gray/1c1c1c"
                "white" -> "light/ffffff"
                else -> "dark/000000"
            }
            //拼接网页
            var webUrl =
                "?platform=android&version=${AppUtil.getVerName(OkDownloadProvider.context)}"
            val rootDir =
                OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix"
            // If getExternalFilesDir returns null, the safe call yields null and Kotlin's nullable
            // string plus turns rootDir into "null/renralix".
            webUrl =
                "file://${rootDir}/index.html#/editable/${BaseUtils.toURLEncoded(token)}/${nodeId}/${theme}${webUrl}"
            //判断是否分屏
            if (mindWindowModel) {
                //当前是分屏
                if (fragment == null) {
                    //右侧无栏目，需要新建
                    fragment = WebViewJsFragment(webUrl, "${nodeId}")
                    (activity() as FragmentActivity).supportFragmentManager.beginTransaction()
                        .add(binding.fragmentView.id, fragment!!).commitAllowingStateLoss()
                } else {
                    // Both branches build a new fragment; add is used when the pane is empty and
                    // replace when one is showing, so the container holds at most one.
                    // commitAllowingStateLoss lets the commit run even after state has been saved,
                    // at the cost of that change not being restored.
                    fragment = WebViewJsFragment(webUrl, "${nodeId}")
                    (activity() as FragmentActivity).supportFragmentManager.beginTransaction()
                        .replace(binding.fragmentView.id, fragment!!).commitAllowingStateLoss()
                }
            } else {
                //当前是全屏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Full-screen path. hasChildren is true only when the page passes exactly "1";
                    // fromPage tells the target which route opened it.
                    ARouter.getInstance().build("/App/WebViewJsActivity")
                        .withString("webUrl", webUrl)
                        .withString("webTitle", "")
                        .withString("treeId", nodeId)
                        .withBoolean("hasChildren", hasChildren == "1")
                        .withString("fromPage", "/App/WebViewMindActivity")
                        .navigation()
                } else {
                    // Below Android 10 (API 29) a one-button tip is shown instead of opening the
                    // editor. Bridge methods are called on a WebView background thread, so the
                    // dialog is built on the UI thread; its submit does nothing because the dialog
                    // only informs.
                    runOnUiThread {
                    CommonTipsSingleDialog(
                        this@WebViewMindActivity,
                        "提示",
                        "您当前使用的是Android低版本，此功能暂时无法适配",
                        object : CommonDialogCallback {
                            override fun submit() {
                            }
                        }).show()
                    }
                }

            }
        }

        //编辑器拆分
        @JavascriptInterface
        fun onSplitMindDetail(nodeId: String?, hasChildren: String?) {
            // Removes any pane first and clears the field, so the branch below always finds
            // fragment null and takes the add path.
            if (fragment != null) {
                (activity() as FragmentActivity).supportFragmentManager.beginTransaction()
                    .remove(fragment!!)
                    .commit()
                fragment = null
            }
            // The rest runs only when DoubleClickHelper.isOnDoubleClick(200) returns true;
            // otherwise the call ends with the pane just removed.
            if (DoubleClickHelper.isOnDoubleClick(200)) {
                //获取主题参数
                val theme = when (appThemeModel) {
                    "grey" -> "gray/1c1c1c"
                    "white" -> "light/ffffff"
                    else -> "dark/000000"
                }
                //拼接网页
                var webUrl =
                    "?platform=android&version=${AppUtil.getVerName(OkDownloadProvider.context)}"
                // Same URL construction and theme mapping as onMindDetail.
                val rootDir =
                    OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix"
                webUrl =
                    "file://${rootDir}/index.html#/editable/${BaseUtils.toURLEncoded(token)}/${nodeId}/${theme}${webUrl}"
                //判断是否分屏
                if (mindWindowModel) {
                    //当前是分屏
                    if (fragment == null) {
                        //右侧无栏目，需要新建
                        fragment = WebViewJsFragment(webUrl, "${nodeId}")
                        (activity() as FragmentActivity).supportFragmentManager.beginTransaction()
                            .add(binding.fragmentView.id, fragment!!).commitAllowingStateLoss()
                    } else {
                        fragment = WebViewJsFragment(webUrl, "${nodeId}")
                        (activity() as FragmentActivity).supportFragmentManager.beginTransaction()
                            .replace(binding.fragmentView.id, fragment!!).commitAllowingStateLoss()
                    }
                } else {
                    //当前是全屏
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Same routing and hasChildren rule as in onMindDetail's full-screen path.
                        ARouter.getInstance().build("/App/WebViewJsActivity")
                            .withString("webUrl", webUrl)
                            .withString("webTitle", "")
                            .withString("treeId", nodeId)
                            .withBoolean("hasChildren", hasChildren == "1")
                            .withString("fromPage", "/App/WebViewMindActivity")
                            .navigation()
                    } else {
                        runOnUiThread {
                        CommonTipsSingleDialog(
                            this@WebViewMindActivity,
                            "提示",
                            "您当前使用的是Android低版本，此功能暂时无法适配",
                            object : CommonDialogCallback {
                                override fun submit() {
                                }
                            }).show()
                        }
                    }
                }
            }
        }

        //重命名
        @JavascriptInterface
        fun onMindEditor(nodeId: String?, nodeTitle: String?) {
            // Dialog work must run on the UI thread. nodeTitle is force-unwrapped, so the page
            // must pass a non-null title or this block throws.
            runOnUiThread {
            EditPopupDialog(
                activity()!!,
                object : EditPopupCallback {
                    override fun submit(title: String?) {
                        // An empty or null title shows a toast and returns without sending any
                        // request.
                        if (TextUtils.isEmpty(title)) {
                            toast("请输入标题")
                            return
                        }
                        // The object is recorded before the request so the success observer in
                        // initEvents has the id and title to forward.
                        jsonRenameObject = JSONObject()
                        jsonRenameObject!!.put("id", nodeId)
                        jsonRenameObject!!.put("title", title)
                        LogUtils.d("----->$jsonRenameObject")
                        val renameRequest = ArticleRenameRequest(nodeId, title)
                        articleViewModel.postApiArticleRename(bindToLifecycle(), renameRequest)
                    }
                },
                "重命名文档",
                nodeTitle!!,
                false
            ).show()
            }
        }

        //下载图片
        @JavascriptInterface
        fun downloadImage(fileName: String?, base64: String?) {
            LogUtils.d("---imgInfo---", fileName, base64)
            // Empty or null image data shows a toast and saves nothing.
            if (!TextUtils.isEmpty(base64)) {
                // Observable.just(1) emits once, used only to move the save onto the io scheduler;
                // onComplete shows the success toast after onNext returns.
                Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Observer<Int> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(integer: Int) {
                            // Only the PNG data-URL prefix is stripped; data with any other prefix
                            // is passed on with its prefix. fileName must be non-null.
                            val base64Result = base64!!.replace("data:image/png;base64,", "")
                            ImageUtils.saveBase64AsImage(baseContext, base64Result, fileName!!)
                        }

                        override fun onError(e: Throwable) {
                            LogUtils.e("saveBase64AsImage", e.message, e)
                            toast("保存失败")
                        }

                        override fun onComplete() {
                            toast("保存成功")
                        }
                    })
            } else {
                toast("图片没生成，无法保存")
            }
        }

        //同步扩展信息
        @JavascriptInterface
        fun setExts(data: String) {
            // Expects JSON like {"id":"7","data":"{...}"}. org.json's optString returns a nested
            // object's string form too, so "data" may be either an object or a string. Missing
            // fields become "".
            try {
                val json = JSONObject(data)
                val articleId = json.optString("id", "")
                val exts = json.optString("data", "")
                var shareStatus: Exts
                // Empty or unparsable extension data falls back to a default Exts(), so an update
                // is still sent for the article.
                if (exts.isNotEmpty()) {
                    try {
                        shareStatus = Gson().fromJson(exts, Exts::class.java)
                    } catch (e: Exception) {
                        LogUtils.e("解析 Exts 失败", e)
                        shareStatus = Exts()
                    }
                } else {
                    shareStatus = Exts()
                }
                // The update goes out even when articleId is "", and the main list refresh is
                // posted right after.
                articleViewModel.postApiUpdateExts(bindToLifecycle(), articleId, shareStatus)
                FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
                LogUtils.d("setExts", "id: $articleId, exts: $shareStatus")
            } catch (e: Exception) {
                // Malformed outer JSON is only logged; no update or refresh is sent.
                LogUtils.e("解析 JSON 失败", e)
            }
        }

        //返回目录
        @JavascriptInterface
        fun treeList() {
            // Opens the catalogue with this screen's title, nodeId and isOCI.
            // navigation(activity()) is given the activity so the custom enter and exit animations
            // can be applied.
            ARouter.getInstance()
                .build("/App/CatalogueTreeActivity")
                .withString("webTitle", webTitle)
                .withString("articleId", nodeId)
                .withBoolean("isOCI", isOCI)
                .withTransition(R.anim.anim_down_to_up, R.anim.anim_up_to_down)
                .navigation(activity())
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        LogUtils.d("网页地址---", webUrl)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.allowUniversalAccessFromFileURLs = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.setGeolocationEnabled(true)
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.setAllowContentAccess(true)
        binding.webView.settings.allowFileAccessFromFileURLs = true
        // Exposes every @JavascriptInterface method of a new JSBridge as window.webkit, e.g. page
        // script calls webkit.navBack().
        binding.webView.addJavascriptInterface(JSBridge(), "webkit")
        // A transparent background lets the activity's own background show until the page paints.
        binding.webView.setBackgroundColor(getResColor(R.color.transparent))
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Both calls are static, process-wide WebView switches, so on these older versions they
        // affect every WebView in the app.
        if (Build.VERSION.SDK_INT < 29) {
            WebView.setWebContentsDebuggingEnabled(true)
            WebView.enableSlowWholeDocumentDraw()
        }

        //设置WebViewClient
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning true stops the WebView from loading the URL, and nothing else opens it
                // here; only URLs that isOwnPage accepts navigate inside this view.
                return !InitViewsWebViewClient.isOwnPage(request.url.toString())
            }

            // Older overload used by older WebView versions; it applies the same isOwnPage rule.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return !InitViewsWebViewClient.isOwnPage(url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError?
            ) {
                // Load errors are only logged; the loading layout is driven by onProgressChanged
                // instead.
                LogUtils.e("onReceivedError", error?.description, error)
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse?
            ) {
                LogUtils.e("onReceivedHttpError", errorResponse?.reasonPhrase, errorResponse)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError?
            ) {
                LogUtils.e("onReceivedSslError", error?.primaryError, error)
                // Any SSL error cancels that load.
                handler.cancel()
            }


        }

        //这是一款WebChromeClient的实现类
        binding.webView.webChromeClient = object : WebChromeClient() {
            //js的alert,需要webview这边处理的就写在里面

            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                LogUtils.d(url, message, result)
                // confirm() releases the page's blocked alert call; returning true suppresses the
                // default dialog, so alerts are only logged.
                result.confirm()
                return true
            }

            //现在网页加载的进度条
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Fires on every progress update of 90 or more (e.g. 90, then 100). The layout
                // switches to success when a network is available, otherwise to the net-error
                // view; loadService must already exist, which setupLoadSir in initConfig provides.
                if (newProgress >= 90) {
                    if (NetUtils.isNetworkAvailable()) {
                        loadService!!.showSuccess()
                    } else {
                        loadService!!.showCallback(NetErrorCallback::class.java)
                    }
                }
            }

            //获取到网页的title
            override fun onReceivedTitle(view: WebView, titleName: String) {
                super.onReceivedTitle(view, titleName)
            }


        }
        // Compatibility mode lets a secure page load some insecure subresources, as the platform
        // allows, instead of blocking all of them.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        try {
            // Cookie setup failures are caught and logged, so the page still loads.
            CookieManager.getInstance().apply {
                setAcceptCookie(true) //开启cookie支持
                setAcceptThirdPartyCookies(binding.webView, true) //开启第三方cookie支持
            }
        } catch (e: Throwable) {
            LogUtils.e("CookieInitError", e.message, e)
        }
        //自动播放音视频
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        // 加载网络页面
        binding.webView.loadUrl(webUrl!!)
        // Called after loadUrl; the method body is empty.
        initBridge()
    }

    //app内的bridge入口
    private fun initBridge() {

    }


    //通知H5和编辑器标题已重命名
    private fun setApiDataRenameArticle() {
        // 转义后放入JS单引号字符串
        val jsonText = jsonRenameObject.toString().replace("\\", "\\\\").replace("'", "\\'")
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again. E.g. title O'Neil gives {"id":"5","title":"O\'Neil"}, which stays
        // valid inside the single-quoted JS argument.
        binding.webView.loadUrl("javascript:window.__mxsNotification('mindRename','${jsonText}')")
        // Also posts the same object so other screens can update the title; the force-unwrap
        // relies on jsonRenameObject having been set before the request.
        FlowBus.with<JSONObject?>("bus_refresh_markdown_editor_title_id")
            .post(lifecycleScope, jsonRenameObject!!)
    }

    /**
     * Each handler is registered against this activity, which its lifecycle handling uses.
     */
    override fun initRequest() {
        //注册重新加载消息
        FlowBus.with<String>("bus_reload_minda").register(this) {
            // Reloads the page in place when another screen asks.
            binding.webView.reload()
        }
        //注册关闭消息
        FlowBus.with<String>("bus_finish_window_markdown").register(this) {
            (activity() as FragmentActivity).supportFragmentManager.beginTransaction()
                .remove(
                    (activity() as FragmentActivity).supportFragmentManager
                        .findFragmentById(binding.fragmentView.id)!!
                )
                .commit()
        }
        //注册重命名消息
        FlowBus.with<ArticleRenameRequest>("bus_refresh_mind_reload").register(this) {
            // Renames coming from other screens follow the same path as onMindEditor: record the
            // object, send the request, and let articleRenameLive trigger setApiDataRenameArticle.
            // The main list and catalogue tree are refreshed right away, without waiting for the
            // result.
            jsonRenameObject = JSONObject()
            jsonRenameObject!!.put("id", it.articleId)
            jsonRenameObject!!.put("title", it.title)
            LogUtils.d("----->$jsonRenameObject")
            articleViewModel.postApiArticleRename(bindToLifecycle(), it)
            FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
            FlowBus.with<String>("bus_refresh_catalogue_tree").post(lifecycleScope, "")
        }
        //注册分屏高度改变消息
        FlowBus.with<Int>("bus_draw_window_markdown").register(this) { drawFlag ->
            LogUtils.d("drawFlag--", drawFlag)
            // drawFlag 1 gives a 700dp pane; 2 and any other value give 400dp.
            val height: Int = when (drawFlag) {
                // A new LayoutParams object carries only the bottom constraint set below, so any
                // other constraints the container had in the layout are dropped.
                1 -> {
                    //分屏减小
                    ScreenUtil.dp2px(700f).toInt()
                }

                2 -> {
                    //分屏恢复
                    ScreenUtil.dp2px(400f).toInt()
                }

                else -> {
                    //默认
                    ScreenUtil.dp2px(400f).toInt()
                }
            }
            // 创建Fragment容器的布局参数
            val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            // 设置底部约束
            layoutParams.bottomToBottom = binding.clContent.id
            // 重新设置Fragment容器的布局参数
            binding.fragmentView.layoutParams = layoutParams
        }
    }

    /**
     * Sets status and navigation bar colours by appThemeModel; any value other than "grey",
     * "white" or "black" leaves the bars unconfigured.
     */
    override fun initConfig() {
        //设置沉浸式状态栏
        when (appThemeModel) {
            "grey" -> {
                // navigationBarDarkIcon is only set where ImmersionBar reports that dark
                // navigation icons are supported.
                if (ImmersionBar.isSupportNavigationIconDark()) {
                    ImmersionBar.with(this)
                        .statusBarColor(R.color.c_1c1c1c)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.c_1c1c1c)
                        .navigationBarDarkIcon(false)
                        .init()
                } else {
                    ImmersionBar.with(this)
                        .statusBarColor(R.color.c_1c1c1c)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.c_1c1c1c)
                        .init()
                }
            }

            "white" -> {
                // For "white", devices without dark-icon support get color_101218 navigation bars
                // instead of c_f0f0f0, with the status bar colour left unset.
                if (ImmersionBar.isSupportNavigationIconDark()) {
                    ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.c_f0f0f0)
                        .navigationBarDarkIcon(true)
                        .init()
                } else {
                    ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.color_101218)
                        .init()
                }
            }

            "black" -> {
                if (ImmersionBar.isSupportNavigationIconDark()) {
                    ImmersionBar.with(this)
                        .statusBarColor(R.color.c_000000)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.c_000000)
                        .navigationBarDarkIcon(false)
                        .init()
                } else {
                    ImmersionBar.with(this)
                        .statusBarColor(R.color.c_000000)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.c_000000)
                        .init()
                }
            }
        }

        //配置多状态布局
        setupLoadSir(binding.webView, object : LoadSirCallback() {
            // Tapping retry on the net-error view reloads the current page.
            override fun onNetErrorClick() {
                //执行刷新操作
                binding.webView.reload()
            }
        })
    }

    override fun initData() {

    }

    /**
     * The ViewModel is scoped to this activity; only a value of exactly true triggers the page
     * notification, so false or null is ignored.
     */
    override fun initEvents() {
        //ViewModel
        articleViewModel =
            ViewModelProvider(this).get(ArticleViewModel::class.java)

        //监听后台api返回，通知H5刷新内容
        articleViewModel.articleRenameLive.observe(this) {
            //重命名成功
            if (it == true) setApiDataRenameArticle()
        }
    }
}
