/*
 * Shows two article lists, favorites and recent documents, and lets the user share, rename or
 * unfavorite an entry from a per-item more popup. onCreateView wires things in order:
 * ArticleViewModel observers first, then the RecyclerViews and adapters, then the first fetch of
 * both lists, then item listeners and bus subscriptions. Each fetch or action goes through the
 * ViewModel, and its LiveData result comes back to one of the setApiData methods, which update the
 * adapters and empty views. Rename and removal results rely on fields set when the popup opened
 * (realFlag, realPosition, newTitle, removePosition), since the LiveData callbacks carry no item
 * context.
 */
package net.renralix.app.fastmodule.ui.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.apilibs.viewmodels.ArticleViewModel
import net.renralix.app.commonlibs.base.actions.dialog.EditPopupCallback
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyNoDataCallback
import net.renralix.app.commonlibs.base.interfaces.dialog.MorePopupCallback
import net.renralix.app.commonlibs.base.interfaces.dialog.SharePopupCallback
import net.renralix.app.commonlibs.base.ui.BaseFragment
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog
import net.renralix.app.commonlibs.basebean.local.RecyclerDividerBean
import net.renralix.app.commonlibs.basebean.request.article.AddFavoriteRequest
import net.renralix.app.commonlibs.basebean.request.article.ArticleRenameRequest
import net.renralix.app.commonlibs.basebean.respone.FavoriteListResponseBean
import net.renralix.app.commonlibs.basebean.respone.LatestArticleListResponseBean
import net.renralix.app.commonlibs.configs.Constants
import net.renralix.app.commonlibs.configs.DividerConstants
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.FlowBus
import net.renralix.app.commonlibs.utils.LogUtils
import net.renralix.app.commonlibs.utils.views.RecyclerDividerUtils
import net.renralix.app.commonlibs.utils.views.dialog.FavoriteMorePopupDialog
import net.renralix.app.commonlibs.utils.views.dialog.LatestMorePopupDialog
import net.renralix.app.commonlibs.utils.views.dialog.SharePopupDialog
import net.renralix.app.fastmodule.R
import net.renralix.app.fastmodule.databinding.FragmentFastBinding
import net.renralix.app.fastmodule.ui.adapter.FastTreeAdapter
import net.renralix.app.fastmodule.ui.adapter.LatestArticleAdapter
import net.renralix.app.mob.utils.ShareUtils

/**
 * 收藏列表与最近文档列表的界面
 */

class FastFragment : BaseFragment() {

    /**
     * Values stored in realFlag to tell which list a rename came from; realFlag starts at 0, which
     * matches neither, so a rename result arriving then only posts the main list refresh.
     */
    private val LIST_LATEST: Int = 2
    private val LIST_FAVORITE: Int = 1
    lateinit var binding: FragmentFastBinding
    private var latestArticleAdapter: LatestArticleAdapter? = null
    /**
     * This adapter and latestArticleAdapter are fragment fields, so initView reuses them when the
     * view is recreated and creates them only when null.
     */
    private var mAdapter: FastTreeAdapter? = null
    private lateinit var articleViewModel: ArticleViewModel
    /**
     * Adapter index of the favorite whose popup was opened last; setApiDataFavoriteRemove deletes
     * this row when the unfavorite call returns.
     */
    private var removePosition: Int = 0
    /**
     * realFlag, realPosition and newTitle are written when a rename dialog opens or is submitted
     * and read by setApiDataRenameArticle; a second rename started before the first result returns
     * overwrites them.
     */
    private var realFlag = 0
    private var newTitle: String? = null
    private var realPosition = 0

    /**
     * Subscribes to two bus keys; the String payload is ignored and each key just refetches its
     * own list.
     */
    private fun getEventBus() {
        FlowBus.with<String>("bus_fast_refresh")
            .register(this) { event -> refreshFavoriteList() }

        FlowBus.with<String>("bus_fast_refresh_latest")
            .register(this) { event -> refreshLatestArticleList() }
    }

