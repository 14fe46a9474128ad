/*
 * Shows a tree of OCI nodes as a flat, indented RecyclerView list, where rows are expanded,
 * collapsed, added, renamed, deleted, grouped and shared through popup dialogs. Each user action
 * first stores its context in fields, chiefly mPosition, mLevel, addTag, isAddChild and exts, and
 * then fires a ViewModel request. The LiveData observers registered in initViewModel later read
 * those fields to patch the adapter at the remembered row. Expanding inserts a node's children
 * right after it, and collapsing removes every descendant found by parentId, so a subtree stays
 * directly below its root. chooseGroupIdMain switches between the whole tree ("-1") and one
 * group's items, and FlowBus events carry refresh signals to and from other screens.
 */
package net.renralix.app.home.ui.fragment.home

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.okdownload.OkDownloadProvider
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.ArticleViewModel
import net.renralix.app.apilibs.viewmodels.GroupsViewModel
import net.renralix.app.apilibs.viewmodels.TreeListViewModel
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyCallback
import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback
import net.renralix.app.commonlibs.base.interfaces.TreeClickListener
import net.renralix.app.commonlibs.base.interfaces.dialog.GroupChoosePopCallback
import net.renralix.app.commonlibs.base.interfaces.dialog.GroupMainPopCallback
import net.renralix.app.commonlibs.base.interfaces.dialog.HomeMorePopupCallback
import net.renralix.app.commonlibs.base.interfaces.dialog.SharePopupCallback
import net.renralix.app.commonlibs.base.ui.BaseFragment
import net.renralix.app.commonlibs.base.ui.dialog.DeletePopupDialog
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog
import net.renralix.app.commonlibs.basebean.request.article.AddFavoriteRequest
import net.renralix.app.commonlibs.basebean.request.article.ArticleRenameRequest
import net.renralix.app.commonlibs.basebean.request.article.MarkIconRequest
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest
import net.renralix.app.commonlibs.basebean.request.groups.UpdateItemBatchRequest
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.basebean.respone.article.FullArticleResponse
import net.renralix.app.commonlibs.basebean.respone.common.Exts
import net.renralix.app.commonlibs.basebean.respone.common.IconDetail
import net.renralix.app.commonlibs.basebean.respone.groups.ArticleGroupListResponse
import net.renralix.app.commonlibs.basebean.respone.groups.SimpleGroupResponse
import net.renralix.app.commonlibs.configs.Constants
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog
import net.renralix.app.commonlibs.utils.views.dialog.HomeMoreChangeOCIIconPopupDialog
import net.renralix.app.commonlibs.utils.views.dialog.HomeMoreOCIPopupDialog
import net.renralix.app.commonlibs.utils.views.dialog.SharePopupDialog
import net.renralix.app.commonlibs.utils.views.recycleview.RecyclerViewSwipeHelper
import net.renralix.app.databinding.FragmentHomeOciBinding
import net.renralix.app.home.ui.adapter.home.OciListAdapter
import net.renralix.app.home.ui.views.dialogs.GroupChoosePopDialog
import net.renralix.app.home.ui.views.dialogs.GroupEditPopDialog
import net.renralix.app.home.ui.views.dialogs.GroupMainPopDialog
import net.renralix.app.home.ui.views.dialogs.TreeMorePopDialog
import net.renralix.app.mob.utils.ShareUtils
import java.util.LinkedList

/**
 * Fragment hosting the OCI tree list. Its fields hold the context of the pending request of each
 * kind, so starting a second request of the same kind overwrites what the first one's callback
 * will read.
 */
class HomeOciFragment : BaseFragment(), MMKVAction {
    /**
     * Recreated in every onCreateView; the observers and click handlers reach views only through
     * it.
     */
    lateinit var binding: FragmentHomeOciBinding

    /**
     * Delivers tree-list pages to setApiDataTreeList, both for the top level and for a node's
     * children.
     */
    private lateinit var treeListViewModel: TreeListViewModel
    /**
     * Serves the group lists, group item lists and batch group-membership updates used by the
     * group dialogs.
     */
    lateinit var groupsViewModel: GroupsViewModel
    /**
     * Handles node create, rename, remove, icon and exts updates, favorites, and the full subtree
     * fetch behind expand-all.
     */
    private lateinit var articleViewModel: ArticleViewModel

    /**
     * Created once and reused if the view is rebuilt. Every !! on it relies on initAdapter having
     * run in onCreateView before any click or observer fires.
     */
    var mAdapter: OciListAdapter? = null
    /**
     * Depth given to every row of the next tree-list response. setApiDataTreeList overwrites each
     * returned row's level with it, so it must be set before the request: 0 for the top level,
     * parent level + 1 for children.
     */
    private var mLevel = 0
    /**
     * Adapter row that the pending request refers to. -1 means the top level: tree responses then
     * replace the whole list, and mPosition + 1 insertions land at row 0.
     */
    var mPosition = 0

    //当前节点的任务状态及标记
    private var taskState: Int = 0
    /**
     * Cached from the row opened in setMorePopup, together with taskState.
     */
    private var taskStateMark: String? = null

    //更新后的图标类型
    private var fruitIconType: Int = 99

    // 添加的节点类型 Parent：添加父级目录；Child：添加子集
    var addTag: String? = null

    /**
     * Last tree-list response, whether top level or children. Its size seeds the sort of a new
     * root node, and 0 is used when it is null.
     */
    var treeListResponses: List<TreeListResponse>? = null
    /**
     * The node being created. Its id is filled in from the create response before it is inserted
     * into the adapter.
     */
    var addTreeResponse: TreeListResponse? = null

    //添加的子集节点
    private var addChildTreeResponse: TreeListResponse? = null
    /**
     * True while adding a child to a collapsed node. The children are fetched first, and
     * setApiDataTreeList then posts the new child, even when the parent turns out to have none.
     */
    var isAddChild: Boolean = false

    //拓展信息
    var exts: Exts? = null

    //分组操作 1：主页分组菜单 2：文档分组选择
    private var groupTag: Int? = 0

    //选择的模型树分组Id
    private var chooseGroupIdMain: String? = "-1"

    //选择的模型树Id
    private var chooseTreeModelId: String? = null

    //文档所有的分组列表
    private var articleGroupListChoose: List<ArticleGroupListResponse>? = null

    /**
     * Kept so the batch-update and save-item callbacks can dismiss it if it is still showing.
     */
    private var groupChoosePopDialog: GroupChoosePopDialog? = null
    /**
     * Title typed in the rename dialog. It is applied to the row at mPosition only after the
     * rename callback reports success.
     */
    private var newTitle: String? = null

    //标记的图标详情
    private var iconDetail: IconDetail? = null

