/*
 * Hosts a rich-text editor page in a WebView and drives it from native toolbar buttons, each of
 * which injects a window.__mxsNotification(command, value) call into the page, while the page
 * calls back through the JSBridge object registered under the name "webkit". onCreateView sets
 * everything up in a fixed order: binding, view models, views and page load, load-state service,
 * then header click handlers. Which toolbar panel is visible is decided by isShowMore and
 * showMoreType: a button sets them and hides the keyboard, and the keyboard-hide listener plus
 * hideSoftKeyboard reveal the matching sub-panel. Inserting an image runs a permission check, a
 * gallery pick, a signature request through SupportViewModel and a multipart upload built from
 * that signature. Quote lists and saves go through QuoteViewModel LiveData, and other screens are
 * told about title changes, close requests and header mode through FlowBus channels.
 */
package net.renralix.app.home.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.thread.PictureThreadUtils
import com.lxj.xpopup.XPopup
import com.noober.background.drawable.DrawableCreator
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import kotlin.jvm.JvmField

import net.renralix.app.R
import net.renralix.app.apilibs.interfaces.ApiOssService
import net.renralix.app.apilibs.viewmodels.QuoteViewModel
import net.renralix.app.apilibs.viewmodels.SupportViewModel
import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback
import net.renralix.app.commonlibs.base.actions.loadsir.NetErrorCallback
import net.renralix.app.commonlibs.base.actions.other.SoftKeyBoardListener
import net.renralix.app.commonlibs.base.adapter.tips.SymbolListAdapter
import net.renralix.app.commonlibs.base.ui.BaseFragment
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog
import net.renralix.app.commonlibs.base.ui.dialog.LineHighPopupDialog
import net.renralix.app.commonlibs.base.ui.dialog.LoadingPopupDialog
import net.renralix.app.commonlibs.basebean.local.RecyclerDividerBean
import net.renralix.app.commonlibs.basebean.request.article.ArticleRenameRequest
import net.renralix.app.commonlibs.basebean.request.tips.QuoteSaveRequest
import net.renralix.app.commonlibs.basebean.respone.config.OssUploadResponse
import net.renralix.app.commonlibs.basebean.respone.tips.QuoteListResponse
import net.renralix.app.commonlibs.configs.DividerConstants
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ActivityStack
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.GlideEngine
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.NetUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.RecyclerDividerUtils
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsDialog
import net.renralix.app.databinding.FragmentWebviewJsBinding

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

import retrofit2.Retrofit

/**
 * The no-argument constructor is the one the Android fragment framework uses to instantiate
 * fragments; the two-argument one stores the page address and node id that onCreateView and the
 * bridge read later.
 */
class WebViewJsFragment : BaseFragment {
    lateinit var binding: FragmentWebviewJsBinding
    /**
     * Created once in onCreateView and shared: setSelectImages shows it when a picture has been
     * chosen, and getApiDataOssUploadResponse dismisses it when the signature arrives. Both
     * dereference it with !!, so they must only run after onCreateView.
     */
    var loadingPopupDialog: LoadingPopupDialog? = null
    private lateinit var quoteViewModel: QuoteViewModel
    private lateinit var supportViewModel: SupportViewModel

    /**
     * Passed to hiddenTabBar when the keyboard closes, so true keeps the extra panel open after a
     * panel button hid the keyboard, and false collapses it.
     */
    var isShowMore = false
    /**
     * Set by the panel buttons just before they call hideSoftKeyboard, which is the only shown
     * reader of this value.
     */
    internal var showMoreType = 0//0——什么都不显示，1——样式设置，2——背景颜色，3——文字颜色，4——特殊符号
    /**
     * Copied from url in onCreateView and loaded in initViews with !!, so a fragment built without
     * a url fails at that load.
     */
    var webUrl: String? = null
    internal var symbolListAdapter: SymbolListAdapter? = null
    private var url: String? = null

    private var nodeId: String? = null
    /**
     * Header mode posted on "bus_draw_window_markdown": starts at 1, the back button flips it
     * between 1 and 2, and showSoftKeyboard forces it to 2.
     */
    private var drawValue: Int? = 1
    /**
     * Holds the gallery path between picking the image and the signature reply, since the reply
     * callback only receives the signature.
     */
    private var picLocalUrl: String? = null

    /**
     * Cleared when the save button is pressed and read one second after a content update to decide
     * whether the header returns to its reading state.
     */
    internal var isSave = false

    /**
     * Injected by ARouter and only forwarded to the catalogue tree screen in JSBridge.treeList.
     */
    @Autowired
    @JvmField
    var isOCI = false

    /**
     * Injected by ARouter; -1 means no list position is known, in which case title updates skip
     * the "bus_main_refresh_item" post.
     */
    @Autowired
    @JvmField
    var treeResponsePosition: Int? = -1

    constructor() : super() {

    }

    constructor(url: String, nodeId: String) : this() {
        this.url = url
        this.nodeId = nodeId
    }

    /**
     * 获取到上传签名后上传本地图片
     */
    private fun getApiDataOssUploadResponse(ossUploadResponse: OssUploadResponse?) {
        // Runs from the ossUploadLive observer. It closes the toolbar panels, dismisses the
        // loading dialog shown when the image was picked, hides the keyboard and starts the upload
        // of picLocalUrl. Both the response and picLocalUrl are expected to be non-null here.
        LogUtils.d("picLocalUrl----", picLocalUrl)
        hiddenTabBar(false)
        loadingPopupDialog!!.dismiss()
        val activity = ActivityStack.instance().topActivity()!!
        hideSoftKeyboard(activity)
        postOssUploadFile(ossUploadResponse!!, picLocalUrl!!)
    }

    /**
     * 查询引用列表
     */
    private fun getApiDataQuoteList() {
        // The result comes back through quoteListLive, whose observer hands it to
        // setApiDataQuoteList.
        quoteViewModel.getApiQuoteList(bindToLifecycle())
    }

