/*
 * Shows a document tree as a flat, indented RecyclerView list and drives the create, rename,
 * delete, icon, group, share and expand actions on its rows. Each action stores its context in
 * fields such as mPosition, mLevel, addTag, isAddChild, addTreeResponse or groupTag, then calls a
 * ViewModel. The matching LiveData observer registered in initViewModel reads those same fields
 * when the reply arrives, so they must be set before the request and must still hold when it
 * returns. Children are fetched one level at a time and inserted right after their parent, and
 * parentId links are followed to find and remove a subtree when it collapses. A group filter in
 * chooseGroupIdMain, where "-1" means none, decides whether a refresh reloads the tree or a
 * group's items.
 */
package net.renralix.app.home.ui.fragment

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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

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
import net.renralix.app.commonlibs.basebean.request.article.UpdateIconTypeRequest
import net.renralix.app.commonlibs.basebean.request.groups.SaveGroupRequest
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
import net.renralix.app.databinding.FragmentTreeBinding
import net.renralix.app.home.ui.views.dialogs.GroupChoosePopDialog
import net.renralix.app.home.ui.views.dialogs.GroupEditPopDialog
import net.renralix.app.home.ui.views.dialogs.GroupMainPopDialog
import net.renralix.app.home.ui.views.dialogs.TreeMorePopDialog
import net.renralix.app.mob.utils.ShareUtils

/**
 * 目录
 */
class TreeListFragment : BaseFragment(), MMKVAction {

    /**
     * Inflated in onCreateView before any other setup. The list, refresh layout, title and toolbar
     * buttons are all reached through it, so no method that touches views may run before
     * onCreateView assigns it.
     */
    lateinit var binding: FragmentTreeBinding
    /**
     * Fetches tree levels. Its treeListLive results reach setApiDataTreeList, which reads
     * mPosition and mLevel to decide where the rows go.
     */
    private lateinit var treeListViewModel: TreeListViewModel// Api Model
    /**
     * Handles group lists, group membership and per-group item lists. It is internal so the
     * companion's refresh listener can call it.
     */
    internal lateinit var groupsViewModel: GroupsViewModel// Api Model

    /**
     * Handles per-document requests: create, rename, delete, mark, icon type, favorite and full
     * subtree. Each reply is routed to one setApiData handler in initViewModel.
     */
    internal lateinit var articleViewModel: ArticleViewModel// Api Model

    // 父、子树列表
    private var addChildTreeResponse: TreeListResponse? = null
    /**
     * Either "Parent" or "Child". setApiDataUpdateArticleList compares it with "Parent" to choose
     * between inserting a new top-level row and turning the row at mPosition into an expanded
     * parent.
     */
    internal var addTag: String? = null
    /**
     * Set by onAdd and cleared by refreshTreeList, onShow and the top-level add paths. While it is
     * true, setApiDataTreeList ends each tree response, empty or not, by posting
     * addChildTreeResponse as a new child.
     */
    internal var isAddChild = false
    /**
     * Template for the row being created. setAddTree posts it, and setApiDataUpdateArticleList
     * writes the server id into this same object and inserts it into the adapter.
     */
    internal var addTreeResponse: TreeListResponse? = null
    /**
     * Last list delivered to setApiDataTreeList, whether it was a root or a child level. Its size,
     * or 0 when it is null, becomes the sort value of a new top-level row.
     */
    internal var treeListResponses: List<TreeListResponse>? = null
    /**
     * Flat list of the visible rows. Nesting shows only through each row's level, and a row's
     * loaded descendants are found by following parentId links back to it.
     */
    internal lateinit var mAdapter: TreeListAdapter
    /**
     * Adapter index that the next API reply applies to; it is set before each request and read by
     * the matching handler. A value of -1 means a root load in setApiDataTreeList, and the
     * add-parent paths set it to itemCount - 1 so that inserting at mPosition + 1 appends.
     */
    internal var mPosition: Int = 0
    /**
     * Level stamped on every row of the next tree response: parent level + 1 for a child load, 0
     * for a root load.
     */
    private var mLevel: Int = 0

    /**
     * Title typed in the rename dialog, held until setApiDataRenameArticle applies it on success.
     */
    private var newTitle: String? = null
    /**
     * Built in inMarked and copied onto the row at mPosition when the mark request succeeds.
     */
    private var iconDetail: IconDetail? = null// 图标图钉数据源
    var fruitIconType: Int = 99// 图标变更Id

    /**
     * A value of 1 opens the group switcher and 2 opens the per-document group chooser.
     * setApiDataSimpleGroup ignores any other value.
     */
    private var groupTag: Int? = 0// 分组 tag
    /**
     * Kept so the save and batch-update handlers can dismiss it once the server confirms.
     */
    private var groupChoosePopDialog: GroupChoosePopDialog? = null

    /**
     * "-1" means no group filter. Any other id makes refreshes and saves reload that group's items
     * instead of the tree.
     */
    private var chooseGroupIdMain: String? = "-1"

    /**
     * Groups the chosen document already belongs to, passed to GroupChoosePopDialog together with
     * the full group list.
     */
    private var articleGroupListChoose: List<ArticleGroupListResponse>? = null
    /**
     * Document whose groups are being edited. inChoose sends it as articleId.
     */
    private var chooseTreeModelId: String? = null // 选中的Tree Id

    /**
     * Holds the flattened subtree from the last full-expand reply.
     */
    private var fullList = LinkedList<FullArticleResponse>()
    /**
     * Shared accumulator for getChildBean. Every caller clears it first, because getChildBean only
     * appends.
     */
    private var childList = LinkedList<TreeListResponse>()

    /**
     * Creates the adapter only once per fragment instance, so existing rows survive a rebuilt view
     * and are attached to the new RecyclerView with a vertical layout.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        if (!::mAdapter.isInitialized) {
            mAdapter = TreeListAdapter()
        }
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvTree.layoutManager = linearLayoutManager
        binding.rvTree.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Must run after binding exists and before setClickEvent, which registers listeners on
     * mAdapter.
     */
    private fun initViews() {
        initAdapter()
        setFloatingButtonView()
    }