    /**
     * Flattened preorder result of the last expand-all response.
     */
    private var fullList = LinkedList<FullArticleResponse>()
    /**
     * Scratch output of getChildBean. It is cleared before each collection because getChildBean
     * only appends.
     */
    private var childList = LinkedList<TreeListResponse>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters here: the binding comes first, then the ViewModels and their observers
        // before the first tree request, and the adapter before setClickEvent dereferences it.
        binding = FragmentHomeOciBinding.inflate(inflater, container, false)

        //初始化viewModel
        initViewModel()

        //初始化RV及浮动按钮
        initViews()

        //刷新TreeList
        refreshTreeList(-1, 0)

        //初始化点击事件
        setClickEvent()

        //设置缺省页
        initLoadService(binding.refresh, object : LoadSirCallback() {
            // Tapping the empty page creates a first root node. The adapter has just been cleared,
            // so mPosition becomes 0 - 1 = -1, and the created row is later inserted at row
            // mPosition + 1 = 0.
            override fun onEmptyClick() {
                mAdapter!!.data.clear()
                addTag = "Parent"
                mPosition = mAdapter!!.itemCount - 1
                addTreeResponse = TreeListResponse()
                addTreeResponse!!.hasChildren = false
                addTreeResponse!!.hasShow = false
                addTreeResponse!!.parentId = null
                addTreeResponse!!.level = 0
                // Sort takes the size of the last tree response, or 0 when none has arrived.
                addTreeResponse!!.sort = treeListResponses?.size ?: 0
                addTreeResponse!!.iconType = 99
                addTreeResponse!!.isOCI = true
                addTreeResponse!!.exts = Exts()
                // The create result reaches setApiDataUpdateArticleList, which reads the addTag
                // and mPosition set here.
                setAddTree(addTreeResponse!!, "新增目录")
                isAddChild = false
            }
        })

        //EventBus接收数据
        getEventBus()

