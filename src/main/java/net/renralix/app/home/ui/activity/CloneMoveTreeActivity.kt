/*
 * Lets the user pick a target node in a lazily loaded tree and then copies or moves the node
 * passed in through the route (treeResponse) under it. initViewModel registers the observers and
 * loads the root level. Each tree reply goes to getTreeList, which reads mPosition and mLevel, set
 * just before the request, to either replace the whole list or insert children below an expanded
 * row. On submit the chosen target is checked against the moved node's loaded descendants, its
 * current parent and itself. Then pageTitle decides between a clone request and an update request.
 * On success a refresh event is posted on FlowBus and the screen closes.
 */
package net.renralix.app.home.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import kotlin.jvm.JvmField
import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.ArticleViewModel
import net.renralix.app.apilibs.viewmodels.TreeListViewModel
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyCallback
import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback
import net.renralix.app.commonlibs.base.adapter.TreeCloneMoveAdapter
import net.renralix.app.commonlibs.base.interfaces.TreeClickListener
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.basebean.request.article.ArticleUpdateListRequest
import net.renralix.app.commonlibs.basebean.request.article.CloneArticleRequest
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.FeaturesUtils
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.databinding.ActivityCloneMoveTreeBinding
import java.util.LinkedList

@Route(path = "/App/CloneMoveTreeActivity")
class CloneMoveTreeActivity : BaseActivity<ActivityCloneMoveTreeBinding>() {

    /**
     * Both are created in initViewModel. Their LiveData results drive getTreeList and the two
     * success handlers.
     */
    lateinit var articleViewModel: ArticleViewModel
    lateinit var treeListViewModel: TreeListViewModel

    /**
     * Created in initViews. setOnClickEvent dereferences it with !!, so it relies on initViews
     * having run first.
     */
    var treeCloneMoveAdapter: TreeCloneMoveAdapter? = null
    private var treeListResponses: List<TreeListResponse>? = null

    /**
     * The node being copied or moved, injected by the router. Submit dereferences it with !!, so
     * it must be supplied.
     */
    @Autowired
    @JvmField
    var treeResponse: TreeListResponse? = null

    /**
     * Sent with every tree request and with the move request.
     */
    @Autowired
    @JvmField
    var isOCI: Boolean = false

    /**
     * Shown as the screen title and compared on submit. A value matching neither the copy title
     * nor the move title makes submit do nothing after its checks.
     */
    @Autowired
    @JvmField
    var pageTitle: String? = null

    /**
     * mPosition and mLevel describe where the next tree reply belongs. -1 means replace the whole
     * list. Otherwise it is the index of the expanded row. For example, expanding row 3 at level 1
     * sets mPosition 3 and mLevel 2, so the children are inserted from index 4. A second expand
     * sent before the first reply arrives overwrites them.
     */
    private var mPosition = 0
    private var mLevel = 0

    /**
     * Null until a row is tapped. The submit button stays disabled until then, which is what the
     * !! uses on submit rely on.
     */
    var chooseTreeListResponse : TreeListResponse ?= null


    override fun setOnClickEvent() {
        binding.view.setOnClickListener { finish() }

        // Pull to refresh reloads the root level and replaces the whole list.
        binding.refresh.setOnRefreshListener {
            getApiDataArticle(-1, 0)
        }

        treeCloneMoveAdapter!!.setOnShow(object : TreeClickListener {
            override fun onAdd(view: View, position: Int, treeListResponse: TreeListResponse) {
            }

            override fun onHidden(view: View, position: Int, treeListResponse: TreeListResponse) {
                setHiddenList(position, treeListResponse)
            }

            override fun onIconClick(view: View, position: Int, treeListResponse: TreeListResponse) {
            }

            override fun onMore(view: View, position: Int, treeListResponse: TreeListResponse) {
            }

            override fun onShow(view: View, position: Int, treeListResponse: TreeListResponse) {
                // Set before the request because getTreeList reads them when the reply arrives.
                mPosition = position
                mLevel = treeListResponse.level + 1
                treeListViewModel.getApiTreeList(this@CloneMoveTreeActivity.bindToLifecycle(),treeListResponse.id,isOCI)
            }

            override fun onShowLeft(position: Int, treeListResponse: TreeListResponse) {

            }

            override fun onShowRight(position: Int, treeListResponse: TreeListResponse) {

            }
        })

        // Marks the tapped row as the target. It also enables submit and repaints the button in
        // the active colour.
        treeCloneMoveAdapter!!.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as TreeListResponse
            chooseTreeListResponse = bean
            treeCloneMoveAdapter!!.setSelectId(bean.id!!)
            treeCloneMoveAdapter!!.notifyDataSetChanged()
            binding.btvSubmit.isEnabled = true
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(ScreenUtil.dp2px(8f).toFloat())
                .setSolidColor(getResColor(R.color.color_7287bf))
                .build()
            binding.btvSubmit.background = drawable
        }

