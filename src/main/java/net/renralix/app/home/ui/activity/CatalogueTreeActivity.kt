/*
 * Shows a document tree as a flat, indented list in a swipeable RecyclerView and lets the user
 * expand, collapse, create, rename, delete, share, favourite, mark and group its nodes.
 * getApiDataArticle loads the subtree under articleId, and getChildList flattens it depth-first
 * with a level per row. Each action posts a ViewModel request; the LiveData observers registered
 * in initData route each response to a setApiData… handler, which edits the row at mPosition and
 * broadcasts FlowBus refresh events. mPosition, newTitle, fruitIconType, groupTag and
 * addTreeResponse carry state from the action to its response, so they must be set before the
 * request is posted.
 */
package net.renralix.app.home.ui.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.okdownload.OkDownloadProvider
import com.noober.background.drawable.DrawableCreator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.util.ArrayList
import java.util.LinkedList
import net.renralix.app.apilibs.viewmodels.ArticleViewModel
import net.renralix.app.apilibs.viewmodels.GroupsViewModel
import net.renralix.app.apilibs.viewmodels.TreeListViewModel
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyNoDataCallback
import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback
import net.renralix.app.commonlibs.base.adapter.CatalogueTreeAdapter
import net.renralix.app.commonlibs.base.interfaces.dialog.GroupChoosePopCallback
import net.renralix.app.commonlibs.base.interfaces.dialog.GroupMainPopCallback
import net.renralix.app.commonlibs.base.interfaces.dialog.MorePopupCallback
import net.renralix.app.commonlibs.base.interfaces.dialog.SharePopupCallback
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.base.ui.dialog.DeletePopupDialog
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog
import net.renralix.app.commonlibs.basebean.local.RecyclerDividerBean
import net.renralix.app.commonlibs.basebean.request.article.AddFavoriteRequest
import net.renralix.app.commonlibs.basebean.request.article.ArticleRenameRequest
import net.renralix.app.commonlibs.basebean.request.article.UpdateIconTypeRequest
import net.renralix.app.commonlibs.basebean.request.groups.UpdateItemBatchRequest
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.basebean.respone.article.ChildrenResponse
import net.renralix.app.commonlibs.basebean.respone.article.Info
import net.renralix.app.commonlibs.basebean.respone.groups.ArticleGroupListResponse
import net.renralix.app.commonlibs.basebean.respone.groups.SimpleGroupResponse
import net.renralix.app.commonlibs.configs.Constants
import net.renralix.app.commonlibs.configs.DividerConstants
import net.renralix.app.commonlibs.events.setSingleClickListener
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
import net.renralix.app.home.ui.views.dialogs.GroupChoosePopDialog
import net.renralix.app.home.ui.views.dialogs.GroupEditPopDialog
import net.renralix.app.home.ui.views.dialogs.GroupMainPopDialog
import net.renralix.app.mob.utils.ShareUtils
import net.renralix.app.R

/**
 * 文档树-预览
 */
@Route(path = "/App/CatalogueTreeActivity")
class CatalogueTreeActivity : BaseActivity<ActivityCatalogueTreeBinding>() {

    /**
     * Injected by ARouter for the "/App/CatalogueTreeActivity" route. It is the root passed to
     * getApiArticleToParent, and the delete and rename handlers compare row ids with it to decide
     * whether the open document must also refresh.
     */
    @Autowired
    @JvmField
    public var articleId: String? = null

    /**
     * Shown in the header by initViews; the rename handler replaces the header text when the
     * renamed row is the article itself.
     */
    @Autowired
    @JvmField
    public var webTitle: String? = null

    /**
     * Only read when requesting the simple group list; the search button always sends false,
     * whatever this value is.
     */
    @Autowired
    @JvmField
    public var isOCI: Boolean = false

    /**
     * The flattened result of the last full tree load, handed to the adapter as its list.
     */
    private var mChildrenList: LinkedList<ChildrenResponse>? = null

    private var childrenResponse: List<ChildrenResponse>? = null

    /**
     * Holds the text typed in the rename dialog until articleRenameLive answers, because the
     * response is only a Boolean and carries no title.
     */
    private var newTitle: String? = null

    /**
     * The icon type written into the row at mPosition when updateIconTypeLive answers;
     * toImportantFruit sets 1 and cancelImportantFruit sets 0.
     */
    private var fruitIconType: Int = 99

    /**
     * Picks which popup setApiDataSimpleGroup opens: 1 opens the group filter, 2 opens the
     * per-article group chooser, and any other value opens nothing.
     */
    private var groupTag: Int? = 0

