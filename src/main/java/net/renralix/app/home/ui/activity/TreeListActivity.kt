/*
 * Shows a tree of nodes in a RecyclerView. A row expands by fetching its children and inserting
 * them under it, and collapses by removing all of its descendants from the adapter. Row taps,
 * swipe-menu buttons and popups start requests through TreeListViewModel and ArticleViewModel.
 * Their LiveData results come back to the setApiData… handlers, which patch the adapter and post
 * FlowBus refresh events. The row an action targets is kept in mPosition: each action stores it
 * before sending its request, and the result handler reads it back. This assumes the list has not
 * shifted in between. The mind-map and new-node actions open a local HTML page from the app's
 * external documents directory in a web view activity. Below Android Q they show a tip dialog
 * instead.
 */
package net.renralix.app.home.ui.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.okdownload.OkDownloadProvider
import com.noober.background.drawable.DrawableCreator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.util.LinkedList
import kotlin.jvm.JvmField
import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.ArticleViewModel
import net.renralix.app.apilibs.viewmodels.TreeListViewModel
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.base.adapter.TreeListAdapter
import net.renralix.app.commonlibs.base.interfaces.TreeClickListener
import net.renralix.app.commonlibs.base.interfaces.dialog.MorePopupCallback
import net.renralix.app.commonlibs.base.interfaces.dialog.SharePopupCallback
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.base.ui.dialog.DeletePopupDialog
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog
import net.renralix.app.commonlibs.basebean.local.RecyclerDividerBean
import net.renralix.app.commonlibs.basebean.request.article.AddFavoriteRequest
import net.renralix.app.commonlibs.basebean.request.article.ArticleRenameRequest
import net.renralix.app.commonlibs.basebean.request.article.UpdateIconTypeRequest
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.basebean.respone.article.ArticleToParentResponse
import net.renralix.app.commonlibs.basebean.respone.article.ChildrenResponse
import net.renralix.app.commonlibs.configs.Constants
import net.renralix.app.commonlibs.configs.DividerConstants
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.RecyclerDividerUtils
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog
import net.renralix.app.commonlibs.utils.views.dialog.MorePopupDialog
import net.renralix.app.commonlibs.utils.views.dialog.SharePopupDialog
import net.renralix.app.databinding.ActivityCatalogueTreeBinding
import net.renralix.app.mob.utils.ShareUtils

@Route(path = "/App/TreeListActivity")
class TreeListActivity : BaseActivity<ActivityCatalogueTreeBinding>() {
    @JvmField
    @Autowired
    var articleId: String? = null

    /**
     * Injected the same way as articleId and shown as the screen title in initView.
     */
    @JvmField
    @Autowired
    var webTitle: String? = null

    //获取template子节点
    private fun getApiDataArticle() {
        articleViewModel.getApiArticleToParent(bindToLifecycle(), articleId)
    }

    //获取template的父级别
    private fun getApiDataArticleParent() {
        articleViewModel.getApiArticleParentList(bindToLifecycle(), articleId)
    }

    private val mLinkedList = LinkedList<TreeListResponse>()
    private var mAdapter: TreeListAdapter? = null
    private var treeListResponses: MutableList<TreeListResponse>? = null
    /**
     * Tree depth stamped on every row of the next list result: 0 for a full reload, and parent
     * level + 1 when a row is expanded.
     */
    private var mLevel = 0
    /**
     * Adapter index of the row the pending request is about. -1 tells getTreeList to replace the
     * whole list instead of inserting after a row.
     */
    private var mPosition = 0
    /**
     * Title submitted in the rename dialog. setApiDataRenameArticle writes it into the row only
     * after the server reports success.
     */
    private var newTitle: String? = null
    lateinit var treeListViewModel: TreeListViewModel
    private lateinit var articleViewModel: ArticleViewModel
    /**
     * Icon type just requested from the more popup. setApiDataUpdateIconType copies it into the
     * row at mPosition once the result arrives.
     */
    private var fruitIconType = 99
    /**
     * Node being created by onAdd. The id returned by the server is written into it before it is
     * inserted into the adapter.
     */
    private var addTreeResponse: TreeListResponse? = null
    /**
     * Scratch list of descendants. setHiddenList clears it, getChildBean fills it, and
     * setHiddenList then removes each entry from the adapter.
     */
    private var childList = LinkedList<TreeListResponse>()
    /**
     * onAdd sets this to "Child". setApiDataUpdateArticleList inserts the new node unconditionally
     * only when it equals "Parent"; otherwise insertion depends on whether the parent is expanded.
     */
    private var addTag: String? = null
    /**
     * Collects every descendant of parentBean depth-first, by matching parentId against id across
     * the whole list at each level. Example: A has children B and C, and B has child D; the result
     * order is B, D, C. Nothing is removed while the loop runs, so the list being scanned stays
     * stable.
     */
    private fun getChildBean(parentBean: TreeListResponse, listBeans: MutableList<TreeListResponse>) {
        //遍历筛选
        var childBean: TreeListResponse
        for (i in listBeans.indices) {
            childBean = listBeans[i]
            if (parentBean.id == childBean.parentId) {
                childList.add(childBean)
                getChildBean(childBean, listBeans)
            } else {
                continue
            }
        }
    }

