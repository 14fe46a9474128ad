/*
 * Runs a keyword search screen: it asks ArticleViewModel for one page of results and shows them in
 * a paged list inside a pull-to-refresh layout. The search button, pull-to-refresh and load-more
 * all go through refreshList, which stores the keyword, OCI flag and page number in fields. The
 * LiveData observer later reads those fields in setApiDataSearchList to decide whether to replace
 * or append results and which empty state to show. Colors for the edit field, the search button
 * and the list divider come from appThemeModel, and the button is restyled on every text change.
 */
package net.renralix.app.home.ui.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.ArticleViewModel
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.basebean.local.RecyclerDividerBean
import net.renralix.app.commonlibs.basebean.respone.SearchListResponseBean
import net.renralix.app.commonlibs.configs.DividerConstants
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.RecyclerDividerUtils
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.databinding.ActivitySearchBinding
import net.renralix.app.home.ui.adapter.SearchListAdapter

/**
 * The ARouter route path; isOCI is marked for ARouter field injection, so a caller can set it
 * through the route.
 */
@Route(path = "/App/SearchActivity")
class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    private lateinit var articleViewModel: ArticleViewModel

    /**
     * The 1-based page of the most recent request. It is written before the response arrives, so
     * the result handler compares against the page that was asked for.
     */
    private var pageNo = 1

    /**
     * The last searched keyword, reused by pull-to-refresh and load-more without reading the edit
     * field again.
     */
    private var keyWord: String? = null

    // 是否为OCI类型
    @JvmField
    @Autowired
    var isOCI: Boolean = false

    /**
     * Created once in initAdapter; the result handler dereferences it with !!.
     */
    private var searchListAdapter: SearchListAdapter? = null

    override fun initViewModel() {
        // Scoped to this activity, and observed for its lifetime.
        articleViewModel = ViewModelProvider(this)[ArticleViewModel::class.java]
        // 搜索列表
        articleViewModel.searchListLive.observe(this) {
            // Each emission is one page of results, or null or empty when none came back.
            setApiDataSearchList(it)
        }
    }

    override fun initConfig() {
        setupLoadSirForRefresh(binding.refresh)
    }

    override fun initRequest() {
    }

    override fun setOnClickEvent() {
        binding.imgSearchBack.setOnClickListener {
            finish()
        }
        // 搜索
        binding.btnSearch.setOnClickListener {
            // Trimmed, so whitespace-only input counts as empty and is rejected below.
            keyWord = binding.edtSearch.text!!.toString().trim()
            // 校验
            if (TextUtils.isEmpty(keyWord)) {
                toast("请输入关键字")
                return@setOnClickListener
            }
            // A new search always starts at page 1, so the handler replaces the adapter's list
            // instead of appending.
            refreshList(keyWord, 1, isOCI)
        }
        // 刷新
        binding.refresh.setOnRefreshListener { refreshLayout ->
            refreshList(keyWord, 1, isOCI)
            // The spinner is closed as soon as the request is issued; the result handler also
            // calls finishRefresh when data arrives.
            refreshLayout.finishRefresh()
        }
        // 加载更多
        binding.refresh.setOnLoadMoreListener { refreshLayout ->
            refreshList(keyWord, pageNo + 1, isOCI)
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * The fields are overwritten before validation, so a rejected empty keyword still updates
     * pageNo.
     */
    private fun refreshList(keyWord: String?, pageNo: Int, oci: Boolean) {
        this.keyWord = keyWord
        this.isOCI = oci
        this.pageNo = pageNo
        // 校验
        if (TextUtils.isEmpty(keyWord)) {
            toast("请输入关键字")
            return
        }
        articleViewModel.getApiSearchLists(bindToLifecycle(), keyWord, pageNo, isOCI)
    }

    @SuppressLint("SetTextI18n")
    private fun setApiDataSearchList(result: List<SearchListResponseBean>?) {
        binding.refresh.finishRefresh()
        // loadService is dereferenced with !! here on every response, with or without data.
        loadService!!.showSuccess()
        // A non-empty page shows the list and hides the no-results panel.
        if (result != null && !result.isEmpty()) {
            binding.refresh.visibility = View.VISIBLE
            binding.llNoKey.visibility = View.GONE
            // Passes the current OCI flag to the adapter before its data changes.
            searchListAdapter!!.setOCI(isOCI)
            // Page 1 replaces the list; later pages append, e.g. page 3 is added below pages 1 and
            // 2.
            if (pageNo == 1) {
                searchListAdapter!!.setList(result)
            } else {
                searchListAdapter!!.addData(result)
                binding.refresh.finishLoadMore()
            }
        } else {
            // An empty first page swaps the list for the no-results panel, while an empty later
            // page keeps the rows already shown.
            if (pageNo == 1) {
                binding.refresh.visibility = View.GONE
                binding.llNoKey.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(keyWord)) {
                    // Only filled when a keyword exists, so the panel keeps its previous text
                    // otherwise.
                    binding.tvSearchKey.text = "未能搜索到\"$keyWord\"模型树"
                }
            } else {
                binding.refresh.visibility = View.VISIBLE
                binding.llNoKey.visibility = View.GONE
            }
            // In both empty cases paging is closed, so the layout offers no further load-more.
            binding.refresh.finishLoadMoreWithNoMoreData()
        }
    }

    private fun initAdapter() {
        // Reuses an existing adapter so rows already loaded are kept if this runs again.
        if (searchListAdapter == null) searchListAdapter = SearchListAdapter()
        val linearLayoutManager = LinearLayoutManager(activity(), LinearLayoutManager.VERTICAL, false)
        binding.rvSearch.layoutManager = linearLayoutManager
        // Adds the divider only once; calling this again would otherwise stack decorations.
        if (binding.rvSearch.itemDecorationCount == 0) {
            binding.rvSearch.addItemDecoration(
                RecyclerDividerUtils.getInstance()!!
                    .setDivider(
                        activity(),
                        recyclerDivider
                    )
            )
        }
        binding.rvSearch.adapter = searchListAdapter
    }

    override fun initViews() {
        // 列表
        initAdapter()

        // Corner radius and stroke width in pixels, converted from dp so they scale with screen
        // density.
        val radius = ScreenUtil.dp2px(8f)
        val strokeWidth = ScreenUtil.dp2px(1f)
        val skinFlag = appThemeModel
        // A theme value other than these three leaves the field with its layout defaults and skips
        // the initial button styling.
        when (skinFlag) {
            "white" -> {
                val ovalDrawable = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_0d000000))
                    .setStrokeColor(getResColor(R.color.c_40ffffff))
                    .setStrokeWidth(strokeWidth)
                    .build()
                binding.edtSearch.background = ovalDrawable
                binding.edtSearch.setHintTextColor(getResColor(R.color.c_99000000))
                binding.edtSearch.setTextColor(getResColor(R.color.c_333333))

                // 按钮
                setBtnSearchState(false)
            }

            "black" -> {
                val ovalDrawable2 = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_141414))
                    .setStrokeColor(getResColor(R.color.c_40ffffff))
                    .setStrokeWidth(strokeWidth)
                    .build()
                binding.edtSearch.background = ovalDrawable2
                binding.edtSearch.setHintTextColor(getResColor(R.color.c_99ffffff))
                binding.edtSearch.setTextColor(getResColor(R.color.c_ffffff))

                // 按钮
                setBtnSearchState(false)
            }

            "grey" -> {
                val ovalDrawable3 = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(getResColor(R.color.c_141414))
                    .setStrokeColor(getResColor(R.color.c_40ffffff))
                    .setStrokeWidth(strokeWidth)
                    .build()
                binding.edtSearch.background = ovalDrawable3
                binding.edtSearch.setHintTextColor(getResColor(R.color.c_99ffffff))
                binding.edtSearch.setTextColor(getResColor(R.color.c_ffffff))

                setBtnSearchState(false)
            }
        }

        initEditListener()
    }

    /**
     * hasContent only chooses between the active and dimmed look; the button stays clickable, and
     * the click handler does its own empty check.
     */
    private fun setBtnSearchState(hasContent: Boolean) {
        val btnRadius = ScreenUtil.dp2px(8f)
        val skinFlag = appThemeModel
        when (skinFlag) {
            "white" -> if (hasContent) {
                val ovalDrawable = DialogHelper.roundedBuilder(btnRadius)
                    .setSolidColor(getResColor(R.color.c_000000))
                    .build()
                binding.btnSearch.background = ovalDrawable
                binding.btnSearch.setTextColor(getResColor(R.color.c_ffffff))
            } else {
                val ovalDrawable2 = DialogHelper.roundedBuilder(btnRadius)
                    .setSolidColor(getResColor(R.color.c_4d000000))
                    .build()
                binding.btnSearch.background = ovalDrawable2
                binding.btnSearch.setTextColor(getResColor(R.color.c_dddddd))
            }

            "black" -> if (hasContent) {
                val ovalDrawable3 = DialogHelper.roundedBuilder(btnRadius)
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .build()
                binding.btnSearch.background = ovalDrawable3
                binding.btnSearch.setTextColor(getResColor(R.color.c_333333))
            } else {
                val ovalDrawable4 = DialogHelper.roundedBuilder(btnRadius)
                    .setSolidColor(getResColor(R.color.c_333333))
                    .build()
                binding.btnSearch.background = ovalDrawable4
                binding.btnSearch.setTextColor(getResColor(R.color.c_4dffffff))
            }

            "grey" -> if (hasContent) {
                val ovalDrawable5 = DialogHelper.roundedBuilder(btnRadius)
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .build()
                binding.btnSearch.background = ovalDrawable5
                binding.btnSearch.setTextColor(getResColor(R.color.c_333333))
            } else {
                val ovalDrawable6 = DialogHelper.roundedBuilder(btnRadius)
                    .setSolidColor(getResColor(R.color.c_333333))
                    .build()
                binding.btnSearch.background = ovalDrawable6
                binding.btnSearch.setTextColor(getResColor(R.color.c_4dffffff))
            }
        }
    }

    private fun initEditListener() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Fires on every edit, so the button look tracks the field's content as the user
            // types.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                btnSearchListener()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun btnSearchListener() {
        // Not trimmed, so spaces alone give the active look, even though the click handler trims
        // them and shows the empty-keyword toast.
        val name = binding.edtSearch.text.toString()
        if (TextUtils.isEmpty(name)) {
            // 设置按钮的背景disable
            setBtnSearchState(false)
        } else {
            // 设置按钮的background
            setBtnSearchState(true)
        }
    }

    /**
     * Recomputed on each read. A theme other than white, black or grey keeps the default
     * color_232323.
     */
    private val recyclerDivider: RecyclerDividerBean
        get() {
            val bean = RecyclerDividerBean()
            val skinFlag = appThemeModel
            var color = R.color.color_232323
            when (skinFlag) {
                "white" -> color = R.color.c_efefef
                "black" -> color = R.color.color_232323
                "grey" -> color = R.color.color_232323
            }
            bean.dividerColor = color
            bean.dividerWidth = 1f
            // Vertical orientation with the between style, and a left inset of 24f.
            bean.dividerOrientation = DividerConstants.DIV_VERTICAL
            bean.dividerStyle = DividerConstants.DIV_STYLE_BETWEEN
            bean.dividerLeft = 24f
            return bean
        }
}