        return binding.root
    }

    //初始化ViewModel
    private fun initViewModel() {
        // The ViewModels are scoped to the fragment, so they outlive a view rebuild, while the
        // observers below are tied to the view lifecycle and removed with it.
        treeListViewModel = ViewModelProvider(this).get(TreeListViewModel::class.java)
        groupsViewModel = ViewModelProvider(this).get(GroupsViewModel::class.java)
        articleViewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)

        //注册数据回调
        treeListViewModel.treeListLive.observe(viewLifecycleOwner) { setApiDataTreeList(it) }
        groupsViewModel.saveGroupLive.observe(viewLifecycleOwner) { setApiDataSaveGroup() }
        // This callback and the article callbacks marked !! require a non-null payload. List
        // callbacks such as treeListLive accept null and treat it as empty.
        groupsViewModel.simpleGroupLive.observe(viewLifecycleOwner) { setApiDataSimpleGroup(it!!) }
        groupsViewModel.saveGroupItemLive.observe(viewLifecycleOwner) { setApiDataSaveGroupItem() }
        groupsViewModel.groupItemListLive.observe(viewLifecycleOwner) { setApiDataGroupItemList(it) }
        groupsViewModel.articleGroupListLive.observe(viewLifecycleOwner) { setApiDataArticleGroupList(it) }
        groupsViewModel.updateItemBatchLive.observe(viewLifecycleOwner) { setApiDataUpdateItemBatch() }

        articleViewModel.removeArticleLive.observe(viewLifecycleOwner) { setApiDataArticleRemove() }
        articleViewModel.markIconLive.observe(viewLifecycleOwner) { setApiDataMarkIcon() }
        articleViewModel.articleUpdateNameLive.observe(viewLifecycleOwner) { setApiDataUpdateArticleList(it!!) }
        articleViewModel.articleRenameLive.observe(viewLifecycleOwner) { setApiDataRenameArticle(it!!) }
        articleViewModel.addFavoriteLive.observe(viewLifecycleOwner) { setApiDataAddFavorite(it!!) }
        articleViewModel.updateIconTypeLive.observe(viewLifecycleOwner) { setApiDataUpdateIconType(it!!) }
        articleViewModel.fullArticleLive.observe(viewLifecycleOwner) { setApiDataFullArticle(it) }
        articleViewModel.updateArticleExtsLive.observe(viewLifecycleOwner) {
            setApiDataUpdateArticleExts(it)
        }
    }

    private fun initViews() {
        //初始化Adapter
        initAdapter()

        //初始化添加 浮动按钮
        setFloatingButtonView()

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        // Reusing an existing adapter keeps its rows when the view is recreated; only the layout
        // manager and the RecyclerView binding are new.
        if (mAdapter == null)
            mAdapter = OciListAdapter()
        binding.rvTree.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.rvTree.adapter = mAdapter
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * 获取模型树列表
     */
    @SuppressLint("SetTextI18n")
    private fun refreshTreeList(position: Int, level: Int) {
        // Resets the group filter to "-1" and resets the title, so any refresh through here
        // returns to the full tree.
        chooseGroupIdMain = "-1"
        binding.tvTitle.text = "我的OCI"
        isAddChild = false
        mPosition = position
        mLevel = level
        // Requests the top level with a single-space id. The response goes to setApiDataTreeList
        // with the position passed in (-1 at every call in this class), which replaces the whole
        // list.
        treeListViewModel.getApiTreeList(bindToLifecycle(), " ", true)
    }

    private fun getApiDataArticleGroupList(id: String?) {
        // The node id is remembered so that the chooser opened after the response knows which
        // document to update.
        chooseTreeModelId = id
        groupsViewModel.getApiArticleGroupList(bindToLifecycle(), id)
    }

    //获取模型树所有的分组列表
    private fun getApiDataSimpleGroup(
        groupChooseTag: Int,
        id: String?,
        articleGroupListResponses: List<ArticleGroupListResponse>?,
    ) {
        // groupTag picks the dialog that setApiDataSimpleGroup builds when the full group list
        // arrives: 1 for the home group menu, 2 for the per-document chooser with
        // articleGroupListResponses as its current groups.
        groupTag = groupChooseTag
        chooseTreeModelId = id
        articleGroupListChoose = articleGroupListResponses
        groupsViewModel.getApiSimpleGroup(bindToLifecycle(), true)
    }

    /**
     * Public entry point for an exts update. The success callback copies the exts field onto the
     * row at mPosition, so callers set both before calling.
     */
    fun getApiDataUpdateExts(treeResponseId: String?, exts: Exts) {
        articleViewModel.postApiUpdateExts(bindToLifecycle(), treeResponseId, exts)
    }

    /**
     * Registrations are bound to this fragment. "bus_main_refresh_item" expects a map with an Int
     * "position" and a String "title"; other types fail the casts.
     */
    private fun getEventBus() {
        //监听刷新TreeList数据
        FlowBus.with<String>("bus_refresh_maim_list")
            .register(this) { refreshTreeList(-1, 0) }

        //监听主页列表条目标题更新
        FlowBus.with<Map<String, Any>>("bus_main_refresh_item")
            .register(this) {
                // Patches one row's title in place without a refetch. The position must still be a
                // valid adapter index when the event arrives.
                mAdapter!!.getItem(it["position"] as Int).title = it["title"] as String
                mAdapter!!.notifyItemChanged(it["position"] as Int)
            }

        //监听主题切换
        FlowBus.with<String>("bus_change_theme")
            .register(this) { setFloatingButtonView() }
    }


    //新增模型节点
    fun setAddTree(articleUpdateListBean: TreeListResponse, title: String) {
        // The server record is created with an empty title. The local object then gets the default
        // title shown on the row that is inserted once the id returns; the objects passed in are
        // the ones held in addTreeResponse.
        articleUpdateListBean.title = ""
        articleViewModel.postApiArticleUpdateList(bindToLifecycle(), articleUpdateListBean)
        addTreeResponse!!.title = "新建模型"
    }

    //递归获取所有子集 入参 父级对象、树模型列表
    private fun getChildBean(parentBean: TreeListResponse, listBeans: MutableList<TreeListResponse>) {
        // Depth-first walk over the flat list: each direct child is appended, then its own
        // descendants, so childList ends up in display order. Example: for parent P with rows
        // A(P), A1(A), B(P), childList becomes A, A1, B.
        listBeans.forEach {
            if (it.parentId == parentBean.id) {
                childList.add(it)
                getChildBean(it, listBeans)
            }
        }
    }

    /**
     * 更新隐藏列表
     */
    private fun setHiddenList(position: Int, treeListResponse: TreeListResponse) {
        // Marks the row collapsed, collects all descendants first and only then removes them.
        // Removing them while getChildBean walks mAdapter.data would change the list under the
        // iteration.
        treeListResponse.hasShow = false
        var operCount = mAdapter!!.itemCount
        //收集子节点
        childList.clear()
        getChildBean(treeListResponse, mAdapter!!.data)
        //删除
        childList.forEach {
            operCount--
            mAdapter!!.remove(it)
        }
        // Redraws the parent so its indicator reflects hasShow = false.
        mAdapter!!.notifyItemChanged(position)
    }



    //将节点标记为展开
    private fun setTreeStats(mPosition: Int) {
        // The expanded flag is set before children are inserted at mPosition + 1, so the parent
        // row keeps its index.
        mAdapter!!.getItem(mPosition).hasShow = true
        mAdapter!!.notifyItemChanged(mPosition)
    }

    //请求一次进入等级判断
    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataTreeList(treeListResponses: List<TreeListResponse>?) {
        this.treeListResponses = treeListResponses
        binding.refresh.finishRefresh()
        // Shows content first; the empty page is brought back only for an empty top-level response
        // below.
        loadService!!.showSuccess()
        //如果为空
        if (treeListResponses.isNullOrEmpty()) {
            //判断是否添加节点
            if (isAddChild) {
                // The parent has no children, so the pending child is posted directly and nothing
                // is inserted.
                setAddTree(addChildTreeResponse!!, "新增子目录")
            } else if (mPosition == -1) {
                // Applies only to an empty top level. An empty child response for a node just
                // returns and leaves the list as it is.
                loadService!!.showCallback(EmptyCallback::class.java)
                binding.refresh.finishLoadMoreWithNoMoreData()
                mAdapter!!.notifyDataSetChanged()
            }
            return
        }

        //闭包等级设置
        for (model in treeListResponses) {
            // Every returned row starts collapsed and takes the depth chosen before the request;
            // for example, children of a level-1 row get level 2.
            model.hasShow = false
            model.level = mLevel
        }

        //先判断插入的位置 重新赋值
        if (mPosition == -1)
            // A top-level response replaces all rows; otherwise the children go directly below the
            // expanded row at mPosition.
            mAdapter!!.setList(treeListResponses)
        else {
            //1、改变显示状态
            setTreeStats(mPosition)
            //2、拿到子集列表数据
            mAdapter!!.addData(mPosition + 1, treeListResponses)
        }
        //手动刷新一下
        mAdapter!!.notifyDataSetChanged()
        binding.refresh.finishLoadMore()
        //判断是否添加节点
        if (isAddChild) {
            // Runs after the children are in place, so the created child is inserted right below
            // its now-expanded parent.
            setAddTree(addChildTreeResponse!!, "新增子目录")
        }
    }

    //新增后拉取目录数据
    private fun setApiDataUpdateArticleList(s: String) {
        // Create callback, where s is the new node id. Adding a child under row 3 inserts it at
        // row 4 and marks row 3 as expanded with children. A root added from the add button, with
        // mPosition at the last index, lands at the end.
        LogUtils.d("新增目录----$s")
        toast("添加成功")
        binding.refresh.finishRefresh()
        loadService!!.showSuccess()
        // Sets the id on the same object that is inserted, so later actions on the row carry the
        // server id.
        addTreeResponse!!.id = s
        if (addTag == "Parent") {
            mAdapter!!.addData(mPosition + 1, addTreeResponse!!)
        } else {
            val treeListResponse = mAdapter!!.getItem(mPosition)
            treeListResponse.hasChildren = true
            treeListResponse.hasShow = true
            mAdapter!!.addData(mPosition + 1, addTreeResponse!!)
        }
        //刷新一次图标
        mAdapter!!.notifyItemChanged(mPosition)

        //调用添加分组接口
        if (addTag == "Parent" && chooseGroupIdMain != "-1") {
            val updateItemBatchRequest = UpdateItemBatchRequest()
            val list = LinkedList<String>()
            list.clear()
            list.add(chooseGroupIdMain.toString())
            updateItemBatchRequest.articleId = s
            updateItemBatchRequest.groupIds = list
            groupsViewModel.postApiUpdateItemBatch(bindToLifecycle(), updateItemBatchRequest)
        }
        // Maps the theme to a path segment of the web URL; for example, "grey" gives
        // "gray/1c1c1c", and any unknown value falls back to the dark segment.
        val appTheme = when (appThemeModel) {//根UI判断黑夜模式颜色
            "black" -> {
                "dark/000000"
            }
            "grey" -> {
                "gray/1c1c1c"
            }
            "white" -> {
                "light/ffffff"
            }
            else -> {
                "dark/000000"
            }
        }
        val platformVerUrl = "?platform=android&version=" + AppUtil.getVerName(requireContext())
        val rootUrl = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix"
        val url = "file://" + rootUrl + "/index.html#/editable/" + BaseUtils.toURLEncoded(token) + "/" + s + "/" + appTheme + platformVerUrl

        // This check comes after the row insert and the group request. On devices below Android 10
        // (Q) the node is therefore still created, and only the editor is replaced by a notice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val commonTipsSingleDialog = CommonTipsSingleDialog(
                requireContext(),
                "提示",
                "您当前使用的是Android低版本，此功能暂时无法适配",
                object : CommonDialogCallback {
                    override fun submit() {}
                }
            )
            commonTipsSingleDialog.show()
            return
        }

        // The position passed is looked up by object, so it is the row's index after the insert
        // above.
        ARouter.getInstance().build("/App/WebViewJsActivity")
            .withString("webUrl", url)
            .withString("webTitle", "")
            .withString("treeId", s)
            .withBoolean("hasChildren", false)
            .withInt("treeResponsePosition", mAdapter!!.getItemPosition(addTreeResponse))
            .navigation()
    }

    /**
     * Shared by the group chooser and by the automatic group assignment of a new root. The dialog
     * is dismissed only if it exists and is showing.
     */
    private fun setApiDataUpdateItemBatch() {
        toast("操作成功")
        if (groupChoosePopDialog != null) {
            if (groupChoosePopDialog!!.isShow) {
                groupChoosePopDialog!!.dismiss()
            }
        }
    }

    //添加收藏成功后刷新悬浮按钮列表
    private fun setApiDataAddFavorite(s: String) {
        // Only the fast list is told to refresh, whereas rename and delete also refresh the
        // latest-updates list.
        toast(s)
        FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
    }


    //重命名成功后Adapter数据刷新
    private fun setApiDataRenameArticle(aBoolean: Boolean) {
        if (aBoolean) {
            toast("重命名成功")
        } else {
            toast("重命名失败")
            return
        }
        // mPosition was fixed when the rename dialog opened, so the row must not have moved while
        // the dialog was open.
        val treeListResponse = mAdapter!!.getItem(mPosition)
        treeListResponse.title = newTitle
        mAdapter!!.notifyItemChanged(mPosition)
        //悬浮按钮刷新列表
        val fastKey = "bus_fast_refresh"
        FlowBus.with<String>(fastKey).post(lifecycleScope, "")
        //悬浮按钮刷新最近更新
        val latestKey = "bus_fast_refresh_latest"
        FlowBus.with<String>(latestKey).post(lifecycleScope, "")
    }

    //删除接口成功后回调
    private fun setApiDataArticleRemove() {
        toast("删除成功")
        //当前删除节点是否拥有子节点，如有则先递归删除所有的子节点
        val treeListResponse = mAdapter!!.getItem(mPosition)
        // Descendant rows sit below the node, so removing them first leaves mPosition pointing at
        // the node for removeAt.
        if (treeListResponse.hasShow) {
            setHiddenList(mPosition, treeListResponse)
        }
        mAdapter!!.removeAt(mPosition)

        //悬浮按钮刷新列表
        val fastKey = "bus_fast_refresh"
        FlowBus.with<String>(fastKey).post(lifecycleScope, "")
        //悬浮按钮刷新最近更新
        val latestKey = "bus_fast_refresh_latest"
        FlowBus.with<String>(latestKey).post(lifecycleScope, "")

        //空缺页面展示
        if (mAdapter!!.data.size == 0) {
            // Shown when the deleted node was the last row.
            loadService!!.showCallback(EmptyCallback::class.java)
        }
        //重新展示父级节点的情况
        if (treeListResponse.parentId != null) {
            // If the parent has no child rows left in the adapter, it is redrawn as a leaf. Only
            // loaded rows count, and the parent is located through getItemParentPosition using the
            // parent id as text.
            childList.clear()
            val treeParent =
                mAdapter!!.getItem(mAdapter!!.getItemParentPosition(treeListResponse.parentId.toString()))
            getChildBean(treeParent, mAdapter!!.data)
            if (childList.size == 0) {
                val parentItem =
                    mAdapter!!.getItem(mAdapter!!.getItemParentPosition(treeListResponse.parentId.toString()))
                parentItem.hasChildren = false
                parentItem.hasShow = false
                mAdapter!!.notifyItemChanged(mAdapter!!.getItemParentPosition(treeListResponse.parentId.toString()))
            }
        }
    }

    //拉取文档列表回调
    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataGroupItemList(it: List<TreeListResponse>?) {
        LogUtils.d("----获取分组节点----", it)
        binding.refresh.finishRefresh()
        //数据为空
        if (it.isNullOrEmpty()) {
            loadService!!.showCallback(EmptyCallback::class.java)
            mAdapter!!.data.clear()
            return
        }
        //数据不为空
        loadService!!.showSuccess()
        mAdapter!!.data.clear()
        mAdapter!!.setList(it)
        mAdapter!!.notifyDataSetChanged()
    }

    //一键展开，拉取列表成功后Adapter赚数据
    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataFullArticle(it: FullArticleResponse?) {
        // Expand-all callback. inExpand has already removed the node's visible descendants, so the
        // full subtree is inserted fresh below mPosition.
        if (it?.children == null || it.children!!.isEmpty()) {
            toast("暂无子集")
            return
        }
        fullList.clear()
        val treeListResponse = mAdapter!!.getItem(mPosition)
        treeListResponse.hasShow = true
        mAdapter!!.notifyItemChanged(mPosition)
        //转换成所需的数据
        fullList = it.children?.let { children ->
            getFullChildList(children, treeListResponse.level + 1, treeListResponse.id)
        }!!

        //打印测试条目
        LogUtils.d("--一键展开--", fullList)
        // Copies each flattened entry into a row. Levels and expand flags come from
        // getFullChildList, so nested nodes with children arrive expanded; under a level-0 node
        // you get, for example, A(1, expanded), A1(2), B(1).
        val mList: MutableList<TreeListResponse> = mutableListOf()
        for (listBean in fullList) {
            val tree = TreeListResponse()
            // Each entry must have info, and level and expand are non-null here only because
            // getFullChildList set them.
            tree.hasChildren = listBean.info!!.hasChildren
            tree.level = listBean.info!!.level!!
            tree.hasShow = listBean.info!!.expand!!
            tree.id = listBean.info!!.id
            tree.title = listBean.info!!.title
            tree.parentId = listBean.info!!.parentId
            tree.iconType = listBean.info!!.iconType
            tree.isOCI = listBean.info!!.isOCI
            tree.exts = Exts()
            mList.add(tree)
        }
        //1、改变显示状态
        setTreeStats(mPosition)
        //2、拿到子集列表数据
        mAdapter!!.addData(mPosition + 1, mList)
        mAdapter!!.notifyDataSetChanged()
    }

    //一键展开，拉取文档内容后转换数据
    private fun getFullChildList(
        fullArticleResponses: List<FullArticleResponse>,
        level: Int,
        parentId: String?,
    ): LinkedList<FullArticleResponse> {
        // Preorder flattening: a node is appended before its subtree, and each level is one more
        // than its parent's. The info objects of the response are modified in place.
        val list = LinkedList<FullArticleResponse>()
        for (fullArticleResponseList in fullArticleResponses) {
            fullArticleResponseList.info!!.level = level
            // A node counts as having children, and as expanded, only when its child list is
            // non-empty. An empty list still recurses and adds nothing.
            fullArticleResponseList.info!!.hasChildren = !fullArticleResponseList.children.isNullOrEmpty()
            fullArticleResponseList.info!!.parentId = parentId
            fullArticleResponseList.info!!.expand = !fullArticleResponseList.children.isNullOrEmpty()
            fullArticleResponseList.info!!.isOCI = fullArticleResponseList.info!!.isOCI
            //先将自身添加进列表
            list.add(fullArticleResponseList)
            //判断是否还有子集，如果还有则递归
            if (fullArticleResponseList.children != null) {
                fullArticleResponseList.children?.let { children ->
                    list.addAll(
                        getFullChildList(
                            children,
                            fullArticleResponseList.info!!.level!! + 1,
                            fullArticleResponseList.info!!.id
                        )
                    )
                }
            }
        }
        return list
    }

    //标记Icon
    private fun setApiDataMarkIcon() {
        // Writes the iconDetail field, not anything from the response, onto the row at mPosition,
        // so the field must hold the chosen icon before the request.
        val treeListResponse = mAdapter!!.getItem(mPosition)
        treeListResponse.iconDetail = iconDetail
        mAdapter!!.notifyItemChanged(mPosition)
    }

    //获取文档所有的分组信息
    private fun setApiDataArticleGroupList(it: List<ArticleGroupListResponse>?) {
        LogUtils.d("--获取文档所有的分组信息--", it)
        // Chains into the full group-list fetch with tag 2 and carries the document's current
        // groups along for the chooser.
        getApiDataSimpleGroup(2, chooseTreeModelId, it)
    }

    //更新文档的扩展信息
    private fun setApiDataUpdateArticleExts(it: String?) {
        toast(it)
        val treeListResponse = mAdapter!!.getItem(mPosition)
        // Runs only on success. The fragment's exts, already changed before the request, becomes
        // the row's exts.
        treeListResponse.exts = exts
        LogUtils.d("--更新文档的拓展信息--", exts, mPosition)
        mAdapter!!.notifyItemChanged(mPosition)
    }

    //更新分组Icon及时间
    private fun setApiDataUpdateIconType(s: String) {
        toast(s)
        val treeListResponse = mAdapter!!.getItem(mPosition)
        // Applies fruitIconType to the row, or its initial 99 if no other value was stored.
        treeListResponse.iconType = fruitIconType
        mAdapter!!.notifyItemChanged(mPosition)
    }

    //获取模型树所有的分组列表
    private fun setApiDataSimpleGroup(groupList: List<SimpleGroupResponse>) {
        // With tag 1, a synthetic entry with id "-1" and sort -1 is put first, so the all-items
        // choice exists even with no groups. With tag 2, the chooser is kept in
        // groupChoosePopDialog for later dismissal. Any other tag, including the initial 0, shows
        // nothing.
        when (groupTag) {
            1 -> {//获取主页分组列表
                val simpleGroupResponse = SimpleGroupResponse()
                simpleGroupResponse.groupName = "全部"
                simpleGroupResponse.id = "-1"
                simpleGroupResponse.sort = -1
                val simpleGroupResponseList: MutableList<SimpleGroupResponse> = mutableListOf()
                simpleGroupResponseList.add(simpleGroupResponse)
                if (groupList.isNotEmpty()) {
                    simpleGroupResponseList.addAll(groupList)
                }
                LogUtils.d("分组列表--", simpleGroupResponseList)
                //回调分组列表
                val groupMainPopDialog = GroupMainPopDialog(
                    requireContext(),
                    binding.imgGroup,
                    chooseGroupIdMain,
                    simpleGroupResponseList,
                    mainPopupCallback(groupList)
                )
                groupMainPopDialog.show()
            }
            2 -> {//获取模型树所有的分组列表
                //回调分组列表
                groupChoosePopDialog = GroupChoosePopDialog(
                    requireContext(),
                    groupList,
                    articleGroupListChoose,
                    choosePopupCallback()
                )
                groupChoosePopDialog!!.show()
            }
        }
    }

    //保存分组成功
    private fun setApiDataSaveGroup() {
        toast("操作成功")
    }

    //主页分组新增回调结果
    private fun mainGroupAddCallback(groupList: List<SimpleGroupResponse>) = AddGroupWithSortCallback(this, groupList)

    //添加或者选择分组接口回调
    private fun choosePopupCallback() = object : GroupChoosePopCallback {
        override fun inAdd() {
            val groupEditPopDialog =
                GroupEditPopDialog(requireContext(), 0, null, null, groupAddCallback())
            groupEditPopDialog.show()
        }

        override fun inChoose(groupIds: LinkedList<String>) {
            LogUtils.d("---选中的Id---", groupIds, chooseTreeModelId)
            val updateItemBatchRequest = UpdateItemBatchRequest()
            updateItemBatchRequest.articleId = chooseTreeModelId
            updateItemBatchRequest.groupIds = groupIds
            groupsViewModel.postApiUpdateItemBatch(bindToLifecycle(), updateItemBatchRequest)
        }

        override fun inRename(groupId: String?, groupName: String?) {
            val groupEditPopDialog = GroupEditPopDialog(
                requireContext(),
                1,
                groupId,
                groupName,
                groupRenameCallback()
            )
            groupEditPopDialog.show()
        }
    }

    //分组菜单回调结果
    private fun groupAddCallback() = AddGroupCallback(this)

    //分组菜单回调结果
    private fun groupRenameCallback() = RenameGroupCallback(this)

    //主页分组菜单回调结果
    private fun mainPopupCallback(groupList: List<SimpleGroupResponse>) =
        object : GroupMainPopCallback {
            //新增分组按钮设置
            override fun inAdd() {
                val groupEditPopDialog = GroupEditPopDialog(
                    requireContext(),
                    0,
                    null,
                    null,
                    mainGroupAddCallback(groupList)
                )
                groupEditPopDialog.show()
            }

            //全部列表按钮设置
            override fun inSelect(groupId: String?, groupName: String?) {
                // The "-1" entry returns to the full tree, and refreshTreeList then also resets
                // the filter and the title.
                if (groupId == "-1") {
                    chooseGroupIdMain = "-1"
                    binding.tvTitle.text = "我的模型树"
                    refreshTreeList(-1, 0)
                    return
                }
                // Any other group becomes the filter, and its items replace the list through
                // setApiDataGroupItemList. Pull-to-refresh and item saves then reload this group.
                chooseGroupIdMain = groupId
                binding.tvTitle.text = groupName
                groupsViewModel.getApiGroupItemList(bindToLifecycle(), groupId)
            }
        }

    //保存分组节点成功
    private fun setApiDataSaveGroupItem() {
        toast("操作成功")
        if (groupChoosePopDialog != null) {
            if (groupChoosePopDialog!!.isShow) {
                groupChoosePopDialog!!.dismiss()
            }
        }

        // Reloads whichever view is active: the selected group's items, or the full tree when the
        // filter is "-1".
        if (chooseGroupIdMain != "-1") {
            groupsViewModel.getApiGroupItemList(bindToLifecycle(), chooseGroupIdMain)
        } else {
            refreshTreeList(-1, 0)
        }
    }

    /**
     * Each tap on the insight button shows a notice whose confirm does nothing.
     */
    private fun insightClickListener() = View.OnClickListener {
        CommonTipsSingleDialog(
            it.context,
            "提示",
            "此功能暂未开放，敬请期待",
            object : CommonDialogCallback {
                override fun submit() {}
            }
        ).show()
    }

    /**
     * Creates a root node that is appended after the last row: with 5 rows, mPosition is 4 and the
     * created row is inserted at 5. isAddChild is cleared so a later tree response does not post a
     * child.
     */
    private fun addTreeClick() {
        addTag = "Parent"
        mPosition = mAdapter!!.itemCount - 1
        //创建新Model
        addTreeResponse = TreeListResponse()
        addTreeResponse!!.hasChildren = false
        addTreeResponse!!.hasShow = false
        addTreeResponse!!.parentId = null
        addTreeResponse!!.level = 0
        addTreeResponse!!.sort = treeListResponses?.size ?: 0
        addTreeResponse!!.iconType = 99
        addTreeResponse!!.isOCI = true
        addTreeResponse!!.exts = Exts()
        setAddTree(addTreeResponse!!, "新增目录")
        isAddChild = false
    }

    // Keyed on the words of an older OCI menu (排序/刷新/搜索). TreeMorePopDialog's items (新建/思维导图/搜索)
    // go to TreeMoreCallback, so nothing passes this on today.
    private fun treeMoreCallback() = { it: String ->
        when (it) {
            "排序" -> {
                when (taskState) {
                    0 -> {//默认状态
                        if (mAdapter?.itemCount!! > 0) {
                            taskStateMark = if (mAdapter!!.data.size < 10) {
                                "0/" + mAdapter!!.data.size
                            } else {
                                "0/10"
                            }
                        }
                        setFloatingButtonView()
                        toast("排序开始")
                    }
                    1 -> {//应用状态
                        taskState = 2
                        taskStateMark = ""
                        setFloatingButtonView()
                        toast("排序完成")

                    }
                    2 -> {//待应用状态
                        taskState = 1

                        toast("排序已取消")
                    }
                }
                exts = exts ?: Exts()
                exts!!.taskState = taskState
                exts!!.taskStateMark = taskStateMark
                getApiDataUpdateExts(" ", exts!!)
            }
            "刷新" -> {
                refreshTreeList(-1, 0)
            }
            "搜索" -> {
                when (appThemeModel) {
                    "black" -> {
                        val uri = Uri.parse("renralix://jump:6666/home/search/all")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.putExtra("color", "black")
                        startActivity(intent)
                    }

                    "grey" -> {
                        val uri = Uri.parse("renralix://jump:6666/home/search/all")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.putExtra("color", "grey")
                        startActivity(intent)
                    }

                    "white" -> {
                        val uri = Uri.parse("renralix://jump:6666/home/search/all")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.putExtra("color", "white")
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * 下拉刷新
     */
    private fun refreshLayoutCallback() = OnRefreshListener {
        // Pull-to-refresh keeps the active group filter instead of falling back to the full tree.
        if (chooseGroupIdMain != "-1") {
            groupsViewModel.getApiGroupItemList(bindToLifecycle(), chooseGroupIdMain)
            return@OnRefreshListener
        }
        refreshTreeList(-1, 0)
    }

    //设置滑动菜单按钮点击事件
    private fun setSwipeMenuClickEvent() {
        // Positions are read from the swiped row at the moment of the gesture.
        RecyclerViewSwipeHelper.enableSwipe(binding.rvTree, mAdapter!!, object :
            RecyclerViewSwipeHelper.SwipeListener {
            override fun onSwipeLeft(position: Int) {
                //侧滑菜单
                val treeResponse = mAdapter!!.getItem(position)
                setMorePopup(treeResponse, position)
            }

            override fun onSwipeRight(position: Int) {
                //跳转思维导图
                val treeListResponse = mAdapter!!.getItem(position)
                // A right swipe opens the node's mind map. The URL follows the editor's pattern
                // with a #/mindmap/ route, and below Android 10 only a notice is shown.
                val appTheme = when (appThemeModel) {//根UI判断黑夜模式颜色
                    "black" -> {
                        "dark/000000"
                    }
                    "grey" -> {
                        "gray/1c1c1c"
                    }
                    "white" -> {
                        "light/ffffff"
                    }
                    else -> {
                        "dark/000000"
                    }
                }
                val platformVerUrl = "?platform=android&version=" + AppUtil.getVerName(requireContext())
                val rootUrl = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix"
                val token = BaseUtils.toURLEncoded(token)
                val url = "file://" + rootUrl + "/index.html#/mindmap/" + token + "/" + treeListResponse.id + "/" + appTheme + platformVerUrl

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val commonTipsSingleDialog = CommonTipsSingleDialog(
                        requireContext(),
                        "提示",
                        "您当前使用的是Android低版本，此功能暂时无法适配",
                        object : CommonDialogCallback {
                            override fun submit() {}
                        }
                    )
                    commonTipsSingleDialog.show()
                    return
                }

                ARouter.getInstance().build("/App/WebViewMindActivity")
                    .withString("webUrl", url)
                    .withString("webTitle", "我的模型树")
                    .withString("nodeId", treeListResponse.id)
                    .navigation()
            }
        })
    }

    //设置RV中 点击事件
    private fun setClickEvent() {
        //设置滑动菜单按钮点击事件
        setSwipeMenuClickEvent()

        //新增目录
        binding.imgAddTree.setOnClickListener { addTreeClick() }


        //当前TreeId 拉取下一层数据
        mAdapter!!.setOnShow(object : TreeClickListener {
            override fun onShow(view: View, position: Int, treeListResponse: TreeListResponse) {
                isAddChild = false
                // Expand: the children of the tapped row are fetched and then inserted below it,
                // one level deeper, by setApiDataTreeList.
                mPosition = position
                mLevel = treeListResponse.level + 1
                treeListViewModel.getApiTreeList(
                    bindToLifecycle(),
                    treeListResponse.id,
                    true
                )
            }

            //新增子集设置
            override fun onAdd(
                view: View,
                position: Int,
                treeListResponse: TreeListResponse,
            ) {
                LogUtils.d("--新增子集--")
                // Child add. addTag "Child" makes the create callback mark this row as expanded
                // with children before inserting the new row under it.
                isAddChild = true
                mPosition = position
                addTag = "Child"
                addTreeResponse = TreeListResponse()
                val currentTree = mAdapter!!.getItem(position)

                addTreeResponse!!.hasChildren = false
                addTreeResponse!!.hasShow = false
                addTreeResponse!!.parentId = currentTree.id
                // The new child's depth is fixed here from the parent row, and its iconType starts
                // at 0, unlike 99 for roots.
                addTreeResponse!!.level = currentTree.level + 1
                addTreeResponse!!.iconType = 0
                addTreeResponse!!.isOCI = true
                addTreeResponse!!.exts = Exts()
                addChildTreeResponse = TreeListResponse()
                addChildTreeResponse = addTreeResponse
                // If the children are already shown, the node is created at once. Otherwise they
                // are loaded first, and setApiDataTreeList creates the node after inserting them,
                // so the new row sits directly below the parent.
                if (currentTree.hasShow) {
                    setAddTree(addChildTreeResponse!!, "新增子目录")
                } else {
                    mLevel = treeListResponse.level + 1
                    treeListViewModel.getApiTreeList(
                        bindToLifecycle(),
                        treeListResponse.id,
                        true
                    )
                }
            }

            //隐藏当前分支树
            override fun onHidden(
                view: View,
                position: Int,
                treeListResponse: TreeListResponse,
            ) {
                setHiddenList(position, treeListResponse)
            }

            override fun onMore(
                view: View,
                position: Int,
                treeListResponse: TreeListResponse,
            ) {
                setMorePopup(mAdapter!!.getItem(position), position)
            }

            //左滑显示，当前节点属性菜单
            override fun onShowLeft(position: Int, treeListResponse: TreeListResponse) {
                // Only logs; the swipe actions are handled in setSwipeMenuClickEvent.
                LogUtils.d("onShowLeft", position, treeListResponse)
            }

            //左滑显示，当前节点跳转Mind菜单
            override fun onShowRight(position: Int, treeListResponse: TreeListResponse) {
                LogUtils.d("onShowRight", position, treeListResponse)
            }

            //点击Icon按钮
            override fun onIconClick(
                view: View,
                position: Int,
                treeListResponse: TreeListResponse,
            ) {
                // Toggles the task mark: a state of 2 becomes 1, and 0 or 1 becomes 2. The row's
                // exts is changed in place before the request, and the !! below requires the row
                // to have exts.
                mPosition = position
                //标记
                val taskState = treeListResponse.exts?.taskState ?: 0
                exts = treeListResponse.exts
                exts?.taskState = if (taskState == 2) 1 else 2
                getApiDataUpdateExts(treeListResponse.id, exts!!)
            }
        })

        //刷新
        binding.refresh.setOnRefreshListener(refreshLayoutCallback())


        //更多菜单
        binding.imgMore.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                // The menu's actions go to TreeMoreCallback, which receives this fragment.
                val treeMorePopDialog =
                    TreeMorePopDialog(requireContext(), binding.imgMore, TreeMoreCallback(this@HomeOciFragment))
                treeMorePopDialog.show()
            }
        })

        //分组菜单
        binding.imgGroup.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                // Tag 1 with no id or groups opens the home group menu once the group list
                // arrives.
                getApiDataSimpleGroup(1, null, null)
            }
        })

        binding.imgInsight.setSingleClickListener(insightClickListener())
    }


    //设置浮动按钮样式
    private fun setFloatingButtonView() {
        // Only "white" uses the white drawables; "black", "grey" and any other value use the black
        // ones. This also re-runs on theme-change events.
        when (appThemeModel) {//根UI判断黑夜模式颜色
            "black" -> {
                binding.imgInsight.setAdsorbRightImageResource(R.drawable.ic_floating_right_black)
                binding.imgInsight.setAdsorbLeftImageResource(R.drawable.ic_floating_left_black)
            }
            "grey" -> {
                binding.imgInsight.setAdsorbRightImageResource(R.drawable.ic_floating_right_black)
                binding.imgInsight.setAdsorbLeftImageResource(R.drawable.ic_floating_left_black)
            }
            "white" -> {
                binding.imgInsight.setAdsorbRightImageResource(R.drawable.ic_floating_right_white)
                binding.imgInsight.setAdsorbLeftImageResource(R.drawable.ic_floating_left_white)
            }
            else -> {
                binding.imgInsight.setAdsorbRightImageResource(R.drawable.ic_floating_right_black)
                binding.imgInsight.setAdsorbLeftImageResource(R.drawable.ic_floating_left_black)
            }
        }
    }

    //节点更多操作弹窗
    private fun setMorePopup(treeListResponse: TreeListResponse, position: Int) {
        LogUtils.d("树级别----" + treeListResponse.iconType)

        // Caches the row's task mark, task state, exts and position so that menu actions and the
        // exts callback act on this row. The state defaults to 0 when exts is absent.
        taskStateMark = treeListResponse.exts?.taskStateMark

        taskState = treeListResponse.exts?.taskState ?: 0
        mPosition = position
        exts = treeListResponse.exts
        val morePopupDialog = HomeMoreOCIPopupDialog(
            requireContext(),
            treeListResponse,
            popupCallback(treeListResponse, position)
        )
        morePopupDialog.show()
    }

    private fun popupCallback(treeListResponse: TreeListResponse, position: Int) =
        object : HomeMorePopupCallback {
            //更换图标
            override fun inChangeIcon() {
                // The change-icon callback receives this fragment and the row.
                val homeMoreChangeOCIIconPopupDialog = HomeMoreChangeOCIIconPopupDialog(
                    requireContext(),
                    treeListResponse,
                    changeIconCallback(treeListResponse)
                )
                homeMoreChangeOCIIconPopupDialog.show()
            }

            //复制
            override fun inCopy() {
                // Copy and move open the same target-picker screen and differ only in its title.
                ARouter.getInstance().build("/App/CloneMoveTreeActivity")
                    .withString("pageTitle", "复制模型到")
                    .withBoolean("isOCI", true)
                    .withSerializable("treeResponse", treeListResponse)
                    .navigation()
            }

            //删除
            override fun inDelete() {
                setDeletePopup(treeListResponse)
            }

            //一键展开
            override fun inExpand() {
                // Collapses first so the expand-all response does not duplicate rows already
                // shown. mPosition is set after the request is issued, which still comes before
                // the asynchronous callback reads it.
                if (treeListResponse.hasChildren == true) {
                    //闭包递归成功后，可以看到详细的数据,FullArticle先整理成所需要的集合，然后把当前的children先删除，然后再添加

                    setHiddenList(position, treeListResponse)
                    articleViewModel.getApiFullArticle(
                        bindToLifecycle(),
                        treeListResponse.id,
                        true
                    )
                    mPosition = position
                } else {
                    toast("暂无子集")
                }
            }

            //分组
            override fun inGroup() {
                // Starts the group chain: the document's groups, then all groups, then the chooser
                // dialog.
                getApiDataArticleGroupList(treeListResponse.id)
            }

            override fun inMarked(markIconRequest: MarkIconRequest) {
            }

            //切换任务完成状态
            override fun inMarkedOCIFinished(state: Int?) {
                // A null state is stored as 0. The exts object is the one cached by setMorePopup,
                // so it must be non-null.
                exts?.taskState = state ?: 0
                getApiDataUpdateExts(treeListResponse.id, exts!!)
            }

            //跳转思维导图
            override fun inMind() {
                val appTheme = when (appThemeModel) {//根UI判断黑夜模式颜色
                    "black" -> {
                        "dark/000000"
                    }
                    "grey" -> {
                        "gray/1c1c1c"
                    }
                    "white" -> {
                        "light/ffffff"
                    }
                    else -> {
                        "dark/000000"
                    }
                }
                val platformVerUrl = "?platform=android&version=" + AppUtil.getVerName(requireContext())
                // Here the root folder comes from OkDownloadProvider's context, while the other
                // two URL builders use requireContext().
                val rootUrl = OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix"
                val token = BaseUtils.toURLEncoded(token)

                val webUrl = "file://" + rootUrl + "/index.html#/mindmap/" + token + "/" + treeListResponse.id + "/" + appTheme + platformVerUrl
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val commonTipsSingleDialog = CommonTipsSingleDialog(
                        requireContext(),
                        "提示",
                        "您当前使用的是Android低版本，此功能暂时无法适配",
                        object : CommonDialogCallback {
                            override fun submit() {}
                        }
                    )
                    commonTipsSingleDialog.show()
                    return
                }

                // Uses the node's title, where the swipe path uses a fixed title.
                ARouter.getInstance().build("/App/WebViewMindActivity")
                    .withString("webUrl", webUrl)
                    .withString("webTitle", treeListResponse.title)
                    .withString("nodeId", treeListResponse.id)
                    .navigation()
            }

            //移动
            override fun inMove() {
                ARouter.getInstance().build("/App/CloneMoveTreeActivity")
                    .withString("pageTitle", "移动模型到")
                    .withBoolean("isOCI", true)
                    .withSerializable("treeResponse", treeListResponse)
                    .navigation()
            }

            //重命名
            override fun inRename() {
                setRenamePopup(treeListResponse)
            }

            //分享
            override fun inShare() {
                setSharePopup(treeListResponse)
            }

            //收起目录
            override fun inShrink() {
                // Collapses only nodes that report children; a leaf gets a notice instead.
                if (treeListResponse.hasChildren == true) {
                    setHiddenList(position, treeListResponse)
                } else {
                    toast("暂无子集")
                }
            }

            //快速
            override fun inToFast() {
                // Adds the node to favorites, after which setApiDataAddFavorite refreshes the fast
                // list.
                articleViewModel.postApiAddFavorite(
                    bindToLifecycle(),
                    AddFavoriteRequest(treeListResponse.id)
                )
            }
        }

    private fun changeIconCallback(treeListResponse: TreeListResponse) = ChangeOciIconCallback(this, treeListResponse)

    private fun setDeletePopup(treeListResponse: TreeListResponse) {
        val dialog = DeletePopupDialog(requireContext(), object : CommonDialogCallback {
            override fun submit() {
                // The position is looked up when the user confirms, so rows inserted or removed
                // while the dialog was open do not send a wrong index to setApiDataArticleRemove.
                mPosition = mAdapter!!.getItemPosition(treeListResponse)
                articleViewModel.postApiRemoveArticle(bindToLifecycle(), treeListResponse.id.toString())
            }
        }, "删除\"" + treeListResponse.title.toString() + "\"？")
        dialog.show()
    }

    private fun setRenamePopup(treeListResponse: TreeListResponse) {
        // The position is taken when the dialog opens, while newTitle is stored only once a
        // non-empty title is submitted.
        mPosition = mAdapter!!.getItemPosition(treeListResponse)
        val editPopupDialog = EditPopupDialog(requireContext(),
            object : EditPopupCallback {
                override fun submit(title: String?) {
                    // A null or empty title stops the request from being sent and leaves newTitle
                    // unchanged.
                    if (TextUtils.isEmpty(title)) {
                        toast("请输入标题")
                        return
                    }
                    val articleRenameRequest = ArticleRenameRequest(treeListResponse.id, title)
                    newTitle = title
                    articleViewModel.postApiArticleRename(bindToLifecycle(), articleRenameRequest)
                }
            }, "重命名文档", treeListResponse.title!!, true
        )
        editPopupDialog.show()
    }

    private fun setSharePopup(treeListResponse: TreeListResponse) {
        // The link is built from the H5 base URL, the encoded token and the node id, and is reused
        // by all three share targets.
        val shareUrl = Constants.BASE_H5_URL + "editor/" + BaseUtils.toURLEncoded(token) + "/" + treeListResponse.id
        val bitmapDrawable = getResBitmapDrawable(R.drawable.ic_share_logo)
        // The share logo drawable must resolve to a bitmap for this !! to hold.
        val bitmap = bitmapDrawable!!.bitmap
        val mDialog = SharePopupDialog(requireContext(), object : SharePopupCallback {
            override fun inShareMoment() {
                // Both app share targets first check that the package is installed, then pass the
                // same title, link and logo; they differ only in the leading boolean.
                if (AppUtil.isAvailable(requireContext(), "com.tencent.mm")) {
                    ShareUtils.doShareWechatLinks(
                        false,
                        "模型树",
                        treeListResponse.title,
                        shareUrl,
                        bitmap
                    )
                } else {
                    toast("您尚未安装微信,请安装后再试")
                }
            }

            override fun inShareWechat() {
                if (AppUtil.isAvailable(requireContext(), "com.tencent.mm")) {
                    ShareUtils.doShareWechatLinks(
                        true,
                        "模型树",
                        treeListResponse.title,
                        shareUrl,
                        bitmap
                    )
                } else {
                    toast("您尚未安装微信,请安装后再试")
                }
            }

            override fun inShareLink() {
                val clipboardManager =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the same link to the clipboard as plain text.
                val clipData = ClipData.newPlainText("Label", shareUrl)
                clipboardManager.setPrimaryClip(clipData)
                toast("复制成功")
            }

            override fun inShareCancel() {}
        })
        mDialog.show()
    }
}
