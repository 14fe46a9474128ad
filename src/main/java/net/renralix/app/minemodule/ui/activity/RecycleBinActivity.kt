/*
 * Shows a recycle bin as an expandable tree list and lets the user pick items, then delete,
 * restore or clear them through RecycleBinViewModel. The view model's LiveData results come back
 * into the setApiData handlers, and each clear, delete or restore result ends in a fresh fetch
 * that resets the selection. Top-level rows come from the fetched tree: expanding inserts copies
 * of an item's children right after it, and collapsing removes its shown descendants, found by
 * parentId. selectRecycleBins queues a request for each chosen item and its descendants, while
 * mChildrenList is a scratch list shared by the collapse and select paths.
 */
package net.renralix.app.minemodule.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.renralix.app.apilibs.viewmodels.RecycleBinViewModel
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyNoDataCallback
import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.basebean.request.recycleBin.RecycleBinResumeRequest
import net.renralix.app.commonlibs.basebean.respone.recycleBin.RecycleBinResponse
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.minemodule.R
import net.renralix.app.minemodule.databinding.ActivityRecycleBinding
import net.renralix.app.minemodule.interfaces.RecycleBinListener
import net.renralix.app.minemodule.ui.adapter.RecycleBinAdapter
import net.renralix.app.minemodule.ui.dialog.RecycleDeleteEmptyDialog
import java.util.ArrayList
import java.util.LinkedList

@Route(path = "/Mine/RecycleActivity")
class RecycleBinActivity : BaseActivity<ActivityRecycleBinding>() {

    /**
     * Holds only the rows now shown: the fetched top-level items plus the children of expanded
     * items, each inserted right after its parent.
     */
    private val recycleBinAdapter = RecycleBinAdapter()

    /**
     * Last non-empty tree from the server, kept so select-all can walk nodes that are not shown;
     * it stays null until such a tree arrives.
     */
    private var parentList: List<RecycleBinResponse>? = null

    /**
     * Output of getChildList, which only appends, so every caller clears it first.
     */
    var mChildrenList = LinkedList<RecycleBinResponse?>()

    // 保存选中数据
    private var selectRecycleBins: LinkedList<RecycleBinResumeRequest?> = LinkedList()

    // 扩充集合，获取嵌套数据
    private fun traverseTree(nodes: List<RecycleBinResponse>): List<RecycleBinResponse> {
        // Pre-order walk: each node is followed by all of its descendants, so A(children
        // B(children C)) followed by D gives A, B, C, D; a node with null children adds only
        // itself.
        val result = mutableListOf<RecycleBinResponse>()
        for (node in nodes) {
            result.add(node)
            node.children?.let { children -> result.addAll(traverseTree(children)) }
        }
        return result
    }

    /**
     * Marks the item collapsed, collects its shown descendants and removes each from the adapter,
     * then refreshes the parent row; since getChildList recurses, rows of nested expanded children
     * go too.
     */
    internal fun setCollapse(position: Int, recycleBinResponse: RecycleBinResponse) {
        recycleBinResponse.isExpand = false
        mChildrenList.clear()
        // Searches the adapter's rows rather than recycleBinResponse.children, because the shown
        // rows are copies made in inExpand.
        getChildList(recycleBinResponse, recycleBinAdapter.data)
        for (i in mChildrenList) {
            recycleBinAdapter.remove(i!!)
        }
        recycleBinAdapter.notifyItemChanged(position)
    }

    // 递归：所有子项
    internal fun getChildList(
        recycleBinResponse: RecycleBinResponse,
        listBeans: List<RecycleBinResponse>,
    ) {
        // Matches rows whose parentId equals the given item's id and recurses into each match,
        // scanning the whole list at every level.
        for (ChildBean in listBeans) {
            if (ChildBean.parentId == recycleBinResponse.id) {
                mChildrenList.add(ChildBean)
                getChildList(ChildBean, listBeans)
            }
        }
    }

    internal lateinit var recycleBinViewModel: RecycleBinViewModel

    /**
     * Resets the scratch list, the queued selection and the select-all toggle before asking for
     * the tree; the result arrives through unActiveArticleTreeLive.
     */
    private fun getApiDataRecycleBin() {
        mChildrenList.clear()
        selectRecycleBins.clear()
        binding.itvSelectAll.isSelected = false
        recycleBinViewModel.getApiUnActiveArticleTree(bindToLifecycle())
    }