    /**
     * 保存引用
     */
    internal fun getApiDataQuoteSave(quoteSaveRequest: QuoteSaveRequest) {
        // Success is reported through saveQuoteLive, whose observer calls setApiDataQuoteSave to
        // refresh the list.
        quoteViewModel.postApiSaveQuote(bindToLifecycle(), quoteSaveRequest)
    }

    /**
     * 间距item间隔线条
     */
    private fun getRecyclerDivider(): RecyclerDividerBean {
        val bean = RecyclerDividerBean()
        // Applied to both the left and the right inset of the divider.
        val style = 16f
        // Any theme other than white, including an unknown value, gets the darker divider colour.
        val color = when (appThemeModel) {
            "black" -> R.color.color_606060
            "grey" -> R.color.color_606060
            "white" -> R.color.c_efefef
            else -> R.color.color_606060
        }
        bean.dividerColor = color
        bean.dividerWidth = 1F
        bean.dividerOrientation = DividerConstants.DIV_VERTICAL
        bean.dividerStyle = DividerConstants.DIV_STYLE_BETWEEN
        bean.dividerLeft = style
        bean.dividerRight = style
        return bean
    }

    /**
     * 隐藏底部tab
     */
    internal fun hiddenTabBar(isShowMore: Boolean) {
        // The parameter shadows the field of the same name. The main bar becomes INVISIBLE rather
        // than GONE, so it keeps its layout space, while the extra panel is removed entirely. The
        // text and font sub-bars are hidden in both cases.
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
     * 隐藏键盘
     */
    internal fun hideSoftKeyboard(activity: Activity) {
        // With no focused view nothing happens, not even the panel switch below, so a panel button
        // pressed while nothing has focus changes no visibility here.
        val view = activity.currentFocus
        if (view != null) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 2)
            // Shows exactly one of the four sub-panels; for example showMoreType 4 shows the
            // symbol panel and reloads the quote list. clMore itself is made visible by the
            // keyboard-hide listener calling hiddenTabBar(isShowMore), and any value outside 1 to
            // 4 hides it.
            when (showMoreType) {
                1 -> {
                    binding.clMoreSetting.visibility = View.VISIBLE
                    binding.clMoreColorBg.visibility = View.GONE
                    binding.clMoreColorText.visibility = View.GONE
                    binding.clMoreSymbol.visibility = View.GONE
                }
                2 -> {
                    binding.clMoreSetting.visibility = View.GONE
                    binding.clMoreColorBg.visibility = View.VISIBLE
                    binding.clMoreColorText.visibility = View.GONE
                    binding.clMoreSymbol.visibility = View.GONE
                }
                3 -> {
                    binding.clMoreSetting.visibility = View.GONE
                    binding.clMoreColorBg.visibility = View.GONE
                    binding.clMoreColorText.visibility = View.VISIBLE
                    binding.clMoreSymbol.visibility = View.GONE
                }
                4 -> {
                    binding.clMoreSetting.visibility = View.GONE
                    binding.clMoreColorBg.visibility = View.GONE
                    binding.clMoreColorText.visibility = View.GONE
                    binding.clMoreSymbol.visibility = View.VISIBLE
                    //获取引用列表
                    getApiDataQuoteList()
                }
                else -> {
                    binding.clMore.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Wires every formatting button to the page. Each click sends a command name and an optional
     * value through loadUrl("javascript:..."), so only the page script decides what the command
     * does.
     */
    private fun initBridge() {
        binding.imgUndo.setSingleClickListener {
            //上一步
            binding.webView.loadUrl("javascript:window.__mxsNotification('undo')")
        }
        binding.imgRedo.setSingleClickListener {
            //下一步
            binding.webView.loadUrl("javascript:window.__mxsNotification('redo')")
        }

        binding.ibMarkdownFontBold.setSingleClickListener {
            LogUtils.d("调用斜体按钮")
            //斜体
            binding.webView.loadUrl("javascript:window.__mxsNotification('em','italic')")
        }

        binding.ibMarkdownBold.setSingleClickListener {
            LogUtils.d("调用加粗")
            //加粗
            binding.webView.loadUrl("javascript:window.__mxsNotification('strong','bold')")
        }

        binding.ibMarkdownFontItalic.setSingleClickListener {
            LogUtils.d("调用下滑线")
            //下划线
            binding.webView.loadUrl("javascript:window.__mxsNotification('noteTitle','u')")
        }

        binding.ibMarkdownTextOne.setSingleClickListener {
            //一级标题
            binding.webView.loadUrl("javascript:window.__mxsNotification('h1','h1')")
        }

        binding.ibMarkdownTextTwo.setSingleClickListener {
            //二级标题
            binding.webView.loadUrl("javascript:window.__mxsNotification('h2','h2')")
        }

        binding.ibMarkdownTextThree.setSingleClickListener {
            //三级标题
            binding.webView.loadUrl("javascript:window.__mxsNotification('h3','h3')")
        }

        binding.ibMarkdownTextFour.setSingleClickListener {
            //四级标题
            binding.webView.loadUrl("javascript:window.__mxsNotification('h4','h4')")
        }

        binding.ibMarkdownTextFive.setSingleClickListener {
            //五级标题
            binding.webView.loadUrl("javascript:window.__mxsNotification('h5','h5')")
        }

        binding.ibMarkdownFontMiddle.setSingleClickListener {
            //中划线
            binding.webView.loadUrl("javascript:window.__mxsNotification('noteTitle','s')")
        }

        binding.ibMarkdownKeyboard.setSingleClickListener(object : View.OnClickListener {
            // The annotation sets a 200 ms interval for repeated clicks; the same annotation is
            // used on the other object-style listeners below.
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                // Clearing the flag first means the keyboard-hide listener will also keep the
                // extra panel closed.
                isShowMore = false
                hiddenTabBar(false)
                hideSoftKeyboard(ActivityStack.instance().topActivity()!!)
            }
        })

        binding.itvSave.setSingleClickListener {
            //保存
            binding.webView.loadUrl("javascript:window.__mxsNotification('saveObject')")
            // Resetting the flag here is what the delayed check in onMarkdownUpdate reads a second
            // later.
            isSave = false
        }

        binding.ibMarkdownBg.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                LogUtils.d("调用背景色")
                // Opening a panel is a two-step path: set the flag and the type, then hide the
                // keyboard so the hide listener and hideSoftKeyboard reveal the background colour
                // panel.
                isShowMore = true
                showMoreType = 2
                hideSoftKeyboard(ActivityStack.instance().topActivity()!!)
            }
        })