    /**
     * ------------------------------------------------ 悬浮按钮皮肤适配 ------------------------------------------------
     */
    private fun setFloatingButtonView() {
        // Only "white" gets the light drawables. "black", "grey" and any other value all use the
        // dark pair.
        when (appThemeModel) {
            "white" -> {//浅色主题
                binding.imgInsight.setAdsorbRightImageResource(R.drawable.ic_floating_right_white)
                binding.imgInsight.setAdsorbLeftImageResource(R.drawable.ic_floating_left_white)
            }
            "black" -> {//深色主题
                binding.imgInsight.setAdsorbRightImageResource(R.drawable.ic_floating_right_black)
                binding.imgInsight.setAdsorbLeftImageResource(R.drawable.ic_floating_left_black)
            }
            "grey" -> {//中度主题灰色 暂未换色
                binding.imgInsight.setAdsorbRightImageResource(R.drawable.ic_floating_right_black)
                binding.imgInsight.setAdsorbLeftImageResource(R.drawable.ic_floating_left_black)
            }
            else -> {//默认使用深色图标
                binding.imgInsight.setAdsorbRightImageResource(R.drawable.ic_floating_right_black)
                binding.imgInsight.setAdsorbLeftImageResource(R.drawable.ic_floating_left_black)
            }
        }
    }

    /**
     * ------------------------------------------------ Fragment ViewModel 相关 ------------------------------------------------
     */
    private fun initViewModel() {
        // The ViewModels are scoped to the fragment and the observers to viewLifecycleOwner, so
        // the ViewModels outlive a rebuilt view while the old view's observers are dropped. This
        // must run before refreshTreeList, which uses the lateinit treeListViewModel.
        treeListViewModel = ViewModelProvider(this).get(TreeListViewModel::class.java)
        groupsViewModel = ViewModelProvider(this).get(GroupsViewModel::class.java)
        articleViewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)

        // Root and child loads share this one observer and a single mPosition/mLevel pair, so each
        // response is placed using whatever values were set last.
        treeListViewModel.treeListLive
            .observe(viewLifecycleOwner, { treeListResponses -> // 目录接口
                setApiDataTreeList(treeListResponses)
            })

        groupsViewModel.saveGroupLive.observe(viewLifecycleOwner, {
            setApiDataSaveGroup()
        })
        groupsViewModel.simpleGroupLive.observe(viewLifecycleOwner, {
            // The !! throws if a null value is ever published here. The same holds for the other
            // observers that use it!!.
            setApiDataSimpleGroup(it!!)
        })
        groupsViewModel.saveGroupItemLive.observe(viewLifecycleOwner, {
            setApiDataSaveGroupItem()
        })
        groupsViewModel.groupItemListLive.observe(viewLifecycleOwner, {
            setApiDataGroupItemList(it)
        })
        groupsViewModel.articleGroupListLive.observe(viewLifecycleOwner, {
            setApiDataArticleGroupList(it)
        })
        groupsViewModel.updateItemBatchLive.observe(viewLifecycleOwner, {
            setApiDataUpdateItemBatch()
        })