    /**
     * The posted payload is ignored; any event on the channel triggers a full reload from the top.
     */
    private fun onEventBusRefresh(millis: String) {
        refreshTreeList(-1, 0)
    }

    /**
     * Divider settings for the tree list. Any theme other than "white" falls back to the dark
     * divider color. The line is 0.5 wide, inset 24 from the left, and drawn only between rows.
     */
    private fun getRecyclerDivider(): RecyclerDividerBean {
        return RecyclerDividerBean().apply {
            dividerColor = when (appThemeModel) {
                "black" -> {
                    R.color.color_232323
                }

                "white" -> {
                    R.color.c_efefef
                }

                else -> {
                    R.color.color_232323
                }
            }
            dividerWidth = 0.5f
            dividerOrientation = DividerConstants.DIV_VERTICAL
            dividerStyle = DividerConstants.DIV_STYLE_BETWEEN
            dividerLeft = 24f
        }
    }

    /**
     * Handles every tree-list result, both full reloads and child loads. It relies on mPosition
     * and mLevel having been set by refreshTreeList or onShow before the request was sent.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getTreeList(treeListResponses: MutableList<TreeListResponse>?) {
        this.treeListResponses = treeListResponses
        binding.refresh.finishRefresh()
        // Every incoming row starts collapsed at depth mLevel. Example: expanding the row at index
        // 3 whose level is 1 gives mLevel 2, and the children are inserted starting at index 4
        // with level 2.
        if (treeListResponses.isNullOrEmpty().not()) {
            for (data in treeListResponses!!) {
                data.hasShow = false
                data.level = mLevel
            }
            // For a child load the parent is marked expanded before inserting, so its indicator
            // redraws. An empty result never marks it expanded.
            if (mPosition == -1) {
                mAdapter!!.setList(treeListResponses)
            } else {
                setTreeStats(mPosition)
                mAdapter!!.addData(mPosition + 1, treeListResponses)
            }
            mAdapter!!.notifyDataSetChanged()
            binding.refresh.finishLoadMore()
        } else {
            binding.refresh.finishRefresh()
        }
    }

    /**
     * Themes the content panel and search box. Two corners are rounded with 16dp and two stay
     * square. A theme value outside black, white and grey leaves both backgrounds unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        binding.tvTitle.text = webTitle

        //主题切换
        when (appThemeModel) {
            "black" -> {
                val backgroundDrawable = DrawableCreator.Builder()
                    .setCornersRadius(0f, 0f, ScreenUtil.dp2px(16f), ScreenUtil.dp2px(16f))
                    .setSolidColor(getResColor(R.color.color_101218)).build()
                binding.blContent.background = backgroundDrawable
                val searchDrawable = DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(8f))
                    .setSolidColor(getResColor(R.color.color_201e3d)).build()
                binding.tvSearch.background = searchDrawable
            }

            "white" -> {
                val backgroundDrawable = DrawableCreator.Builder()
                    .setCornersRadius(0f, 0f, ScreenUtil.dp2px(16f), ScreenUtil.dp2px(16f))
                    .setSolidColor(getResColor(R.color.c_ffffff)).build()
                binding.blContent.background = backgroundDrawable
                val searchDrawable = DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(8f))
                    .setSolidColor(getResColor(R.color.color_f6f6f6)).build()
                binding.tvSearch.background = searchDrawable
            }

            "grey" -> {
                val backgroundDrawable = DrawableCreator.Builder()
                    .setCornersRadius(0f, 0f, ScreenUtil.dp2px(16f), ScreenUtil.dp2px(16f))
                    .setSolidColor(getResColor(R.color.color_101218)).build()
                binding.blContent.background = backgroundDrawable
                val searchDrawable = DrawableCreator.Builder().setCornersRadius(ScreenUtil.dp2px(8f))
                    .setSolidColor(getResColor(R.color.color_201e3d)).build()
                binding.tvSearch.background = searchDrawable
            }
        }

        // The adapter is created only once. initData uses mAdapter with !!, so it depends on this
        // having run first.
        if (mAdapter == null) {
            mAdapter = TreeListAdapter()
        }
        val layoutManager = LinearLayoutManager(activity())
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvTree.layoutManager = layoutManager
        // The divider is added only when none exists, so calling initView again does not stack
        // decorations.
        if (binding.rvTree.itemDecorationCount == 0) {
            binding.rvTree.addItemDecoration(RecyclerDividerUtils.getInstance()!!.setDivider(activity(), getRecyclerDivider()))
        }
        setSwipeMenu()
        setSwipeMenuClickEvent()
        // The swipe creator and menu click listener are installed before the adapter is attached,
        // so the first bound rows already get their menus.
        binding.rvTree.adapter = mAdapter
        mAdapter!!.notifyDataSetChanged()
    }

    override fun initViews() {
    }

    /**
     * 初始化ViewModel及数据监听
     */
    override fun initEvents() {
        // The view models are created and observed before the first refreshTreeList call. The
        // requests post into LiveData that must already have these observers.
        treeListViewModel = ViewModelProvider(this)[TreeListViewModel::class.java]
        articleViewModel = ViewModelProvider(this)[ArticleViewModel::class.java]
        treeListViewModel.treeListLive.observe(this) { onTreeListResult(it?.toMutableList()) }
        articleViewModel.removeArticleLive.observe(this) { removeArticleCallback(it) }
        // Parent-chain results end in setApiDataArticleToParent, which only logs them.
        articleViewModel.articleToParentLive.observe(this) { onTreeListLoaded(it!!.toMutableList()) }
        articleViewModel.articleUpdateNameLive.observe(this) { updateArticleListCallback(it!!) }
        articleViewModel.articleRenameLive.observe(this) { renameArticleCallback(it!!) }
        articleViewModel.addFavoriteLive.observe(this) { addFavoriteCallback(it!!) }
        articleViewModel.updateIconTypeLive.observe(this) { updateIconTypeCallback(it!!) }
        // Initial load: position -1 and level 0 mean the result replaces the whole list with
        // top-level rows.
        refreshTreeList(-1, 0)
    }