    /**
     * Id of the group the list is filtered by; "-1" means the full tree. getApiDataArticle resets
     * it, and GroupMainPopDialog receives it as the current selection.
     */
    private var chooseGroupIdMain: String? = "-1"
    /**
     * Id of the article whose group membership is being edited; inChoose sends it as the articleId
     * of UpdateItemBatchRequest.
     */
    private var chooseTreeModelId: String? = null
    /**
     * Groups the article already belongs to, passed to GroupChoosePopDialog alongside the full
     * group list.
     */
    private var articleGroupListChoose: List<ArticleGroupListResponse>? = null

    /**
     * The node being created. setApiDataUpdateArticleList stores the server-assigned id in it and
     * builds the new row from its fields, so it must be non-null before setAddTree runs.
     */
    var addTreeResponse: TreeListResponse? = null
    var addTag: String? = null
    /**
     * Level given to every row built from a TreeListResponse list, by both the expand handler and
     * the group-item handler.
     */
    var mLevel: Int = 0
    /**
     * Adapter index of the row the pending request acts on. The removal, creation, rename and
     * icon-type handlers, and the expand handler, all read it when the response arrives.
     */
    var mPosition: Int = 0

    var catalogueTreeAdapter: CatalogueTreeAdapter? = null

    /**
     * Kept so the save-group-item and batch-update handlers can dismiss the chooser once the
     * server confirms.
     */
    private var groupChoosePopDialog: GroupChoosePopDialog? = null