    private fun setApiDataClearRecycleBin() {
        toastShort("清除成功")
        getApiDataRecycleBin()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataUnActiveArticleTree(treeList: List<RecycleBinResponse>?) {
        // Ends the refresh state and shows the content before checking whether the result is
        // empty.
        binding.refresh.finishRefresh()
        loadService!!.showSuccess()
        // A null or empty tree shows the no-data page and hides the bottom bar; parentList keeps
        // its previous value in this case.
        if (treeList == null || treeList.isEmpty()) {
            loadService!!.showCallback(EmptyNoDataCallback::class.java)
            binding.clBottom.visibility = View.GONE
            return
        }
        parentList = treeList
        binding.clBottom.visibility = View.VISIBLE
        // Fetched roots are level 0; inExpand gives inserted children the parent level + 1, so a
        // grandchild row is level 2.
        for (itemInfo in treeList) {
            itemInfo.level = 0
        }
        recycleBinAdapter.setList(treeList)
        recycleBinAdapter.notifyDataSetChanged()
    }


    private fun setApiDataDeleteRecycleBin() {
        toastShort("清除成功")
        getApiDataRecycleBin()
    }

    /**
     * Restores show no toast; besides reloading, this posts an empty string on the
     * "bus_refresh_maim_list" FlowBus channel so its subscribers can refresh.
     */
    private fun setApiDataRecoverRecycleBin() {
        getApiDataRecycleBin()
        FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
    }

    /**
     * Sets up the vertical list, then styles the bottom bar, select-all and both buttons by
     * appThemeModel; any value other than the three handled leaves the layout's own look.
     */
    override fun initViews() {
        mChildrenList.clear()
        selectRecycleBins.clear()
        val linearLayoutManager = LinearLayoutManager(activity())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvRecycleBin.layoutManager = linearLayoutManager
        binding.rvRecycleBin.adapter = recycleBinAdapter
        // Pixel sizes for the 6 dp corner radius and the 1 dp stroke width of the button
        // backgrounds.
        val dp6 = ScreenUtil.dp2px(6f).toFloat()
        val dp1 = ScreenUtil.dp2px(1f)
        when (appThemeModel) {
            "white" -> {
                binding.clBottom.setBackgroundColor(getResColor(R.color.c_0d000000))
                binding.itvSelectAll.setDrawable(getResDrawable(R.drawable.selector_recycle_choose_light))
                binding.itvSelectAll.setTextColor(getResColor(R.color.c_000000))
                val drawAdd = DrawableCreator.Builder().setCornersRadius(dp6)
                    .setSolidColor(getResColor(R.color.c_000000))
                    .build()
                binding.btvDelete.background=drawAdd
                binding.btvDelete.setTextColor(getResColor(R.color.c_ffffff))
                val drawRes = DrawableCreator.Builder().setCornersRadius(dp6)
                    .setSolidColor(getResColor( R.color.c_0d000000))
                    .setStrokeWidth(dp1)
                    .setStrokeColor(getResColor(R.color.c_99000000))
                    .build()
                binding.btvResume.background=drawRes
                binding.btvResume.setTextColor(getResColor(R.color.c_000000))
            }
            "black", "grey" -> {
                // Dark themes reverse the light one: the delete button is solid white with black
                // text.
                binding.clBottom.setBackgroundColor(getResColor(R.color.c_0a0a0a))
                binding.itvSelectAll.setDrawable(getResDrawable(R.drawable.selector_recycle_choose_dark))
                binding.itvSelectAll.setTextColor(getResColor(R.color.c_cacaca))
                val drawAdd = DrawableCreator.Builder().setCornersRadius(dp6)
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .build()
                binding.btvDelete.background=drawAdd
                binding.btvDelete.setTextColor(getResColor(R.color.c_000000))
                val drawRes = DrawableCreator.Builder().setCornersRadius(dp6)
                    .setSolidColor(getResColor( R.color.c_0a0a0a))
                    .setStrokeWidth(dp1)
                    .setStrokeColor(getResColor(R.color.c_99ffffff))
                    .build()
                binding.btvResume.background=drawRes
                binding.btvResume.setTextColor(getResColor(R.color.c_cacaca))
            }
        }
    }

    override fun initRequest() {
    }

    override fun initConfig() {
        // loadService, used when the tree arrives, is attached to the refresh layout here.
        setupLoadSir(binding.refresh, LoadSirCallback())
    }

    override fun setOnClickEvent() {
        binding.imgBack.setOnClickListener { finish() }
        binding.imgDelete.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // Clear-all needs no selection, only a confirmation, and its size check counts the
                // rows shown.
                if (recycleBinAdapter.data.size == 0) {
                    toast("当前无可删除文件")
                } else {
                    RecycleDeleteEmptyDialog(activity()!!,
                        object : CommonDialogCallback {
                            override fun submit() {
                                recycleBinViewModel.postApiClearRecycleBin(bindToLifecycle())
                            }
                        }).show()
                }
            }
        })
        binding.btvDelete.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                LogUtils.d("---删除---", selectRecycleBins.size)
                if (selectRecycleBins.size == 0) {
                    toast("请选择要删除的文件")
                } else {
                    RecycleDeleteEmptyDialog(activity()!!,
                        object : CommonDialogCallback {
                            override fun submit() {
                                // Only article ids are sent for delete; the parentId held in each
                                // queued request is not passed.
                                val recycleBins: MutableList<String> = ArrayList()
                                for (recycleBin in selectRecycleBins) {
                                    recycleBins.add(recycleBin!!.articleId!!)
                                }
                                recycleBinViewModel.postApiDeleteRecycleBin(
                                    bindToLifecycle(),
                                    recycleBins
                                )
                            }
                        }).show()
                }
            }
        })
        binding.btvResume.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                if (selectRecycleBins.size == 0) {
                    toast("请选择要恢复的文件")
                } else {
                    // One restore call per queued request; each result fires
                    // recoverRecycleBinLive, which reloads the list and posts the bus event.
                    for (recycleBin in selectRecycleBins) {
                        recycleBinViewModel.postApiRecoverRecycleBin(bindToLifecycle(), recycleBin!!)
                    }
                }
            }
        })
        // The pull indicator is finished at once here and again when the tree result arrives.
        binding.refresh.setOnRefreshListener { refreshLayout: RefreshLayout ->
            getApiDataRecycleBin()
            refreshLayout.finishRefresh()
        }

        recycleBinAdapter.setOnRecycleBinItemListener(object : RecycleBinListener {
            // 展开
            override fun inExpand(position: Int, recycleBinResponse: RecycleBinResponse) {
                // Builds new rows with copy(), so flags later set on the inserted rows do not
                // change the objects kept in recycleBinResponse.children.
                val childList = recycleBinResponse.children!!.toMutableList()
                for (i in childList.indices) {
                    // Inserted rows get level = parent level + 1 and show selected when their id
                    // is queued, so a selected parent shows selected children when expanded.
                    childList[i] = childList[i].copy(
                        level = recycleBinResponse.level!! + 1
                        ,  // 子项 level= 父级 level + 1
                        isSelect = selectRecycleBins.any { it?.articleId == childList[i].id }  // 子项 isSelect = 是否已选
                    )
                }
                recycleBinResponse.isExpand = true
                // Inserting at position + 1 places the children directly under their parent, ahead
                // of any rows below it.
                recycleBinAdapter.addData(position + 1, childList)
                recycleBinAdapter.notifyItemChanged(position)
            }

            // 收起
            override fun inCollapse(position: Int, recycleBinResponse: RecycleBinResponse) {
                setCollapse(position, recycleBinResponse)
            }

            // 选择
            @SuppressLint("NotifyDataSetChanged")
            override fun inSelect(position: Int, recycleBinResponse: RecycleBinResponse) {
                // Deselecting clears this item, its descendants (shown or not) and the select-all
                // state, and takes them all out of selectRecycleBins.
                if (recycleBinResponse.isSelect == true) {  // 父项选中 -> 变无效
                    // Deselect path: the item, its shown descendants and the select-all toggle are
                    // turned off.
                    recycleBinResponse.isSelect = false
                    binding.itvSelectAll.isSelected = false
                    val recycleBin = RecycleBinResumeRequest()
                    // A request built from this item's parentId and id serves to drop the item's
                    // queued entry.
                    recycleBin.parentId = recycleBinResponse.parentId
                    recycleBin.articleId = recycleBinResponse.id
                    selectRecycleBins.remove(recycleBin) //移除出的数据bean
                    mChildrenList.clear()
                    getChildList(recycleBinResponse, recycleBinAdapter.data)
                    for (i in mChildrenList.indices) {
                        mChildrenList[i]!!.isSelect = false
                    }
                    // Walks the model tree rather than the shown rows, so deselecting a collapsed
                    // A with children B(children C) still drops the entries for B and C.
                    for (child in traverseTree(recycleBinResponse.children ?: emptyList())) {
                        selectRecycleBins.removeAll { it?.articleId == child.id }
                    }
                    recycleBinAdapter.notifyDataSetChanged()
                    LogUtils.d("selectRecycleBinResponse--1--", selectRecycleBins.size)
                } else {  // 变有效 -> 无论当前层级列表是否展开，子项数据均需选中
                    // Select path: this item is queued along with every descendant, whether shown
                    // or not.
                    recycleBinResponse.isSelect = true
                    val recycleBin = RecycleBinResumeRequest()
                    recycleBin.parentId = recycleBinResponse.parentId
                    recycleBin.articleId = recycleBinResponse.id
                    if (!selectRecycleBins.contains(recycleBin)) {
                        selectRecycleBins.add(recycleBin)
                    }
                    mChildrenList.clear()
                    // Only shown descendants get the flag here; hidden ones show selected later
                    // because inExpand checks the queue by id.
                    getChildList(recycleBinResponse, recycleBinAdapter.data)
                    for (i in mChildrenList.indices) {
                        mChildrenList[i]!!.isSelect = true
                        // 设置当前层级各列表的选中状态
                        recycleBinAdapter.notifyDataSetChanged()
                    }
                    if (recycleBinResponse.children != null
                        && recycleBinResponse.children!!.isNotEmpty()
                    ) {  // 展开或收起，都要选中保存父级、子级的ID
                        // Queues each descendant from the model tree: for A with children B and
                        // C(children D), this adds B, C and D after A, and contains() keeps an
                        // entry from being added twice.
                        for (i in 0 until traverseTree(recycleBinResponse.children!!).size) {
                            val recycleBin1 = RecycleBinResumeRequest()
                            recycleBin1.parentId = traverseTree(recycleBinResponse.children!!)[i].parentId
                            recycleBin1.articleId = traverseTree(recycleBinResponse.children!!)[i].id
                            if (!selectRecycleBins.contains(recycleBin1)) {
                                selectRecycleBins.add(recycleBin1)
                            }
                        }
                    }
                    LogUtils.d("selectRecycleBinResponse--2--", selectRecycleBins.size)
                }
                // Refreshes the tapped row so its own check state is redrawn.
                recycleBinAdapter.notifyItemChanged(position)
            }
        })
        binding.itvSelectAll.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // Turning select-all off clears the flag on every shown row and empties the whole
                // queue, including entries for hidden items.
                if (binding.itvSelectAll.isSelected) {
                    binding.itvSelectAll.isSelected = false
                    for (i in 0 until recycleBinAdapter.data.size) {
                        val parentResponse = recycleBinAdapter.data[i]
                        parentResponse.isSelect = false
                        recycleBinAdapter.notifyItemChanged(i)
                    }
                    selectRecycleBins.clear()
                } else {
                    binding.itvSelectAll.isSelected = true
                    // Turning it on marks the shown rows, then marks and queues every node of
                    // parentList, hidden ones included.
                    for (i in 0 until recycleBinAdapter.data.size) {
                        val parentResponse = recycleBinAdapter.data[i]
                        parentResponse.isSelect = true
                        recycleBinAdapter.notifyItemChanged(i)
                    }
                    // Since the shown children are copies, the flags set here reach only the model
                    // nodes; children expanded afterwards show selected through inExpand's queue
                    // check.
                    for (recycleBinResponse in traverseTree(parentList!!)) {
                        recycleBinResponse.isSelect = true
                        recycleBinAdapter.notifyDataSetChanged()
                        val recycleBin = RecycleBinResumeRequest()
                        recycleBin.parentId = recycleBinResponse.parentId
                        recycleBin.articleId = recycleBinResponse.id
                        if (!selectRecycleBins.contains(recycleBin)) {
                            selectRecycleBins.add(recycleBin)
                        }
                    }
                    LogUtils.d("selectRecycleBinResponse--3--", selectRecycleBins.size)
                }
            }
        })
    }

    override fun initViewModel() {
        // Observers are registered before the first fetch, so the first tree result reaches
        // setApiDataUnActiveArticleTree.
        recycleBinViewModel = ViewModelProvider(this).get(RecycleBinViewModel::class.java)
        recycleBinViewModel.clearRecycleBinLive.observe(this) { setApiDataClearRecycleBin() }
        recycleBinViewModel.unActiveArticleTreeLive.observe(this) { treeList ->
            setApiDataUnActiveArticleTree(treeList)
        }
        recycleBinViewModel.deleteRecycleBinLive.observe(this) { setApiDataDeleteRecycleBin() }
        recycleBinViewModel.recoverRecycleBinLive.observe(this) { setApiDataRecoverRecycleBin() }
        // The first load starts here, since initRequest does nothing.
        getApiDataRecycleBin()
    }
}