    /**
     * Builds the divider style for both lists: colour from appThemeModel ("white" picks c_efefef,
     * any other value color_232323), width 1, drawn between items and inset from the left by
     * mLeft, which is 24 for favorites and 62 for recent.
     */
    private fun getRecyclerDivider(mLeft: Float): RecyclerDividerBean {
        val bean = RecyclerDividerBean()
        bean.dividerColor = when (appThemeModel) {
            "white" -> R.color.c_efefef
            else -> R.color.color_232323
        }
        bean.dividerWidth = 1f
        bean.dividerOrientation = DividerConstants.DIV_VERTICAL
        bean.dividerStyle = DividerConstants.DIV_STYLE_BETWEEN
        bean.dividerLeft = mLeft
        return bean
    }

    private fun initView() {
        binding.imgSearch.setOnClickListener {
            ARouter.getInstance().build("/App/SearchActivity")
                .navigation()
        }

        if (mAdapter == null) {
            mAdapter = FastTreeAdapter()
        }
        binding.rvFavorite.layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }

        //添加分割线
        if (binding.rvFavorite.itemDecorationCount == 0) {
            // Added only when the list has no decoration yet, so calling initView again on the
            // same binding does not stack dividers.
            binding.rvFavorite.addItemDecoration(
                RecyclerDividerUtils.getInstance()!!.setDivider(
                    context,
                    getRecyclerDivider(24f)
                )
            )
        }
        binding.rvFavorite.adapter = mAdapter

