/*
 * Shows a web page in a WebView inside a rounded, theme-coloured panel, and lets the page drive
 * the app through a JavaScript bridge named AppCall. The page's calls post refresh events on
 * FlowBus, open a local editable page in another routed screen, or open a rename dialog. A rename
 * sends a request through ArticleViewModel, and the result comes back on articleRenameLive. Only
 * on success is the saved node id and title pushed into the page and broadcast, and then the page
 * is reloaded. jsonRenameObject is the state shared between the dialog callback and that result
 * handler, so it is set before the request goes out.
 */
package net.renralix.app.home.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.okdownload.OkDownloadProvider
import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.ArticleViewModel
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback
import net.renralix.app.commonlibs.base.actions.loadsir.NetErrorCallback
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog
import net.renralix.app.commonlibs.basebean.request.article.ArticleRenameRequest
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.NetUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.databinding.ActivityCatalogueMindBinding
import org.json.JSONObject

@Route(path = "/App/CatalogueMindActivity")
class CatalogueMindActivity : BaseActivity<ActivityCatalogueMindBinding>() {

    @Autowired(name = "webUrl")
    @JvmField
    var webUrl: String? = null

    @Autowired(name = "webTitle")
    @JvmField
    var webTitle: String? = null

    lateinit var articleViewModel: ArticleViewModel

    /**
     * Tapping the net error view reloads the WebView, and onProgressChanged then chooses again
     * between the success and error views.
     */
    override fun initLoadSir() {
        setupLoadSir(binding.webView, object : LoadSirCallback() {
            override fun onNetErrorClick() {
                binding.webView.reload()
            }
        })
    }

    override fun initRequest() {

    }

    /**
     * Tapping the view outside the panel or the cancel icon just closes the screen.
     */
    override fun setOnClickEvent() {
        binding.view.setOnClickListener { finish() }
        binding.imgCancel.setOnClickListener { finish() }
    }

    // 网页通过 AppCall 调用的接口
    inner class JSBridge {
        /**
         * Posts four FlowBus events with empty payloads, then closes this screen.
         */
        @JavascriptInterface
        fun onMindDelParent() {
            FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
            FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
            FlowBus.with<String>("bus_fast_refresh_latest").post(lifecycleScope, "")
            FlowBus.with<String>("bus_finish_web_editor").post(lifecycleScope, "")
            finish()
        }

        @JavascriptInterface
        fun onMindDetail(nodeId: String?, hasChildren: String?) {
            // Turns the theme into a path segment, and any unknown theme falls back to dark, e.g.
            // "grey" gives "gray/1c1c1c".
            val appTheme = when (appThemeModel) {
                "white" -> "light/ffffff"
                "black" -> "dark/101218"
                "grey" -> "gray/1c1c1c"
                else -> "dark/101218"
            }
            var host = "?platform=android&version=${AppUtil.getVerName(OkDownloadProvider.context)}"
            host = "file://${OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath}/renralix/index.html#/editable/${BaseUtils.toURLEncoded(token)}/${nodeId}/${appTheme}${host}"
            val versionCode =  Build.VERSION.SDK_INT
            // Android 10 以下不支持本地页面编辑
            if (versionCode < Build.VERSION_CODES.Q) {
                runOnUiThread {
                 CommonTipsSingleDialog(this@CatalogueMindActivity, "提示", "您当前使用的是Android低版本，此功能暂时无法适配", object :
                    CommonDialogCallback {
                     override fun submit() {}
                 }).show()
                }
                return
            }
            // hasChildren arrives as a string, and only "1" becomes true, so null or "0" give
            // false.
            ARouter.getInstance()
                .build("/App/WebViewJsActivity")
                .withString("webUrl", host)
                .withString("webTitle", "")
                .withString("treeId", nodeId)
                .withBoolean("hasChildren", hasChildren == "1")
                .navigation()
        }

        @JavascriptInterface
        fun onMindEditor(nodeId: String?, nodeTitle: String?) {
            runOnUiThread {
            // nodeTitle!! throws if the page passes a null title, and that happens inside the
            // main-thread block.
            EditPopupDialog(activity()!!, object : EditPopupCallback {
                override fun submit(title: String?) {
                    // A null or empty title gives a toast and sends no request.
                    if (TextUtils.isEmpty(title)) {
                        toast("请输入标题")
                        return
                    }
                    // This is saved before the request so that setApiDataRenameArticle can replay
                    // it to the page. A second rename made before the first answer arrives
                    // replaces it.
                    jsonRenameObject = JSONObject().apply {
                        put("id", nodeId)
                        put("title", title)
                    }
                    LogUtils.d("----->${jsonRenameObject}")
                    val request = ArticleRenameRequest(nodeId, title)
                    articleViewModel.postApiArticleRename(bindToLifecycle(), request)
                }
            }, "重命名文档", nodeTitle!!, false).show()
            }
        }

        @JavascriptInterface
        fun onMindRefresh() {
            FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
            FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
            FlowBus.with<String>("bus_fast_refresh_latest").post(lifecycleScope, "")
        }
    }

