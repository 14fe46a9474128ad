/*
 * Shows the home screen's tree of documents as a flat RecyclerView list, where each node's level,
 * parentId and hasShow flag stand in for nesting. Children are loaded lazily into the list when a
 * node is expanded, removed again when it is collapsed, and can also be filtered down to a chosen
 * group. Every server call goes through a view model, and its reply comes back through an observer
 * registered in initViewModel. Because of that, the fields mPosition, mLevel, addTag, isAddChild
 * and the group fields must be set before a request is sent, so that the matching setApiData
 * handler knows which row or group the reply applies to.
 */
package net.renralix.app.home.ui.fragment.home

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import com.scwang.smart.refresh.layout.api.RefreshLayout

import java.util.ArrayList
import java.util.LinkedList

import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.ArticleViewModel
import net.renralix.app.apilibs.viewmodels.GroupsViewModel
import net.renralix.app.apilibs.viewmodels.TreeListViewModel
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyCallback
import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback
import net.renralix.app.commonlibs.base.adapter.TreeListAdapter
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
import net.renralix.app.commonlibs.basebean.request.groups.UpdateItemBatchRequest
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.basebean.respone.article.FullArticleResponse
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
import net.renralix.app.commonlibs.utils.views.dialog.HomeMoreChangeIconPopupDialog
import net.renralix.app.commonlibs.utils.views.dialog.HomeMorePopupDialog
import net.renralix.app.commonlibs.utils.views.dialog.SharePopupDialog
import net.renralix.app.commonlibs.utils.views.recycleview.RecyclerViewSwipeHelper
import net.renralix.app.databinding.FragmentHomeTreeBinding
import net.renralix.app.home.ui.views.dialogs.GroupChoosePopDialog
import net.renralix.app.home.ui.views.dialogs.GroupEditPopDialog
import net.renralix.app.home.ui.views.dialogs.GroupMainPopDialog
import net.renralix.app.home.ui.views.dialogs.TreeMorePopDialog
import net.renralix.app.mob.utils.ShareUtils

class HomeTreeFragment : BaseFragment(), MMKVAction {

    lateinit var binding: FragmentHomeTreeBinding

    private lateinit var treeListViewModel: TreeListViewModel
    lateinit var articleViewModel: ArticleViewModel
    lateinit var groupsViewModel: GroupsViewModel


    /**
     * Created once and kept across view recreation; most handlers dereference it with !!, so it
     * must be set by initAdapter before any click or reply can arrive.
     */
    var mAdapter: TreeListAdapter? = null
    /**
     * Adapter position that the next reply should act on; -1 means the whole list is being
     * reloaded from the root rather than children inserted after a row.
     */
    var mPosition: Int = 0
    /**
     * Level stamped onto every node of the next tree-list reply, so expanding a level-1 row sets
     * this to 2 and the fetched children all get level 2.
     */
    private var mLevel: Int = 0

    /**
     * Article whose group membership is being edited; read when the group-choose dialog submits
     * its selection.
     */
    private var chooseTreeModelId: String? = null
    /**
     * Title typed in the rename dialog, held until the rename reply confirms success.
     */
    private var newTitle: String? = null

    /**
     * "Parent" inserts the new node as a plain row after mPosition; any other value also marks the
     * row at mPosition as expanded and having children.
     */
    var addTag: String? = null
    /**
     * When true, a tree-list reply is followed by creating addChildTreeResponse, which lets a
     * child be added under a collapsed row after its children load.
     */
    var isAddChild: Boolean = false
    /**
     * Node being created; its id is filled from the create reply before it is inserted into the
     * adapter.
     */
    var addTreeResponse: TreeListResponse? = null
    /**
     * Points at the same object as addTreeResponse during a child add, so title and id set through
     * either name are seen by both.
     */
    private var addChildTreeResponse: TreeListResponse? = null

    /**
     * Written into the row at mPosition when an icon-type update succeeds.
     */
    var fruitIconType = 99
    /**
     * Mark detail copied into the row at mPosition when the mark-icon reply arrives.
     */
    private var iconDetail: IconDetail? = null

    private var groupChoosePopDialog: GroupChoosePopDialog? = null
    /**
     * Chooses what the simple-group reply opens: 1 shows the group filter popup, 2 shows the
     * per-article group chooser, and any other value opens nothing.
     */
    private var groupTag: Int? = 0
    /**
     * "-1" means the full tree is shown; any other value is the id of the group the list is
     * filtered to, which refresh, creation and save handlers check.
     */
    private var chooseGroupIdMain: String? = "-1"
    /**
     * Groups the chosen article already belongs to, passed to the chooser dialog so it can show
     * the current membership.
     */
    private var articleGroupListChoose: List<ArticleGroupListResponse>? = null
    /**
     * Last root or child listing received; its size gives the sort value for a node created from
     * the empty state.
     */
    var treeListResponses: List<TreeListResponse>? = null