    /**
     * The "white" theme gets light backgrounds and "grey"/"black" get dark ones; any other theme
     * value leaves the layout's own backgrounds. The adapter is created only once and a divider is
     * added only when none exists, so a repeated call neither replaces the adapter nor stacks
     * dividers.
     */
    override fun initViews() {
        binding.tvTitle.text = webTitle
        val dp16 = ScreenUtil.dp2px(16f)
        val dp8 = ScreenUtil.dp2px(8f)
        val dp1 = ScreenUtil.dp2px(1f)
        when (appThemeModel) {
            "white" -> {
                binding.blContent.background = DrawableCreator.Builder()
                    .setCornersRadius(0f, 0f, dp16, dp16)
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .setStrokeWidth(dp1)
                    .setStrokeColor(getResColor(R.color.c_40ffffff))
                    .build()
                binding.tvSearch.background = DrawableCreator.Builder()
                    .setCornersRadius(dp8)
                    .setSolidColor(getResColor(R.color.color_f6f6f6))
                    .build()
            }
            "grey", "black" -> {
                binding.blContent.background = DrawableCreator.Builder()
                    .setCornersRadius(0f, 0f, dp16, dp16)
                    .setSolidColor(getResColor(R.color.c_000000))
                    .setStrokeWidth(dp1)
                    .setStrokeColor(getResColor(R.color.c_40ffffff))
                    .build()
                binding.tvSearch.background = DrawableCreator.Builder()
                    .setCornersRadius(dp8)
                    .setSolidColor(getResColor(R.color.c_141414))
                    .build()
            }
        }
        if (catalogueTreeAdapter == null) {
            catalogueTreeAdapter = CatalogueTreeAdapter()
        }
        binding.rvTree.apply {
            layoutManager = LinearLayoutManager(activity()).also {
                //列表垂直显示
                it.orientation = LinearLayoutManager.VERTICAL
            }
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    RecyclerDividerUtils.getInstance()!!
                        .setDivider(activity(), getRecyclerDivider())
                )
            }
        }
        // The swipe menu creator and its click listener are installed before the adapter is
        // attached on the next line.
        setSwipeMenu()
        setSwipeMenuClickEvent()
        binding.rvTree.adapter = catalogueTreeAdapter
        catalogueTreeAdapter!!.notifyDataSetChanged()
    }

    /**
     * Any post to "bus_refresh_catalogue_tree" ends the refresh animation, re-enables load-more
     * and reloads the full tree. That reload also drops any group filter.
     */
    override fun initRequest() {
        FlowBus.with<String>("bus_refresh_catalogue_tree")
            .register(this) {
                binding.refresh.finishRefresh()
                binding.refresh.setNoMoreData(false)
                getApiDataArticle()
            }
    }

    override fun initConfig() {
        // Wraps the refresh layout in LoadSir; the tree and group handlers later switch its
        // loadService between success and the empty-data page.
        setupLoadSir(binding.refresh, LoadSirCallback())
    }

    //视图模型
    private lateinit var articleViewModel: ArticleViewModel
    lateinit var treeListViewModel: TreeListViewModel
    lateinit var groupsViewModel: GroupsViewModel

    /**
     * Each LiveData is bound to exactly one setApiData handler; the observers are registered
     * before getApiDataArticle starts the first load on the last line.
     */
    override fun initData() {
        // 创建ViewModel
        articleViewModel = ViewModelProvider(this)[ArticleViewModel::class.java]
        treeListViewModel = ViewModelProvider(this)[TreeListViewModel::class.java]
        groupsViewModel = ViewModelProvider(this)[GroupsViewModel::class.java]

        //注册ViewModel访问网络的响应监听
        treeListViewModel.treeListLive.observe(this@CatalogueTreeActivity) { result ->
            setApiDataExpandTreeList(result)
        }

        articleViewModel.removeArticleLive.observe(this@CatalogueTreeActivity) {
            setApiDataArticleRemove()
        }

        articleViewModel.articleToParentLive.observe(this) { result ->
            setApiDataArticleToParent(result)
        }
        articleViewModel.articleUpdateNameLive.observe(this) { result ->
            setApiDataUpdateArticleList(result!!)
        }
        articleViewModel.articleRenameLive.observe(this) { result ->
            setApiDataRenameArticle(result!!)
        }
        articleViewModel.addFavoriteLive.observe(this) { result ->
            setApiDataAddFavorite(result!!)
        }

        articleViewModel.updateIconTypeLive.observe(this) { result ->
            setApiDataUpdateIconType(result!!)
        }

        groupsViewModel.saveGroupLive.observe(this) {
            setApiDataSaveGroup()
        }

        groupsViewModel.simpleGroupLive.observe(this) { result ->
            setApiDataSimpleGroup(result!!)
        }

        groupsViewModel.saveGroupItemLive.observe(this) {
            setApiDataSaveGroupItem()
        }
        groupsViewModel.groupItemListLive.observe(this) { result ->
            setApiDataGroupItemList(result)
        }
        groupsViewModel.articleGroupListLive.observe(this) { result ->
            setApiDataArticleGroupList(result)
        }
        groupsViewModel.updateItemBatchLive.observe(this) {
            setApiDataUpdateItemBatch()
        }

        getApiDataArticle()
    }

    /**
     * Tapping the outer view and the cancel icon both finish the screen.
     */
    override fun initEvents() {
        binding.view.setOnClickListener {
            onCloseClick(it)
        }
        binding.imgCancel.setOnClickListener {
            onBackClick(it)
        }
        binding.tvSearch.setOnClickListener {
            onSearchClick(it)
        }
        // 列表下拉刷新;
        binding.refresh.setOnRefreshListener {
            onRefreshLayout(it)
        }

        // The row icons: expand loads the children, add creates a child, more opens the popup.
        catalogueTreeAdapter!!.setOnShow(CatalogueTreeClickListener(this))

        binding.imgGroup.setSingleClickListener(AddGroupClickListener(this))
    }

    /**
     * 创建菜单：如果不想有侧滑菜单，这里什么都不用做
     */
    private fun onCreateSwipeMenu(
        leftMenu: SwipeMenu, rightMenu: SwipeMenu,
        viewType: Int
    ) {
        createSwipeMenu(leftMenu, rightMenu, viewType)
    }

    /**
     * 菜单项点击监听
     */
    private fun onSwipeMenuClick(
        menuBridge: SwipeMenuBridge,
        position: Int
    ) {
        // Menu positions follow the order in which createSwipeMenu adds the items: 0 is the "more"
        // item and 1 is the mind-map item. Left-menu clicks are ignored.
        val direction = menuBridge.direction // 左侧还是右侧菜单。
        val menuPosition = menuBridge.position // 菜单在RecyclerView的Item中的Position。
        when (direction) {
            // 右侧菜单
            -1 -> {
                when (menuPosition) {
                    0 -> {
                        // Recorded so that favourite and icon-type responses from the more popup
                        // act on this row.
                        mPosition = position
                        val childrenResponse = catalogueTreeAdapter!!.getItem(position)
                        setMorePopup(childrenResponse)
                    }
                    1 -> {
                        val childrenResponse = catalogueTreeAdapter!!.getItem(position)
                        // The theme token becomes a path segment of the page URL; here "black" and
                        // any unknown theme both map to "dark/000000".
                        val defaultTheme = when (appThemeModel) {
                            "white" -> "light/ffffff"
                            "grey" -> "gray/1c1c1c"
                            else -> "dark/000000"
                        }
                        val params =
                            "?platform=android&version=" + AppUtil.getVerName(OkDownloadProvider.context)
                        // For node id "42" under the white theme, the URL ends in
                        // "/renralix/index.html#/mindmap/<encoded
                        // token>/42/light/ffffff?platform=android&version=<app version>".
                        val webUrl =
                            "file://" + OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath +
                                    "/renralix/index.html#/mindmap/" + BaseUtils.toURLEncoded(token) +
                                    "/" + childrenResponse.info!!.id +
                                    "/" + defaultTheme + params
                        // Below Android 10 (API 29) a tip dialog whose submit does nothing is
                        // shown instead of opening the page. The menu is closed in both branches.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            CommonTipsSingleDialog(this@CatalogueTreeActivity,
                                "提示",
                                "您当前使用的是Android低版本，此功能暂时无法适配",
                                object : CommonDialogCallback {
                                    override fun submit() {
                                    }
                                }
                            )
                                .show()
                        } else {
                            ARouter.getInstance().build("/App/WebViewMindActivity")
                                .withString("webUrl", webUrl)
                                .withString("webTitle", childrenResponse.info!!.title)
                                .withString("nodeId", childrenResponse.info!!.id)
                                .navigation()
                        }
                        binding.rvTree.smoothCloseMenu() // 关闭侧滑菜单。
                    }
                }
            }
        }
    }

    /**
     * The row index is looked up only when the user confirms, so it reflects the list as it is at
     * that moment; setApiDataArticleRemove then removes the row at that index.
     */
    private fun setDeletePopup(item: ChildrenResponse) {
        DeletePopupDialog(activity()!!,
            object : CommonDialogCallback {
                override fun submit() {
                    mPosition = catalogueTreeAdapter!!.getItemPosition(item)
                    articleViewModel.postApiRemoveArticle(
                        bindToLifecycle(),
                        item.info!!.id.toString()
                    )
                }
            }, "删除\"${item.info!!.title}\"？")
            .show()
    }

    /**
     * Both share targets send the same editor link built from BASE_H5_URL, the encoded token and
     * the node id; they differ only in the first flag passed to doShareWechatLinks. If the app
     * package checked by AppUtil.isAvailable is missing, only a toast is shown. The link action
     * copies the same URL to the clipboard.
     */
    private fun setSharePopup(treeListResponse: TreeListResponse) {
        val content =
            Constants.BASE_H5_URL + "editor/${BaseUtils.toURLEncoded(token)}/${treeListResponse.id}"
        val bitmap: Bitmap = getResBitmapDrawable(R.drawable.ic_share_logo)!!.bitmap
        SharePopupDialog(activity()!!,
            object : SharePopupCallback {
                override fun inShareMoment() {
                    if (AppUtil.isAvailable(this@CatalogueTreeActivity, "com.tencent.mm"))
                        ShareUtils.doShareWechatLinks(
                            false,
                            "模型树",
                            treeListResponse.title,
                            content,
                            bitmap
                        )
                    else toast("您尚未安装微信,请安装后再试")
                }

                override fun inShareWechat() {
                    if (AppUtil.isAvailable(this@CatalogueTreeActivity, "com.tencent.mm"))
                        ShareUtils.doShareWechatLinks(
                            true,
                            "模型树",
                            treeListResponse.title,
                            content,
                            bitmap
                        )
                    else toast("您尚未安装微信,请安装后再试")

                }

                override fun inShareLink() {
                    val cm = activity()!!.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val mClipData = ClipData.newPlainText("Label", content)
                    cm.setPrimaryClip(mClipData)
                    toast("复制成功")
                }

                override fun inShareCancel() {

                }
            })
            .show()
    }

    /**
     * Unlike delete, the index is captured when the dialog opens. The dialog is prefilled with the
     * current title. Null or empty text only shows a toast and sends nothing; otherwise the text
     * is kept in newTitle for the response handler.
     */
    private fun setRenamePopup(item: ChildrenResponse) {
        mPosition = catalogueTreeAdapter!!.getItemPosition(item)
        EditPopupDialog(activity()!!,
            object : EditPopupCallback {
                override fun submit(text: String?) {
                    if (TextUtils.isEmpty(text))
                        toast("请输入标题")
                    else {
                        val request = ArticleRenameRequest(item.info!!.id, text)
                        newTitle = text
                        articleViewModel.postApiArticleRename(bindToLifecycle(), request)
                    }
                }
            }, "重命名文档", item.info!!.title!!, true)
            .show()
    }

    /**
     * Share builds a TreeListResponse from only the row's id and title. The fruit actions post the
     * new icon type and store the same value in fruitIconType, which the response handler writes
     * into the row.
     */
    fun setMorePopup(item: ChildrenResponse) {
        MorePopupDialog(activity()!!, item.info!!.iconType, object : MorePopupCallback {
            override fun inRename() {
                setRenamePopup(item)
            }

            override fun inShare() {
                setSharePopup(TreeListResponse(id = item.info!!.id, title = item.info!!.title))
            }

            override fun inToFast() {
                //===移到快速访问===//
                articleViewModel.postApiAddFavorite(bindToLifecycle(), AddFavoriteRequest(item.info!!.id))
            }

            override fun inCancel() {
            }

            override fun inDelete() {
                setDeletePopup(item)
            }

            override fun toImportantFruit() {
                //==转为重要果实==//
                articleViewModel.postApiUpdateIconType(
                    bindToLifecycle(),
                    UpdateIconTypeRequest(item.info!!.id, 1)
                )
                fruitIconType = 1
            }

            override fun cancelImportantFruit() {
                //===取消重要果实===//
                articleViewModel.postApiUpdateIconType(
                    bindToLifecycle(),
                    UpdateIconTypeRequest(item.info!!.id, 0)
                )
                fruitIconType = 0
            }
        }).show()
    }

    /**
     * Stores the popup mode, article id and current group list, then requests all groups;
     * setApiDataSimpleGroup reads these fields when the response arrives.
     */
    fun getApiDataSimpleGroup(
        groupTag: Int,
        chooseId: String?,
        groupList: List<ArticleGroupListResponse>?
    ) {
        this.groupTag = groupTag
        this.chooseTreeModelId = chooseId
        this.articleGroupListChoose = groupList
        groupsViewModel.getApiSimpleGroup(bindToLifecycle(), isOCI)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataArticleToParent(result: List<ChildrenResponse>?) {
        LogUtils.d("---------------------", result)
        binding.refresh.finishRefresh()
        loadService!!.showSuccess()
        if (result?.isNotEmpty() == true) {
            mChildrenList = getChildList(result, 0)
            catalogueTreeAdapter!!.setList(mChildrenList)
            catalogueTreeAdapter!!.notifyDataSetChanged()
            binding.refresh.finishLoadMoreWithNoMoreData()
        } else {
            loadService!!.showCallback(EmptyNoDataCallback::class.java)
            binding.refresh.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * 将树形数据展开为带层级的列表
     */
    private fun getChildList(
        childrenResponses: List<ChildrenResponse>,
        level: Int
    ): LinkedList<ChildrenResponse> {
        val list = LinkedList<ChildrenResponse>()
        for (response in childrenResponses) {
            response.level = level
            list.add(response)
            if (response.children != null) {
                val children = response.children
                if (children != null) {
                    list.addAll(getChildList(children, response.level!! + 1))
                }
            }
        }
        return list
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataExpandTreeList(result: List<TreeListResponse>?) {
        if (result?.isNotEmpty() == true) {
            val listChildren = LinkedList<ChildrenResponse>()
            for (value in result) {
                val childrenResponse = ChildrenResponse()
                childrenResponse.expand = false
                val info =
                    Info(
                        value.createTime,
                        value.hasChildren,
                        value.iconType,
                        value.id,
                        value.parentId,
                        value.sort,
                        value.title,
                        value.updateTime,
                        value.version
                    )
                childrenResponse.info = info
                childrenResponse.children = null
                childrenResponse.level = mLevel
                listChildren.add(childrenResponse)
            }
            // 修改状态
            setTreeStats(mPosition)
            catalogueTreeAdapter!!.addData(position = mPosition + 1, listChildren)
        } else {
            catalogueTreeAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 修改展开的状态
     */
    private fun setTreeStats(position: Int) {
        val childrenResponse = catalogueTreeAdapter!!.getItem(position)
        childrenResponse.expand = true
        catalogueTreeAdapter!!.notifyItemChanged(position)
    }

    /**
     * 如果展开状态下再次点击，那么隐藏
     */
    fun setHiddenList(position: Int, item: ChildrenResponse) {
        item.expand = false

        val itemCount = catalogueTreeAdapter!!.itemCount
        childList.clear()
        getChildBean(item, catalogueTreeAdapter!!.data)
        val iterator = childList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            catalogueTreeAdapter!!.remove(next)
        }
        catalogueTreeAdapter!!.notifyItemChanged(position)
    }

    /**
     * Scratch buffer filled by getChildBean. setHiddenList and the removal handler both share it,
     * and each clears it before filling it.
     */
    private var childList = LinkedList<ChildrenResponse>()

    /**
     * 获取子节点
     */
    private fun getChildBean(childrenResponse: ChildrenResponse, listBeans: List<ChildrenResponse>) {
        for (childBean in listBeans) {
            if (childBean.info!!.parentId == childrenResponse.info!!.id) {
                childList.add(childBean)
                getChildBean(childBean, listBeans)
            }
        }
    }

    /**
     * 获取分组获得文档树
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataGroupItemList(result: List<TreeListResponse>?) {
        LogUtils.d("----获取分组节点----", result)
        binding.refresh.finishRefresh()
        if (result?.isNotEmpty() == true) {
            loadService!!.showSuccess()
            val listChildren = LinkedList<ChildrenResponse>()
            for (value in result) {
                val childrenResponse = ChildrenResponse()
                childrenResponse.expand = false
                val info =
                    Info(
                        value.createTime,
                        value.hasChildren,
                        value.iconType,
                        value.id,
                        value.parentId,
                        value.sort,
                        value.title,
                        value.updateTime,
                        value.version
                    )
                childrenResponse.info = info
                childrenResponse.children = null
                childrenResponse.level = mLevel
                listChildren.add(childrenResponse)
            }
            catalogueTreeAdapter!!.data.clear()
            catalogueTreeAdapter!!.setList(listChildren)
            catalogueTreeAdapter!!.notifyDataSetChanged()
        } else {
            loadService!!.showCallback(EmptyNoDataCallback::class.java)
        }
    }

    /**
     * Resets the group filter to "all" along with its header title, then requests the subtree
     * rooted at articleId.
     */
    private fun getApiDataArticle() {
        chooseGroupIdMain = "-1"
        binding.tvGroupTitle.text = "我的模型树"
        articleViewModel.getApiArticleToParent(bindToLifecycle(), articleId)
    }

    /**
     * 新建
     */
    fun setAddTree(treeListResponse: TreeListResponse, title: String?) {
        // The creation response is matched to addTreeResponse, so that field must already hold the
        // node being created.
        articleViewModel.postApiArticleUpdateList(bindToLifecycle(), treeListResponse)
        addTreeResponse!!.title = "新建模型"
    }

    /**
     * If the deleted row was expanded, its descendants are removed first. They sit after it in the
     * list, so mPosition still points at the row when removeAt runs.
     */
    private fun setApiDataArticleRemove() {
        toast("删除成功")
        binding.rvTree.smoothCloseMenu()
        val item = catalogueTreeAdapter!!.getItem(mPosition)
        val expand = item.expand
        if (expand!!) {
            setHiddenList(mPosition, item)
        }

        catalogueTreeAdapter!!.removeAt(mPosition)

        // Only when the deleted node is the article this screen was opened for is its Info posted
        // so the open document can react.
        if (articleId.equals(item.info!!.id)) {
            FlowBus.with<Info>("bus_refresh_markdown_finish")
                .post(lifecycleScope, item.info!!) //刷新当前文档
        }
        FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
        FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
        FlowBus.with<String>("bus_fast_refresh_latest").post(lifecycleScope, "")

        //判断是否将父节点的展开箭头取消
        for (childrenResponse in catalogueTreeAdapter!!.data) {
            if (childrenResponse.info!!.id == item.info!!.parentId) {
                childList.clear()
                getChildBean(childrenResponse, catalogueTreeAdapter!!.data)
                val itemPosition = catalogueTreeAdapter!!.getItemPosition(childrenResponse)
                if (childList.size == 0) {
                    childrenResponse.info!!.hasChildren = false
                    childrenResponse.expand = false
                }
                catalogueTreeAdapter!!.notifyItemChanged(itemPosition)
            }
        }

        // Deleting the last row closes the screen.
        if (catalogueTreeAdapter!!.data.size == 0) {
            finish()
        }
    }

    /**
     * The result is the new node's id. The parent at mPosition is marked as having children, and
     * the new row gets the parent's level plus one. It is inserted right after the parent only if
     * the parent is expanded: a parent at index 2 and level 1 gets the child at index 3 with level
     * 2. Otherwise the child appears once the parent is expanded and its children are loaded.
     */
    private fun setApiDataUpdateArticleList(result: String?) {
        toast("添加成功")
        binding.rvTree.smoothCloseMenu()
        addTreeResponse!!.id = result
        val item = catalogueTreeAdapter!!.getItem(mPosition) //父节点
        item.info!!.hasChildren = true

        val childrenResponse = ChildrenResponse()//新节点
        childrenResponse.expand = false
        val info =
            Info(
                addTreeResponse!!.createTime,
                addTreeResponse!!.hasChildren,
                addTreeResponse!!.iconType,
                addTreeResponse!!.id,
                addTreeResponse!!.parentId,
                addTreeResponse!!.sort,
                addTreeResponse!!.title,
            )
        childrenResponse.info = info
        childrenResponse.children = null
        val i = item.level
        childrenResponse.level = i!! + 1
        if (item.expand!!) {
            item.expand = true
            catalogueTreeAdapter!!.addData(position = mPosition + 1, childrenResponse)
        } else {
            item.expand = false
        }

        catalogueTreeAdapter!!.notifyItemChanged(mPosition)
        FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")

        // This mapping differs from the mind-map one: "black" and unknown themes get separate
        // tokens here.
        val defaultTheme = when (appThemeModel) {
            "white" -> "light/ffffff"
            "black" -> "dark/000000"
            "grey" -> "gray/1c1c1c"
            else -> "dark/101218"
        }

        val params =
            "?platform=android&version=" + AppUtil.getVerName(OkDownloadProvider.context)
        // The editor page for the new node is opened with its id in the URL and as "treeId", and
        // with hasChildren false. Below Android 10 only the tip dialog appears.
        val webUrl =
            "file://" + OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath +
                    "/renralix/index.html#/editable/" + BaseUtils.toURLEncoded(token) +
                    "/" + result +
                    "/" + defaultTheme + params

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            CommonTipsSingleDialog(this@CatalogueTreeActivity,
                "提示",
                "您当前使用的是Android低版本，此功能暂时无法适配",
                object : CommonDialogCallback {
                    override fun submit() {
                    }
                }
            )
                .show()
        else
            ARouter.getInstance().build("/App/WebViewJsActivity")
                .withString("webUrl", webUrl)
                .withString("webTitle", "")
                .withString("treeId", result)
                .withBoolean("hasChildren", false)
                .navigation()
    }

    /**
     * A toast is shown and the menu closed for either outcome. Only on success does the row at
     * mPosition take newTitle; if that row is the article itself, the header changes and its Info
     * is posted to the editor-title bus.
     */
    private fun setApiDataRenameArticle(result: Boolean) {
        toast(if (result) "重命名成功" else "重命名失败")
        binding.rvTree.smoothCloseMenu()
        if (!result) return
        val item = catalogueTreeAdapter!!.getItem(mPosition)
        item.info!!.title = newTitle
        catalogueTreeAdapter!!.notifyItemChanged(mPosition)
        if (articleId.equals(item.info!!.id)) {
            binding.tvTitle.text = newTitle
            FlowBus.with<Info>("bus_refresh_markdown_editor_title")
                .post(lifecycleScope, item.info!!) // 刷新当前导图文件名
        }
        FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
        FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
        FlowBus.with<String>("bus_fast_refresh_latest").post(lifecycleScope, "")
    }

    /**
     * The server's message is shown as is, and the menu closes; only the quick-access list is told
     * to refresh.
     */
    private fun setApiDataAddFavorite(result: String) {
        toast(result)
        binding.rvTree.smoothCloseMenu()
        FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
    }


    /**
     * 设置重要果实，取消果实，返回内容
     */
    private fun setApiDataUpdateIconType(result: String) {
        toast(result)
        val item = catalogueTreeAdapter!!.getItem(mPosition)
        item.info!!.iconType = fruitIconType
        catalogueTreeAdapter!!.notifyItemChanged(mPosition)
        FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
    }

    private fun setApiDataSaveGroup() {
        toast("操作成功")
    }

    /**
     * Saving an item and a batch update both end by closing the group chooser if it is still
     * showing.
     */
    private fun setApiDataSaveGroupItem() {
        toast("操作成功")
        if (groupChoosePopDialog != null) {
            if (groupChoosePopDialog!!.isShow) {
                groupChoosePopDialog!!.dismiss()
            }
        }
    }

    private fun setApiDataUpdateItemBatch() {
        toast("操作成功")
        if (groupChoosePopDialog != null) {
            if (groupChoosePopDialog!!.isShow) {
                groupChoosePopDialog!!.dismiss()
            }
        }
    }

    /**
     * Second step of editing an article's groups: once its current groups arrive, all groups are
     * requested in mode 2 for the same article id.
     */
    private fun setApiDataArticleGroupList(result: List<ArticleGroupListResponse>?) {
        LogUtils.d("--获取文档所有的分组信息--", result)
        getApiDataSimpleGroup(2, chooseTreeModelId, result)
    }

    private fun setApiDataSimpleGroup(result: List<SimpleGroupResponse>) {
        // Mode 1 puts a synthetic "all" entry with id "-1" and sort -1 ahead of the server's
        // groups. Choosing it reloads the full tree; any other group sets the header to its name
        // and loads that group's items.
        if (groupTag != null && groupTag == 1) {
            val groups = SimpleGroupResponse()
            groups.groupName = "全部"
            groups.id = "-1"
            groups.sort = -1
            val groupsVisibleBeans = ArrayList<SimpleGroupResponse>()
            groupsVisibleBeans.add(groups) //添加全部分组
            if (result.isNotEmpty()) {
                groupsVisibleBeans.addAll(result) //剩余分组
            }
            LogUtils.d("分组列表--", groupsVisibleBeans)
            GroupMainPopDialog(this,
                binding.imgGroup,
                chooseGroupIdMain,
                groupsVisibleBeans,
                object :
                    GroupMainPopCallback {
                    override fun inSelect(groupId: String?, groupName: String?) {
                        if (groupId == "-1") {
                            //全部分组
                            chooseGroupIdMain = "-1"
                            binding.tvGroupTitle.text = "我的模型树"
                            getApiDataArticle()
                        } else {
                            //选中
                            chooseGroupIdMain = groupId
                            binding.tvGroupTitle.text = groupName
                            groupsViewModel.getApiGroupItemList(bindToLifecycle(), groupId)
                        }
                    }

                    // Add passes mode 0 with no id or name; the callback also receives the group
                    // list just fetched.
                    override fun inAdd() {
                        GroupEditPopDialog(this@CatalogueTreeActivity,
                            0,
                            null,
                            null,
                            MainGroupAddCallback(this@CatalogueTreeActivity, result)
                        ).show()
                    }

                }).show()
        } else if (groupTag != null && groupTag == 2) {
            // Mode 2 offers all groups, with the article's current groups passed as the second
            // list; the dialog is stored so the batch response can dismiss it.
            val chooseList = articleGroupListChoose
            groupChoosePopDialog =
                GroupChoosePopDialog(this@CatalogueTreeActivity,
                    result.toMutableList(),
                    chooseList?.toMutableList(),
                    object :
                        GroupChoosePopCallback {
                        override fun inAdd() {
                            GroupEditPopDialog(this@CatalogueTreeActivity,
                                0,
                                null,
                                null,
                                SimpleGroupAddCallback(this@CatalogueTreeActivity)
                            ).show()
                        }

                        // Rename passes mode 1 with the chosen group's id and name, where add
                        // passes 0 and nulls.
                        override fun inRename(groupId: String?, groupName: String?) {
                            GroupEditPopDialog(this@CatalogueTreeActivity,
                                1,
                                groupId,
                                groupName,
                                SimpleGroupRenameCallback(this@CatalogueTreeActivity)
                            ).show()
                        }

                        // The complete list of chosen ids is sent in one batch request for
                        // chooseTreeModelId.
                        override fun inChoose(groupIds: LinkedList<String>) {
                            LogUtils.d("---选中的Id---", groupIds, chooseTreeModelId)
                            val updateItemBatchRequest = UpdateItemBatchRequest()
                            updateItemBatchRequest.articleId = chooseTreeModelId
                            updateItemBatchRequest.groupIds = groupIds
                            groupsViewModel.postApiUpdateItemBatch(
                                bindToLifecycle(),
                                updateItemBatchRequest
                            )
                        }

                    })
            groupChoosePopDialog!!.show()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Opens search with isOCI false regardless of this screen's flag.
     */
    private fun onSearchClick(view: View) {
        ARouter.getInstance().build("/App/SearchActivity")
            .withBoolean("isOCI", false).navigation()
    }

    /**
     * 下拉刷新
     */
    private fun onRefreshLayout(refreshLayout: RefreshLayout) {
        getApiDataArticle()
    }


    /**
     * Both items go on the right menu only, are 70dp wide and fill the row's height; their order
     * fixes the menu positions read by onSwipeMenuClick. Unknown themes use the same colours as
     * "grey"/"black", and viewType does not change the menu.
     */
    private fun createSwipeMenu(
        leftMenu: SwipeMenu, rightMenu: SwipeMenu,
        viewType: Int
    ) {
        val width = resources.getDimensionPixelSize(R.dimen.dp_70)

        val closeItem = SwipeMenuItem(OkDownloadProvider.context).apply {
            setBackground(
                when (appThemeModel) {
                    "white" -> R.color.color_6d6d6d
                    "grey", "black" -> R.color.color_444444
                    else -> R.color.color_444444
                }
            )
            setImage(R.drawable.ic_list_more_white)
            setWidth(width) // 宽度。
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT) // 高度。
        }
        rightMenu.addMenuItem(closeItem)

        val treeMapItem = SwipeMenuItem(OkDownloadProvider.context).apply {
            setBackground(
                when (appThemeModel) {
                    "white" -> R.color.c_4d4d4d
                    "grey", "black" -> R.color.c_242424
                    else -> R.color.c_242424
                }
            )
            setImage(R.drawable.ic_tree_mind_light)
            setWidth(width) // 宽度。
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT) // 高度。
        }
        rightMenu.addMenuItem(treeMapItem)
    }

    private fun setSwipeMenu() {
        binding.rvTree.setSwipeMenuCreator(::onCreateSwipeMenu)
    }

    private fun setSwipeMenuClickEvent() {
        binding.rvTree.setOnItemMenuClickListener(::onSwipeMenuClick)
    }


    //设置树的分割线
    private fun getRecyclerDivider(): RecyclerDividerBean {
        val bean = RecyclerDividerBean()
        bean.dividerColor = when (appThemeModel) {
            "white" -> R.color.c_efefef
            "grey", "black" -> R.color.color_232323
            else -> R.color.color_232323
        }
        bean.dividerWidth = 0.5f
        bean.dividerOrientation = DividerConstants.DIV_VERTICAL
        bean.dividerStyle = DividerConstants.DIV_STYLE_BETWEEN
        bean.dividerLeft = 24f
        return bean
    }

}