    /**
     * Written only by the rename dialog's submit and read by setApiDataRenameArticle, so it stays
     * null until the first rename.
     */
    var jsonRenameObject : JSONObject? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // Only the two bottom corners are rounded, by 16dp. Grey uses the same fill colour as
        // black, and any other theme value leaves blContent's background unchanged.
        val cornerRadius = ScreenUtil.dp2px(16f)
        when (appThemeModel) {
            "black" -> {
                val drawable = DialogHelper.roundedBuilderPerCorner(
                    cornerRadius, // bottom left
                    cornerRadius, // bottom right
                    0f, // top left
                    0f // top right
                ).setSolidColor(getResColor(R.color.color_101218)).build()
                binding.blContent.background = drawable
            }

            "white" -> {
                val drawable = DialogHelper.roundedBuilderPerCorner(
                    cornerRadius, // bottom left
                    cornerRadius, // bottom right
                    0f, // top left
                    0f // top right
                ).setSolidColor(getResColor(R.color.c_ffffff)).build()
                binding.blContent.background = drawable
            }

            "grey" -> {
                val drawable = DialogHelper.roundedBuilderPerCorner(
                    cornerRadius, // bottom left
                    cornerRadius, // bottom right
                    0f, // top left
                    0f // top right
                ).setSolidColor(getResColor(R.color.color_101218)).build()
                binding.blContent.background = drawable
            }
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.setGeolocationEnabled(true)
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.useWideViewPort = true
        // This exposes the bridge as window.AppCall. It is registered before loadUrl so the page
        // has it from the first load.
        binding.webView.addJavascriptInterface(JSBridge(), "AppCall")
        binding.webView.setBackgroundColor(getResColor(R.color.transparent))
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webView.webChromeClient = object : WebChromeClient() {
            //js调用的alert方法是通过这个函数来调用的
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // Confirming and returning true ends the alert without showing a dialog, so the
                // page script carries on.
                LogUtils.d(url, message, result)
                result.confirm()
                return true
            }

            override fun onProgressChanged(view: WebView, progress: Int) {
                super.onProgressChanged(view, progress)
                // From 90% progress on, every progress callback sets the load state again: success
                // when the network is available, otherwise the net error view.
                if (progress >= 90) {
                    if (NetUtils.isNetworkAvailable()) {
                        loadService!!.showSuccess()
                    } else {
                        loadService!!.showCallback(
                            NetErrorCallback::class.java
                        )
                    }
                }
            }

            //接收title标题
            override fun onReceivedTitle(view: WebView, titleName: String) {
                super.onReceivedTitle(view, titleName)
            }
        }
        LogUtils.d("", webUrl)
        binding.webView.loadUrl(webUrl!!)
    }

    /**
     * Receives rename results. A false result only shows a toast. On success,
     * mindBtn('mindRename', ...) runs in the page with JSONObject.quote wrapping the JSON as one
     * JS string literal, e.g. {"id":"42","title":"Plan"} becomes
     * "{\"id\":\"42\",\"title\":\"Plan\"}". The object and a list refresh are then posted, and the
     * page reloads.
     */
    private fun setApiDataRenameArticle(aBoolean: Boolean) {
        toast(if (aBoolean) "重命名成功" else "重命名失败")
        if (!aBoolean) return
        LogUtils.d("********",jsonRenameObject)
        binding.webView.loadUrl("javascript:mindBtn('mindRename',${JSONObject.quote(jsonRenameObject.toString())})")

        FlowBus.with<JSONObject>("bus_refresh_markdown_editor_title_id").post(lifecycleScope,jsonRenameObject!!)
        FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
        binding.webView.reload()
    }

    override fun initViewModel() {
        articleViewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)
        // The observer is tied to this activity's lifecycle, so results reach
        // setApiDataRenameArticle only while the activity is at least started.
        articleViewModel.articleRenameLive.observe(this, Observer(::setApiDataRenameArticle))
    }
}