    private fun removeArticleCallback(data: String?) {
        //模型树删除节点
        setApiDataArticleRemove()
    }

    private fun addFavoriteCallback(data: String) {
        //添加快速访问
        setApiDataAddFavorite(data)
    }

    private fun updateArticleListCallback(data: String) {
        //模型树添加节点
        setApiDataUpdateArticleList(data)
    }

    private fun updateIconTypeCallback(data: String) {
        //模型树重要小果子
        setApiDataUpdateIconType(data)
    }

    private fun renameArticleCallback(data: Boolean) {
        //模型树重命名
        setApiDataRenameArticle(data)
    }

    private fun onTreeListResult(treeListResponses: MutableList<TreeListResponse>?) {
        getTreeList(treeListResponses)
    }

    private fun onTreeListLoaded(childrenResponse: MutableList<ChildrenResponse>) {
        //获取模型树节点
        setApiDataArticleToParent(childrenResponse)
    }

    /**
     * 初始化点击事件
     */
    override fun initData() {
        // Wires the back and cancel buttons (both just finish the activity), the row actions,
        // pull-to-refresh and search.
        binding.apply {
            view.setOnClickListener { onBackClick(it) }
            imgCancel.setOnClickListener { onCancelClick(it) }
            //树节点操作点击事件
            mAdapter!!.setOnShow(object : TreeClickListener {
                // Expands a row. mPosition and mLevel are stored first so getTreeList inserts the
                // children right after this row, one level deeper.
                override fun onShow(view: View, position: Int, treeListResponse: TreeListResponse) {
                    mPosition = position
                    mLevel = treeListResponse.level + 1
                    treeListViewModel.getApiTreeList(bindToLifecycle(), treeListResponse.id, false)
                }

                override fun onShowLeft(position: Int, treeListResponse: TreeListResponse) {
                }

                override fun onShowRight(position: Int, treeListResponse: TreeListResponse) {
                }

                // Builds the node to create under the tapped row, with the row's id as parentId
                // and the row's level + 1 as its level. It is read from the adapter at position,
                // not from the callback argument.
                override fun onAdd(view: View, position: Int, treeListResponse: TreeListResponse) {
                    mPosition = position
                    addTag = "Child"
                    addTreeResponse = TreeListResponse()
                    val treeData = mAdapter?.getItem(position) as TreeListResponse
                    addTreeResponse?.hasChildren = false
                    addTreeResponse?.hasShow = false
                    addTreeResponse?.parentId = treeData.id
                    addTreeResponse?.level = treeData.level + 1
                    addTreeResponse?.isOCI = false
                    setAddTree(addTreeResponse!!, "新增子目录")
                }

                // Stores the row so the popup's later results (rename, icon type, delete) can find
                // it again by index.
                override fun onMore(view: View, position: Int, treeListResponse: TreeListResponse) {
                    mPosition = position
                    val treeData = mAdapter?.getItem(position) as TreeListResponse
                    setMorePopup(treeData)
                }

                override fun onIconClick(view: View, position: Int, treeListResponse: TreeListResponse) {
                }

                // Collapses the row by removing all of its loaded descendants. No request is made.
                override fun onHidden(view: View, position: Int, treeListResponse: TreeListResponse) {
                    setHiddenList(position, treeListResponse)
                }
            })
            refresh.setOnRefreshListener { onRefreshLayout(it) }
            // 搜索
            tvSearch.setOnClickListener { onSearchClick(it) }
        }
    }