        if (latestArticleAdapter == null) {
            latestArticleAdapter = LatestArticleAdapter()
        }
        binding.rvRecent.layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        //添加分割线
        if (binding.rvRecent.itemDecorationCount == 0) {
            binding.rvRecent.addItemDecoration(
                RecyclerDividerUtils.getInstance()!!.setDivider(
                    context,
                    getRecyclerDivider(62f)
                )
            )
        }
        binding.rvRecent.adapter = latestArticleAdapter
    }

    private fun initViewModel() {
        // Scoped to this fragment, while the observers below are bound to viewLifecycleOwner, so
        // they are dropped with the view and registered again on the next onCreateView.
        articleViewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)

        articleViewModel.favoriteListLive.observe(viewLifecycleOwner, Observer {
            setApiDataFavoriteList(it)
        })

        articleViewModel.latestArticleLive.observe(viewLifecycleOwner, Observer {
            setApiDataLatestArticleList(it)
        })

        // The rename result is dereferenced with !!, so a null value from articleRenameLive throws
        // here.
        articleViewModel.articleRenameLive.observe(viewLifecycleOwner, Observer {
            setApiDataRenameArticle(it!!)
        })

        // The emitted value is ignored; any emission is treated as a successful removal of the row
        // at removePosition.
        articleViewModel.removeFavoriteLive.observe(viewLifecycleOwner, Observer {
            setApiDataFavoriteRemove()
        })

    }


    /**
     * 刷新收藏列表
     */
    private fun refreshFavoriteList() {
        binding.rvFavorite.smoothCloseMenu()
        // The result arrives through favoriteListLive into setApiDataFavoriteList.
        articleViewModel.getApiFavoriteList(bindToLifecycle())
    }

    /**
     * 刷新最近文档列表
     */
    private fun refreshLatestArticleList() {
        binding.rvRecent.smoothCloseMenu()
        articleViewModel.getLatestArticleList(bindToLifecycle())
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setApiDataFavoriteList(list: List<FavoriteListResponseBean>?) {
        // A null or empty result hides the list and shows bclFavoriteGone, returning before
        // setList, so the adapter keeps its previous items behind the hidden list.
        if (list == null || list.isEmpty()) {
            binding.rvFavorite.visibility = View.GONE
            binding.bclFavoriteGone.visibility = View.VISIBLE
            return
        } else {
            LogUtils.d(list.size)
            binding.rvFavorite.visibility = View.VISIBLE
            binding.bclFavoriteGone.visibility = View.GONE
        }
        LogUtils.d("nodeData===============", list)
        //更新List信息
        mAdapter!!.setList(list)
        mAdapter!!.notifyDataSetChanged()

    }



    private fun setApiDataFavoriteRemove() {
        // Removes the row first, then picks visibility from what remains; for example a list
        // holding one favorite at index 0 becomes empty, so the list is hidden and the placeholder
        // shown.
        mAdapter!!.removeAt(removePosition)
        if (mAdapter != null && mAdapter!!.data.size != 0) {
            binding.rvFavorite.visibility = View.VISIBLE
            binding.bclFavoriteGone.visibility = View.GONE
        } else {
            binding.rvFavorite.visibility = View.GONE
            binding.bclFavoriteGone.visibility = View.VISIBLE
        }
    }

    private fun setApiDataLatestArticleList(beans: List<LatestArticleListResponseBean>?) {
        // The load state is reset to success first, then switched to EmptyNoDataCallback for a
        // null or empty list; in that case setList is skipped and the old items stay in the
        // adapter.
        loadService!!.showSuccess()
        if (beans == null || beans.isEmpty()) {
            loadService!!.showCallback(EmptyNoDataCallback::class.java)
            return
        } else {
            LogUtils.d(beans.size)
        }
        latestArticleAdapter!!.setList(beans)
    }

    /**
     * Toasts the outcome, and on success writes newTitle into the item at realPosition of the list
     * named by realFlag, redraws that row, refetches the other list and posts
     * bus_refresh_maim_list. Example: renaming recent item 3 to "abc" leaves realFlag 2 and
     * realPosition 3, so recent row 3 shows "abc" and favorites reload.
     */
    private fun setApiDataRenameArticle(aBoolean: Boolean) {
        toast(if (aBoolean) "重命名成功" else "重命名失败")
        if (!aBoolean) return

        if (realFlag == LIST_LATEST) {
            val bean =
                latestArticleAdapter!!.getItem(realPosition) as LatestArticleListResponseBean
            bean.title = newTitle
            latestArticleAdapter!!.notifyItemChanged(realPosition)
            refreshFavoriteList()
        } else if (realFlag == LIST_FAVORITE) {
            val bean = mAdapter!!.getItem(realPosition) as FavoriteListResponseBean
            bean.title = newTitle
            mAdapter!!.notifyItemChanged(realPosition)
            refreshLatestArticleList()
        }

        FlowBus.with<String>("bus_refresh_maim_list")
            .post(lifecycleScope, "")

    }


    /**
     * Must run after initView, since both adapters are dereferenced with !!; each more button
     * opens the popup for its own list, and the bean it passes is asserted non-null.
     */
    private fun setClickEvent() {
        mAdapter!!.setOnItemMoreListener(object : FastTreeAdapter.OnItemMoreListener {
            override fun onMoreClick(item: View?, bean: FavoriteListResponseBean?, position: Int) {
                setFavoriteMorePopup(bean!!)
            }
        })
        latestArticleAdapter!!.setOnItemMoreListener(object : LatestArticleAdapter.OnItemMoreListener {
            override fun onMoreClick(item: View?, bean: LatestArticleListResponseBean?, position: Int) {
                setLatestMorePopup(bean!!)
            }
        })
    }


    /**
     * 设置最新列表的更多弹窗
     */
    private fun setLatestMorePopup(bean: LatestArticleListResponseBean) {
        // Only inShare and inRename act in this popup; the recent bean supplies id and title, both
        // asserted non-null.
        LatestMorePopupDialog(requireContext(), object : MorePopupCallback {
            override fun inShare() {
                setSharePopup(bean.id!!, bean.title!!)
            }

            // The position is looked up from the bean when Rename is chosen, not when the popup
            // opened.
            override fun inRename() {
                setLatestRenamePopup(
                    bean.id!!, bean.title!!, LIST_LATEST,
                    latestArticleAdapter!!.getItemPosition(bean)
                )
            }

            override fun inDelete() {
            }

            override fun inCancel() {
            }

            override fun toImportantFruit() {
            }

            override fun cancelImportantFruit() {
            }

            override fun inToFast() {
            }

        }).show()
    }

    /**
     * 设置收藏列表的更多弹窗
     */
    private fun setFavoriteMorePopup(bean: FavoriteListResponseBean) {
        // Recorded as soon as the popup opens, before any choice, so it is in place when the
        // removal result arrives.
        removePosition = mAdapter!!.getItemPosition(bean)

        // Besides share and rename, this popup's inToFast removes the favorite; favorite beans
        // supply articleId where recent beans use id.
        FavoriteMorePopupDialog(requireContext(), object : MorePopupCallback {
            override fun inShare() {
                setSharePopup(bean.articleId!!, bean.title!!)
            }

            override fun inRename() {
                setLatestRenamePopup(
                    bean.articleId!!, bean.title!!, LIST_FAVORITE,
                    mAdapter!!.getItemPosition(bean)
                )
            }

            override fun inDelete() {
            }

            override fun inCancel() {
            }

            override fun toImportantFruit() {
            }

            override fun cancelImportantFruit() {
            }

            override fun inToFast() {

                // Only articleId is filled in; the outcome comes back through removeFavoriteLive.
                val request = AddFavoriteRequest()
                request.articleId = bean.articleId
                articleViewModel.postApiRemoveFavorite(bindToLifecycle(), request)
            }

        }).show()

    }

    /**
     * 设置重命名弹窗
     */
    private fun setLatestRenamePopup(
        articleId: String, title: String, flag: Int,
        itemPosition: Int
    ) {
        // Recorded before the dialog shows so setApiDataRenameArticle knows which list and row to
        // update.
        realFlag = flag
        realPosition = itemPosition
        EditPopupDialog(
            requireContext(), object : EditPopupCallback {
                override fun submit(s: String?) {
                    // An empty or null title only toasts and sends nothing; newTitle is set just
                    // before the request so it holds the submitted text when the result arrives.
                    if (s == null || s.isEmpty()) {
                        toast("请输入标题")
                    } else {
                        val request = ArticleRenameRequest(articleId, s)
                        newTitle = s
                        articleViewModel.postApiArticleRename(bindToLifecycle(), request)
                    }
                }

            }, "重命名文档", title, true
        ).show()

    }

    /**
     * 设置分享弹窗
     */
    private fun setSharePopup(id: String, title: String) {
        // Link built as BASE_H5_URL + "editor/" + URL-encoded token + "/" + id, so id "42" ends in
        // "editor/<encoded token>/42"; all three share options use this url.
        val url =
            Constants.BASE_H5_URL + "editor/" + BaseUtils.toURLEncoded(token) + "/" + id
        // The logo bitmap is read once here and reused as the thumbnail by both doShareWechatLinks
        // calls; a null drawable throws before the dialog opens.
        val resB = getResBitmapDrawable(R.drawable.ic_share_logo)
        val bitmap = resB!!.bitmap
        SharePopupDialog(requireContext(), object : SharePopupCallback {
            override fun inShareWechat() {
                // Shares only if the app package is installed, otherwise toasts; inShareMoment
                // repeats this check and differs only in passing false instead of true as the
                // first argument.
                val available = AppUtil.isAvailable(requireContext(), "com.tencent.mm")
                if (available) {
                    ShareUtils.doShareWechatLinks(true, "模型树", title, url, bitmap)
                } else {
                    toast("您尚未安装微信,请安装后再试")
                }
            }

            override fun inShareMoment() {
                val b2 = AppUtil.isAvailable(requireContext(), "com.tencent.mm")
                if (b2) {
                    ShareUtils.doShareWechatLinks(false, "模型树", title, url, bitmap)
                } else {
                    toast("您尚未安装微信,请安装后再试")
                }

            }

            override fun inShareLink() {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // Copies the plain url to the clipboard under the label "Label".
                val clip = ClipData.newPlainText("Label", url)
                clipboard.setPrimaryClip(clip)
                toast("复制成功")
            }

            override fun inShareCancel() {
            }
        }).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFastBinding.inflate(inflater, container, false)

        // Observers are registered before any fetch, so each result of the refresh calls below has
        // a receiver.
        initViewModel()
        // Runs before the first recent-list fetch, because setApiDataLatestArticleList
        // dereferences loadService with !!.
        initRecyclerLoadService(binding.rvRecent)
        initView()
        refreshFavoriteList()
        refreshLatestArticleList()
        // Placed after initView, which creates the adapters this dereferences.
        setClickEvent()
        // Bus subscriptions come last; each registration passes this fragment as its owner.
        getEventBus()
        return binding.root
    }
}
