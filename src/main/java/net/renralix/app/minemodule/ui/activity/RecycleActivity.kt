/*
 * Shows the recycle-bin list of articles in a RecyclerView and lets the user restore or
 * permanently delete one item, or delete every listed item at once. initViewModel subscribes to
 * three LiveData streams of ArticleListViewModel and then requests the list. Each restore or
 * delete response requests the list again, so the screen reloads after every change made on the
 * server. The last list received is kept in `list`, and the delete-all confirmation reads it to
 * collect ids. setOnClickEvent dereferences the adapter with !!, so initView must already have
 * created it.
 */
package net.renralix.app.minemodule.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.LinkedList
import net.renralix.app.apilibs.viewmodels.ArticleListViewModel
import net.renralix.app.buslibs.message.LinkBusMsgManager
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyNoDataCallback
import net.renralix.app.commonlibs.base.actions.loadsir.LoadSirCallback
import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.commonlibs.basebean.local.Node
import net.renralix.app.commonlibs.basebean.local.RecyclerDividerBean
import net.renralix.app.commonlibs.basebean.respone.RecycleBinResponse
import net.renralix.app.commonlibs.configs.DividerConstants
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.views.RecyclerDividerUtils
import net.renralix.app.minemodule.R
import net.renralix.app.minemodule.databinding.ActivityRecycleBinding
import net.renralix.app.minemodule.interfaces.RecycleMorePopupCallBack
import net.renralix.app.minemodule.ui.adapter.RecycleTreeAdapter
import net.renralix.app.minemodule.ui.dialog.RecycleDeleteDialog
import net.renralix.app.minemodule.ui.dialog.RecycleDeleteEmptyDialog
import net.renralix.app.minemodule.ui.dialog.RecycleMoreDialog
import utils.ActivityUtils
import utils.ThemeUtils
import utils.ToastUtils

@Route(path = "/Mine/RecycleActivity")
class RecycleActivity : BaseActivity<ActivityRecycleBinding>() {

    /**
     * Assigned in initViewModel and read with !! by refreshArticleList, the dialog callbacks and
     * the nested click listener, so all of them need initViewModel to have run first.
     */
    var articleListViewModel:ArticleListViewModel?=null

    private var recycleTreeAdapter: RecycleTreeAdapter? = null

    private val mLinkedList = LinkedList<Node>()

    /**
     * Holds whatever unArticleListLive delivered last, including null or an empty list.
     */
    var list: List<RecycleBinResponse>? = null

    override fun initViewModel() {
        articleListViewModel=ViewModelProvider(this)[ArticleListViewModel::class.java]
        // Observing with this activity as owner means results only reach the handlers while the
        // activity is active, and the observers are removed when it is destroyed.
        articleListViewModel!!.unArticleListLive.observe(this) {
            setArticleList(it)
        }
        articleListViewModel!!.articleRecoverLive.observe(this) {
            setRecover(it)
        }
        articleListViewModel!!.deleteUnativeLive.observe(this) {
            setDelete()
        }
        //刷新列表
        refreshArticleList()
    }

    override fun initView() {
        // The adapter is created only once, so a repeated initView reuses the same adapter and
        // keeps its rows.
        if (recycleTreeAdapter == null)
            recycleTreeAdapter = RecycleTreeAdapter()
        val manager = LinearLayoutManager(ActivityUtils.getActivity(this))
        manager.orientation = RecyclerView.VERTICAL
        binding.rvRecycleTree.layoutManager = manager
        // The guard stops a second divider from being stacked if initView runs again, since each
        // added decoration draws its own line.
        if (binding.rvRecycleTree.itemDecorationCount == 0)
            binding.rvRecycleTree.addItemDecoration(
                recyclerDivider.let {
                    RecyclerDividerUtils.getInstance().setDivider(
                        ActivityUtils.getActivity(this),
                        it
                    )
                }
            )
        binding.rvRecycleTree.adapter = recycleTreeAdapter
    }

    /**
     * A new bean is built on each read, so the colour matches the night-mode state at the moment
     * initView asks for it.
     */
    private val recyclerDivider: RecyclerDividerBean
        get() {
            val recyclerDividerBean = RecyclerDividerBean()
            recyclerDividerBean.dividerColor =
                    if (ThemeUtils.isNightMode()) R.color.color_232323
                    else R.color.color_efefef
            recyclerDividerBean.dividerWidth = 1f
            recyclerDividerBean.dividerOrientation = DividerConstants.DIV_VERTICAL
            recyclerDividerBean.dividerStyle = DividerConstants.DIV_STYLE_BETWEEN
            recyclerDividerBean.dividerLeft = 24f
            return recyclerDividerBean
        }