    private fun onRefreshLayout(refreshLayout: RefreshLayout) {
        //刷新
        refreshTreeList(-1, 0)
    }

    /**
     * Full reload. It sends a single space as the node id and resets mPosition to -1 so
     * getTreeList calls setList.
     */
    private fun refreshTreeList(position: Int, level: Int) {
        mPosition = position
        mLevel = level
        treeListViewModel.getApiTreeList(bindToLifecycle(), " ", false)
    }

    /**
     * Flags the row as expanded and redraws only that row.
     */
    private fun setTreeStats(mPosition: Int) {
        val bean = mAdapter?.getItem(mPosition) as TreeListResponse
        bean.hasShow = true
        mAdapter?.notifyItemChanged(mPosition)
    }

    private fun setSwipeMenu() {
        binding.rvTree.setSwipeMenuCreator { swipeLeftMenu, swipeRightMenu, viewType -> this.onSwipeMenuCreate(swipeLeftMenu, swipeRightMenu, viewType) }
    }

    private fun onSearchClick(it: View) {
        //搜索
        ARouter.getInstance().build("/App/SearchActivity")
            .withBoolean("isOCI", false)
            .navigation()
    }

    /**
     * Builds the same two right-side buttons for every row: index 0 is "more" and index 1 is the
     * mind map. Each is 70dp wide, and a height of -1 equals ViewGroup.LayoutParams.MATCH_PARENT,
     * so it fills the row. The grey theme keeps the colors set at construction.
     */
    private fun onSwipeMenuCreate(swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, viewType: Int) {
        val width = resources.getDimensionPixelSize(R.dimen.dp_70)
        val item = SwipeMenuItem(OkDownloadProvider.context).setBackground(R.color.color_444444).apply {
            setImage(R.drawable.ic_list_more_white)
            setWidth(width)
            setHeight(-1)
        }
        when (appThemeModel) {
            "black" -> {
                item.setBackground(R.color.color_444444)
            }

            "white" -> {
                item.setBackground(R.color.color_6d6d6d)
            }
        }
        // Add order fixes the menu positions that onSwipeMenuItemClick switches on.
        swipeRightMenu.addMenuItem(item)
        val imageItem = SwipeMenuItem(OkDownloadProvider.context).setBackground(R.color.c_242424).apply {
            setImage(R.drawable.ic_tree_mind_light)
            setWidth(width)
            setHeight(-1)
        }
        when (appThemeModel) {
            "black" -> {
                imageItem.setBackground(R.color.c_242424)
            }

            "white" -> {
                imageItem.setBackground(R.color.c_4d4d4d)
            }
        }
        swipeRightMenu.addMenuItem(imageItem)
    }

