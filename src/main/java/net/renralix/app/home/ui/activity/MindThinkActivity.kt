/*
 * Shows the article list as a mind-map tree that grows to the right, and lets the user pick where
 * a new entry would be added. initViewModel registers observers for the list and rename results
 * and then requests the list. Each list that arrives is rebuilt into a new TreeModel under a
 * synthetic root node and set on the adapter, and the node-tap listener and both add buttons are
 * wired again. A tapped node becomes the current selection, from which the add buttons derive sort
 * and parentId before opening a title dialog. A rename result broadcasts a refresh message and
 * reloads the list.
 */
package net.renralix.app.home.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyso.treeview.TreeViewEditor
import com.gyso.treeview.layout.RightTreeLayoutManager
import com.gyso.treeview.layout.TreeLayoutManager
import com.gyso.treeview.line.BaseLine
import com.gyso.treeview.line.SmoothLine
import com.gyso.treeview.model.NodeModel
import com.gyso.treeview.model.TreeModel
import helpers.ContextHelper
import net.renralix.app.R
import net.renralix.app.apilibs.viewmodels.ArticleListViewModel
import net.renralix.app.buslibs.message.LinkBusMsgManager
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.basebean.request.article.ArticleUpdateListRequest
import net.renralix.app.commonlibs.basebean.respone.ArticleListResponseBean
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.databinding.ActivityMindThinkBinding
import net.renralix.app.home.ui.adapter.MindThinkAdapter
import com.hjq.toast.ToastUtils

@Route(path = "/App/MindThinkActivity")
@Deprecated("本地的思维导图")
class MindThinkActivity : BaseActivity<ActivityMindThinkBinding>() {

    /**
     * Created once in initView; setData dereferences it with !!, so initView has to run before the
     * first list arrives.
     */
    private var adapter: MindThinkAdapter? = null
    private var editor: TreeViewEditor? = null
    private var articleListViewModel: ArticleListViewModel? = null
    /**
     * Current selection read by both add buttons: reset to the synthetic root bean on every
     * rebuild, then replaced by the value of each tapped node.
     */
    private var articleListResponseBean: ArticleListResponseBean? = null
    /**
     * Last tapped node, set by the adapter's item listener.
     */
    private var targetNode: NodeModel<ArticleListResponseBean>? = null


    public override fun initViewModel() {
        articleListViewModel = ViewModelProvider(this)[ArticleListViewModel::class.java]
        articleListViewModel!!.articleListLive.observe(
            this
        ) { list: MutableList<ArticleListResponseBean> ->
            setArticleList(
                list
            )
        }

        articleListViewModel!!.articleUpdateNameLive.observe(this) { name: String ->
            setUpdateArticleList(
                name
            )
        }
        // Requested only after both observers are registered, so the response has an observer to
        // reach.
        refreshArticleList()
    }


    override fun initData() {
    }


    override fun initParams() {
    }


    override fun initView() {
        if (adapter == null) {
            adapter = MindThinkAdapter()
        }
        // The editor panel starts hidden.
        binding!!.clEditor.visibility = View.GONE
        val treeLayoutManager = getTreeLayoutManager()

        binding!!.gtvMind.setAdapter(adapter)
        binding!!.gtvMind.setTreeLayoutManager(treeLayoutManager)

    }


    override fun initListener() {
        binding!!.imgBack.setOnClickListener { finish() }
    }

    /***
     * 获取数据的布局结构样式
     */
    private fun getTreeLayoutManager(): TreeLayoutManager {
        // The connector style comes from the line getter, which builds a new SmoothLine on each
        // access.
        val date: BaseLine = line
        return RightTreeLayoutManager(this, 50, 20, date)
    }

    private fun setAddTree(request: ArticleUpdateListRequest, dialogTitle: String) {
        val mContext = ContextHelper.getActivity(this)
        val dialogCallback: EditPopupCallback = object : EditPopupCallback {
            override fun submit(submitText: String?) {
                // submitText!! throws if the dialog reports null. An empty title shows a prompt
                // and leaves the request untouched; any other text becomes the request's title.
                if (submitText!!.isEmpty()) {
                    ToastUtils.show("请输入标题")
                } else {
                    request.title = submitText
                }
            }
        }

        // The dialog opens with empty text, and its callback writes into the request object the
        // caller built.
        EditPopupDialog(mContext, dialogCallback, dialogTitle, "", true).show()
    }

    /***
     * 设置本地ArticleList
     */
    private fun setArticleList(articleListResponseBeans: MutableList<ArticleListResponseBean>) {
        setData(articleListResponseBeans)
        editor = binding!!.gtvMind.editor
    }

