/*
 * Hosts a WebView-based rich text editor and connects it to native toolbars, dialogs and network
 * calls. Native buttons drive the page by loading javascript: URLs that call
 * window.__mxsNotification with a command name and an optional argument. The page calls back
 * through the inner JSBridge, exposed as window.webkit, to report saves, title changes, clipboard
 * requests, mind map and catalogue navigation, and image downloads. View model results arrive
 * through LiveData observers registered in initEvents and are handled by the setApiData* methods
 * and getApiDataTreeList. Toolbar panels share state through isShowMore and showMoreType, which
 * buttons set before calling hideSoftKeyboard to pick which panel appears. Leaving goes through a
 * save round trip: a back press asks the page to save, the page answers with onMarkdownSave, and
 * the update response finishes the activity.
 */
package net.renralix.app.home.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.liulishuo.okdownload.OkDownloadProvider
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.HashMap
import net.renralix.app.R
import net.renralix.app.apilibs.interfaces.ApiOssService
import net.renralix.app.apilibs.viewmodels.ArticleViewModel
import net.renralix.app.apilibs.viewmodels.QuoteViewModel
import net.renralix.app.apilibs.viewmodels.SupportViewModel
import net.renralix.app.apilibs.viewmodels.TreeListViewModel
import net.renralix.app.commonlibs.base.actions.other.SoftKeyBoardListener
import net.renralix.app.commonlibs.base.adapter.tips.SymbolListAdapter
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog
import net.renralix.app.commonlibs.base.ui.dialog.LineHighPopupDialog
import net.renralix.app.commonlibs.base.ui.dialog.LoadingPopupDialog
import net.renralix.app.commonlibs.basebean.local.MindIdBean
import net.renralix.app.commonlibs.basebean.local.RecyclerDividerBean
import net.renralix.app.commonlibs.basebean.request.article.ArticleRenameRequest
import net.renralix.app.commonlibs.basebean.request.content.ContentRequest
import net.renralix.app.commonlibs.basebean.request.tips.QuoteSaveRequest
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.basebean.respone.article.Info
import net.renralix.app.commonlibs.basebean.respone.config.OssUploadResponse
import net.renralix.app.commonlibs.basebean.respone.tips.QuoteListResponse
import net.renralix.app.commonlibs.configs.DividerConstants
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ActivityStack
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.GlideEngine
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.views.RecyclerDividerUtils
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsDialog
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog
import net.renralix.app.databinding.ActivityWebviewJsBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import retrofit2.Retrofit

@Route(path = "/App/WebViewJsActivity")
class WebViewJsActivity : BaseActivity<ActivityWebviewJsBinding>() {

    /**
     * Read only by the delayed check in JSBridge.onMarkdownUpdate. When it is true, the save label
     * is hidden again and the back button is restored one second after a save notice.
     */
    var isSave: Boolean = false

    /**
     * Created in initSymbolAdapter and refilled by setApiDataQuoteList. The !! uses elsewhere
     * depend on initSymbolAdapter having run first from initViews.
     */
    var symbolListAdapter: SymbolListAdapter? = null

    /**
     * Path of the single picked image. It is written in setSelectImages and read back in
     * setApiDataOssUploadResponse once the upload signature arrives, so it carries the file across
     * the asynchronous signature request.
     */
    private var picLocalUrl: String? = null

    /**
     * hideSoftKeyboard switches on this value to decide which sub-panel of clMore becomes visible.
     * Any value outside 1 to 4 hides clMore entirely.
     */
    var showMoreType: Int = 0 //更多 0关闭更多,1新建,2背景色,3字体色,4符号

    /**
     * Set together with showMoreType by the panel buttons. hiddenTabBar takes the visibility
     * choice as its own parameter, so this field only records the state.
     */
    var isShowMore: Boolean = false

    /**
     * 页面地址
     */
    @JvmField
    @Autowired
    var webUrl: String? = null

    /**
     * 页面标题
     */
    @JvmField
    @Autowired
    var webTitle: String? = null

    /**
     * 页面标题图片
     */
    @JvmField
    @Autowired
    var webTitleIcon: Boolean = false

    /**
     * fromPage 哪个界面进入
     */
    @JvmField
    @Autowired
    var fromPage: String? = null

    @JvmField
    @Autowired
    var hasChildren: Boolean? = false

    /**
     * treeResponsePosition 在列表中所在的位置，标题更新时回传
     */
    @JvmField
    @Autowired
    var treeResponsePosition: Int? = -1

    /**
     * 是否显示思维导图与目录图标
     */
    @JvmField
    @Autowired
    var showIcon: Boolean? = true

    /**
     * Article or node id for this editor. It fills the mind map URL and the catalogue route, and
     * it is compared with the ids carried by FlowBus refresh events so that only events for this
     * article finish or reload the page.
     */
    @JvmField
    @Autowired
    var treeId: String? = null

    /**
     * Passed unchanged to the catalogue screen in JSBridge.treeList.
     */
    @JvmField
    @Autowired
    var isOCI: Boolean = false

    /**
     * The four view models are assigned in initEvents. Because they are lateinit, any method that
     * touches them before that throws.
     */
    private lateinit var articleViewModel: ArticleViewModel
    private lateinit var quoteViewModel: QuoteViewModel
    private lateinit var supportViewModel: SupportViewModel
    lateinit var treeListViewModel: TreeListViewModel
    /**
     * Shared by the image flow: shown after a picture is picked and dismissed when the upload
     * signature response comes back.
     */
    val loadingPopupDialog: LoadingPopupDialog by lazy { LoadingPopupDialog(this) }

    /**
     * The result is not returned here; it arrives through quoteListLive and is rendered by
     * setApiDataQuoteList.
     */
    private fun getApiDataQuoteList() {
        quoteViewModel.getApiQuoteList(bindToLifecycle())
    }