    private fun setSwipeMenuClickEvent() {
        binding.rvTree.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            this.onSwipeMenuItemClick(menuBridge, adapterPosition)
        }
    }

    /**
     * Only the right menu is ever populated, so only direction -1 is handled. position is the
     * button's index within that menu, not the row's adapter index.
     */
    private fun onSwipeMenuItemClick(menuBridge: SwipeMenuBridge, adapterPosition: Int) {
        val direction = menuBridge.direction
        val position = menuBridge.position
        if (direction == -1) {
            when (position) {
                0 -> {
                    // 更多
                    mPosition = adapterPosition
                    val itemData = mAdapter?.getItem(adapterPosition) as TreeListResponse
                    setMorePopup(itemData)
                }

                1 -> {
                    // 思维导图
                    val itemData = mAdapter?.getItem(adapterPosition) as TreeListResponse
                    // Theme segment of the mind-map URL route. An unknown theme falls back to
                    // "dark/000000".
                    val theme = when (appThemeModel) {
                        "black" -> {
                            "dark/000000"
                        }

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
                    val webUrl =
                        "file://${OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath}/renralix/index.html#/mindmap/${
                            BaseUtils.toURLEncoded(
                                token
                            )
                        }/${itemData.id}/$theme?platform=android&version=${AppUtil.getVerName(OkDownloadProvider.context)}"
                    // Below Android Q, only a tip dialog is shown and navigation is skipped.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        CommonTipsSingleDialog(
                            this@TreeListActivity,
                            "提示",
                            "您当前使用的是Android低版本，此功能暂时无法适配", object : CommonDialogCallback {
                                override fun submit() {
                                }
                            }).show()
                        return
                    }
                    ARouter.getInstance().build("/App/WebViewMindActivity")
                        .withString("webUrl", webUrl)
                        .withString("webTitle", itemData.title)
                        .withString("nodeId", itemData.id)
                        .navigation()
                }
            }
        }
    }

    /**
     * Each popup action works on data captured here. Rename, delete and icon changes rely on
     * mPosition, which the caller has already set.
     */
    private fun setMorePopup(data: TreeListResponse) {

        //更多操作弹窗
        MorePopupDialog(activity()!!, data.iconType, object : MorePopupCallback {
            override fun inToFast() {
                // 添加快速访问
                articleViewModel.postApiAddFavorite(bindToLifecycle(), AddFavoriteRequest(data.id))
            }

            override fun inDelete() {
                // 删除
                setDeletePopup(data)
            }

            override fun inShare() {
                // 分享
                setSharePopup(data)
            }

            override fun inRename() {
                // 重命名
                setRenamePopup(data)
            }

            // fruitIconType is what setApiDataUpdateIconType later writes into the row, so it must
            // hold the requested value when the result is handled: 1 to mark the node, 0 in
            // cancelImportantFruit.
            override fun toImportantFruit() {
                //设置重要小果子
                articleViewModel.postApiUpdateIconType(bindToLifecycle(), UpdateIconTypeRequest(data.id, 1))
                fruitIconType = 1
            }

            override fun cancelImportantFruit() {
                //取消重要小果子
                articleViewModel.postApiUpdateIconType(bindToLifecycle(), UpdateIconTypeRequest(data.id, 0))
                fruitIconType = 0
            }

            override fun inCancel() {
            }
        }).show()
    }

    /**
     * Shows the server message, closes any open swipe menu and tells the quick-access list to
     * reload.
     */
    private fun setApiDataAddFavorite(result: String?) {
        toast(result)
        binding.rvTree.smoothCloseMenu()
        FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
    }

    /**
     * Parent-chain data is only logged; no view state changes.
     */
    private fun setApiDataArticleToParent(result: MutableList<ChildrenResponse>?) {
        // 父级
        LogUtils.d("--->$result")
    }

    /**
     * The toast and menu close happen for both outcomes. The row is changed only when result is
     * exactly true, so null counts as failure.
     */
    private fun setApiDataRenameArticle(result: Boolean?) {
        toast(if (result == true) "重命名成功" else "重命名失败")
        binding.rvTree.smoothCloseMenu()
        if (result != true) return
        // The row at mPosition (set in setRenamePopup) gets the pending newTitle. Three FlowBus
        // channels are then told to refresh.
        val itemData = mAdapter?.getItem(mPosition) as TreeListResponse
        itemData.title = newTitle
        mAdapter?.notifyItemChanged(mPosition)
        FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
        FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
        FlowBus.with<String>("bus_fast_refresh_latest").post(lifecycleScope, "")
    }

    /**
     * Looks the row's index up from the object itself, so the rename targets the right row even
     * when it was not opened by tap position.
     */
    private fun setRenamePopup(parentData: TreeListResponse) {

        //重命名
        mPosition = mAdapter!!.getItemPosition(parentData)
        EditPopupDialog(
            activity()!!,
            object : EditPopupCallback {
                override fun submit(s: String?) {

                    // An empty or null title is rejected locally and no request is sent; the
                    // dialog callback just returns.
                    if (TextUtils.isEmpty(s)) {
                        toast("请输入标题")
                        return
                    }

                    val request = ArticleRenameRequest(
                        parentData.id,
                        s
                    )
                    // newTitle is stored before the request so the success handler can apply it.
                    newTitle = s
                    articleViewModel.postApiArticleRename(bindToLifecycle(), request)
                }
            }, "重命名文档", parentData.title!!,
            true
        ).show()
    }

    private fun onBackClick(it: View) {
        // 返回
        finish()
    }

    private fun onCancelClick(it: View) {
        // 取消
        finish()
    }

    /**
     * Applies fruitIconType to the row at mPosition whatever message comes back, then asks the
     * main list to refresh.
     */
    private fun setApiDataUpdateIconType(result: String?) {
        toast(result)
        val itemList = mAdapter?.getItem(mPosition) as TreeListResponse
        itemList.iconType = fruitIconType
        mAdapter?.notifyItemChanged(mPosition)
        FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
    }

    /**
     * The shared link is the H5 editor URL: BASE_H5_URL + "editor/" + URL-encoded token + "/" +
     * node id. Both share targets and the copy action use this one URL.
     */
    private fun setSharePopup(parentData: TreeListResponse) {

        //分享弹窗
        val webUrl = "${Constants.BASE_H5_URL}editor/${BaseUtils.toURLEncoded(token)}/${parentData.id}"
        // The logo bitmap is loaded once, before the dialog, and reused as the thumbnail for both
        // share targets.
        val bmp = getResBitmapDrawable(R.drawable.ic_share_logo)!!.bitmap
        SharePopupDialog(
            activity()!!,
            object : SharePopupCallback {
                override fun inShareMoment() {
                    // Sharing happens only when AppUtil reports the com.tencent.mm package as
                    // available; otherwise an install prompt is toasted. The first ShareUtils
                    // argument is false here and true for the chat share below.
                    if (AppUtil.isAvailable(this@TreeListActivity, "com.tencent.mm")) {
                        //朋友圈
                        ShareUtils.doShareWechatLinks(
                            false,
                            "模型树", parentData.title, webUrl,
                            bmp
                        )
                    } else {
                        toast("您尚未安装微信,请安装后再试")
                    }
                }

                override fun inShareWechat() {
                    if (AppUtil.isAvailable(this@TreeListActivity, "com.tencent.mm")) {
                        //微信
                        ShareUtils.doShareWechatLinks(
                            true, "模型树",
                            parentData.title,
                            webUrl,
                            bmp
                        )
                    } else {
                        toast("您尚未安装微信,请安装后再试")
                    }
                }

                override fun inShareLink() {
                    //复制
                    val cm = activity()!!
                        .getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the same link as plain text under the label "Label".
                    val mClipData = ClipData.newPlainText("Label", webUrl)
                    cm.setPrimaryClip(mClipData)
                    toast("复制成功")
                }

                override fun inShareCancel() {
                }
            }).show()
    }

    private fun setDeletePopup(bean: TreeListResponse) {

        // mPosition is resolved from the bean only when the user confirms. The index is therefore
        // taken at that moment rather than when the popup opened.
        DeletePopupDialog(activity()!!, object : CommonDialogCallback {
            override fun submit() {
                // 删除
                mPosition = mAdapter!!.getItemPosition(bean)
                articleViewModel.postApiRemoveArticle(bindToLifecycle(), bean.id.toString())
            }
        }, "删除\"${bean.title}\"？").show()
    }

    /**
     * Called when the remove result arrives. It updates the row at mPosition and posts refreshes
     * to the other lists.
     */
    private fun setApiDataArticleRemove() {
        // 删除
        toast("删除成功")
        binding.rvTree.smoothCloseMenu()
        val bean = mAdapter?.getItem(mPosition) as TreeListResponse
        // Descendants are removed first. They all sit after the node, so its index stays
        // mPosition. Example: an expanded row at index 5 with three visible descendants at 6–8
        // loses those three, then removeAt(5) removes the node itself.
        if (bean.hasShow) {
            setHiddenList(mPosition, bean)
        }
        mAdapter?.removeAt(mPosition)
        FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
        FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
        FlowBus.with<String>("bus_fast_refresh_latest").post(lifecycleScope, "")
    }

    /**
     * Clears the expanded flag and removes every loaded descendant, including those of expanded
     * grandchildren. Finally it redraws the row itself.
     */
    private fun setHiddenList(position: Int, bean: TreeListResponse) {
        bean.hasShow = false
        mAdapter!!.itemCount
        // The scratch list is cleared first; otherwise descendants from an earlier collapse would
        // be removed again.
        childList.clear()
        //遍历删除子目录
        getChildBean(bean, mAdapter!!.data)
        // Removal is by object, not by index, so the shifting indices do not matter.
        for (i in childList) {
            mAdapter!!.remove(i)
        }
        mAdapter!!.notifyItemChanged(position)
    }

    /**
     * When called from onAdd, articleCreateData and addTreeResponse are the same object. The title
     * set after posting is the one shown once the created node is inserted.
     */
    private fun setAddTree(articleCreateData: TreeListResponse, localTitle: String) {

        //添加模型树
        articleCreateData.title = ""
        articleViewModel.postApiArticleUpdateList(bindToLifecycle(), articleCreateData)
        addTreeResponse!!.title = "新建模型"
    }

    /**
     * Handles a successful create. result is the new node's id and is reused as the treeId and in
     * the editor URL.
     */
    private fun setApiDataUpdateArticleList(result: String?) {
        toast("添加成功")
        binding.rvTree.smoothCloseMenu()
        addTreeResponse!!.id = result
        // Under a parent that is not "Parent"-tagged, the parent always gets hasChildren. The new
        // node is inserted directly after the parent only when the parent is expanded; a collapsed
        // parent shows it on its next expand.
        if ("Parent" == addTag) {
            mAdapter!!.addData(mPosition + 1, addTreeResponse!!)
        } else {
            val itemData = mAdapter?.getItem(mPosition) as TreeListResponse
            itemData.hasChildren = true
            if (itemData.hasShow) {
                itemData.hasShow = true
                mAdapter!!.addData(mPosition + 1, addTreeResponse!!)
            } else {
                itemData.hasShow = false
            }
        }
        mAdapter?.notifyItemChanged(mPosition)
        FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
        // The same theme mapping as the mind map, except that an unknown theme falls back to
        // "dark/101218" here.
        val theme = when (appThemeModel) {
            "black" -> {
                "dark/000000"
            }

            "white" -> {
                "light/ffffff"
            }

            "grey" -> {
                "gray/1c1c1c"
            }

            else -> {
                "dark/101218"
            }
        }
        // Opens the bundled page on the editable route for the new node, with the same token,
        // theme and query layout as the mind-map URL.
        val webUrl =
            "file://${OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath}/renralix/index.html#/editable/${
                BaseUtils.toURLEncoded(
                    token
                )
            }/$result/${theme}?platform=android&version=${AppUtil.getVerName(OkDownloadProvider.context)}"
        // Below Android Q the list has still been updated, but the editor is not opened.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            CommonTipsSingleDialog(
                this@TreeListActivity,
                "提示",
                "您当前使用的是Android低版本，此功能暂时无法适配",
                object : CommonDialogCallback {
                    override fun submit() {
                    }
                }
            ).show()
            return
        }
        ARouter.getInstance().build("/App/WebViewJsActivity")
            .withString("webUrl", webUrl)
            .withString("webTitle", "")
            .withString("treeId", result)
            .withBoolean("hasChildren", false)
            .navigation()
    }

    private fun setArticleList(result: MutableList<ArticleToParentResponse>?) {
        LogUtils.d("--->$result")
    }

    override fun initConfig() {
    }

    /**
     * Registers the listener for the same main-list refresh channel that this activity's own edit
     * handlers post to.
     */
    override fun initRequest() {
        FlowBus.with<String>("bus_refresh_maim_list").register(this) { onEventBusRefresh(it) }
    }
}