        articleViewModel.removeArticleLive.observe(viewLifecycleOwner, {
            setApiDataArticleRemove()
        })
        articleViewModel.markIconLive.observe(viewLifecycleOwner, {
            setApiDataMarkIcon()
        })
        // Delivers the server id of the row posted by setAddTree.
        articleViewModel.articleUpdateNameLive.observe(viewLifecycleOwner, {
            setApiDataUpdateArticleList(it!!)
        })
        articleViewModel.articleRenameLive.observe(viewLifecycleOwner, {
            setApiDataRenameArticle(it!!)
        })
        articleViewModel.addFavoriteLive.observe(viewLifecycleOwner, {
            setApiDataAddFavorite(it!!)
        })
        articleViewModel.updateIconTypeLive.observe(viewLifecycleOwner, {
            setApiDataUpdateIconType(it!!)
        })
        articleViewModel.fullArticleLive.observe(viewLifecycleOwner, {
            setApiDataFullArticle(it)
        })
    }

    /**
     *  刷新目录列表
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
     * ------------------------------------------------ 接口数据返回处理 ------------------------------------------------
     */
    // 【文档】树列表
    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataTreeList(treeListBeans: List<TreeListResponse>?) {
        this.treeListResponses = treeListBeans
        // Stops the pull-to-refresh spinner and shows content before the empty checks run.
        binding.refresh.finishRefresh()
        loadService!!.showSuccess()
        //【父】列表为空的情况
        if (treeListBeans == null || treeListBeans.isEmpty()) {
            if (isAddChild) {
                setAddTree(addChildTreeResponse!!, "新增子目录")
            } else if (mPosition == -1) {
                loadService!!.showCallback(EmptyCallback::class.java)
                binding.refresh.finishLoadMoreWithNoMoreData()
                mAdapter.notifyDataSetChanged()
            }
            return
        }
        //【父】列表不为空
        for (responseBean in treeListBeans) {
            // Incoming rows start collapsed and take mLevel, so their own children load only when
            // tapped.
            responseBean.hasShow = false
            responseBean.level = mLevel
        }
        // Example: expanding the row at index 3 with two children marks row 3 expanded and inserts
        // the children at 4 and 5. A root load replaces all rows.
        if (mPosition == -1) {// 根级别
            mAdapter.setList(treeListBeans)
        } else {// 非根级别
            setTreeStats(mPosition)
            mAdapter.addData(mPosition + 1, treeListBeans)
        }
        mAdapter.notifyDataSetChanged()
        binding.refresh.finishLoadMore()

        // Runs after the children are inserted, so the new child later lands at mPosition + 1,
        // directly under its parent and above its existing siblings.
        if (isAddChild) {
            setAddTree(addChildTreeResponse!!, "新增子目录")
        }
    }

    // [主页]删除文档
    private fun setApiDataArticleRemove() {
        // Uses the mPosition set in setDeletePopup. An expanded row's descendants are removed
        // first, while the row's index is still valid, so no rows remain under a deleted parent.
        toast("删除成功")
        val treeResponse = mAdapter.getItem(mPosition)
        if (treeResponse.hasShow) {
            setHiddenList(mPosition, treeResponse)
        }
        mAdapter.removeAt(mPosition)
        val flowBus = FlowBus
        // Posts empty strings on the two refresh keys so that listeners on them reload.
        flowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")//刷新快速复习
        flowBus.with<String>("bus_fast_refresh_latest").post(lifecycleScope, "")//刷新最新复习列表


        // Removing the last row switches to the empty page, and tapping that page creates a
        // top-level document.
        if (mAdapter.data.size == 0) {
            loadService!!.showCallback(EmptyCallback::class.java)
        }

        //父节点下子节点数为0，无展开按钮
        if (treeResponse.parentId != null) {
            childList.clear()
            val parentBean = mAdapter.getItem(
                mAdapter.getItemParentPosition(treeResponse.parentId.toString())
            )
            getChildBean(parentBean, mAdapter.data)
            if (childList.size == 0) {
                mAdapter.getItem(mAdapter.getItemParentPosition(treeResponse.parentId.toString())).hasChildren =
                    false
                mAdapter.getItem(mAdapter.getItemParentPosition(treeResponse.parentId.toString())).hasShow =
                    false
                mAdapter.notifyItemChanged(mAdapter.getItemParentPosition(treeResponse.parentId.toString()))
            }
        }
    }

    // [全部展开]
    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataFullArticle(data: FullArticleResponse?) {
        // Reply to inExpand, which has already removed the row's loaded descendants, so inserting
        // the whole subtree does not duplicate rows. A null or childless reply only shows a toast.
        if (data?.children == null || data.children!!.isEmpty()) {
            toast("暂无子集")
            return
        }
        fullList.clear()
        val treeResponse = mAdapter.getItem(mPosition)
        treeResponse.hasShow = true
        mAdapter.notifyItemChanged(mPosition)
        // Example: a level-0 row with children A (which has child A1) and B yields A at level 1,
        // A1 at level 2 and B at level 1, in that order.
        fullList = getFullChildList(data.children!!, treeResponse.level!! + 1, treeResponse.id)
        LogUtils.d("--一键展开--", fullList)


        //转换为列表节点后插入adapter
        val tmpList: MutableList<TreeListResponse> = ArrayList<TreeListResponse>()
        for (e in fullList) {
            val tmp = TreeListResponse()
            tmp.hasChildren = e.info!!.hasChildren
            tmp.level = e.info!!.level!!
            tmp.hasShow = e.info!!.expand!!
            tmp.id = e.info!!.id
            tmp.title = e.info!!.title
            tmp.parentId = e.info!!.parentId
            tmp.iconType = e.info!!.iconType
            tmpList.add(tmp)
        }
        setTreeStats(mPosition)
        mAdapter.addData(mPosition + 1, tmpList)
        mAdapter.notifyDataSetChanged()
    }

    // [分组] 获取分组节点列表
    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataGroupItemList(list: List<TreeListResponse>?) {
        // Group view: every row is replaced by the group's items with no nesting loaded. An empty
        // or null list clears the rows and shows the empty page.
        LogUtils.d("----获取分组节点----", list)
        binding.refresh.finishRefresh()
        if (list == null || list!!.isEmpty()) {
            loadService!!.showCallback(EmptyCallback::class.java)
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            return
        }
        loadService!!.showSuccess()
        mAdapter.data.clear()
        mAdapter.setList(list)
        mAdapter.notifyDataSetChanged()
    }


    // 【文档】 分组 成功返回
    private fun setApiDataSaveGroup() {
        toast("操作成功")
    }

    // 【文档】 分组保存成功返回
    private fun setApiDataSaveGroupItem() {
        // Reloads the active view after the save: the selected group's items, or the full tree
        // when no filter is set.
        toast("操作成功")
        if (groupChoosePopDialog != null) {
            if (groupChoosePopDialog!!.isShow) {
                groupChoosePopDialog!!.dismiss()
            }
        }
        if (chooseGroupIdMain != "-1") {
            groupsViewModel.getApiGroupItemList(bindToLifecycle(), chooseGroupIdMain)
        } else {
            refreshTreeList(-1, 0)
        }
    }

    // 【文档】 批量更新分组成功返回
    private fun setApiDataUpdateItemBatch() {
        // Only closes the chooser; the list is not reloaded. This handler also receives the batch
        // update sent after a document is created under a group filter, when the chooser may be
        // null or hidden, and the checks allow for that.
        toast("操作成功")
        if (groupChoosePopDialog != null) {
            if (groupChoosePopDialog!!.isShow) {
                groupChoosePopDialog!!.dismiss()
            }
        }
    }

    // [分组] 获取文档所有的分组信息
    private fun setApiDataArticleGroupList(list: List<ArticleGroupListResponse>?) {
        // Second step of inGroup. With the document's current groups known, all groups are fetched
        // under tag 2 so the chooser can mark the existing memberships.
        LogUtils.d("--获取文档所有的分组信息--", list)
        getApiDataSimpleGroup(2, chooseTreeModelId, list)
    }

    // [分组] 全部的分组信息
    private fun setApiDataSimpleGroup(list: List<SimpleGroupResponse>) {
        // This handler serves both popups, and groupTag plus the fields stored by
        // getApiDataSimpleGroup tell it which one the list is for.
        when (groupTag) {
            1 -> {
                // Tag 1 prepends an entry with id "-1" and sort -1, so choosing it returns to the
                // unfiltered tree.
                val simpleGroupResponse = SimpleGroupResponse()
                simpleGroupResponse.groupName = "全部"
                simpleGroupResponse.id = "-1"
                simpleGroupResponse.sort = -1
                val groupsList = ArrayList<SimpleGroupResponse>()
                groupsList.add(simpleGroupResponse)
                if (list.isNotEmpty()) {
                    groupsList.addAll(list)
                }
                LogUtils.d("分组列表--", groupsList)
                GroupMainPopDialog(
                    requireContext(),
                    binding.imgGroup,
                    chooseGroupIdMain,
                    groupsList,
                    object : GroupMainPopCallback {
                        override fun inAdd() {
                            GroupEditPopDialog(
                                requireContext(),
                                0,
                                null,
                                null,
                                MainGroupAddCallback(this@TreeListFragment, list)
                            ).show()
                        }

                        // Choosing "-1" reloads the tree. Any other id sets the filter and title,
                        // then loads that group's items through setApiDataGroupItemList.
                        override fun inSelect(groupId: String?, groupName: String?) {
                            if (groupId == "-1") {
                                chooseGroupIdMain = "-1"
                                binding.tvTitle.text = "我的模型树"
                                refreshTreeList(-1, 0)
                            } else {
                                chooseGroupIdMain = groupId
                                binding.tvTitle.text = groupName
                                groupsViewModel.getApiGroupItemList(
                                    bindToLifecycle(),
                                    chooseGroupIdMain
                                )
                            }
                        }
                    }
                ).show()
            }
            2 -> {
                groupChoosePopDialog = GroupChoosePopDialog(
                    requireContext(),
                    list,
                    articleGroupListChoose,
                    object : GroupChoosePopCallback {
                        override fun inAdd() {
                            GroupEditPopDialog(
                                requireContext(),
                                0,
                                null,
                                null,
                                SimpleGroupAddCallback(this@TreeListFragment)
                            ).show()
                        }

                        // Sends the complete set of chosen ids for chooseTreeModelId. The reply
                        // goes to setApiDataUpdateItemBatch.
                        override fun inChoose(groupIds: LinkedList<String>) {
                            LogUtils.d("---选中的Id---", groupIds, chooseTreeModelId)
                            val request = UpdateItemBatchRequest()
                            request.articleId = chooseTreeModelId
                            request.groupIds = groupIds
                            groupsViewModel.postApiUpdateItemBatch(
                                bindToLifecycle(),
                                request
                            )
                        }


                        override fun inRename(groupId: String?, groupName: String?) {
                            GroupEditPopDialog(
                                requireContext(),
                                1,
                                groupId,
                                groupName,
                                SimpleGroupRenameCallback(this@TreeListFragment)
                            ).show()
                        }
                    }
                )
                groupChoosePopDialog!!.show()
            }
            else -> {
            }
        }
    }

    // [变更图标]
    private fun setApiDataMarkIcon() {
        // Relies on the mPosition and iconDetail values that inMarked set when it made the
        // request.
        mAdapter.getItem(mPosition).iconDetail = iconDetail
        mAdapter.notifyItemChanged(mPosition)
    }

    // [重命名]
    private fun setApiDataRenameArticle(isSuccess: Boolean) {
        // A failed rename only shows a toast. On success, newTitle goes onto the row at mPosition
        // and the refresh keys are posted.
        toast(if (isSuccess) "重命名成功" else "重命名失败")
        if (!isSuccess) return
        val detail = mAdapter.getItem(mPosition)
        detail.title = newTitle
        mAdapter.notifyItemChanged(mPosition)
        val flowBus = FlowBus
        flowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")
        flowBus.with<String>("bus_fast_refresh_latest").post(lifecycleScope, "")

    }

    // [新增文档]
    private fun setApiDataUpdateArticleList(addTreeId: String) {
        // A top-level row goes in at mPosition + 1, which is the end because mPosition was
        // itemCount - 1: with 5 rows, mPosition is 4 and the row is inserted at 5. After
        // onEmptyClick cleared the rows, mPosition is -1 and the row goes in at 0. A child row
        // goes in directly below its parent, which is marked as expanded with children.
        LogUtils.d("新增目录----$addTreeId")
        toast("添加成功")
        binding.refresh.finishRefresh()
        loadService!!.showSuccess()
        addTreeResponse!!.id = addTreeId
        if ("Parent" == addTag) {
            mAdapter.addData(mPosition + 1, addTreeResponse!!)
        } else {
            mAdapter.getItem(mPosition).hasChildren = true
            mAdapter.getItem(mPosition).hasShow = true
            mAdapter.addData(mPosition + 1, addTreeResponse!!)
        }
        mAdapter.notifyItemChanged(mPosition)

        // 【分组】-新增文档后 如果分组id不为全部则为当前新增的文档进行分组
        if ("Parent" == addTag) {
            // Under a group filter, a new top-level document is added to that group, so it still
            // belongs to the list being shown. The reply is handled by setApiDataUpdateItemBatch.
            if (chooseGroupIdMain != "-1") {
                val request = UpdateItemBatchRequest()
                val groupIds = LinkedList<String>()
                groupIds.clear()
                groupIds.add(chooseGroupIdMain.toString())
                request.articleId = addTreeId
                request.groupIds = groupIds
                groupsViewModel.postApiUpdateItemBatch(bindToLifecycle(), request)
            }
        }

        // 跳转web
        val dataDir =
            requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix"
        val webUrl: String
        when (appThemeModel) {
            "white" -> {//浅色主题
                webUrl =
                    "file://$dataDir/index.html#/editable/${BaseUtils.toURLEncoded(token)}/$addTreeId/light/ffffff?platform=android"
            }
            "black" -> {//深色主题
                webUrl =
                    "file://$dataDir/index.html#/editable/${BaseUtils.toURLEncoded(token)}/$addTreeId/dark/000000?platform=android"
            }
            "grey" -> {//中度主题灰色
                webUrl =
                    "file://$dataDir/index.html#/editable/${BaseUtils.toURLEncoded(token)}/$addTreeId/gray/1c1c1c?platform=android"
            }
            else -> {//默认深色主题
                webUrl =
                    "file://$dataDir/index.html#/editable/${BaseUtils.toURLEncoded(token)}/$addTreeId/dark/000000?platform=android"
            }
        }
        // Below API level 29 the editor is not opened. Instead, a one-button notice is shown whose
        // submit does nothing.
        if (Build.VERSION.SDK_INT < 29) {
            CommonTipsSingleDialog(
                requireContext(),
                "提示",
                "您当前使用的是Android低版本，此功能暂时无法适配",
                object : CommonDialogCallback {
                    override fun submit() {}
                }
            ).show()
        } else {
            // Passes the new row's current adapter position along with its id.
            ARouter.getInstance().build("/App/WebViewJsActivity")
                .withString("webUrl", webUrl)
                .withString("webTitle", "")
                .withString("treeId", addTreeId)
                .withBoolean("hasChildren", false)
                .withInt("treeResponsePosition", mAdapter.getItemPosition(addTreeResponse))
                .navigation()
        }
    }

    // [变更图标] 树图标
    private fun setApiDataUpdateIconType(so: String) {
        // Shows the server message and copies fruitIconType onto the row at mPosition.
        toast(so)
        mAdapter.getItem(mPosition).iconType = fruitIconType
        mAdapter.notifyItemChanged(mPosition)
    }

    // 【文档】添加到快速复习
    private fun setApiDataAddFavorite(so: String) {
        // Only the fast-review key is posted here, not the latest-review key.
        toast(so)
        val flowBus = FlowBus
        flowBus.with<String>("bus_fast_refresh").post(lifecycleScope, "")

    }

    /**
     * Needs mAdapter and binding, so it runs after initViews. Each row callback stores mPosition,
     * and mLevel or the add state where needed, before its request, because the handlers read them
     * later.
     */
    private fun setClickEvent() {
        setSwipeMenuClickEvent()
        binding.imgAddTree.setOnClickListener(onAddParentClick(this))
        mAdapter.setOnShow(object : TreeClickListener {
            // Expand: the children in the reply are inserted after this row, one level deeper.
            override fun onShow(itemView: View, position: Int, treeListResponse: TreeListResponse) {
                isAddChild = false
                mPosition = position
                mLevel = treeListResponse.level!! + 1
                treeListViewModel.getApiTreeList(bindToLifecycle(), treeListResponse.id, false)
            }

            override fun onHidden(itemView: View, position: Int, treeListResponse: TreeListResponse) {
                setHiddenList(position, treeListResponse)
            }

            // Builds a child template at parent level + 1. If the parent is expanded, its children
            // are already visible and creation is posted now. Otherwise the children are fetched
            // first, and isAddChild makes setApiDataTreeList post the creation after inserting
            // them.
            override fun onAdd(itemView: View, position: Int, treeListResponse: TreeListResponse) {
                LogUtils.d("--新增子集--")
                isAddChild = true
                mPosition = position
                addTag = "Child"
                addTreeResponse = TreeListResponse()
                val treeListBean = mAdapter.getItem(position)
                addTreeResponse!!.hasChildren = false// 无子节点
                addTreeResponse!!.hasShow = false// 子级不显示
                addTreeResponse!!.parentId = treeListBean.id// 父Id
                addTreeResponse!!.level = treeListBean.level!! + 1// 层级
                addTreeResponse!!.iconType = 0// 图标

                addChildTreeResponse = TreeListResponse()
                // After this assignment addChildTreeResponse and addTreeResponse are the same
                // object, so the id later written into addTreeResponse lands on this row.
                addChildTreeResponse = addTreeResponse
                if (treeListBean.hasShow) {
                    setAddTree(addChildTreeResponse!!, "新增子目录")
                } else {
                    val treeListBean1 = treeListResponse
                    mLevel = treeListBean1.level!! + 1
                    treeListViewModel.getApiTreeList(bindToLifecycle(), treeListBean1.id, false)
                }
            }

            override fun onMore(itemView: View, position: Int, treeListResponse: TreeListResponse) {//更多
                setMorePopup(mAdapter.getItem(position), position)
            }

            override fun onShowRight(position: Int, treeListResponse: TreeListResponse) {
                LogUtils.d("onShowRight", position, treeListResponse)
            }

            override fun onShowLeft(position: Int, treeListResponse: TreeListResponse) {
                LogUtils.d("onShowLeft", position, treeListResponse)
            }

            override fun onIconClick(itemView: View, position: Int, treeListResponse: TreeListResponse) {
            }
        })

        // While a group filter is active, refresh stays within the selected group.
        binding.refresh.setOnRefreshListener(onRefreshClick(this))

        // onChangeThemeClick opens the whole-tree mind map, not a theme switch.
        binding.imgChange.setOnClickListener(onChangeThemeClick(this))

        // 搜索
        binding.imgSearch.setOnClickListener(onSearchClick())

        // 更多
        binding.imgMore.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                TreeMorePopDialog(
                    requireContext(),
                    binding.imgMore,
                    TreeMorePopupCallback(this@TreeListFragment)
                ).show()
            }
        })

        binding.imgGroup.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                // Tag 1 with no document: the reply opens the group switcher.
                getApiDataSimpleGroup(1, null, null)
            }
        })

        // The floating button has an empty click handler. Its only setup is the edge images set in
        // setFloatingButtonView.
        binding.imgInsight.setSingleClickListener { }

    }

    /**
     * ------------------------------------------------ 点击事件 ------------------------------------------------
     */
    private fun setSharePopup(treeResponse: TreeListResponse) {
        // The link is the hosted editor URL with the URL-encoded token and the row id, and the
        // same link serves the chat, moment and clipboard shares. The !! throws if the logo
        // drawable cannot be loaded.
        val shareWebUrl =
            Constants.BASE_H5_URL + "editor/" + BaseUtils.toURLEncoded(token) + "/" + treeResponse.id
        val bitmapDrawable = getResBitmapDrawable(R.drawable.ic_share_logo)
        val bitmap = bitmapDrawable!!.bitmap
        SharePopupDialog(
            requireContext(),
            object : SharePopupCallback {
                override fun inShareWechat() {   //微信分享
                    // The install check runs before each chat share, so a missing app produces a
                    // toast instead of a share call.
                    if (AppUtil.isAvailable(requireContext(), "com.tencent.mm")) {   //判断是否安装微信
                        ShareUtils.doShareWechatLinks(true, "模型树", treeResponse.title, shareWebUrl, bitmap)
                    } else {
                        toast("您尚未安装微信,请安装后再试")
                    }
                }

                override fun inShareMoment() { //朋友圈分享
                    if (AppUtil.isAvailable(requireContext(), "com.tencent.mm")) {   //判断是否安装微信
                        ShareUtils.doShareWechatLinks(false, "模型树", treeResponse.title, shareWebUrl, bitmap)
                    } else {
                        toast("您尚未安装微信,请安装后再试")
                    }
                }

                // Copies the plain link to the system clipboard.
                override fun inShareLink() {
                    //获取剪贴板管理器：
                    val cm =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 创建普通字符型ClipData
                    val mClipData = ClipData.newPlainText("Label", shareWebUrl)
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData)

                    toast("复制成功")
                }

                override fun inShareCancel() {
                }
            }
        ).show()
    }

    /**
     * Each callback closes over the row and position from when the menu opened, so actions target
     * that row. Handlers that wait for a reply set mPosition back to that position before or after
     * their request.
     */
    private fun setMorePopup(treeResponse: TreeListResponse, position: Int) {
        LogUtils.d("树级别----" + treeResponse.iconType)
        HomeMorePopupDialog(
            requireContext(), treeResponse,
            object : HomeMorePopupCallback {

                // Stores mPosition and an IconDetail built from null and request.marked, for
                // setApiDataMarkIcon.
                override fun inMarked(request: MarkIconRequest) {
                    articleViewModel.postApiMarkIcon(bindToLifecycle(), request)
                    mPosition = position
                    iconDetail = IconDetail(null, request.marked)
                }

                override fun inMarkedOCIFinished(taskState: Int?) {
                }

                // Move and copy open the same screen and differ only in the page title.
                override fun inMove() {
                    ARouter.getInstance().build("/App/CloneMoveTreeActivity")
                        .withString("pageTitle", "移动模型到")
                        .withSerializable("treeResponse", treeResponse)
                        .navigation()
                }

                override fun inCopy() {
                    ARouter.getInstance().build("/App/CloneMoveTreeActivity")
                        .withString("pageTitle", "复制模型到")
                        .withSerializable("treeResponse", treeResponse)
                        .navigation()
                }

                // Only mPosition is set here. The icon-type reply handler later reads both
                // mPosition and fruitIconType.
                override fun inChangeIcon() {
                    mPosition = position

                    HomeMoreChangeIconPopupDialog(
                        requireContext(),
                        treeResponse,
                        MorePopupChangeIconCallback(this@TreeListFragment, treeResponse)
                    ).show()
                }

                // Starts the chain getApiDataArticleGroupList, setApiDataArticleGroupList,
                // getApiDataSimpleGroup(2), setApiDataSimpleGroup.
                override fun inGroup() {
                    //变更文档分组信息
                    getApiDataArticleGroupList(treeResponse.id)
                }

                override fun inMind() {// 模型树
                    // As in onChangeThemeClick, the folder comes from OkDownloadProvider.context
                    // rather than the fragment's context.
                    val dataDir =
                        OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix"
                    val webUrl: String
                    when (appThemeModel) {
                        "white" -> {//浅色主题
                            webUrl =
                                "file://$dataDir/index.html#/mindmap/${BaseUtils.toURLEncoded(token)}/${treeResponse.id}/light/ffffff?platform=android"
                        }
                        "black" -> {//深色主题
                            webUrl =
                                "file://$dataDir/index.html#/mindmap/${BaseUtils.toURLEncoded(token)}/${treeResponse.id}/dark/000000?platform=android"
                        }
                        "grey" -> {//中度主题灰色
                            webUrl =
                                "file://$dataDir/index.html#/mindmap/${BaseUtils.toURLEncoded(token)}/${treeResponse.id}/gray/1c1c1c?platform=android"
                        }
                        else -> {//默认深色主题
                            webUrl =
                                "file://$dataDir/index.html#/mindmap/${BaseUtils.toURLEncoded(token)}/${treeResponse.id}/dark/000000?platform=android"
                        }
                    }
                    if (Build.VERSION.SDK_INT < 29) {
                        CommonTipsSingleDialog(
                            requireContext(),
                            "提示",
                            "您当前使用的是Android低版本，此功能暂时无法适配",
                            object : CommonDialogCallback {
                                override fun submit() {}
                            }
                        ).show()
                    } else {
                        ARouter.getInstance().build("/App/WebViewMindActivity")
                            .withString("webUrl", webUrl)
                            .withString("webTitle", treeResponse.title)
                            .withString("nodeId", treeResponse.id)
                            .navigation()
                    }
                }

                override fun inRename() {
                    setRenamePopup(treeResponse)
                }

                // Collapses first, so the full-subtree insert in setApiDataFullArticle does not
                // duplicate rows already loaded, and sets mPosition for that handler. A row
                // without children gets a toast and no request.
                override fun inExpand() {
                    if (treeResponse.hasChildren == true) {
                        setHiddenList(position, treeResponse)
                        articleViewModel.getApiFullArticle(bindToLifecycle(), treeResponse.id, false)
                        mPosition = position
                    } else {
                        toast("暂无子集")
                    }
                }

                // Shrink only removes the loaded descendants; nothing is requested.
                override fun inShrink() {
                    if (treeResponse.hasChildren == true) {
                        setHiddenList(position, treeResponse)
                    } else {
                        toast("暂无子集")
                    }
                }

                override fun inShare() {    //分享
                    setSharePopup(treeResponse)
                }

                override fun inToFast() {
                    articleViewModel.postApiAddFavorite(
                        bindToLifecycle(),
                        AddFavoriteRequest(treeResponse.id)
                    )
                }

                override fun inDelete() {
                    setDeletePopup(treeResponse)
                }
            }
        ).show()
    }

    // 列表滑动菜单
    private fun setSwipeMenuClickEvent() {
        // Swiping left opens the same menu as the more button. Swiping right opens this row's mind
        // map, using the same theme and API-level rules as inMind.
        RecyclerViewSwipeHelper.enableSwipe(
            binding.rvTree, mAdapter,
            object : RecyclerViewSwipeHelper.SwipeListener {
                override fun onSwipeLeft(position: Int) {
                    setMorePopup(mAdapter.getItem(position), position)
                }

                override fun onSwipeRight(position: Int) {
                    val treeListBean = mAdapter.getItem(position)
                    //跳转web
                    val dataDir =
                        requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix"
                    val webUrl: String
                    when (appThemeModel) {
                        "white" -> {//浅色主题
                            webUrl =
                                "file://$dataDir/index.html#/mindmap/${BaseUtils.toURLEncoded(token)}/${treeListBean.id}/light/ffffff?platform=android"
                        }
                        "black" -> {//深色主题
                            webUrl =
                                "file://$dataDir/index.html#/mindmap/${BaseUtils.toURLEncoded(token)}/${treeListBean.id}/dark/000000?platform=android"
                        }
                        "grey" -> {//中度主题灰色
                            webUrl =
                                "file://$dataDir/index.html#/mindmap/${BaseUtils.toURLEncoded(token)}/${treeListBean.id}/gray/1c1c1c?platform=android"
                        }
                        else -> {//默认深色主题
                            webUrl =
                                "file://$dataDir/index.html#/mindmap/${BaseUtils.toURLEncoded(token)}/${treeListBean.id}/dark/000000?platform=android"
                        }
                    }

                    if (Build.VERSION.SDK_INT < 29) {
                        CommonTipsSingleDialog(
                            requireContext(),
                            "提示",
                            "您当前使用的是Android低版本，此功能暂时无法适配",
                            object : CommonDialogCallback {
                                override fun submit() {}
                            }
                        ).show()
                    } else {
                        ARouter.getInstance().build("/App/WebViewMindActivity")
                            .withString("webUrl", webUrl)
                            .withString("webTitle", "我的模型树")
                            .withString("nodeId", treeListBean.id)
                            .navigation()
                    }
                }
            }
        )
    }

    /**
     * Posts the row with an empty title, then sets addTreeResponse's local title to the
     * placeholder shown after insertion. Callers pass addTreeResponse itself, or
     * addChildTreeResponse, which refers to the same object.
     */
    internal fun setAddTree(articleUpdateListBean: TreeListResponse, title: String) {
        articleUpdateListBean.title = ""
        articleViewModel.postApiArticleUpdateList(bindToLifecycle(), articleUpdateListBean)
        addTreeResponse!!.title = "新建模型"
    }

    /**
     * ------------------------------------------------ 弹框 ------------------------------------------------
     */

    // 重命名
    private fun setRenamePopup(treeResponse: TreeListResponse) {
        // mPosition is looked up from the row object, so it reflects the row's index at the moment
        // the dialog opens.
        mPosition = mAdapter.getItemPosition(treeResponse)
        EditPopupDialog(
            requireContext(),
            object : EditPopupCallback {
                override fun submit(etString: String?) {
                    // Empty input is refused with a toast and no request is sent.
                    if (TextUtils.isEmpty(etString)) {
                        toast("请输入标题")
                        return
                    }
                    val request = ArticleRenameRequest(treeResponse.id, etString)
                    newTitle = etString
                    articleViewModel.postApiArticleRename(bindToLifecycle(), request)
                }
            },
            "重命名文档",
            treeResponse.title!!,
            true
        ).show()
    }

    // 删除
    private fun setDeletePopup(treeResponse: TreeListResponse) {
        DeletePopupDialog(
            requireContext(),
            object : CommonDialogCallback {
                override fun submit() {
                    // The index is taken at confirmation, so rows inserted or removed while the
                    // dialog was open do not shift the target.
                    mPosition = mAdapter.getItemPosition(treeResponse)
                    articleViewModel.postApiRemoveArticle(bindToLifecycle(), treeResponse.id.toString())
                }
            },
            "删除\"" + treeResponse.title + "\"？"
        ).show()
    }

    /**
     *  数据处理
     */
    private fun setTreeStats(position: Int) {
        // Marks a row expanded without loading anything. It is used before the row's children are
        // inserted.
        mAdapter.getItem(position).hasShow = true
        mAdapter.notifyItemChanged(position)
    }

    /**
     * Collapses a row by removing each loaded descendant, found by following parentId links across
     * the whole adapter list. Example: if X has child Y and Y has child Z, childList becomes Y, Z
     * and both are removed, while X stays with hasShow false.
     */
    private fun setHiddenList(position: Int, treeListResponse: TreeListResponse) {
        treeListResponse.hasShow = false
        val hiddenSize = mAdapter.itemCount
        childList.clear()
        getChildBean(treeListResponse, mAdapter.data)
        for (removeBean in childList) {
            mAdapter.remove(removeBean)
        }
        mAdapter.notifyItemChanged(position)
    }

    /**
     *  从api拿到分组列表数据
     */
    private fun getApiDataSimpleGroup(
        tag: Int,
        chooseTreeModelId: String?,
        articleGroupListChoose: List<ArticleGroupListResponse>?
    ) {
        // Stores the context for setApiDataSimpleGroup before the request, because the reply
        // carries only the group list.
        groupTag = tag//1、切换分组 2、标记分组
        this.chooseTreeModelId = chooseTreeModelId
        this.articleGroupListChoose = articleGroupListChoose
        groupsViewModel.getApiSimpleGroup(bindToLifecycle(), false)
    }

    /**
     *  从api拿到文档分组列表数据
     */
    private fun getApiDataArticleGroupList(id: String?) {
        chooseTreeModelId = id
        groupsViewModel.getApiArticleGroupList(bindToLifecycle(), id)
    }

    /**
     * 更新树
     */
    private fun getEventBus() {
        // The subscriptions use this fragment as owner. The item event must carry an Int under
        // position and a String under title, or the casts fail.
        FlowBus.with<String>("bus_refresh_maim_list").register(this) {
            refreshTreeList(-1, 0)
        }
        FlowBus.with<Map<String, *>>("bus_main_refresh_item").register(this) {
            mAdapter.getItem(it["position"] as Int).title = it["title"] as String
            mAdapter.notifyItemChanged(it["position"] as Int)
        }
        //切换主题
        FlowBus.with<String>("bus_change_theme").register(this@TreeListFragment) {
            setFloatingButtonView()
        }
    }

    /**
     * Works depth-first: each direct child is appended, then that child's own children, so
     * childList holds the subtree in pre-order. Each visited node scans the full list once.
     */
    private fun getChildBean(parentBean: TreeListResponse, treeListBeans: List<TreeListResponse>) {
        for (node in treeListBeans) {
            if (node.parentId == parentBean.id) {
                childList.add(node)
                //递归调用
                getChildBean(node, treeListBeans)
            }
        }
    }

    //遍历所有子节点
    private fun getFullChildList(
        data: List<FullArticleResponse>,
        level: Int,
        parentId: String?
    ): LinkedList<FullArticleResponse> {
        // Flattens the subtree in pre-order while writing level, parent id and the child flags
        // into each node's info in place. Expand is set equal to hasChildren, so every node with
        // children is shown open. The !! calls throw if a node lacks info.
        val temp = LinkedList<FullArticleResponse>()
        for (item in data) {
            // 添加属性
            item.info!!.level = level
            item.info!!.hasChildren = !item.children.isNullOrEmpty()
            item.info!!.parentId = parentId
            item.info!!.expand = !item.children.isNullOrEmpty()
            temp.add(item)

            // A non-null but empty children list recurses and adds nothing.
            if (item.children != null) {
                temp.addAll(
                    getFullChildList(
                        item.children!!,
                        item.info!!.level!! + 1,
                        item.info!!.id
                    )
                )
            }
        }
        return temp
    }

    /**
     * ------------------------------------------------ 生命周期 ------------------------------------------------
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //初始化View
        binding = FragmentTreeBinding.inflate(inflater, container, false)//初始化ViewBinding
        //初始化ViewModel
        initViewModel()
        //初始化UI
        initViews()
        //加载接口数据
        refreshTreeList(-1, 0)
        //添加点击事件
        setClickEvent()
        // Empty-page tap: clears the rows, so mPosition becomes -1 and the new top-level row is
        // later inserted at index 0. Apart from that, it matches onAddParentClick.
        initLoadService(binding.refresh, object : LoadSirCallback() {
            override fun onEmptyClick() {
                mAdapter.data.clear()
                addTag = "Parent"
                mPosition = mAdapter.itemCount - 1
                addTreeResponse = TreeListResponse()
                addTreeResponse!!.hasChildren = false// 无子节点
                addTreeResponse!!.hasShow = false// 子级不显示
                addTreeResponse!!.parentId = null// 父Id
                addTreeResponse!!.level = 0// 层级
                addTreeResponse!!.sort = (treeListResponses?.size ?: 0)
                addTreeResponse!!.iconType = 99// 图标
                setAddTree(addTreeResponse!!, "新增目录")
                isAddChild = false
            }
        })
        // Registered after the adapter exists, because the item event writes into mAdapter.
        getEventBus()
        return binding.root
    }

    /**
     * Listener factories that take the fragment explicitly. They reach its internal fields, so
     * those fields must stay internal or wider.
     */
    companion object {
        /**
         *  点击新增父目录
         */
        @JvmStatic
        fun onAddParentClick(fragment: TreeListFragment) = View.OnClickListener {
            // Setting mPosition to itemCount - 1 makes setApiDataUpdateArticleList append the new
            // row: with 5 rows, it is inserted at 5. Level 0 with no parent makes it top-level,
            // and its sort is the size of the last tree list, or 0 if there is none.
            fragment.addTag = "Parent"
            fragment.mPosition = fragment.mAdapter.itemCount - 1
            fragment.addTreeResponse = TreeListResponse()
            fragment.addTreeResponse!!.hasChildren = false// 无子节点
            fragment.addTreeResponse!!.hasShow = false// 子级不显示
            fragment.addTreeResponse!!.parentId = null// 父Id
            fragment.addTreeResponse!!.level = 0// 层级
            fragment.addTreeResponse!!.sort = (fragment.treeListResponses?.size ?: 0)
            fragment.addTreeResponse!!.iconType = 99// 图标
            fragment.setAddTree(fragment.addTreeResponse!!, "新增目录")
            fragment.isAddChild = false
        }

        /**
         *  刷新
         */
        @JvmStatic
        fun onRefreshClick(fragment: TreeListFragment) = OnRefreshListener {
            //分组情况
            if (fragment.chooseGroupIdMain != "-1") {
                fragment.groupsViewModel.getApiGroupItemList(
                    fragment.bindToLifecycle(), fragment.chooseGroupIdMain
                )
                return@OnRefreshListener
            }
            fragment.refreshTreeList(-1, 0)
        }

        /**
         *  打开整棵模型树
         */
        @JvmStatic
        fun onChangeThemeClick(fragment: TreeListFragment) = View.OnClickListener {
            // Opens the mind map with node id "total" instead of a document id, using the same
            // theme and API-level rules as the per-row mind map.
            val dataDir =
                OkDownloadProvider.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/renralix"
            var webUrl: String
            when (fragment.appThemeModel) {
                "white" -> {//浅色主题
                    webUrl =
                        "file://$dataDir/index.html#/mindmap/${BaseUtils.toURLEncoded(fragment.token)}/total/light/ffffff?platform=android"
                }
                "black" -> {//深色主题
                    webUrl =
                        "file://$dataDir/index.html#/mindmap/${BaseUtils.toURLEncoded(fragment.token)}/total/dark/000000?platform=android"
                }
                "grey" -> {//中度主题灰色
                    webUrl =
                        "file://$dataDir/index.html#/mindmap/${BaseUtils.toURLEncoded(fragment.token)}/total/gray/1c1c1c?platform=android"
                }
                else -> {//默认深色主题
                    webUrl =
                        "file://$dataDir/index.html#/mindmap/${BaseUtils.toURLEncoded(fragment.token)}/total/dark/000000?platform=android"
                }
            }
            if (Build.VERSION.SDK_INT < 29) {
                CommonTipsSingleDialog(
                    fragment.requireContext(),
                    "提示",
                    "您当前使用的是Android低版本，此功能暂时无法适配",
                    object : CommonDialogCallback {
                        override fun submit() {}
                    }
                ).show()
            } else {
                ARouter.getInstance().build("/App/WebViewMindActivity")
                    .withString("webUrl", webUrl)
                    .withString("webTitle", "我的模型树")
                    .withString("nodeId", "total")
                    .navigation()
            }
        }

        /**
         *  搜索
         */
        @JvmStatic
        fun onSearchClick() = View.OnClickListener {
            ARouter.getInstance().build("/App/SearchActivity").navigation()
        }
    }
}