        binding.btvSubmit.setSingleClickListener(object : View.OnClickListener{
            @SingleClick
            override fun onClick(v: View?) {
                // getChildBean only appends, so the scratch list is cleared first.
                childList.clear()
                // Collects every descendant of the moved node that is currently loaded in the
                // adapter. Unexpanded descendants are not in the list and so are not caught here.
                getChildBean(treeResponse!!, treeCloneMoveAdapter!!.data)
                LogUtils.d("选中的--",chooseTreeListResponse,"子集----",childList)
                // Moving or copying a node into its own subtree is refused.
                if (childList.contains(chooseTreeListResponse)){
                    toast("当前无可操作路径")
                    return
                }
                // A target that is already the node's parent would change nothing.
                if (chooseTreeListResponse!!.id == treeResponse!!.parentId){
                    toast("当前仍在此位置，无需操作")
                    return
                }
                if (chooseTreeListResponse!!.id == treeResponse!!.id){
                    toast("不能选择自己作为操作目标")
                    return
                }
                // The nullable equals returns false for a null title, so neither branch runs.
                if (pageTitle.equals("复制模型到")){
                    articleViewModel.postApiCloneArticle(this@CloneMoveTreeActivity.bindToLifecycle(), CloneArticleRequest(treeResponse!!.id, treeResponse!!.hasChildren, chooseTreeListResponse!!.id))
                }else if (pageTitle.equals("移动模型到")){
                    articleViewModel.postApiAddOrUpdateArticle(this@CloneMoveTreeActivity.bindToLifecycle(), ArticleUpdateListRequest().apply {
                        articleId = treeResponse!!.id
                        title = treeResponse!!.title
                        parentId = chooseTreeListResponse!!.id
                        iconType = treeResponse!!.iconType
                        isOCI = this@CloneMoveTreeActivity.isOCI
                    })
                }
            }
        })

    }

    /**
     * Resets the insertion context to a full reload before requesting the root level with a fixed
     * id.
     */
    private fun getApiDataArticle(position: Int, level: Int) {
        mPosition = position
        mLevel = level
        treeListViewModel.getApiTreeList(this.bindToLifecycle(), " ",isOCI)
    }

    /**
     * Shared scratch list for both submit and setHiddenList. Each caller clears it before use.
     */
    val childList: LinkedList<TreeListResponse> = LinkedList()

    /**
     * Depth-first search that rescans the whole list at each level. For example, with A(id 1),
     * B(parent 1) and C(parent B's id), calling it on A appends B and then C. It assumes parent
     * links contain no cycles, otherwise the recursion never ends.
     */
    fun getChildBean(parentBean: TreeListResponse, listBeans: MutableList<TreeListResponse>){
        for (bean in listBeans){
            if (bean.parentId == parentBean.id){
                childList.add(bean);
                getChildBean(bean, listBeans);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")

    private fun getTreeList(beans: List<TreeListResponse>?) {
        treeListResponses = beans
        binding.refresh.finishRefresh()
        loadService!!.showSuccess()
        // Every row in the reply is stamped collapsed and given the level computed when the
        // request was made.
        if (beans != null && beans.isNotEmpty()) {
            for (bean in beans) {
                bean.hasShow = false
                bean.level = mLevel
            }
            if (mPosition == -1) {
                treeCloneMoveAdapter!!.setList(beans)
            } else {
                // Flags the parent row as expanded before its children are inserted directly below
                // it.
                setTreeStats(mPosition)
                treeCloneMoveAdapter!!.addData(mPosition + 1, beans)
            }
            // The full redraw also covers the shifted rows after the insertion.
            treeCloneMoveAdapter!!.notifyDataSetChanged()
            binding.refresh.finishLoadMore()
        } else {
            // An empty full reload shows the empty state. Any empty reply stops further load-more.
            if (mPosition == -1) loadService!!.showCallback(EmptyCallback::class.java)
            binding.refresh.finishLoadMoreWithNoMoreData()
            treeCloneMoveAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Posts the refresh event so the main list can reload, then closes. setApiDataMoveArticle does
     * the same after a move.
     */
    private fun setApiDataCloneArticle() {
        toast("复制成功")
        FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
        finish()
    }

    private fun setApiDataMoveArticle() {
        toast("移动成功")
        FlowBus.with<String>("bus_refresh_maim_list").post(lifecycleScope, "")
        finish()
    }

    /**
     * Collapses a row by removing all of its loaded descendants, not only its direct children, so
     * nested expansions collapse as well.
     */
    fun setHiddenList(position: Int, bean: TreeListResponse) {
        bean.hasShow = false
        val itemCount = treeCloneMoveAdapter!!.itemCount
        childList.clear()
        getChildBean(bean,treeCloneMoveAdapter!!.data)
        for (treeListResponse in childList){
            treeCloneMoveAdapter!!.remove(treeListResponse)
        }
        // Redraws the collapsed row so its expanded state is shown as off.
        treeCloneMoveAdapter!!.notifyItemChanged(position)
    }

    private fun setTreeStats(position: Int) {
        // Throws if the position no longer holds an item.
        val item = treeCloneMoveAdapter!!.getItem(position)!!
        item.hasShow = true
        treeCloneMoveAdapter!!.notifyItemChanged(position)
    }


    override fun initViews() {
        LogUtils.d("----treeResponse-----",treeResponse)
        binding.tvTitle.text = pageTitle

        // Submit starts disabled and grey until a target row is tapped.
        binding.btvSubmit.isEnabled = false
        val drawable = DrawableCreator.Builder()
            .setCornersRadius(ScreenUtil.dp2px(8f).toFloat())
            .setSolidColor(getResColor(R.color.color_7e7e7e))
            .build()
        binding.btvSubmit.background = drawable
        // The content background follows the app theme, and "grey" uses the same colour as
        // "black". Any other theme value keeps the layout's own background.
        when(appThemeModel){
            "white" -> {
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(0f, 0f, ScreenUtil.dp2px(16f).toFloat(), ScreenUtil.dp2px(16f).toFloat())
                    .setSolidColor(getResColor(R.color.c_ffffff))
                    .build()
                binding.blContent.background = drawable
            }
            "black" -> {
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(0f, 0f, ScreenUtil.dp2px(16f).toFloat(), ScreenUtil.dp2px(16f).toFloat())
                    .setSolidColor(getResColor(R.color.color_101218))
                    .build()
                binding.blContent.background = drawable
            }
            "grey" ->{
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(0f, 0f, ScreenUtil.dp2px(16f).toFloat(), ScreenUtil.dp2px(16f).toFloat())
                    .setSolidColor(getResColor(R.color.color_101218))
                    .build()
                binding.blContent.background = drawable
            }
        }

        // An existing adapter is reused rather than replaced.
        if (treeCloneMoveAdapter == null){
            treeCloneMoveAdapter = TreeCloneMoveAdapter()
        }
        // Clears any previous selection so no row starts highlighted.
        treeCloneMoveAdapter!!.setSelectId("")
        val layoutManager = LinearLayoutManager(activity())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvTree.layoutManager = layoutManager
        // The guard stops a second divider from being stacked when initViews runs again.
        if (binding.rvTree.itemDecorationCount == 0){
            binding.rvTree.addItemDecoration(
                FeaturesUtils.bindLinear(
                    activity()!!,
                    true,
                    false,
                    1f,
                    when(appThemeModel){
                        "white" ->{
                            getResColor(R.color.c_efefef)
                        }else ->{
                            getResColor(R.color.color_232323)
                        }
                    }
                ).build()
            )
        }

        binding.rvTree.adapter = treeCloneMoveAdapter
        treeCloneMoveAdapter!!.notifyDataSetChanged()
    }

    override fun initRequest() {

    }

    override fun initConfig() {
        // 状态页面配置
        setupLoadSir(binding.refresh, LoadSirCallback())
    }

    override fun initViewModel() {

        // Observers are registered before the first request so the root reply is not missed.
        articleViewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)
        treeListViewModel = ViewModelProvider(this).get(TreeListViewModel::class.java)

        treeListViewModel.treeListLive.observe(this
        ) { getTreeList(it)  }

        articleViewModel.cloneArticleLive.observe(this
        ) { setApiDataCloneArticle()  }

        articleViewModel.addOrUpdateArticleLive.observe(this
        ) { setApiDataMoveArticle()  }

        // Initial load of the root level, which replaces the list.
        getApiDataArticle(-1, 0)
    }
}