        binding.ibMarkdownColorBackground.setSingleClickListener {
            //背景颜色
            setDrawableTextColor(false)
            var isSelected = false
            // Flips the button's own selection, and the local flag then mirrors the new state; for
            // example an unselected button becomes selected and the page receives the string
            // 'true'.
            setDrawableTextBackground(!binding.ibMarkdownColorBackground.isSelected)
            if (binding.ibMarkdownColorBackground.isSelected) {
                isSelected = true
            }
            binding.webView.loadUrl("javascript:window.__mxsNotification('backColor','$isSelected')")
        }

        // The palette buttons send a fixed colour name regardless of the toggle state above.
        binding.ibColorBg7.setSingleClickListener {
            //黑
            binding.webView.loadUrl("javascript:window.__mxsNotification('backColor','black')")
        }

        binding.ibColorBg6.setSingleClickListener {
            //黄
            binding.webView.loadUrl("javascript:window.__mxsNotification('backColor','yellow')")
        }

        binding.ibColorBg5.setSingleClickListener {
            //蓝
            binding.webView.loadUrl("javascript:window.__mxsNotification('backColor','blue')")
        }

        binding.ibColorBg4.setSingleClickListener {
            //青
            binding.webView.loadUrl("javascript:window.__mxsNotification('backColor','cyan')")
        }

        binding.ibColorBg3.setSingleClickListener {
            //绿
            binding.webView.loadUrl("javascript:window.__mxsNotification('backColor','green')")
        }

        binding.ibColorBg2.setSingleClickListener {
            //红
            binding.webView.loadUrl("javascript:window.__mxsNotification('backColor','red')")
        }

        binding.ibColorBg1.setSingleClickListener {
            //白
            binding.webView.loadUrl("javascript:window.__mxsNotification('backColor','white')")
        }