    /**
     * Success comes back through saveQuoteLive and is handled by setApiDataQuoteSave, which
     * requests the list again.
     */
    fun getApiDataQuoteSave(quoteSaveRequest: QuoteSaveRequest) {
        quoteViewModel.postApiSaveQuote(bindToLifecycle(), quoteSaveRequest)
    }

    /**
     * Invoked for each treeListLive emission. The list argument is not read; only the token,
     * treeId and current theme go into the mind map URL.
     */
    private fun getApiDataTreeList(list: List<TreeListResponse>) {
        // Maps the app theme to the page's theme path segment. "black" and any unknown value fall
        // through to the dark segment.
        val themeCss = when (appThemeModel) {
            "white" -> {
                "light/ffffff"
            }

            "grey" -> {
                "gray/1c1c1c"
            }

            else -> {
                "dark/000000"
            }
        }
        // Query string appended after the route, giving the page the platform name and the app's
        // version name.
        val version = "?platform=android&version=${AppUtil.getVerName(OkDownloadProvider.context)}"
        // The editor pages are served from a renralix folder inside the app's external Documents
        // directory.
        val path = "${OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath}/renralix"

        val webUrl = "file://$path/index.html#/mindmap/${BaseUtils.toURLEncoded(token)}/$treeId/$themeCss$version"
        // API 29 and above open the mind map screen; older devices only see a notice dialog.
        if (Build.VERSION.SDK_INT >= 29) {
            ARouter.getInstance().build("/App/WebViewMindActivity").withString("webUrl", webUrl)
                .withString("webTitle", webTitle).withString("nodeId", treeId).navigation()
        } else {
            CommonTipsSingleDialog(
                this, "提示", "您当前使用的是Android低版本，此功能暂时无法适配", GetApiDataTreeListCommonTipsSingleDialogCallback()
            ).show()
        }
    }

    /**
     * Builds the divider for the quote list: a line of width 1 drawn between items and inset by 16
     * on both sides. Only the "white" theme gets the lighter colour; every other theme shares one
     * colour.
     */
    private fun getRecyclerDivider(): RecyclerDividerBean {
        val dividerLine = 16f
        return RecyclerDividerBean().apply {
            dividerColor = when (appThemeModel) {
                "white" -> R.color.c_efefef
                "black" -> R.color.color_606060
                "grey" -> R.color.color_606060
                else -> R.color.color_606060
            }
            dividerWidth = 1f
            dividerOrientation = DividerConstants.DIV_VERTICAL
            dividerStyle = DividerConstants.DIV_STYLE_BETWEEN
            dividerLeft = dividerLine
            dividerRight = dividerLine
        }
    }

    /**
     * Shows or hides the whole formatting area, and in both cases resets the heading and font
     * submenus to invisible so the next show starts with them closed. clMarkdown uses INVISIBLE
     * and keeps its layout space, while clMore uses GONE.
     */
    fun hiddenTabBar(isShowMore: Boolean) {
        if (isShowMore) {
            binding.clMarkdown.visibility = View.VISIBLE
            binding.clMore.visibility = View.VISIBLE
        } else {
            binding.clMarkdown.visibility = View.INVISIBLE
            binding.clMore.visibility = View.GONE
        }
        binding.clMarkdownText.visibility = View.INVISIBLE
        binding.clMarkdownFont.visibility = View.INVISIBLE
    }