    /**
     * Holds the flattened result of the last expand-all reply.
     */
    private var fullList: LinkedList<FullArticleResponse> = LinkedList()
    /**
     * Scratch buffer filled by getChildBean; each caller clears it first, because the recursion
     * only appends.
     */
    private var childList: LinkedList<TreeListResponse> = LinkedList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Observers are registered before the first load so the reply has a handler, and the
        // adapter is built before setClickEvent, which dereferences it.
        binding = FragmentHomeTreeBinding.inflate(inflater, container, false)
        initViewModel()
        initViews()
        refreshTreeList(-1, 0)
        setClickEvent()
        initLoadService(binding.refresh, object : LoadSirCallback() {
            override fun onEmptyClick() {
                // With the data cleared, itemCount is 0, so mPosition becomes -1 and the "Parent"
                // insert in setApiDataUpdateArticleList lands at position 0.
                mAdapter!!.data.clear()
                addTag = "Parent"
                mPosition = mAdapter!!.itemCount - 1
                addTreeResponse = TreeListResponse().apply {
                    hasChildren = false
                    hasShow = false
                    parentId = null
                    level = 0
                    // Uses the size of the last listing as the sort value, or 0 when nothing has
                    // loaded yet.
                    sort = treeListResponses?.size ?: 0
                    iconType = 99
                    isOCI = false
                }
                setAddTree(addTreeResponse!!, "新增目录")
                isAddChild = false
            }
        })
        getEventBus()
        return binding.root
    }

    /**
     * Each LiveData is tied to viewLifecycleOwner, so replies stop being delivered once the view
     * is destroyed; the observers that use !! assume those replies are never null.
     */
    private fun initViewModel() {
        treeListViewModel = ViewModelProvider(this)[TreeListViewModel::class.java]
        groupsViewModel = ViewModelProvider(this)[GroupsViewModel::class.java]
        articleViewModel = ViewModelProvider(this)[ArticleViewModel::class.java]
        treeListViewModel.treeListLive.observe(viewLifecycleOwner) { setApiDataTreeList(it) }
        groupsViewModel.saveGroupLive.observe(viewLifecycleOwner) { setApiDataSaveGroup() }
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
    }

    private fun initViews() {
        initAdapter()
        setFloatingButtonView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        // Reuses an existing adapter so rows survive when only the fragment's view is rebuilt.
        if (mAdapter == null) {
            mAdapter = TreeListAdapter()
        }
        binding.rvTree.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.rvTree.adapter = mAdapter
        mAdapter!!.notifyDataSetChanged()
    }

    private fun setFloatingButtonView() {
        // Only "white" gets the white floating images; every other theme value falls through to
        // the black pair.
        when (appThemeModel) {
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

    private fun getEventBus() {
        // A reload request from elsewhere resets to the full root list.
        FlowBus.with<String>("bus_refresh_maim_list").register(this) {
            refreshTreeList(-1, 0)
        }
        // Expects a map with an Int "position" and a String "title", and updates just that row's
        // title in place.
        FlowBus.with<Map<String, Any>>("bus_main_refresh_item").register(this) {
            (mAdapter!!.getItem(it["position"] as Int) as TreeListResponse).title = it["title"] as String
            mAdapter!!.notifyItemChanged(it["position"] as Int)
        }
        // Re-picks the floating button images after the theme changes.
        FlowBus.with<String>("bus_change_theme").register(this) {
            setFloatingButtonView()
        }
    }

    /**
     * Root reload: resets the group filter and title and clears any pending child add, and setting
     * position -1 with level 0 makes setApiDataTreeList replace the whole list.
     */
    private fun refreshTreeList(position: Int, level: Int) {
        chooseGroupIdMain = "-1"
        binding.tvTitle.text = "我的模型树"
        isAddChild = false
        mPosition = position
        mLevel = level
        treeListViewModel.getApiTreeList(bindToLifecycle(), " ", false)
    }

    /**
     * Reports the result, then posts on the bus_fast_refresh channel so its listeners reload.
     */
    private fun setApiDataAddFavorite(t: String) {
        toast(t)
        FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
    }

    /**
     * Second step of the group edit flow: once the article's current groups arrive, this requests
     * all groups with tag 2 so the chooser dialog can open.
     */
    private fun setApiDataArticleGroupList(b: List<ArticleGroupListResponse>?) {
        LogUtils.d("--获取文档所有的分组信息--", b)
        getApiDataSimpleGroup(2, chooseTreeModelId, b)
    }

    private fun setApiDataSimpleGroup(b: List<SimpleGroupResponse>) {
        // Any tag other than 1 is checked for 2; a null or unrelated tag leaves the reply unused.
        if (groupTag == null || groupTag != 1) {
            if (groupTag != null && groupTag == 2) {
                groupChoosePopDialog = GroupChoosePopDialog(requireContext(), b, articleGroupListChoose, object : GroupChoosePopCallback {
                    override fun inAdd() {
                        GroupEditPopDialog(requireContext(), 0, null, null, AddSimpleGroupCallback(this@HomeTreeFragment)).show()
                    }

                    // Sends the full set of selected group ids for the article in one batch
                    // update, whose reply closes this dialog.
                    override fun inChoose(groupIds: LinkedList<String>) {
                        LogUtils.d("---选中的Id---", groupIds, chooseTreeModelId)
                        val request = UpdateItemBatchRequest().apply {
                            articleId = chooseTreeModelId
                            this.groupIds = groupIds
                        }
                        groupsViewModel.postApiUpdateItemBatch(bindToLifecycle(), request)
                    }

                    override fun inRename(groupId: String?, groupName: String?) {
                        GroupEditPopDialog(requireContext(), 1, groupId, groupName, RenameSimpleGroupCallback(this@HomeTreeFragment)).show()
                    }
                })
                groupChoosePopDialog!!.show()
            }
        } else {
            // The filter popup always lists a synthetic "all" entry with id "-1" first, which
            // matches the sentinel kept in chooseGroupIdMain.
            val allGroup = SimpleGroupResponse().apply {
                groupName = "全部"
                id = "-1"
                sort = -1
            }
            val simpleGroupList = ArrayList<SimpleGroupResponse>().apply {
                add(allGroup)
                if (b.isNotEmpty()) addAll(b)
            }
            LogUtils.d("分组列表--", simpleGroupList)
            GroupMainPopDialog(requireContext(), binding.imgGroup, chooseGroupIdMain, simpleGroupList, object : GroupMainPopCallback {
                override fun inAdd() {
                    GroupEditPopDialog(requireContext(), 0, null, null, AddSortedGroupCallback(this@HomeTreeFragment, b)).show()
                }

                override fun inSelect(groupId: String?, groupName: String?) {
                    // Choosing "-1" goes back to the full tree, while any other group replaces the
                    // list with that group's items through setApiDataGroupItemList.
                    if (groupId == "-1") {
                        chooseGroupIdMain = "-1"
                        binding.tvTitle.text = "我的模型树"
                        refreshTreeList(-1, 0)
                    } else {
                        chooseGroupIdMain = groupId
                        binding.tvTitle.text = groupName
                        groupsViewModel.getApiGroupItemList(bindToLifecycle(), groupId)
                    }
                }
            }).show()
        }
    }

    /**
     * Applies a tree listing either as the new root list or as children of the row at mPosition.
     * For example, expanding row 3 with two children marks row 3 as shown and inserts them at
     * positions 4 and 5, each with level mLevel and collapsed. An empty reply shows the empty
     * state only for a root load, and a pending child add proceeds either way.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataTreeList(
        treeListResponses: List<TreeListResponse>?
    ) {
        this.treeListResponses = treeListResponses
        binding.refresh.finishRefresh()
        loadService!!.showSuccess()
        if (!treeListResponses.isNullOrEmpty()) {
            treeListResponses.forEach {
                it.hasShow = false
                it.level = mLevel
            }
            if (mPosition == -1) {
                mAdapter!!.setList(treeListResponses)
            } else {
                setTreeStats(mPosition)
                mAdapter!!.addData(mPosition + 1, treeListResponses)
            }
            mAdapter!!.notifyDataSetChanged()
            binding.refresh.finishLoadMore()
            // When the listing was fetched only to expand a collapsed parent before adding a
            // child, the child is created now that its siblings are in the list.
            if (isAddChild) setAddTree(addChildTreeResponse!!, "新增子目录")
        } else {
            if (isAddChild) {
                setAddTree(addChildTreeResponse!!, "新增子目录")
            } else if (mPosition == -1) {
                loadService!!.showCallback(EmptyCallback::class.java)
                binding.refresh.finishLoadMoreWithNoMoreData()
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * 新增目录
     */
    fun setAddTree(articleUpdateListBean: TreeListResponse, title: String) {
        // The node is always sent with an empty title, then the local copy gets the default
        // display title before the create reply inserts it.
        articleUpdateListBean.title = ""
        articleViewModel.postApiArticleUpdateList(bindToLifecycle(), articleUpdateListBean)
        addTreeResponse!!.title = "新建模型"
    }

    /**
     * Handles the create reply, where t is the new node's id. The node is inserted right after
     * mPosition; for a child, the parent is also flagged as expanded with children. When a group
     * filter is active, a new top-level node is added to that group as well. Finally the editor
     * page is opened on the new node.
     */
    private fun setApiDataUpdateArticleList(t: String) {
        LogUtils.d("新增目录----$t")
        toast("添加成功")
        binding.refresh.finishRefresh()
        loadService!!.showSuccess()
        addTreeResponse!!.id = t
        if ("Parent" == addTag) {
            mAdapter!!.addData(mPosition + 1, addTreeResponse!!)
        } else {
            val item = mAdapter!!.getItem(mPosition) as TreeListResponse
            item.hasChildren = true
            item.hasShow = true
            mAdapter!!.addData(mPosition + 1, addTreeResponse!!)
        }
        // Redraws the anchor row, which for a child add carries the changed hasChildren and
        // hasShow flags.
        mAdapter!!.notifyItemChanged(mPosition)
        // Only top-level adds made while a group is selected get the group assignment; child adds
        // do not.
        if (addTag == "Parent" && chooseGroupIdMain != "-1") {
            UpdateItemBatchRequest().apply {
                val list = LinkedList<String>().apply { clear(); add(chooseGroupIdMain.toString()) }
                articleId = t
                groupIds = list
            }.also { groupsViewModel.postApiUpdateItemBatch(bindToLifecycle(), it) }
        }
        // Maps the app theme to a path segment of the local web page; "grey" maps to a gray
        // segment, and an unknown theme falls back to the dark one.
        val themeString = when (appThemeModel) {
            "black" -> "dark/000000"
            "grey" -> "gray/1c1c1c"
            "white" -> "light/ffffff"
            else -> "dark/000000"
        }
        val version = "?platform=android&version=${AppUtil.getVerName(requireContext())}"
        // If getExternalFilesDir returns null, the safe call gives null and toString turns it into
        // the text "null" inside the path.
        val absolutePath: String =
            requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath.toString()
        // Local HTML page with a hash route made of the editable route, the URL-encoded token, the
        // node id, the theme segment and a query string with platform and app version.
        val url =
            "file://$absolutePath/renralix/index.html#/editable/${BaseUtils.toURLEncoded(token)}/$t/$themeString$version"
        // Below Android 10 (API 29) only a tip dialog is shown, and its submit does nothing;
        // otherwise the web activity is opened.
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                CommonTipsSingleDialog(
                    requireContext(),
                    "提示",
                    "您当前使用的是Android低版本，此功能暂时无法适配",
                    object : CommonDialogCallback {
                        override fun submit() {
                        }
                    }
                ).show()
            }
            else -> {
                // Also passes the inserted node's current adapter position, so the opened page can
                // refer back to this row.
                ARouter.getInstance()
                    .build("/App/WebViewJsActivity")
                    .withString("webUrl", url)
                    .withString("webTitle", "")
                    .withString("treeId", t)
                    .withBoolean("hasChildren", false)
                    .withInt("treeResponsePosition", mAdapter!!.getItemPosition(addTreeResponse))
                    .navigation()
            }
        }
    }

    /**
     * Marks the row as expanded and redraws it; callers do this before inserting children after
     * it.
     */
    private fun setTreeStats(mPosition: Int) {
        (mAdapter!!.getItem(mPosition) as TreeListResponse).hasShow = true
        mAdapter!!.notifyItemChanged(mPosition)
    }

    /**
     * Closes the group chooser if it is still open once a batch group update succeeds.
     */
    private fun setApiDataUpdateItemBatch() {
        toast("操作成功")
        groupChoosePopDialog?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }
    }

    /**
     * Applies fruitIconType to the row at mPosition, so mPosition must already point at the row
     * whose icon was changed.
     */
    private fun setApiDataUpdateIconType(t: String) {
        toast(t)
        (mAdapter!!.getItem(mPosition) as TreeListResponse).iconType = fruitIconType
        mAdapter!!.notifyItemChanged(mPosition)
    }

    /**
     * Reply to expand-all for the row at mPosition. The nested children are flattened, starting
     * one level below that row and parented to it, and then converted into list rows that are
     * inserted right after it. inExpand has already collapsed the row's visible descendants, so
     * the inserted rows do not duplicate them. When there are no children, only a message is
     * shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataFullArticle(t: FullArticleResponse?) {
        if (t?.children != null && t.children!!.isNotEmpty()) {
            fullList.clear()
            val bean = mAdapter!!.getItem(mPosition) as TreeListResponse
            bean.hasShow = true
            mAdapter!!.notifyItemChanged(mPosition)
            val list: LinkedList<FullArticleResponse> =
                getFullChildList(t.children, bean.level + 1, bean.id)
            fullList = list
            LogUtils.d("--一键展开--", list)
            val treeList: MutableList<TreeListResponse> = ArrayList()
            // Copies each flattened node's info into a list row; the !! calls require every node
            // to carry info with level and expand set, which getFullChildList guarantees for level
            // and expand.
            for (response in fullList) {
                val treeListBean = TreeListResponse().apply {
                    this.hasChildren = response.info!!.hasChildren
                    this.level = response.info!!.level!!
                    this.hasShow = response.info!!.expand!!
                    this.id = response.info!!.id
                    this.title = response.info!!.title
                    this.parentId = response.info!!.parentId
                    this.iconType = response.info!!.iconType
                }
                treeList.add(treeListBean)
            }
            setTreeStats(mPosition)
            mAdapter!!.addData(mPosition + 1, treeList)
            mAdapter!!.notifyDataSetChanged()
        } else {
            toast("暂无子集")
        }
    }

    // Flattens the nested article tree depth-first, filling in level, parent and expand state.
    private fun getFullChildList(
        fullArticleResponses: List<FullArticleResponse>?,
        level: Int, parentId: String?,
    ): LinkedList<FullArticleResponse> {
        // Given A with child B and sibling C at level 2, the output order is A(2), B(3), C(2),
        // with B's parentId set to A's id; a node with children is marked expanded so that its
        // rows show as open.
        val fullList = LinkedList<FullArticleResponse>()
        for (fullBean in fullArticleResponses!!) {
            fullBean.info!!.level = level
            fullBean.info!!.hasChildren = !fullBean.children.isNullOrEmpty()
            fullBean.info!!.parentId = parentId
            fullBean.info!!.expand = !fullBean.children.isNullOrEmpty()
            fullList.add(fullBean)
            // An empty children list still recurses but adds nothing, and the !! at the top
            // requires every level's list to be non-null.
            if (fullBean.children != null) {
                fullList.addAll(
                    getFullChildList(
                        fullBean.children, fullBean.info!!.level!! + 1, fullBean.info!!.id
                    )
                )
            }
        }
        return fullList
    }

    /**
     * Applies the mark detail that inMarked stored to the row at mPosition.
     */
    private fun setApiDataMarkIcon() {
        (mAdapter!!.getItem(mPosition) as TreeListResponse).iconDetail = iconDetail
        mAdapter!!.notifyItemChanged(mPosition)
    }

    /**
     * The title only changes on success, while the row redraw and both refresh broadcasts happen
     * in either case.
     */
    private fun setApiDataRenameArticle(aBoolean: Boolean) {
        toast(if (aBoolean) "重命名成功" else "重命名失败")
        if (aBoolean) (mAdapter!!.getItem(mPosition) as TreeListResponse).title = newTitle
        mAdapter!!.notifyItemChanged(mPosition)
        FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
        FlowBus.with<String>("bus_fast_refresh_latest").post(lifecycleScope, "")
    }

    /**
     * Removes the row at mPosition after a delete succeeds. Its visible descendants are removed
     * first; they always follow it, so mPosition stays valid. If the deleted node had a parent,
     * the remaining list is searched for any other child of that parent. When none is left, the
     * parent is turned back into a collapsed leaf.
     */
    private fun setApiDataArticleRemove() {
        toast("删除成功")
        val bean = mAdapter!!.getItem(mPosition) as TreeListResponse
        if (bean.hasShow == true) setHiddenList(mPosition, bean)
        mAdapter!!.removeAt(mPosition)
        FlowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
        FlowBus.with<String>("bus_fast_refresh_latest").post(lifecycleScope, "")
        // Shows the empty state when the last row is gone.
        if (mAdapter!!.data.size == 0) loadService!!.showCallback(EmptyCallback::class.java)
        if (bean.parentId != null) {
            childList.clear()
            // Finds the parent through the adapter's position lookup for parentId, then collects
            // whatever descendants of it are still in the list.
            getChildBean(mAdapter!!.getItem(mAdapter!!.getItemParentPosition(bean.parentId.toString())) as TreeListResponse, mAdapter!!.data)
            if (childList.size == 0) {
                val parentBean = mAdapter!!.getItem(mAdapter!!.getItemParentPosition(bean.parentId.toString())) as TreeListResponse
                parentBean.hasChildren = false
                parentBean.hasShow = false
                mAdapter!!.notifyItemChanged(mAdapter!!.getItemParentPosition(bean.parentId.toString()))
            }
        }
    }

    /**
     * Replaces the list with a group's items; an empty or null result shows the empty state
     * instead.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataGroupItemList(b: List<TreeListResponse>?) {
        LogUtils.d("----获取分组节点----", b)
        binding.refresh.finishRefresh()
        if (b.isNullOrEmpty()) {
            loadService!!.showCallback(EmptyCallback::class.java)
            mAdapter!!.data.clear()
        } else {
            loadService!!.showSuccess()
            mAdapter!!.data.clear()
            mAdapter!!.setList(b)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Only confirms success; the list is not reloaded here.
     */
    private fun setApiDataSaveGroup() {
        toast("操作成功")
    }

    /**
     * After a group item is saved, the chooser closes and whichever view is current, the group
     * list or the full tree, is reloaded.
     */
    private fun setApiDataSaveGroupItem() {
        toast("操作成功")
        groupChoosePopDialog?.let { if (it.isShow) it.dismiss() }
        if (chooseGroupIdMain != "-1") {
            groupsViewModel.getApiGroupItemList(bindToLifecycle(), chooseGroupIdMain)
        } else {
            refreshTreeList(-1, 0)
        }
    }

    /**
     * Stores the context that setApiDataSimpleGroup needs (mode tag, article id and current
     * groups) before requesting all groups, because the reply carries only the group list.
     */
    private fun getApiDataSimpleGroup(groupChooseTag: Int, id: String?, articleGroupListResponses: List<ArticleGroupListResponse>?) {
        groupTag = groupChooseTag
        chooseTreeModelId = id
        articleGroupListChoose = articleGroupListResponses
        groupsViewModel.getApiSimpleGroup(bindToLifecycle(), false)
    }

    /**
     * First step of editing an article's groups; the reply goes to setApiDataArticleGroupList.
     */
    private fun getApiDataArticleGroupList(id: String?) {
        chooseTreeModelId = id
        groupsViewModel.getApiArticleGroupList(bindToLifecycle(), id)
    }

    private fun setClickEvent() {
        // 侧滑
        setSwipeMenuClickEvent()
        // item点击事件
        mAdapter!!.setOnShow(object : TreeClickListener {
            // Expanding a row records its position and the child level, so the listing reply is
            // inserted below it at the correct depth.
            override fun onShow(view: View, position: Int, treeListResponse: TreeListResponse) {
                isAddChild = false
                mPosition = position
                mLevel = treeListResponse.level + 1
                treeListViewModel.getApiTreeList(bindToLifecycle(), treeListResponse.id, false)
            }

            // Collapsing removes every visible descendant, not just direct children.
            override fun onHidden(view: View, position: Int, treeListResponse: TreeListResponse) {
                setHiddenList(position, treeListResponse)
            }

            // Builds a child node under the row at position. If the row is already expanded, the
            // node is created immediately. Otherwise the row's children are fetched first, with
            // isAddChild set, so that setApiDataTreeList creates the node after they are shown.
            override fun onAdd(view: View, position: Int, treeListResponse: TreeListResponse) {
                LogUtils.d("--新增子集--")
                isAddChild = true
                mPosition = position
                addTag = "Child"
                val items = mAdapter!!.getItem(position)
                addTreeResponse = TreeListResponse().apply {
                    hasChildren = false
                    hasShow = false
                    parentId = items.id
                    level = items.level + 1
                    iconType = 0
                    isOCI = false
                }
                // The fresh object is replaced on the next line, so both fields end up naming the
                // same node.
                addChildTreeResponse = TreeListResponse()
                addChildTreeResponse = addTreeResponse
                if (items.hasShow) {
                    setAddTree(addChildTreeResponse!!, "新增子目录")
                } else {
                    mLevel = treeListResponse.level + 1
                    treeListViewModel.getApiTreeList(bindToLifecycle(), treeListResponse.id, false)
                }
            }

            override fun onIconClick(view: View, position: Int, treeListResponse: TreeListResponse) {
            }

            override fun onMore(view: View, position: Int, treeListResponse: TreeListResponse) {
                setMorePopup(mAdapter!!.getItem(position) as TreeListResponse, position)
            }

            override fun onShowLeft(position: Int, treeListResponse: TreeListResponse) {
                LogUtils.d("onShowLeft", position, treeListResponse)
            }

            override fun onShowRight(position: Int, treeListResponse: TreeListResponse) {
                LogUtils.d("onShowRight", position, treeListResponse)
            }
        })
        // Pull-to-refresh reloads the selected group when a filter is active, and the root tree
        // otherwise.
        binding.refresh.setOnRefreshListener { refresh: RefreshLayout ->
            if (chooseGroupIdMain != "-1") {
                groupsViewModel.getApiGroupItemList(bindToLifecycle(), chooseGroupIdMain)
            } else {
                refreshTreeList(-1, 0)
            }
        }
        setSingleClickListener(binding.imgMore, object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // The more menu reports back through a callback object that holds this fragment.
                TreeMorePopDialog(requireContext(), binding.imgMore, HomeTreeMoreCallback(this@HomeTreeFragment)).show()
            }
        })
        setSingleClickListener(binding.imgGroup, object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // Tag 1 makes the simple-group reply open the group filter popup anchored to the
                // group button.
                getApiDataSimpleGroup(1, null, null)
            }
        })
        setSingleClickListener(binding.imgInsight, InsightClickListener)
    }

    // Collects all descendants of parentBean from listBeans into childList.
    private fun getChildBean(parentBean: TreeListResponse, listBeans: List<TreeListResponse>) {
        // Scans the whole flat list for each level, so the rows it finds come only from
        // descendants that are present in the adapter.
        for (nodeBean in listBeans) {
            if (nodeBean.parentId == parentBean.id) {
                childList.add(nodeBean)
                getChildBean(nodeBean, listBeans)
            }
        }
    }

    /**
     * A right swipe opens the mind-map view of the row, and a left swipe opens the same options
     * popup as the row's more button.
     */
    private fun setSwipeMenuClickEvent() {
        RecyclerViewSwipeHelper.enableSwipe(binding.rvTree, mAdapter!!, object : RecyclerViewSwipeHelper.SwipeListener {
            override fun onSwipeRight(position: Int) {
                val bean = mAdapter!!.getItem(position) as TreeListResponse
                val themeString = when (appThemeModel) {
                    "black" -> "dark/000000"
                    "grey" -> "gray/1c1c1c"
                    "white" -> "light/ffffff"
                    else -> "dark/000000"
                }
                val version = "?platform=android&version=${AppUtil.getVerName(requireContext())}"
                val absolutePath: String = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath.toString()
                // Builds the same kind of local page URL as the editor, but with the mindmap route
                // and the swiped row's id.
                val url = "file://$absolutePath/renralix/index.html#/mindmap/${BaseUtils.toURLEncoded(token)}/${bean.id}/$themeString$version"
                when {
                    // The same Android 10 cutoff as the editor: older versions only get a tip
                    // dialog.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                        CommonTipsSingleDialog(requireContext(), "提示", "您当前使用的是Android低版本，此功能暂时无法适配", object : CommonDialogCallback {
                            override fun submit() {
                            }
                        }).show()
                    }
                    else -> {
                        ARouter.getInstance().build("/App/WebViewMindActivity")
                            .withString("webUrl", url)
                            .withString("webTitle", "我的模型树")
                            .withString("nodeId", bean.id)
                            .navigation()
                    }
                }
            }

            override fun onSwipeLeft(position: Int) {
                setMorePopup(mAdapter!!.getItem(position) as TreeListResponse, position)
            }
        })
    }

    /**
     * Options popup for row b at adapter position c; handlers that trigger a per-row reply store c
     * in mPosition so that the reply updates this row.
     */
    private fun setMorePopup(b: TreeListResponse, c: Int) {
        LogUtils.d("树级别----" + b.iconType)
        HomeMorePopupDialog(requireContext(), b, object : HomeMorePopupCallback {
            override fun inMind() {
                val themeString = when (appThemeModel) {
                    "black" -> "dark/000000"
                    "grey" -> "gray/1c1c1c"
                    "white" -> "light/ffffff"
                    else -> "dark/000000"
                }
                val version = "?platform=android&version=${AppUtil.getVerName(requireContext())}"
                // Here the documents directory is resolved through the download library's provider
                // context rather than the fragment's context.
                val absolutePath: String = OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath.toString()
                val url = "file://$absolutePath/renralix/index.html#/mindmap/${BaseUtils.toURLEncoded(token)}/${b.id}/$themeString$version"
                when {
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                        CommonTipsSingleDialog(requireContext(), "提示", "您当前使用的是Android低版本，此功能暂时无法适配", object : CommonDialogCallback {
                            override fun submit() {
                            }
                        }).show()
                    }
                    else -> {
                        ARouter.getInstance().build("/App/WebViewMindActivity")
                            .withString("webUrl", url)
                            .withString("webTitle", b.title)
                            .withString("nodeId", b.id)
                            .navigation()
                    }
                }
            }

            // Collapses the row first, so that the expand-all reply can reinsert the complete
            // flattened subtree without duplicating rows.
            override fun inExpand() {
                if (b.hasChildren == true) {
                    setHiddenList(c, b)
                    articleViewModel.getApiFullArticle(bindToLifecycle(), b.id, false)
                    // Set right after the request is issued; the expand-all reply handler reads it
                    // to find the row.
                    mPosition = c
                } else {
                    toast("暂无子集")
                }
            }

            // Only collapses the row; nodes without children just get a message.
            override fun inShrink() {
                if (b.hasChildren == true) {
                    setHiddenList(c, b)
                } else {
                    toast("暂无子集")
                }
            }

            // Copy and move open the same activity and differ only in the page title; the node is
            // passed serialized.
            override fun inCopy() {
                ARouter.getInstance().build("/App/CloneMoveTreeActivity")
                    .withString("pageTitle", "复制模型到")
                    .withBoolean("isOCI", false)
                    .withSerializable("treeResponse", b)
                    .navigation()
            }

            override fun inMove() {
                ARouter.getInstance().build("/App/CloneMoveTreeActivity")
                    .withString("pageTitle", "移动模型到")
                    .withBoolean("isOCI", false)
                    .withSerializable("treeResponse", b)
                    .navigation()
            }

            // The result message and the refresh broadcast come from setApiDataAddFavorite.
            override fun inToFast() {
                articleViewModel.postApiAddFavorite(bindToLifecycle(), AddFavoriteRequest(b.id))
            }

            // The icon dialog's callback keeps this row, and mPosition points the icon-type reply
            // at it.
            override fun inChangeIcon() {
                mPosition = c
                HomeMoreChangeIconPopupDialog(requireContext(), b, ChangeIconCallback(this@HomeTreeFragment, b)).show()
            }

            override fun inGroup() {
                val id = b.id
                getApiDataArticleGroupList(id)
            }

            // Stores the mark value now, because the mark-icon reply carries no data and
            // setApiDataMarkIcon applies this stored value.
            override fun inMarked(markIconRequest: MarkIconRequest) {
                articleViewModel.postApiMarkIcon(bindToLifecycle(), markIconRequest)
                mPosition = c
                iconDetail = IconDetail(null, markIconRequest.marked)
            }

            override fun inMarkedOCIFinished(taskState: Int?) {
            }

            override fun inRename() {
                setRenamePopup(b)
            }

            override fun inShare() {
                setSharePopup(b)
            }

            override fun inDelete() {
                setDeletePopup(b)
            }
        }).show()
    }

    /**
     * Looks up the row's current position instead of using the position the popup was opened with,
     * so the rename reply updates the correct row.
     */
    private fun setRenamePopup(b: TreeListResponse) {
        mPosition = mAdapter!!.getItemPosition(b)
        EditPopupDialog(requireContext(), object : EditPopupCallback {
            override fun submit(edit: String?) {
                // An empty entry only shows a prompt and sends no request.
                if (TextUtils.isEmpty(edit)) {
                    toast("请输入标题")
                } else {
                    val request = ArticleRenameRequest(b.id, edit)
                    newTitle = edit
                    articleViewModel.postApiArticleRename(bindToLifecycle(), request)
                }
            }
        }, "重命名文档", b.title!!, true).show()
    }

    /**
     * The share link combines the H5 base URL, an editor path, the URL-encoded token and the node
     * id; the same link is used by every share option.
     */
    private fun setSharePopup(b: TreeListResponse) {
        val c = Constants.BASE_H5_URL + "editor/" + BaseUtils.toURLEncoded(token) + "/" + b.id
        val d = getResBitmapDrawable(R.drawable.ic_share_logo)!!.bitmap
        SharePopupDialog(requireContext(), object : SharePopupCallback {
            override fun inShareMoment() {
                // Both share options check first that the given package is installed, and show a
                // message instead when it is not; they pass opposite boolean flags to the share
                // helper.
                if (AppUtil.isAvailable(requireContext(), "com.tencent.mm")) {
                    ShareUtils.doShareWechatLinks(
                        false, "模型树", b.title, c, d
                    )
                } else {
                    toast("您尚未安装微信,请安装后再试")
                }
            }

            override fun inShareWechat() {
                if (AppUtil.isAvailable(requireContext(), "com.tencent.mm")) {
                    ShareUtils.doShareWechatLinks(
                        true, "模型树", b.title, c, d
                    )
                } else {
                    toast("您尚未安装微信,请安装后再试")
                }
            }

            override fun inShareCancel() {
            }

            // Copies the share link to the clipboard as plain text.
            override fun inShareLink() {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Label", c)
                clipboard.setPrimaryClip(clip)
                toast("复制成功")
            }
        }).show()
    }

    /**
     * A confirmation dialog whose title includes the node's title; nothing is sent until the user
     * confirms.
     */
    private fun setDeletePopup(b: TreeListResponse) {
        DeletePopupDialog(
            requireContext(),
            object : CommonDialogCallback {
                override fun submit() {
                    // The position is resolved when the user confirms, so rows expanded or
                    // collapsed while the dialog was open do not shift the target of the removal
                    // reply.
                    mPosition = mAdapter!!.getItemPosition(b)
                    articleViewModel.postApiRemoveArticle(bindToLifecycle(), b.id.toString())
                }
            },
            "删除\"" + b.title + "\"？"
        ).show()
    }

    /**
     * Collapses a row by marking it not shown and removing every descendant currently in the
     * adapter, found transitively through parentId links.
     */
    private fun setHiddenList(position: Int, bean: TreeListResponse) {
        bean.hasShow = false
        val count: Int = mAdapter!!.itemCount
        childList.clear()
        // Collects the descendants into childList before any removal, so changing adapter data
        // does not disturb the scan.
        getChildBean(bean, mAdapter!!.data)
        for (listBean in childList) {
            mAdapter!!.remove(listBean)
        }
        mAdapter!!.notifyItemChanged(position)
    }

}