    private fun setChildTree(
        bean: ArticleListResponseBean,
        model: TreeModel<ArticleListResponseBean>,
        root: NodeModel<ArticleListResponseBean>,
        articleListResponseBeans: MutableList<ArticleListResponseBean>
    ) {

        // Depth-first: every item whose parentId equals bean.id is copied into a new node under
        // root, then its own children are attached the same way. Example: A(id "1"), B(id "2",
        // parent "1") and C(id "3", parent "2") give A→B→C. The whole list is scanned once per
        // node.
        for (item in articleListResponseBeans) {
            if (bean.id == item.parentId) {
                // The copy keeps title, id, parentId and sort, and sets the last argument to 99,
                // like the root bean.
                val beanItem = ArticleListResponseBean(
                    item.title,
                    item.id,
                    item.parentId,
                    item.sort,
                    99
                )
                val implRoot2 = NodeModel(beanItem)
                model.addNode(root, implRoot2)
                setChildTree(item, model, implRoot2, articleListResponseBeans)
            }
        }
    }

    private fun setData(articleListResponseBeans: MutableList<ArticleListResponseBean>) {
        // The synthetic root has a null id and parentId and a sort of -1.
        val bean = ArticleListResponseBean("我的模型树", null, null, -1, 99)
        val implRoot = NodeModel(bean)
        val model = TreeModel(implRoot)
        model.addNode(implRoot)
        // Adds go under the root until a node is tapped.
        articleListResponseBean = bean
        val beanItem = ArticleListResponseBean()
        for (item in articleListResponseBeans) {
            val beanItemOne = ArticleListResponseBean(
                item.title,
                item.id,
                item.parentId,
                item.sort,
                99
            )
            val implRoot2 = NodeModel(beanItemOne)
            // Only items without a parent hang off the root; their descendants come from
            // setChildTree, and items whose parentId matches no id never appear.
            if (item.parentId == null) {
                model.addNode(implRoot, implRoot2)
                setChildTree(item, model, implRoot2, articleListResponseBeans)
            }
        }
        // Each load replaces the adapter's previous model.
        adapter!!.setTreeModel(model)
        setEditor(editor, adapter)
    }


    private fun setEditor(editor: TreeViewEditor?, adapter: MindThinkAdapter?) {
        // A tap only records the node and its value; nothing is added until an add button is used.
        adapter?.setOnItemListener(object : MindThinkAdapter.OnItemClickListener {
            override fun onItemClick(item: View?, node: NodeModel<ArticleListResponseBean>?) {
                targetNode = node
                articleListResponseBean = node?.value
            }
        })
        binding!!.ibSameAdd.setOnClickListener {
            LogUtils.d("点击了同级别增加---", articleListResponseBean)
            val request = ArticleUpdateListRequest()
            // Sibling add: a selection with a null or empty parentId (the root or a top-level
            // item) gives sort 0 and no parentId. Otherwise the selection's sort and parentId are
            // copied, so a sibling of an item with sort 2 under parent "5" also gets sort 2 and
            // parent "5".
            if (TextUtils.isEmpty(articleListResponseBean!!.parentId)) {
                request.sort = 0
            } else {
                request.sort = articleListResponseBean!!.sort
                request.parentId = articleListResponseBean!!.parentId
            }
            setAddTree(request, "新增目录")
        }
        binding!!.ibChildAdd.setOnClickListener {
            LogUtils.d("点击了增加子集---", articleListResponseBean)
            val request = ArticleUpdateListRequest()
            // Child add: sort is the selection's sort plus one and parentId is its id. With the
            // root selected, that gives -1 + 1 = 0 and a null parentId.
            request.sort = articleListResponseBean!!.sort!! + 1
            request.parentId = articleListResponseBean!!.id
            setAddTree(request, "新增子目录")
        }


    }

    private val line: BaseLine
        private get() {
            // The color comes from a resource, and the width is 0.8dp converted to pixels.
            val color: Int = ContextHelper.getColor(this, R.color.color_1380ff)
            return SmoothLine(color, ScreenUtil.dp2px(0.8f))
        }


    /***
     * 刷新列表数据
     */
    private fun refreshArticleList() {
        // The result arrives through articleListLive and rebuilds the tree in setArticleList.
        articleListViewModel!!.getArticleList(bindToLifecycle<Any>())
    }

    /***
     * 重命名文件
     */
    private fun setUpdateArticleList(name: String) {
        // Other screens are told to refresh through the bus message, then the list here is
        // reloaded.
        LinkBusMsgManager.getInstance().sendEmptyMessage("message_main_refresh")
        refreshArticleList()
    }
}