    /**
     * Hides the keyboard and then reveals the extra panel chosen by showMoreType, so callers must
     * set showMoreType first.
     */
    fun hideSoftKeyboard(activity: Activity) {
        // 关闭软键盘
        activity.currentFocus?.let {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            // For types 1 to 4, exactly one of the four sub-panels becomes visible and the other
            // three are set to GONE, so switching between them never leaves two open.
            when (showMoreType) {
                1 -> {
                    //更多,1新建
                    binding.clMoreSetting.visibility = View.VISIBLE
                    binding.clMoreColorBg.visibility = View.GONE
                    binding.clMoreColorText.visibility = View.GONE
                    binding.clMoreSymbol.visibility = View.GONE
                }

                2 -> {
                    //背景
                    binding.clMoreSetting.visibility = View.GONE
                    binding.clMoreColorBg.visibility = View.VISIBLE
                    binding.clMoreColorText.visibility = View.GONE
                    binding.clMoreSymbol.visibility = View.GONE
                }

                3 -> {
                    //字体色,3字体色
                    binding.clMoreSetting.visibility = View.GONE
                    binding.clMoreColorBg.visibility = View.GONE
                    binding.clMoreColorText.visibility = View.VISIBLE
                    binding.clMoreSymbol.visibility = View.GONE
                }

                4 -> {
                    //符号,4符号
                    binding.clMoreSetting.visibility = View.GONE
                    binding.clMoreColorBg.visibility = View.GONE
                    binding.clMoreColorText.visibility = View.GONE
                    binding.clMoreSymbol.visibility = View.VISIBLE
                    //获取接口
                    getApiDataQuoteList()
                }

                else -> {
                    // Type 0 means no extra panel, so the container itself is hidden.
                    binding.clMore.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Wires every toolbar button. Most of them only inject a javascript: URL, so the page does the
     * formatting and no native state changes.
     */
    private fun initBridge() {
        //撤销
        binding.imgUndo.setSingleClickListener {
            LogUtils.d("撤销")
            // Undo and redo call the browser's document.execCommand directly instead of the page's
            // notification function.
            binding.webView.loadUrl("javascript:document.execCommand('undo')")
        }

        //恢复
        binding.imgRedo.setSingleClickListener {
            LogUtils.d("恢复")
            binding.webView.loadUrl("javascript:document.execCommand('redo')")
        }

        //加粗
        binding.ibMarkdownBold.setSingleClickListener {
            LogUtils.d("调用加粗")
            // Each format command goes to window.__mxsNotification as its first argument. The
            // second argument is the style value, which is empty or 'default' when the command
            // needs none.
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatBold', '')")
        }

        //斜体
        binding.ibMarkdownFontItalic.setSingleClickListener {
            LogUtils.d("斜体")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatItalic')")
        }

        //标题
        binding.ibMarkdownTextOne.setSingleClickListener {
            LogUtils.d("标题h1")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatH1', 'default')")
        }

        binding.ibMarkdownTextTwo.setSingleClickListener {
            LogUtils.d("标题h2")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatH2', 'default')")
        }

        binding.ibMarkdownTextThree.setSingleClickListener {
            LogUtils.d("标题h3")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatH3', 'default')")
        }

        binding.ibMarkdownTextFour.setSingleClickListener {
            LogUtils.d("标题h4")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatH4', 'default')")
        }

        binding.ibMarkdownTextFive.setSingleClickListener {
            LogUtils.d("标题h5")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatH5', 'default')")
        }

        binding.ibMarkdownFontMiddle.setSingleClickListener {
            LogUtils.d("居中加载")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatAlignCenter', '')")
        }

        // Closes the formatting area and the keyboard together, and clears isShowMore so the
        // recorded state matches.
        binding.ibMarkdownKeyboard.setSingleClickListener {
            isShowMore = false
            hiddenTabBar(false)
            hideSoftKeyboard(activity()!!)
        }

        // Saving is handled by SaveContentClickListener, which is given the activity.
        binding.itvSave.setSingleClickListener(SaveContentClickListener(this))

        // The panel buttons share one pattern: record isShowMore and the panel type, then call
        // hideSoftKeyboard, which opens the matching sub-panel as the keyboard goes away.
        binding.ibMarkdownBgOld.setSingleClickListener {
            LogUtils.d("调用背景色")
            isShowMore = true
            showMoreType = 2
            hideSoftKeyboard(activity()!!)
        }

        //预设背景
        binding.ibMarkdownColorBackground.setSingleClickListener {
            LogUtils.d("背景")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatBackColor','#f6FFb2')")

        }
        binding.ibColorBg7.setSingleClickListener {
            LogUtils.d("背景7")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatBackColor','#00bae2')")
        }
        binding.ibColorBg6.setSingleClickListener {
            LogUtils.d("背景6")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatBackColor','#aee1e6')")
        }

        binding.ibColorBg5.setSingleClickListener {
            LogUtils.d("背景5")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatBackColor','#fec61d')")
        }

        binding.ibColorBg4.setSingleClickListener {
            LogUtils.d("背景4")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatBackColor','#0080ff')")
        }

        binding.ibColorBg3.setSingleClickListener {
            LogUtils.d("背景3")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatBackColor','#f6ffb2')")
        }

        binding.ibColorBg2.setSingleClickListener {
            LogUtils.d("背景2")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatBackColor','#c7c7dd')")
        }

        binding.ibColorBg1.setSingleClickListener {
            LogUtils.d("背景1")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatBackColor','#7effd0')")
        }

        // Opens the text colour palette (type 3) in the same way the background palette is opened.
        binding.ibMarkdownTextColor.setSingleClickListener {
            LogUtils.d("调用字体颜色")
            isShowMore = true
            showMoreType = 3
            hideSoftKeyboard(activity()!!)
        }

        //颜色
        binding.ibMarkdownColorText.setSingleClickListener {
            LogUtils.d("调用文字预设颜色")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatForeColor', '#FF0000')")
        }
        binding.ibColorText7.setSingleClickListener {
            LogUtils.d("字体颜色7")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatForeColor','#00B9A7')")
        }
        binding.ibColorText6.setSingleClickListener {
            LogUtils.d("字体颜色6")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatForeColor','#29bd8b')")
        }

        binding.ibColorText5.setSingleClickListener {
            LogUtils.d("字体颜色5")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatForeColor','#ffd120')")
        }

        binding.ibColorText4.setSingleClickListener {
            LogUtils.d("字体颜色4")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatForeColor','#0080FF')")
        }

        binding.ibColorText3.setSingleClickListener {
            LogUtils.d("字体颜色3")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatForeColor','#8abb00')")
        }

        binding.ibColorText2.setSingleClickListener {
            LogUtils.d("字体颜色2")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatForeColor','#6A35CD')")
        }

        binding.ibColorText1.setSingleClickListener {
            LogUtils.d("字体颜色1")
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatForeColor','#7E9CFF')")
        }

        //更多符号
        binding.ibMarkdownTextSymbol.setSingleClickListener {
            isShowMore = true
            showMoreType = 4
            hideSoftKeyboard(activity()!!)
        }
        //符号编辑
        binding.itvSymbolEditor.setSingleClickListener {
            isShowMore = false
            hiddenTabBar(false)
            hideSoftKeyboard(activity()!!)
            ARouter.getInstance().build("/App/QuoteEditorActivity").navigation()
        }
        //符号添加
        binding.itvSymbolAdd.setSingleClickListener {
            // Opens an editable popup with empty initial text. What happens to the entered text is
            // up to WebViewJsEditPopupCallback.
            EditPopupDialog(activity()!!, WebViewJsEditPopupCallback(this), "新增出处", "", true).show()
        }

        // Opens the insert panel (type 1), which holds the list, formula, picture and spacing
        // actions.
        binding.ibMarkdownAdd.setSingleClickListener {
            isShowMore = true
            showMoreType = 1
            hideSoftKeyboard(activity()!!)
        }

        //有序列表
        binding.itvSortOrdered.setSingleClickListener {
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatOL','default')")
            hiddenTabBar(false)
            showSoftKeyboard(activity()!!)
        }

        //无序列表
        binding.itvSortUnordered.setSingleClickListener {
            binding.webView.loadUrl("javascript:window.__mxsNotification('formatUL','default')")
            hiddenTabBar(false)
            showSoftKeyboard(activity()!!)
        }

        //公式
        binding.itvFormula.setSingleClickListener {
            binding.webView.loadUrl("javascript:window.__mxsNotification('tmath')")
            hiddenTabBar(false)
            hideSoftKeyboard(activity()!!)
        }

        //选择图片
        binding.itvPic.setSingleClickListener {
            setChoosePic()
        }

        //文字与段落间距
        binding.itvSpacing.setSingleClickListener {
            hiddenTabBar(false)
            hideSoftKeyboard(activity()!!)
            LineHighPopupDialog(activity()!!, WebViewJsLineHeightCallback(this)).show()
        }

        //字号与行高恢复默认,
        binding.btnClean1.setSingleClickListener {
            binding.webView.loadUrl("javascript:window.__mxsNotification('clearFormatting')")
        }

        //字号与行高恢复默认,
        binding.btnClean2.setSingleClickListener {
            binding.webView.loadUrl("javascript:window.__mxsNotification('clearFormatting')")
        }

        //清除格式
        binding.ibMarkdownClean.setSingleClickListener {
            binding.webView.loadUrl("javascript:window.__mxsNotification('clearFormatting')")
        }
    }

    /**
     * Resets the bold, text colour and background buttons to unselected, with the default icons
     * for the current theme.
     */
    private fun initButtonState() {
        binding.ibMarkdownBold.isSelected = false
        binding.ibMarkdownColorText.isSelected = false
        binding.ibMarkdownColorBackground.isSelected = false
        setDrawableBold(false)
        setDrawableTextBackground(false)
        setDrawableTextColor(false)
    }

    /**
     * Can run repeatedly. The adapter is created only once, and the divider is added only while
     * the list has none, so repeated calls do not stack dividers.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initSymbolAdapter() {
        if (symbolListAdapter == null) symbolListAdapter = SymbolListAdapter()
        val linearLayoutManager = LinearLayoutManager(activity(), RecyclerView.VERTICAL, false)
        binding.rvSymbol.layoutManager = linearLayoutManager
        if (binding.rvSymbol.itemDecorationCount == 0) {
            binding.rvSymbol.addItemDecoration(
                RecyclerDividerUtils.getInstance()!!.setDivider(activity(), getRecyclerDivider())
            )
        }
        binding.rvSymbol.adapter = symbolListAdapter
        // Refreshes whatever data the adapter already holds once it is attached.
        symbolListAdapter!!.notifyDataSetChanged()
    }

    /**
     * Uploads the picked file directly to the storage endpoint as a multipart form, using the
     * policy, signature, key and expiry returned with the signature response.
     */
    private fun postOssUploadFile(ossUploadResponse: OssUploadResponse, fileName: String) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(fileName)
        val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        builder.addFormDataPart("ossAccessKeyId", ossUploadResponse.ossAccessKeyId)
        builder.addFormDataPart("policy", ossUploadResponse.policy)
        builder.addFormDataPart("signature", ossUploadResponse.signature)
        builder.addFormDataPart("expire", ossUploadResponse.expire.toString())
        builder.addFormDataPart("key", ossUploadResponse.key)
        // The file part is added after the signed fields and is named after the local file.
        builder.addFormDataPart("file", file.name, body)

        val parts = builder.build().parts
        // A new Retrofit instance is built for each upload because the base URL comes from the
        // response.
        val okRetrofit =
            Retrofit.Builder().baseUrl(ossUploadResponse.uploadUrl).build().create(ApiOssService::class.java)

        // The loading dialog is attached to whichever activity is on top of ActivityStack. It is
        // handed to OssUploadCallback together with the response.
        val item = ActivityStack.instance().topActivity()
        val dialog = LoadingPopupDialog(item!!)
        dialog.show()
        okRetrofit.postOssImg(parts).enqueue(OssUploadCallback(dialog, this, ossUploadResponse))
    }

    /**
     * Runs when the upload signature arrives. It collapses the toolbar, dismisses the loading
     * dialog shown after picking, and starts the upload with the stored picLocalUrl.
     */
    private fun setApiDataOssUploadResponse(ossUploadResponse: OssUploadResponse?) {
        LogUtils.d("picLocalUrl----", ossUploadResponse, picLocalUrl)
        hiddenTabBar(false)
        hideSoftKeyboard(activity()!!)
        loadingPopupDialog.dismiss()
        postOssUploadFile(ossUploadResponse!!, picLocalUrl!!)

    }

    /**
     * Replaces the list contents, or clears them when the response is null.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataQuoteList(tipsList: List<QuoteListResponse>?) {
        LogUtils.d("引用--", tipsList)
        if (tipsList != null) {
            symbolListAdapter!!.setList(tipsList)
        } else {
            symbolListAdapter!!.setList(null)
        }
        symbolListAdapter!!.notifyDataSetChanged()
        // The click listener is set again on every response. Tapping a quote inserts its tip text
        // into the page through the 'ttips' command.
        symbolListAdapter!!.setOnItemClickListener { adapter, _, position ->
            val response = adapter.data[position] as QuoteListResponse
            // 以 JS 字符串字面量传入，避免引号等字符破坏脚本
            binding.webView.loadUrl(
                "javascript:window.__mxsNotification('ttips'," + JSONObject.quote(response.tip.toString()) + ")"
            )
        }
    }

    /**
     * After a quote is added, the list is requested again so the new entry appears.
     */
    private fun setApiDataQuoteSave() {
        isShowMore = true
        toast("添加成功")
        getApiDataQuoteList()
    }

    /**
     * The update response from the save round trip started in onBackPressed lands here and closes
     * the editor.
     */
    private fun setApiDataUpdateContent() {
        finish()
    }

    @SuppressLint("CheckResult")
    private fun setChoosePic() {
        //选择图片
        val rxPermissions = RxPermissions(this)
        // From API 33, READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE for reading images.
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        // Checks each permission in order. The first one not granted opens the explanation dialog,
        // whose outcome goes to ChoosePicTipsCallback, and stops here. The picker therefore opens
        // only when all permissions are granted.
        for (item in list) {
            if (!rxPermissions.isGranted(item)) {
                CommonTipsDialog(
                    activity()!!, getResString(R.string.warm_tip), getResString(
                        R.string.common_permission_tips_image, ""
                    ), getResString(R.string.common_permission_goto), getResString(R.string.cancel),
                    ChoosePicTipsCallback(rxPermissions, list, this)
                ).show()
                return
            }
        }
        setSelectImages()
    }

    /**
     * true shows the selected icon. false picks an icon by theme, and a theme other than white,
     * black or grey leaves the current icon in place.
     */
    fun setDrawableBold(boolean: Boolean) {
        if (boolean) {
            binding.ibMarkdownBold.isSelected = true
            binding.ibMarkdownBold.setImageDrawable(getResDrawable(R.drawable.ic_markdown_bold_select))
        } else {
            binding.ibMarkdownBold.isSelected = false
            when (appThemeModel) {
                "white" -> {
                    binding.ibMarkdownBold.setImageDrawable(getResDrawable(R.drawable.ic_markdown_bold_light))
                }

                "black" -> {
                    binding.ibMarkdownBold.setImageDrawable(getResDrawable(R.drawable.ic_markdown_bold_dark))
                }

                "grey" -> {
                    binding.ibMarkdownBold.setImageDrawable(getResDrawable(R.drawable.ic_markdown_bold_dark))
                }
            }
        }
    }

    /**
     * Sets the icons of the insert panel, the symbol actions and the save label for the current
     * theme through themeDrawable.
     */
    private fun setDrawableModel() {
        binding.itvPic.setDrawable(
            themeDrawable(
                R.drawable.ic_markdown_more_pic_light, R.drawable.ic_markdown_more_pic_dark
            )
        )
        binding.itvFormula.setDrawable(
            themeDrawable(
                R.drawable.ic_markdown_more_formula_light, R.drawable.ic_markdown_more_formula_dark
            )
        )
        binding.itvSortOrdered.setDrawable(
            themeDrawable(
                R.drawable.ic_markdown_more_sort_ordered_light,
                R.drawable.ic_markdown_more_sort_ordered_dark
            )
        )
        binding.itvSortUnordered.setDrawable(
            themeDrawable(
                R.drawable.ic_markdown_more_sort_unordered_light,
                R.drawable.ic_markdown_more_sort_unordered_dark
            )
        )
        binding.itvSpacing.setDrawable(
            themeDrawable(
                R.drawable.ic_markdown_more_spacing_light, R.drawable.ic_markdown_more_spacing_dark
            )
        )
        binding.itvSymbolAdd.setDrawable(
            themeDrawable(
                R.drawable.ic_markdown_symbol_add_light, R.drawable.ic_markdown_symbol_add_dark
            )
        )
        binding.itvSymbolEditor.setDrawable(
            themeDrawable(
                R.drawable.ic_markdown_symbol_editor_light, R.drawable.ic_markdown_symbol_editor_dark
            )
        )
        binding.itvSave.setDrawable(
            themeDrawable(
                R.drawable.ic_markdown_save_light, R.drawable.ic_markdown_save_night
            )
        )
    }

    /**
     * Only "white" gets the light resource; every other theme value gets the dark one.
     */
    private fun themeDrawable(lightDrawableRsId: Int, blackDrawableId: Int): Drawable? {
        val resId = if (appThemeModel == "white") {
            lightDrawableRsId
        } else {
            blackDrawableId
        }
        return getResDrawable(resId)
    }

    /**
     * Uses the same selection rule as setDrawableBold, for the background colour button.
     */
    fun setDrawableTextBackground(boolean: Boolean) {
        if (boolean) {
            binding.ibMarkdownColorBackground.isSelected = true
            binding.ibMarkdownColorBackground.setImageDrawable(getResDrawable(R.drawable.ic_markdown_background_select))
        } else {
            binding.ibMarkdownColorBackground.isSelected = false
            when (appThemeModel) {
                "white" -> {
                    binding.ibMarkdownColorBackground.setImageDrawable(getResDrawable(R.drawable.ic_markdown_background_light))
                }

                "black" -> {
                    binding.ibMarkdownColorBackground.setImageDrawable(getResDrawable(R.drawable.ic_markdown_background_dark))
                }

                "grey" -> {
                    binding.ibMarkdownColorBackground.setImageDrawable(getResDrawable(R.drawable.ic_markdown_background_dark))
                }
            }
        }
    }

    /**
     * Uses the same selection rule as setDrawableBold, for the text colour button.
     */
    fun setDrawableTextColor(boolean: Boolean) {
        if (boolean) {
            binding.ibMarkdownColorText.isSelected = true
            binding.ibMarkdownColorText.setImageDrawable(getResDrawable(R.drawable.ic_markdown_font_select))
        } else {
            binding.ibMarkdownColorText.isSelected = false
            when (appThemeModel) {
                "white" -> {
                    binding.ibMarkdownColorText.setImageDrawable(getResDrawable(R.drawable.ic_markdown_font_light))
                }

                "black" -> {
                    binding.ibMarkdownColorText.setImageDrawable(getResDrawable(R.drawable.ic_markdown_font_dark))
                }

                "grey" -> {
                    binding.ibMarkdownColorText.setImageDrawable(getResDrawable(R.drawable.ic_markdown_font_dark))
                }
            }
        }
    }

    /**
     * Confirm dialog for denied image permissions. The confirm action opens the app's system
     * settings, and a back press or an outside tap dismisses the dialog.
     */
    fun setImagePermissionDialog() {
        XPopup.Builder(activity()).dismissOnBackPressed(true).dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true).asConfirm(
                getResString(R.string.common_permission_alert),
                getResString(R.string.common_permission_fail_3, "相册相关权限"),
                getResString(R.string.cancel),
                getResString(R.string.common_permission_goto),
                { AppUtil.startAppSettings(this) },
                null,
                false
            ).show()
    }

    //相册选图
    fun setSelectImages() {
        // The gallery allows one image, so result[0] is the only entry. Its path is stored in
        // picLocalUrl and the upload signature is requested for it.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val paths = ArrayList<String>()
                    paths.add(result[0].realPath)
                    LogUtils.d("相册--", paths)
                    picLocalUrl = paths[0]
                    loadingPopupDialog.show()
                    supportViewModel.getApiOssUploadSignature(bindToLifecycle(), picLocalUrl)
                }

                // Cancelling the picker leaves all state untouched and makes no request.
                override fun onCancel() {
                }
            })
    }

    /**
     * Shows the keyboard for the focused view and reveals undo and redo. With no focused view it
     * does nothing.
     */
    private fun showSoftKeyboard(activity: Activity) {
        // 打开软键盘
        activity.currentFocus?.let {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, 0)
            binding.imgUndo.visibility = View.VISIBLE
            binding.imgRedo.visibility = View.VISIBLE

        }
    }

    /**
     * Returns the toolbar to its basic row: keyboard up, submenus hidden, extra panel gone and
     * isShowMore cleared.
     */
    fun showTabBar() {
        showSoftKeyboard(activity()!!)
        binding.clMarkdown.visibility = View.VISIBLE
        binding.clMarkdownText.visibility = View.INVISIBLE
        binding.clMarkdownFont.visibility = View.INVISIBLE
        binding.clMore.visibility = View.GONE
        isShowMore = false
    }

    /**
     * Sets up the top bar and the two submenu toggles. Each toggle hides the other submenu, so at
     * most one is open.
     */
    override fun initData() {
        binding.imgBack.setSingleClickListener(WebViewJsActivityOnClick(this))

        binding.ibMarkdownText.setOnClickListener {
            binding.clMarkdownFont.visibility = View.INVISIBLE
            if (binding.clMarkdownText.visibility == View.VISIBLE) {
                binding.clMarkdownText.visibility = View.INVISIBLE
            } else {
                binding.clMarkdownText.visibility = View.VISIBLE
            }
            binding.clMarkdownFont.visibility = View.INVISIBLE
            showSoftKeyboard(activity()!!)
        }

        binding.ibMarkdownFont.setOnClickListener {
            binding.clMarkdownText.visibility = View.INVISIBLE
            if (binding.clMarkdownFont.visibility == View.VISIBLE) {
                binding.clMarkdownFont.visibility = View.INVISIBLE
            } else {
                binding.clMarkdownFont.visibility = View.VISIBLE
            }
            showSoftKeyboard(activity()!!)
        }

        // Opening the mind map is delegated to OpenMindClickListener. The catalogue button calls
        // JSBridge.treeList directly on the main thread.
        binding.imgMind.setSingleClickListener(OpenMindClickListener(this))

        binding.imgCatalogue.setSingleClickListener { JSBridge().treeList() }
    }

    /**
     * The JavaScript interface is registered before loadUrl because WebView injects such
     * interfaces on the next page load, so the first page already sees the bridge.
     */
    override fun initViews() {
        binding.itvSave.visibility = View.INVISIBLE
        binding.imgBack.visibility = View.VISIBLE
        binding.imgUndo.visibility = View.GONE
        binding.imgRedo.visibility = View.GONE
        // showIcon is nullable. Only an explicit true shows the mind map and catalogue icons; null
        // hides them the same way false does.
        if (showIcon == true) {
            binding.imgMind.visibility = View.VISIBLE
            binding.imgCatalogue.visibility = View.VISIBLE
        } else {
            binding.imgMind.visibility = View.INVISIBLE
            binding.imgCatalogue.visibility = View.INVISIBLE
        }
        LogUtils.d("网页地址---", webUrl)
        setDrawableModel()
        // isShowMore starts as false, so the formatting area starts hidden.
        hiddenTabBar(isShowMore)
        initSymbolAdapter()
        initButtonState()

        // Keyboard show and hide events go to WebViewJsSoftKeyBoardListener.
        SoftKeyBoardListener.setListener(this, WebViewJsSoftKeyBoardListener(this))
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.allowUniversalAccessFromFileURLs = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.setGeolocationEnabled(true)
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowFileAccessFromFileURLs = true
        // Registered under the name "webkit", so the page reaches the bridge as window.webkit.
        // Methods marked @JavascriptInterface run on a WebView background thread, not the main
        // thread.
        binding.webView.addJavascriptInterface(JSBridge(), "webkit")
        binding.webView.setBackgroundColor(getResColor(R.color.transparent)) //设置背景透明
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        // Remote debugging and whole-document drawing are turned on only below API 29.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 开启开发模式，在chrome://inspect上看到
            WebView.setWebContentsDebuggingEnabled(true)
            WebView.enableSlowWholeDocumentDraw()
        }

        binding.webView.webViewClient = InitViewsWebViewClient()

        binding.webView.webChromeClient = InitViewsWebChromeClient(this)

        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Cookie setup errors are logged and do not stop the page from loading.
        try {
            val cookieManager = CookieManager.getInstance()
            // 允许传入Cookie
            cookieManager.setAcceptCookie(true)
            // 允许第三方Cookie
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        } catch (e: Throwable) {
            LogUtils.e("CookieInitError", e.message, e)
        }
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false

        // webUrl comes from the route arguments through @Autowired.
        binding.webView.loadUrl(webUrl.toString())
        // Toolbar listeners are bound after the first load has been requested.
        initBridge()

        binding.imgMore.setSingleClickListener(WebViewJsActivityOnMore(this))
    }

    /**
     * super is not called, so the back key never closes the activity by itself; it asks the page
     * to save instead.
     */
    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // The page replies through JSBridge.onMarkdownSave, which posts the content.
        // postUpdateContentLive then calls setApiDataUpdateContent, which finishes the activity.
        binding.webView.loadUrl("javascript:window.__mxsNotification('saveContent')")
        LogUtils.d("调用保存")
        hideSoftKeyboard(activity()!!)
        // The page answers with onMarkdownSave; the editor closes once the content is stored.
    }

    /**
     * Subscribes to app-wide FlowBus events. The finish event closes any open editor, while the
     * refresh events act only when their id matches treeId.
     */
    override fun initRequest() {
        FlowBus.with<String>("bus_finish_web_editor").register(this) {
            finish()
        }
        FlowBus.with<Info>("bus_refresh_markdown_finish").register(this) {
            if (treeId.equals(it.id)) {
                finish()
            }
        }
        // A title change for this article reloads the page so it shows the new title.
        FlowBus.with<Info>("bus_refresh_markdown_editor_title").register(this) {
            if (treeId.equals(it.id)) {
                binding.webView.reload()
            }
        }
        FlowBus.with<JSONObject>("bus_refresh_markdown_editor_title_id").register(this) {
            if (treeId!! == it.get("id")) {
                binding.webView.reload()
            }
        }
    }

    /**
     * Colours the status and navigation bars for each theme. Dark navigation icons are set only
     * when ImmersionBar reports support, and an unknown theme leaves the bars unchanged.
     */
    override fun initConfig() {
        when (appThemeModel) {
            "white" -> {
                if (ImmersionBar.isSupportNavigationIconDark()) {
                    ImmersionBar.with(this).statusBarDarkFont(true)
                        .navigationBarColor(R.color.c_f0f0f0).navigationBarDarkIcon(
                            true
                        ).init()
                } else {
                    ImmersionBar.with(this).statusBarDarkFont(true)
                        .navigationBarColor(R.color.c_f0f0f0).init()
                }
            }

            "black" -> {
                if (ImmersionBar.isSupportNavigationIconDark()) {
                    ImmersionBar.with(this).statusBarColor(R.color.c_000000)
                        .statusBarDarkFont(false).navigationBarColor(
                            R.color.c_000000
                        ).navigationBarDarkIcon(false).init()
                } else {
                    ImmersionBar.with(this).statusBarColor(R.color.c_000000)
                        .statusBarDarkFont(false).navigationBarColor(R.color.c_000000)
                        .init()
                }
            }

            "grey" -> {
                if (ImmersionBar.isSupportNavigationIconDark()) {
                    ImmersionBar.with(this).statusBarColor(R.color.c_1c1c1c)
                        .statusBarDarkFont(false).navigationBarColor(
                            R.color.c_1c1c1c
                        ).navigationBarDarkIcon(false).init()
                } else {
                    ImmersionBar.with(this).statusBarColor(R.color.c_1c1c1c)
                        .statusBarDarkFont(false).navigationBarColor(R.color.c_1c1c1c)
                        .init()
                }
            }
        }
        // The WebView is the target of the load-state layer, with WebViewJsLoadSirCallback as its
        // callback.
        setupLoadSir(binding.webView, WebViewJsLoadSirCallback(this))
    }

    /**
     * Creates the view models and routes each LiveData result to its handler. Every later network
     * result reaches the activity through these observers.
     */
    override fun initEvents() {
        articleViewModel = ViewModelProvider(this)[ArticleViewModel::class.java]
        treeListViewModel = ViewModelProvider(this)[TreeListViewModel::class.java]
        quoteViewModel = ViewModelProvider(this)[QuoteViewModel::class.java]
        supportViewModel = ViewModelProvider(this)[SupportViewModel::class.java]
        quoteViewModel.quoteListLive.observe(this) {
            setApiDataQuoteList(it)
        }
        quoteViewModel.saveQuoteLive.observe(this) {
            setApiDataQuoteSave()
        }
        supportViewModel.ossUploadLive.observe(this) {
            setApiDataOssUploadResponse(it)
        }
        //文章有关
        articleViewModel.postUpdateContentLive.observe(this) {
            setApiDataUpdateContent()
        }
        treeListViewModel.treeListLive.observe(this) {
            getApiDataTreeList(it)
        }
    }


    /**
     * The object exposed to page scripts. Bridge methods run off the main thread, so the methods
     * that touch views switch back with runOnUiThread or webView.post.
     */
    inner class JSBridge {
        private val activity = this@WebViewJsActivity

        @JavascriptInterface
        fun postMessage(message: Any?, fileName: Any?, base64: Any?) {
            LogUtils.d("------====-------", message, fileName, base64)
        }

        //章节跳转
        @JavascriptInterface
        fun treeList() {
            ARouter.getInstance().build("/App/CatalogueTreeActivity").withString("webTitle", activity.webTitle)
                .withString("articleId", activity.treeId).withBoolean("isOCI", activity.isOCI)
                .withTransition(R.anim.anim_down_to_up, R.anim.anim_up_to_down)
                .navigation(activity.activity())
        }

        @JavascriptInterface
        fun navBack() {
            finish()
        }

        @JavascriptInterface
        fun onMarkdownUpdate() {
            LogUtils.d("Alex 老师 请调用我~！更新内容")

            activity.runOnUiThread {
                activity.binding.itvSave.visibility = View.VISIBLE
                activity.binding.imgBack.visibility = View.INVISIBLE
                activity.binding.itvSave.text = "刚刚已保存"
                activity.postDelayed({
                    if (activity.isSave) {
                        activity.binding.itvSave.visibility = View.INVISIBLE
                        activity.binding.imgBack.visibility = View.VISIBLE
                        activity.binding.itvSave.text = "刚刚已保存"
                    }
                }, 1000L)
            }
        }

        //保存接口
        @JavascriptInterface
        fun onMarkdownSave(content: String?) {
            // The content JSON from the page is parsed into ContentRequest and sent unchanged to
            // the update-content call.
            val request: ContentRequest = Gson().fromJson(content, ContentRequest::class.java)
            LogUtils.d("Alex 老师 请调用我~！更新内容~~", request)
            activity.articleViewModel.postApiUpdateContent(
                activity.bindToLifecycle(),
                request
            )
        }

        //更新标题
        @JavascriptInterface
        fun onMarkdownTitleUpdate(nodeId: String?, nodeTitle: String?) {
            LogUtils.d("Alex 老师 请调用我~！更新标题~~", nodeId, nodeTitle)

            // Runs on the main thread because it posts on the activity's lifecycleScope and
            // changes views.
            activity.runOnUiThread {
                // -1 means the editor was not opened from a list row, so no row update is sent.
                if (activity.treeResponsePosition != -1) {
                    val categoryMap = HashMap<String, Any?>(10)
                    categoryMap["position"] = activity.treeResponsePosition
                    categoryMap["title"] = nodeTitle
                    FlowBus.with<HashMap<String, Any?>>("bus_main_refresh_item").post(
                        activity.lifecycleScope, categoryMap
                    )
                }

                // Only when the editor was opened from the mind map screen is the mind map told to
                // reload with the new node title.
                if (activity.fromPage.equals("/App/WebViewMindActivity")) {
                    FlowBus.with<ArticleRenameRequest>("bus_refresh_mind_reload")
                        .post(
                            activity.lifecycleScope, ArticleRenameRequest(nodeId, nodeTitle)
                        )
                }
                // Four refresh events are posted with an empty string payload, whichever page
                // opened the editor.
                FlowBus.let {
                    it.with<String>("bus_fast_refresh")
                        .post(activity.lifecycleScope, "")
                    it.with<String>("bus_fast_refresh_latest")
                        .post(activity.lifecycleScope, "")
                    it.with<String>("bus_refresh_catalogue_tree")
                        .post(activity.lifecycleScope, "")
                    it.with<String>("bus_reload_minda")
                        .post(activity.lifecycleScope, "")
                }
                // The saved label replaces the back button as in onMarkdownUpdate, but without the
                // delayed restore.
                activity.binding.itvSave.visibility = View.VISIBLE
                activity.binding.imgBack.visibility = View.INVISIBLE
                activity.binding.itvSave.text = "刚刚已保存"
            }
        }

        //思维导图
        @JavascriptInterface
        fun mindmap(mindIdStr: String?) {
            // 解析思维导图节点id，解析失败时使用当前treeId
            val gson = Gson()
            // A parse failure or a missing id (the !! throws into the catch) falls back to treeId.
            val id: String? = try {
                val mindIdBean: MindIdBean = gson.fromJson(mindIdStr, MindIdBean::class.java)
                mindIdBean.id!!
            } catch (ex: Exception) {
                activity.treeId
            }
            // Uses the same theme segments and URL shape as getApiDataTreeList, but with the id
            // sent by the page.
            val themeCss = when (activity.appThemeModel) {
                "white" -> {
                    "light/ffffff"
                }

                "grey" -> {
                    "gray/1c1c1c"
                }

                else -> {
                    "dark/000000"
                }
            }
            val version = "?platform=android&version=${AppUtil.getVerName(OkDownloadProvider.context)}"
            val path =
                "${OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath}/renralix"

            val webUrl =
                "file://$path/index.html#/mindmap/${BaseUtils.toURLEncoded(activity.token)}/${id}/$themeCss$version"

            if (Build.VERSION.SDK_INT >= 29) {
                ARouter.getInstance().build("/App/WebViewMindActivity").withString("webUrl", webUrl)
                    .withString("webTitle", activity.webTitle).withString("nodeId", id).navigation()
            } else {
                // The dialog is shown on the main thread because this bridge method runs on a
                // background thread.
                activity.runOnUiThread {
                    CommonTipsSingleDialog(
                        activity, "提示", "您当前使用的是Android低版本，此功能暂时无法适配", MindmapCommonTipsSingleDialogCallback()
                    ).show()
                }
            }
        }

        @JavascriptInterface
        fun setCopyboard(body: String) {
            // Malformed JSON is logged and the clipboard is left unchanged.
            try {
                // 解析 JSON 数据
                val jsonBody = JSONObject(body)

                // 获取 html 和 text 字段
                val html = jsonBody.optString("html", "")
                val text = jsonBody.optString("text", "")

                // 复制到剪贴板
                val context = activity

                // When both fields are present, the HTML clip set second replaces the plain one
                // and keeps the text as its plain fallback.
                if (text.isNotEmpty()) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Copied Text", text)
                    clipboard.setPrimaryClip(clip)
                }

                if (html.isNotEmpty()) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val htmlClip = ClipData.newHtmlText("Copied HTML", text, html)
                    clipboard.setPrimaryClip(htmlClip)
                }

                LogUtils.d("设置粘贴板内容 $text")
            } catch (e: Exception) {
                LogUtils.e("解析 JSON 失败", e)
            }
        }

        @JavascriptInterface
        fun getCopyboard() {
            val context = activity
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = clipboard.primaryClip
            if (clip != null && clip.itemCount > 0) {
                val item: ClipData.Item = clip.getItemAt(0)

                val html = item.htmlText
                val text = item.coerceToText(context).toString()
                val data = JSONObject()
                // HTML is URL-encoded and flagged with type "string". Plain text is sent unencoded
                // with no type field, so the page can tell the two apart.
                if (html != null && html.isNotEmpty()) {
                    val encodedHtml = URLEncoder.encode(html, StandardCharsets.UTF_8.name())
                    data.put("content", encodedHtml)
                    data.put("type", "string")
                } else {
                    LogUtils.d("粘贴板内容", text)
                    data.put("content", text)
                }
                // 以 JS 字符串字面量传入，避免粘贴板内容破坏脚本
                activity.binding.webView.post {
                    activity.binding.webView.evaluateJavascript(
                        "window.__mxsNotification('pasteboardVal', " + JSONObject.quote(data.toString()) + ")",
                        null
                    )
                }
            }
        }

        /**
         * 下载图片
         */
        @JavascriptInterface
        fun downloadImage(fileName: String?, base64: String?) {
            LogUtils.d("---imgInfo---", fileName, base64)
            // An empty or null base64 ends with a notice. Otherwise the save is carried out by
            // DownloadImageObserver on an io scheduler thread.
            if (TextUtils.isEmpty(base64)) {
                activity.toast("图片没生成，无法保存")
            } else {
                Observable.just(1).subscribeOn(Schedulers.io()).subscribe(
                    DownloadImageObserver(
                        activity, base64, fileName
                    )
                )
            }
        }
    }

}