        binding.ibMarkdownTextColor.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                //调用文字颜色
                LogUtils.d("调用字体颜色")
                isShowMore = true
                showMoreType = 3
                hideSoftKeyboard(ActivityStack.instance().topActivity()!!)
            }
        })

        binding.ibMarkdownColorText.setSingleClickListener {
            //文字颜色
            setDrawableTextBackground(false)
            var isSelected = false
            setDrawableTextColor(!binding.ibMarkdownColorText.isSelected)
            if (binding.ibMarkdownColorText.isSelected) {
                isSelected = true
            }
            binding.webView.loadUrl("javascript:window.__mxsNotification('foreColor','$isSelected')")
        }

        binding.ibColorText7.setSingleClickListener {
            //黑
            binding.webView.loadUrl("javascript:window.__mxsNotification('foreColor','black')")
        }

        binding.ibColorText6.setSingleClickListener {
            //黄
            binding.webView.loadUrl("javascript:window.__mxsNotification('foreColor','yellow')")
        }

        binding.ibColorText5.setSingleClickListener {
            //蓝
            binding.webView.loadUrl("javascript:window.__mxsNotification('foreColor','blue')")
        }

        binding.ibColorText4.setSingleClickListener {
            //青
            binding.webView.loadUrl("javascript:window.__mxsNotification('foreColor','cyan')")
        }

        binding.ibColorText3.setSingleClickListener {
            //绿
            binding.webView.loadUrl("javascript:window.__mxsNotification('foreColor','green')")
        }

        binding.ibColorText2.setSingleClickListener {
            //红
            binding.webView.loadUrl("javascript:window.__mxsNotification('foreColor','red')")
        }

        binding.ibColorText1.setSingleClickListener {
            //白
            binding.webView.loadUrl("javascript:window.__mxsNotification('foreColor','white')")
        }

        binding.ibMarkdownTextSymbol.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                // Opens the symbol panel; hideSoftKeyboard then also fetches the quote list for
                // it.
                isShowMore = true
                showMoreType = 4
                hideSoftKeyboard(ActivityStack.instance().topActivity()!!)
            }
        })

        binding.itvSymbolEditor.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                // Closes the panels and the keyboard before leaving for the quote editor screen.
                isShowMore = false
                hiddenTabBar(false)
                hideSoftKeyboard(ActivityStack.instance().topActivity()!!)
                ARouter.getInstance().build("/App/QuoteEditorActivity")
                    .navigation()
            }
        })

        binding.itvSymbolAdd.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                //符号添加
                val activity = ActivityStack.instance().topActivity()!!
                // The callback holds this fragment, and a successful save ends in
                // setApiDataQuoteSave, which reloads the list.
                val popupCallback = WebViewJsFragmentQuoteSaveCallback(this@WebViewJsFragment)
                EditPopupDialog(activity, popupCallback, "新增出处", "", true).show()
            }
        })

        binding.ibMarkdownAdd.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                isShowMore = true
                // Type 1 reveals the style settings panel through the same keyboard-hide path as
                // the other panel buttons.
                showMoreType = 1
                hideSoftKeyboard(ActivityStack.instance().topActivity()!!)
            }
        })

        binding.itvSortOrdered.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                // After inserting a list the bars are collapsed and the keyboard is shown again,
                // which also switches the header to undo and redo and posts drawValue 2.
                binding.webView.loadUrl("javascript:window.__mxsNotification('formatOL','default')")
                hiddenTabBar(false)
                showSoftKeyboard(ActivityStack.instance().topActivity()!!)
            }
        })

        binding.itvSortUnordered.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                binding.webView.loadUrl("javascript:window.__mxsNotification('formatUL','default')")
                hiddenTabBar(false)
                showSoftKeyboard(ActivityStack.instance().topActivity()!!)
            }
        })

        binding.itvFormula.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                // Unlike the list buttons this closes the keyboard after inserting the formula.
                binding.webView.loadUrl("javascript:window.__mxsNotification('tmath')")
                hiddenTabBar(false)
                hideSoftKeyboard(ActivityStack.instance().topActivity()!!)
            }
        })

        binding.itvPic.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                //添加image图片
                setChoosePic()
            }
        })

        binding.itvSpacing.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                //设置间距
                hiddenTabBar(false)
                hideSoftKeyboard(ActivityStack.instance().topActivity()!!)
                LineHighPopupDialog(
                    ActivityStack.instance().topActivity()!!,
                    WebViewJsFragmentLineHeightCallback(this@WebViewJsFragment)
                ).show()
            }
        })

        // This button and the next two all send the same clear-formatting command.
        binding.btnClean1.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                binding.webView.loadUrl("javascript:window.__mxsNotification('clearFormatting')")
            }
        })

        binding.btnClean2.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                binding.webView.loadUrl("javascript:window.__mxsNotification('clearFormatting')")
            }
        })

        binding.ibMarkdownClean.setSingleClickListener {
            binding.webView.loadUrl("javascript:window.__mxsNotification('clearFormatting')")
        }
    }

    /**
     * Puts the three toggle buttons back to unselected with the icon for the current theme; an
     * unknown theme leaves whatever icons the layout set.
     */
    private fun initButtonState() {
        binding.ibMarkdownBold.isSelected = false
        binding.ibMarkdownColorText.isSelected = false
        binding.ibMarkdownColorBackground.isSelected = false
        when (appThemeModel) {
            "black" -> {
                binding.ibMarkdownBold.setImageDrawable(getResDrawable(R.drawable.ic_markdown_bold_dark))
                binding.ibMarkdownColorText.setImageDrawable(getResDrawable(R.drawable.ic_markdown_font_dark))
                binding.ibMarkdownColorBackground.setImageDrawable(getResDrawable(R.drawable.ic_markdown_background_dark))
            }
            "grey" -> {
                binding.ibMarkdownBold.setImageDrawable(getResDrawable(R.drawable.ic_markdown_bold_dark))
                binding.ibMarkdownColorText.setImageDrawable(getResDrawable(R.drawable.ic_markdown_font_dark))
                binding.ibMarkdownColorBackground.setImageDrawable(getResDrawable(R.drawable.ic_markdown_background_dark))
            }
            "white" -> {
                binding.ibMarkdownBold.setImageDrawable(getResDrawable(R.drawable.ic_markdown_bold_light))
                binding.ibMarkdownColorText.setImageDrawable(getResDrawable(R.drawable.ic_markdown_font_light))
                binding.ibMarkdownColorBackground.setImageDrawable(getResDrawable(R.drawable.ic_markdown_background_light))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initSymbolAdapter() {
        // The adapter survives view recreation because it is a field, while the RecyclerView
        // belongs to the new binding.
        if (symbolListAdapter == null) {
            symbolListAdapter = SymbolListAdapter()
        }
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvSymbol.layoutManager = layoutManager
        // Guards against stacking a second divider if this runs again on the same RecyclerView.
        if (binding.rvSymbol.itemDecorationCount == 0) {//添加item分割线
            binding.rvSymbol.addItemDecoration(
                RecyclerDividerUtils.getInstance()!!.setDivider(activity, getRecyclerDivider())
            )
        }
        binding.rvSymbol.adapter = symbolListAdapter
        symbolListAdapter!!.notifyDataSetChanged()
    }

    /**
     * Builds a multipart form from the signature response: access key id, policy, signature,
     * expiry and key, then the file itself under its file name. A new Retrofit instance is created
     * per upload because the base url comes from the response.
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
        builder.addFormDataPart("file", file.name, body)
        // Only the parts are passed on, so the service method receives the individual form fields.
        val parts = builder.build().parts
        val apiOssService = Retrofit.Builder().baseUrl(ossUploadResponse.uploadUrl).build()
            .create(ApiOssService::class.java)
        val activity = ActivityStack.instance().topActivity()!!
        // This dialog is separate from the loadingPopupDialog field; it is handed to the callback
        // together with the response.
        val loadingPopupDialog = LoadingPopupDialog(activity)
        loadingPopupDialog.show()
        apiOssService.postOssImg(parts)
            .enqueue(WebViewJsFragmentOssUploadCallback(loadingPopupDialog, this, ossUploadResponse))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataQuoteList(tipsList: List<QuoteListResponse>?) {
        LogUtils.d("引用--", tipsList)
        if (tipsList != null) {
            symbolListAdapter!!.setList(tipsList)
        } else {
            symbolListAdapter!!.setList(null)
        }
        symbolListAdapter!!.notifyDataSetChanged()
        symbolListAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as QuoteListResponse
            // JSONObject.quote turns the tip into a JavaScript string literal with quotes escaped,
            // so a tip of He said "hi" arrives as "He said \"hi\"".
            binding.webView.loadUrl("javascript:window.__mxsNotification('ttips',${JSONObject.quote(item.tip)})")
        }
    }

    /**
     * 保存引用
     */
    private fun setApiDataQuoteSave() {
        // Keeps the flag true so the symbol panel stays open after a quote is added, then reloads
        // the list to show it.
        isShowMore = true
        toast("添加成功")
        getApiDataQuoteList()
    }

    @SuppressLint("CheckResult")
    private fun setChoosePic() {
        val rxPermissions = RxPermissions(this)
        // From API 33 the image permission is READ_MEDIA_IMAGES; older releases ask for
        // READ_EXTERNAL_STORAGE.
        val permission: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

        // Stops at the first permission that is not granted, shows the explanation dialog and
        // returns without opening the gallery; its callback receives the full permission array and
        // this fragment.
        for (s in permission) {
            if (!rxPermissions.isGranted(s)) {
                CommonTipsDialog(
                    requireContext(),
                    getResString(R.string.warm_tip),
                    getResString(R.string.common_permission_tips_image, ""),
                    getResString(R.string.common_permission_goto),
                    getResString(R.string.cancel),
                    WebViewJsFragmentChoosePicTipsCallback(rxPermissions, permission, this)
                ).show()
                return
            }
        }
        setSelectImages()
    }

    internal fun setDrawableBold(isSelected: Boolean) {
        // The selected icon is the same for every theme; the unselected icon follows the theme,
        // and an unknown theme keeps the current icon.
        when (isSelected) {
            true -> {
                binding.ibMarkdownBold.isSelected = true
                binding.ibMarkdownBold.setImageDrawable(getResDrawable(R.drawable.ic_markdown_bold_select))
            }
            false -> {
                binding.ibMarkdownBold.isSelected = false
                when (appThemeModel) {
                    "black" -> binding.ibMarkdownBold.setImageDrawable(
                        getResDrawable(
                            R.drawable.ic_markdown_bold_dark
                        )
                    )
                    "grey" -> binding.ibMarkdownBold.setImageDrawable(
                        getResDrawable(
                            R.drawable.ic_markdown_bold_dark
                        )
                    )
                    "white" -> binding.ibMarkdownBold.setImageDrawable(
                        getResDrawable(
                            R.drawable.ic_markdown_bold_light
                        )
                    )
                }
            }
        }
    }

    /**
     * Every tool icon uses the dark variant for black, grey and any unknown theme, and the light
     * variant only for white.
     */
    private fun setDrawableModel() {
        binding.itvPic.setDrawable(
            when (appThemeModel) {
                "black" -> getResDrawable(R.drawable.ic_markdown_more_pic_dark)
                "grey" -> getResDrawable(R.drawable.ic_markdown_more_pic_dark)
                "white" -> getResDrawable(R.drawable.ic_markdown_more_pic_light)
                else -> getResDrawable(R.drawable.ic_markdown_more_pic_dark)
            }
        )

        binding.itvFormula.setDrawable(
            when (appThemeModel) {
                "black" -> getResDrawable(R.drawable.ic_markdown_more_formula_dark)
                "grey" -> getResDrawable(R.drawable.ic_markdown_more_formula_dark)
                "white" -> getResDrawable(R.drawable.ic_markdown_more_formula_light)
                else -> getResDrawable(R.drawable.ic_markdown_more_formula_dark)
            }
        )

        binding.itvSortOrdered.setDrawable(
            when (appThemeModel) {
                "black" -> getResDrawable(R.drawable.ic_markdown_more_sort_ordered_dark)
                "grey" -> getResDrawable(R.drawable.ic_markdown_more_sort_ordered_dark)
                "white" -> getResDrawable(R.drawable.ic_markdown_more_sort_ordered_light)
                else -> getResDrawable(R.drawable.ic_markdown_more_sort_ordered_dark)
            }
        )

        binding.itvSortUnordered.setDrawable(
            when (appThemeModel) {
                "black" -> getResDrawable(R.drawable.ic_markdown_more_sort_unordered_dark)
                "grey" -> getResDrawable(R.drawable.ic_markdown_more_sort_unordered_dark)
                "white" -> getResDrawable(R.drawable.ic_markdown_more_sort_unordered_light)
                else -> getResDrawable(R.drawable.ic_markdown_more_sort_unordered_dark)
            }
        )

        binding.itvSpacing.setDrawable(
            when (appThemeModel) {
                "black" -> getResDrawable(R.drawable.ic_markdown_more_spacing_dark)
                "grey" -> getResDrawable(R.drawable.ic_markdown_more_spacing_dark)
                "white" -> getResDrawable(R.drawable.ic_markdown_more_spacing_light)
                else -> getResDrawable(R.drawable.ic_markdown_more_spacing_dark)
            }
        )

        binding.itvSymbolAdd.setDrawable(
            when (appThemeModel) {
                "black" -> getResDrawable(R.drawable.ic_markdown_symbol_add_dark)
                "grey" -> getResDrawable(R.drawable.ic_markdown_symbol_add_dark)
                "white" -> getResDrawable(R.drawable.ic_markdown_symbol_add_light)
                else -> getResDrawable(R.drawable.ic_markdown_symbol_add_dark)
            }
        )

        binding.itvSymbolEditor.setDrawable(
            when (appThemeModel) {
                "black" -> getResDrawable(R.drawable.ic_markdown_symbol_editor_dark)
                "grey" -> getResDrawable(R.drawable.ic_markdown_symbol_editor_dark)
                "white" -> getResDrawable(R.drawable.ic_markdown_symbol_editor_light)
                else -> getResDrawable(R.drawable.ic_markdown_symbol_editor_dark)
            }
        )

        binding.itvSave.setDrawable(
            when (appThemeModel) {
                "black" -> getResDrawable(R.drawable.ic_markdown_save_night)
                "grey" -> getResDrawable(R.drawable.ic_markdown_save_night)
                "white" -> getResDrawable(R.drawable.ic_markdown_save_light)
                else -> getResDrawable(R.drawable.ic_markdown_save_night)
            }
        )

        binding.imgClose.setImageDrawable(
            when (appThemeModel) {
                "black" -> getResDrawable(R.drawable.ic_close_night)
                "grey" -> getResDrawable(R.drawable.ic_close_night)
                "white" -> getResDrawable(R.drawable.ic_close_light)
                else -> getResDrawable(R.drawable.ic_close_night)
            }
        )
    }

    /**
     * Keeps the button's selected flag and icon in step, since the background toggle reads
     * isSelected to decide what to send. This method has no fallback for unknown themes, unlike
     * setDrawableTextColor.
     */
    internal fun setDrawableTextBackground(isSelected: Boolean) {
        when (isSelected) {
            true -> {
                binding.ibMarkdownColorBackground.isSelected = true
                binding.ibMarkdownColorBackground.setImageDrawable(
                    getResDrawable(R.drawable.ic_markdown_background_select)
                )
            }
            false -> {
                binding.ibMarkdownColorBackground.isSelected = false

                when (appThemeModel) {
                    "black" -> binding.ibMarkdownColorBackground.setImageDrawable(
                        getResDrawable(R.drawable.ic_markdown_background_dark)
                    )
                    "grey" -> binding.ibMarkdownColorBackground.setImageDrawable(
                        getResDrawable(R.drawable.ic_markdown_background_dark)
                    )
                    "white" -> binding.ibMarkdownColorBackground.setImageDrawable(
                        getResDrawable(R.drawable.ic_markdown_background_light)
                    )
                }
            }
        }
    }

    /**
     * Same pattern as the background toggle, but an unknown theme falls back to the dark icon.
     */
    internal fun setDrawableTextColor(isSelected: Boolean) {
        when (isSelected) {
            true -> {
                binding.ibMarkdownColorText.isSelected = true
                binding.ibMarkdownColorText.setImageDrawable(
                    getResDrawable(R.drawable.ic_markdown_font_select)
                )
            }
            false -> {
                binding.ibMarkdownColorText.isSelected = false

                when (appThemeModel) {
                    "black" -> binding.ibMarkdownColorText.setImageDrawable(
                        getResDrawable(R.drawable.ic_markdown_font_dark)
                    )
                    "grey" -> binding.ibMarkdownColorText.setImageDrawable(
                        getResDrawable(R.drawable.ic_markdown_font_dark)
                    )
                    "white" -> binding.ibMarkdownColorText.setImageDrawable(
                        getResDrawable(R.drawable.ic_markdown_font_light)
                    )
                    else -> binding.ibMarkdownColorText.setImageDrawable(
                        getResDrawable(R.drawable.ic_markdown_font_dark)
                    )
                }
            }
        }
    }

    internal fun setImagePermissionDialog() {
        // Confirm opens the app's system settings through AppUtil.startAppSettings; the cancel
        // listener is null, so cancelling only dismisses the popup.
        XPopup.Builder(activity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asConfirm(
                getResString(R.string.common_permission_alert),
                getResString(R.string.common_permission_fail_3, "相册相关权限"),
                getResString(R.string.cancel),
                getResString(R.string.common_permission_goto),
                { AppUtil.startAppSettings(requireActivity()) },
                null,
                false
            ).show()
    }

    /**
     * The gallery allows one image, and only the first result's real path is used. The shared
     * loading dialog stays up until the signature request answers through ossUploadLive and
     * getApiDataOssUploadResponse.
     */
    internal fun setSelectImages() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val selectList: MutableList<String> = mutableListOf()
                    selectList.add(result[0].realPath)
                    LogUtils.d("相册--", selectList)
                    picLocalUrl = selectList[0]
                    loadingPopupDialog!!.show()
                    supportViewModel.getApiOssUploadSignature(this@WebViewJsFragment.bindToLifecycle(), picLocalUrl)
                }

                // Cancelling the gallery leaves every state unchanged.
                override fun onCancel() {

                }
            })
    }

    private fun setTransmission(drawValue: Int?) {
        // The value must be non-null; every shown caller passes 1 or 2.
        FlowBus.with<Any>("bus_draw_window_markdown").post(lifecycleScope, drawValue!!)
    }

    private fun showSoftKeyboard(activity: Activity) {
        // Like hideSoftKeyboard, this does nothing without a focused view, so the header change
        // and the drawValue post are skipped too.
        val view = activity.currentFocus
        if (view != null) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager!!.showSoftInput(view, 0)
            binding.imgUndo.visibility = View.VISIBLE
            binding.imgRedo.visibility = View.VISIBLE
            binding.imgClose.visibility = View.GONE
            // Showing the keyboard always means editing mode, so the header shows undo and redo
            // and mode 2 is broadcast.
            drawValue = 2
            setTransmission(drawValue)
        }
    }

    internal fun showTabBar() {
        // Called from the keyboard-show listener; it resets the toolbar to the plain main bar and
        // clears isShowMore so a later keyboard hide collapses the panels.
        val activity = ActivityStack.instance().topActivity()!!
        showSoftKeyboard(activity)
        binding.clMarkdown.visibility = View.VISIBLE
        binding.clMarkdownText.visibility = View.INVISIBLE
        binding.clMarkdownFont.visibility = View.INVISIBLE
        binding.clMore.visibility = View.GONE
        isShowMore = false
    }

    fun initLoadSir() {
        // A retry tap reloads the page. loadService is set here, after initViews has started
        // loading, and the progress callback dereferences it with !!.
        initLoadService(binding.webView, object : LoadSirCallback() {
            override fun onNetErrorClick() {
                binding.webView.reload()
            }
        })
    }

    fun initViewModel() {
        // Both view models are scoped to this fragment, while the observers follow the view
        // lifecycle, so results stop arriving once the view is destroyed.
        quoteViewModel = ViewModelProvider(this).get(QuoteViewModel::class.java)
        supportViewModel = ViewModelProvider(this).get(SupportViewModel::class.java)
        quoteViewModel.quoteListLive.observe(viewLifecycleOwner) {
            setApiDataQuoteList(it)
        }
        quoteViewModel.saveQuoteLive.observe(viewLifecycleOwner) {
            setApiDataQuoteSave()
        }
        supportViewModel.ossUploadLive.observe(viewLifecycleOwner) {
            getApiDataOssUploadResponse(it)
        }
    }

    /**
     * Themes the toolbar, sets the reading-mode header, prepares panels and the symbol list,
     * listens for the keyboard, configures the WebView and the bridge, then loads the page and
     * wires the buttons.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun initViews() {
        when (appThemeModel) {
            "black" -> {
                // Two of the four corners get a 16 dp radius and the other two stay square; black
                // and grey share the dark background colour, and an unknown theme leaves the
                // layout background.
                binding.bclToolBar.background = DrawableCreator.Builder()
                    .setCornersRadius(0F, 0F, ScreenUtil.dp2px(16F).toFloat(), ScreenUtil.dp2px(16F).toFloat())
                    .setSolidColor(getResColor(R.color.color_1b1b21))
                    .build()
            }
            "grey" -> {
                binding.bclToolBar.background = DrawableCreator.Builder()
                    .setCornersRadius(0F, 0F, ScreenUtil.dp2px(16F).toFloat(), ScreenUtil.dp2px(16F).toFloat())
                    .setSolidColor(getResColor(R.color.color_1b1b21))
                    .build()
            }
            "white" -> {
                binding.bclToolBar.background = DrawableCreator.Builder()
                    .setCornersRadius(0F, 0F, ScreenUtil.dp2px(16F).toFloat(), ScreenUtil.dp2px(16F).toFloat())
                    .setSolidColor(getResColor(R.color.color_f6f6f6))
                    .build()
            }
        }

        // Reading mode: back and close visible, save text and undo and redo hidden until the
        // keyboard appears.
        binding.itvSave.visibility = View.INVISIBLE
        binding.imgBack.visibility = View.VISIBLE
        binding.imgUndo.visibility = View.GONE
        binding.imgRedo.visibility = View.GONE
        binding.imgClose.visibility = View.VISIBLE
        LogUtils.d("网页地址---", webUrl)
        //设置样式
        setDrawableModel()
        //隐藏工具栏
        hiddenTabBar(isShowMore)
        //符号栏适配器
        initSymbolAdapter()
        //初始化按钮状态
        initButtonState()

        //监听键盘弹出与收起
        SoftKeyBoardListener.setListener(
            ActivityStack.instance().topActivity()!!,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                // Keyboard shown means editing, so the save label is shown empty in place of the
                // back button.
                override fun keyBoardShow(height: Int) {
                    showTabBar()
                    binding.itvSave.visibility = View.VISIBLE
                    binding.imgBack.visibility = View.INVISIBLE
                    binding.itvSave.text = ""
                }

                override fun keyBoardHide(height: Int) {
                    // This is the step that reveals the extra panel when a panel button set
                    // isShowMore before hiding the keyboard.
                    hiddenTabBar(isShowMore)
                }
            })

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowUniversalAccessFromFileURLs = true
            allowFileAccess = true
            setGeolocationEnabled(true)
            setSupportMultipleWindows(true)
            useWideViewPort = true
            allowContentAccess = true
            allowFileAccessFromFileURLs = true
        }
        // The page reaches JSBridge as window.webkit.
        binding.webView.addJavascriptInterface(JSBridge(), "webkit")
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                LogUtils.d(url, message, result)
                // Confirming at once and returning true means no native alert dialog is shown; the
                // message is only logged.
                result.confirm()
                return true
            }

            override fun onProgressChanged(view: WebView, progress: Int) {
                super.onProgressChanged(view, progress)
                // From 90 percent progress on, the load state is decided by network availability
                // alone, not by whether the page actually loaded.
                if (progress >= 90) {
                    if (NetUtils.isNetworkAvailable()) {
                        loadService!!.showSuccess()
                    } else {
                        loadService!!.showCallback(NetErrorCallback::class.java)
                    }
                }
            }

            override fun onReceivedTitle(view: WebView, titleName: String) {
                super.onReceivedTitle(view, titleName)
            }
        }
        // The page load starts before initBridge, so the buttons are wired while the page is still
        // loading.
        binding.webView.loadUrl(webUrl!!)
        initBridge()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist first because every following step reads it, and webUrl must be
        // set before initViews loads it.
        binding = FragmentWebviewJsBinding.inflate(inflater, container, false)
        webUrl = url
        loadingPopupDialog = LoadingPopupDialog(requireContext())
        initViewModel()
        initViews()
        initLoadSir()
        setOnClickEvent()
        return binding.root
    }

    fun setOnClickEvent() {
        // Same channel that JSBridge.navBack posts to.
        binding.imgClose.setOnClickListener {
            FlowBus.with<Any>("bus_finish_window_markdown").post(lifecycleScope, "")
        }

        binding.imgBack.setSingleClickListener(object : View.OnClickListener {
            @SingleClick(interval = 200L)
            override fun onClick(view: View?) {
                // Flips 1 to 2 and 2 to 1; any other value is posted unchanged.
                when (drawValue) {
                    1 -> {
                        drawValue = 2
                    }
                    2 -> {
                        drawValue = 1
                    }
                }
                setTransmission(drawValue)
            }
        })
    }

    /**
     * Methods annotated with JavascriptInterface are called by the page on a WebView background
     * thread, so UI changes are posted to the main thread with runOnUiThread or webView.post.
     */
    inner class JSBridge {
        @JavascriptInterface
        fun onMarkdownTitleUpdate(nodeId: String?, nodeTitle: String?) {
            LogUtils.d("Sam 老师 请调用我~！更新标题~~", nodeId, nodeTitle)
            PictureThreadUtils.runOnUiThread(
                Runnable {
                    // When a position is known, a map with the position and the new title is
                    // posted for the list screen; the later posts go out in every case.
                    if (treeResponsePosition != -1) {
                        // The map holds only two entries; 10 is just the initial capacity.
                        val map = HashMap<String, Any?>(10)
                        map["position"] = treeResponsePosition
                        map["title"] = nodeTitle

                        FlowBus.with<Any>("bus_main_refresh_item").post(lifecycleScope, map)
                    }

                    FlowBus.with<Any>("bus_refresh_mind_reload").post(lifecycleScope, ArticleRenameRequest(nodeId, nodeTitle))
                    FlowBus.with<Any>("bus_fast_refresh").post(lifecycleScope, "")
                    FlowBus.with<Any>("bus_fast_refresh_latest").post(lifecycleScope, "")
                    FlowBus.with<Any>("bus_refresh_catalogue_tree").post(lifecycleScope, "")
                    FlowBus.with<Any>("bus_reload_minda").post(lifecycleScope, "")

                    // Shows the saved label in place of the back button.
                    binding.itvSave.visibility = View.VISIBLE
                    binding.imgBack.visibility = View.INVISIBLE
                    binding.itvSave.text = "刚刚已保存"
                }
            )
        }

        @JavascriptInterface
        fun onMarkdownUpdate() {
            LogUtils.d("Sam 老师 请调用我~！更新内容")
            PictureThreadUtils.runOnUiThread(
                Runnable {
                    binding.itvSave.visibility = View.VISIBLE
                    binding.imgBack.visibility = View.INVISIBLE
                    binding.itvSave.text = "刚刚已保存"
                    // After 1000 ms the header returns to reading mode only if isSave is still
                    // true; otherwise the saved label stays.
                    postDelayed(
                        Runnable {
                            if (isSave) {
                                binding.itvSave.visibility = View.INVISIBLE
                                binding.imgBack.visibility = View.VISIBLE
                                binding.itvSave.text = "刚刚已保存"
                                binding.imgUndo.visibility = View.GONE
                                binding.imgRedo.visibility = View.GONE
                                binding.imgClose.visibility = View.VISIBLE
                            }
                        },
                        1000
                    )
                }
            )
        }

        @JavascriptInterface
        fun navBack() {
            // Lets the page close the editor through the same channel as the close button.
            FlowBus.with<Any>("bus_finish_window_markdown")
                .post(lifecycleScope, "")
        }

        @JavascriptInterface
        fun getCopyboard() {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = clipboard.primaryClip
            if (clip != null && clip.itemCount > 0) {
                val clipItem = clip.getItemAt(0)
                // 获取 HTML 内容
                val htmlText = clipItem.htmlText
                val plainText = clipItem.coerceToText(requireContext()).toString()
                // HTML is URL-encoded and tagged with type string, so <b>a b</b> is sent as
                // %3Cb%3Ea+b%3C%2Fb%3E; plain text is sent as it is and without a type field.
                if (htmlText != null && htmlText.isNotEmpty()) {
                    // 进行 URL 编码
                    val encodeText = URLEncoder.encode(htmlText, StandardCharsets.UTF_8.name())
                    val jsonObject = JSONObject()
                    jsonObject.put("content", encodeText)
                    jsonObject.put("type", "string")
                    // The JSON text is quoted again into a JavaScript string literal, so the page
                    // receives a string such as "{\"content\":\"hi\"}" and has to parse it itself.
                    binding.webView.post {
                        binding.webView.evaluateJavascript(
                            "window.__mxsNotification('pasteboardVal', ${JSONObject.quote(jsonObject.toString())})",
                            null
                        )
                    }
                } else {
                    // 如果没有 HTML 内容，则传递纯文本
                    LogUtils.d("粘贴板内容", plainText)
                    val jsonObject = JSONObject()
                    jsonObject.put("content", plainText)
                    binding.webView.post {
                        binding.webView.evaluateJavascript(
                            "window.__mxsNotification('pasteboardVal', ${JSONObject.quote(jsonObject.toString())})",
                            null
                        )
                    }
                }
            }
        }

        @JavascriptInterface
        fun setCopyboard(body: String) {
            val htmlText: String
            val plainText: String
            try {
                // Expects a JSON object with html and text keys; a missing key becomes an empty
                // string and unparsable input is logged and ignored.
                val json = JSONObject(body)
                htmlText = json.optString("html", "")
                plainText = json.optString("text", "")
            } catch (e: Exception) {
                LogUtils.e("解析 JSON 失败", e)
                return
            }
            try {
                // When both values are present the HTML clip is set second and replaces the plain
                // one, carrying the plain text as its text form; when both are empty the clipboard
                // is left unchanged.
                if (plainText.isNotEmpty()) {
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Copied Text", plainText) // 设置纯文本
                    clipboard.setPrimaryClip(clip)
                }
                if (htmlText.isNotEmpty()) {
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip =
                        ClipData.newHtmlText("Copied HTML", plainText, htmlText) // 设置 HTML 内容
                    clipboard.setPrimaryClip(clip)
                }
                LogUtils.d("设置粘贴板内容 $plainText")
            } catch (e: Exception) {
                LogUtils.e("解析 JSON 失败", e)
            }
        }

        @JavascriptInterface
        fun treeList() {
            // Opens the catalogue tree for this node with an empty title, the isOCI flag and a
            // bottom-up slide transition.
            ARouter.getInstance().build("/App/CatalogueTreeActivity")
                .withString("webTitle", "")
                .withString("articleId", nodeId)
                .withBoolean("isOCI", isOCI)
                .withTransition(R.anim.anim_down_to_up, R.anim.anim_up_to_down).navigation(activity())
        }

        @JavascriptInterface
        fun downloadImage(fileName: String?, base64: String?) {
            LogUtils.d("---imgInfo---", fileName, base64)
            // Null or empty image data only shows a toast. Otherwise a single item is emitted on
            // the io scheduler so the observer's work with the data and file name runs off the
            // bridge thread.
            if (!TextUtils.isEmpty(base64)) {
                Observable.just(1).subscribeOn(Schedulers.io())
                    .subscribe(WebViewJsFragmentDownloadImageObserver(this@WebViewJsFragment, base64, fileName))
            } else {
                toast("图片没生成，无法保存")
            }
        }
    }
}