    override fun setOnClickEvent() {
        // The ids 0 and 1 pick the back and delete-all branches in RecycleClickListener.onClick.
        binding.imgBack.setOnClickListener(RecycleClickListener(this, 0))
        binding.imgDelete.setOnClickListener(RecycleClickListener(this, 1))
        recycleTreeAdapter!!.setOnItemMoreClickListener(object :
            RecycleTreeAdapter.OnItemMoreClickListener {
            override fun onItemMoreClick(v: View?, recycleBinResponse: RecycleBinResponse?) {
                val activity = ActivityUtils.getActivity(this@RecycleActivity)
                RecycleMoreDialog(activity, object : RecycleMorePopupCallBack {
                    override fun inDelete() {
                        val deleteActivity = ActivityUtils.getActivity(this@RecycleActivity)
                        // The item's title, set inside quotes, forms the confirmation text;
                        // recycleBinResponse must be non-null here.
                        val title =
                            "是否彻底删除\"" + recycleBinResponse!!.title + "\"？"
                        val deleteDialog =
                            RecycleDeleteDialog(
                                deleteActivity,
                                object : CommonDialogCallback {
                                    override fun submit() {
                                        // The id goes into a one-element list because
                                        // postDeleteUnative takes a list, the same call the
                                        // delete-all path makes with every id.
                                        val stringList: MutableList<String>
                                        stringList = ArrayList()
                                        stringList.add(recycleBinResponse.id!!)
                                        // The response arrives through deleteUnativeLive, whose
                                        // observer calls setDelete to reload the list.
                                        articleListViewModel!!.postDeleteUnative(bindToLifecycle(),stringList)
                                    }
                                },
                                title
                            )
                        deleteDialog.show()
                    }

                    override fun inRecover() {
                        val ids: MutableList<String> = ArrayList()
                        ids.add(recycleBinResponse!!.id!!)
                        // The response arrives through articleRecoverLive and goes to setRecover,
                        // which shows a toast and reloads.
                        articleListViewModel!!.postArticleRecover(bindToLifecycle(),ids)
                    }

                    override fun inCancel() {}
                }).show()
            }
        })
    }

    override fun initData() {

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setArticleList(recycleBinResponses: List<RecycleBinResponse>?) {
        //清除空页面
        list = recycleBinResponses
        // showSuccess first clears any earlier loading or empty state; for null or an empty list
        // the empty-data callback then replaces it and the method returns before touching the
        // adapter.
        loadService.showSuccess()
        if (null == recycleBinResponses || recycleBinResponses.isEmpty()) {
            loadService.showCallback(EmptyNoDataCallback::class.java)
            return
        }
        LogUtils.d("-----------", recycleBinResponses.size)
        recycleTreeAdapter!!.setList(recycleBinResponses)
        // The full redraw is why the NotifyDataSetChanged lint warning is suppressed.
        recycleTreeAdapter!!.notifyDataSetChanged()
    }

    /**
     * Holds the activity so that its static handlers can act on it; an id other than 0 or 1 makes
     * a click do nothing.
     */
    class RecycleClickListener(
        private val activity: RecycleActivity,
        private val id: Int
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            when (id) {
                0 -> onBackClick(activity, v)
                1 -> onDeleteClick(activity, v)
            }
        }

        companion object {
            fun onBackClick(activity: RecycleActivity, view: View?) {
                activity.finish()
            }

            fun onDeleteClick(activity: RecycleActivity, view: View?) {
                val activity1 = ActivityUtils.getActivity(activity)
                val recycleDeleteEmptyDialog =
                    RecycleDeleteEmptyDialog(activity1, object : CommonDialogCallback {
                        override fun submit() {
                            val nodeList: MutableList<String> = ArrayList()
                            // The list is read when the user confirms, not when the dialog opens.
                            // With three entries, all three ids are sent in one request in list
                            // order; with null or an empty list only a toast is shown.
                            val list=activity.list
                            if (list != null &&
                                list.isNotEmpty()
                            ) {
                                // Each entry must carry a non-null id, or the !! throws before any
                                // request is sent.
                                for (node in list) nodeList.add(node.id!!)
                                activity.articleListViewModel!!.postDeleteUnative(activity.bindToLifecycle(),nodeList)
                            } else ToastUtils.showToast(activity, "当前无可删除文件")
                        }
                    })
                recycleDeleteEmptyDialog.show()
            }
        }
    }

    override fun initLoadSir() {
        // The RecyclerView is the view that LoadSir swaps, which is what showSuccess and
        // showCallback in setArticleList act on.
        registerLoadSir(binding.rvRecycleTree, LoadSirCallback())
    }

    //删除后刷新回收站列表
    private fun setDelete() {
        refreshArticleList()
        // A bus message is sent after the reload request so that other screens listening on this
        // key can refresh too.
        LinkBusMsgManager.getInstance().sendEmptyMessage("message_fast_refresh")
    }

    private fun setRecover(s: String) {
        ToastUtils.showToast(this, "已恢复成功")
        refreshArticleList()
        // After a restore, a different bus key is used than after a delete.
        LinkBusMsgManager.getInstance().sendEmptyMessage("message_main_refresh")
    }

    //拉取回收站列表
    private fun refreshArticleList() {
        //清空所有节点全拉飞
        mLinkedList.clear()
        // The response arrives on unArticleListLive and goes to setArticleList.
        articleListViewModel!!.getUnArticleList(bindToLifecycle())
    }
}
