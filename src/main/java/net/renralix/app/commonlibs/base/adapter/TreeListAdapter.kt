/*
 * Binds tree-node rows for a RecyclerView list. Each row gets a title, an icon picked from the
 * node's iconType, its marked flag and the app theme, an expand or leaf indicator, and a left
 * indent that grows with depth. Taps on the row's controls are passed to a TreeClickListener
 * registered through setOnShow, along with the node's current adapter position. A tap on the title
 * builds a local file URL with the token, node id, theme and app version. It then opens a web
 * activity through ARouter, or shows a notice on Android versions below Q.
 */
package net.renralix.app.commonlibs.base.adapter

import android.os.Build
import android.os.Environment
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.interfaces.TreeClickListener
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.GlideUtil
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog
import net.renralix.app.commonlibs.databinding.AdapterLayoutTreelistBinding

/**
 * The row layout is AdapterLayoutTreelistBinding, and the item type is TreeListResponse.
 * appThemeModel and token are read unqualified, so they must be reachable from the supertypes.
 */
class TreeListAdapter :
    BaseBindingAdapter<AdapterLayoutTreelistBinding, TreeListResponse>(),MMKVAction {
    //点击事件
    private var treeClickListener: TreeClickListener? = null

    /**
     * Runs for every bind, including recycled rows. Listeners are replaced on each bind, so each
     * closure captures the item that is bound at that moment.
     */
    override fun convert(holder: VBViewHolder<AdapterLayoutTreelistBinding>, item: TreeListResponse) {
        // 获取当前布局的viewBinding实例
        (holder.vb as AdapterLayoutTreelistBinding).apply {
            //树列表标题
            tvListName.text = item.title

            //树的默认类型
            when (item.iconType) {
                // A marked node always shows the marked icon whatever the theme. Otherwise "white"
                // gives the light variant, while "black" and "grey" both give the dark one. No
                // other theme value sets an image here.
                0 -> {
                    if (item.iconDetail?.marked == true) {//是否被标注了
                        imgListIcon.setImageResource(R.drawable.ic_adapter_tree_fruit_marked)
                    } else {
                        when (appThemeModel) {
                            "white" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_fruit_light)
                            }
                            "black" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_fruit_dark)
                            }
                            "grey" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_fruit_dark)
                            }
                        }
                    }
                }
                // Type 1 uses exactly the same fruit drawables as type 0.
                1 -> {
                    if (item.iconDetail?.marked == true) {//是否被标注了
                        imgListIcon.setImageResource(R.drawable.ic_adapter_tree_fruit_marked)
                    } else {
                        when (appThemeModel) {
                            "white" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_fruit_light)
                            }
                            "black" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_fruit_dark)
                            }
                            "grey" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_fruit_dark)
                            }
                        }
                    }
                }
                // Type 2 uses the forest drawables under the same marked and theme rule.
                2 -> {
                    if (item.iconDetail?.marked == true) {//是否被标注了
                        imgListIcon.setImageResource(R.drawable.ic_adapter_tree_forest_marked)
                    } else {
                        when (appThemeModel) {
                            "white" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_forest_light)
                            }
                            "black" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_forest_dark)
                            }
                            "grey" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_forest_dark)
                            }
                        }
                    }
                }
                //分支
                20 -> {
                    // Type 20 uses the branch drawables.
                    if (item.iconDetail?.marked == true) {//是否被标注了
                        imgListIcon.setImageResource(R.drawable.ic_adapter_tree_branch_marked)
                    } else {
                        when (appThemeModel) {
                            "white" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_branch_light)
                            }
                            "black" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_branch_dark)
                            }
                            "grey" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_branch_dark)
                        }
                    }
                }
            }
                //树
                99 -> {
                    // Type 99 and the else branch below resolve to the same tree drawables, so
                    // unknown types look like type 99.
                    if (item.iconDetail?.marked == true) {//是否被标注了
                        imgListIcon.setImageResource(R.drawable.ic_adapter_tree_tree_marked)
                    } else {
                        when (appThemeModel) {
                            "white" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_tree_light)
                            }
                            "black" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_tree_dark)
                            }
                            "grey" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_tree_dark)
                            }
                        }
                    }
                }
                //其他类型按树显示
                else -> {
                    if (item.iconDetail?.marked == true) {//是否被标注了
                        imgListIcon.setImageResource(R.drawable.ic_adapter_tree_tree_marked)
                    } else {
                        when (appThemeModel) {
                            "white" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_tree_light)
                            }
                            "black" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_tree_dark)
                            }
                            "grey" -> {
                                imgListIcon.setImageResource(R.drawable.ic_adapter_tree_tree_dark)
                            }
                        }
                    }
                }
            }
            //有子节点时显示展开/收起图标
            if (item.hasChildren!!) {
                // item.hasChildren must be non-null because `!!` throws otherwise. hasShow picks
                // the icon: true shows collapse and false shows expand.
                when (appThemeModel) {
                    "white" -> {
                        GlideUtil.loadImageLocal(
                            context,
                            if (item.hasShow) R.drawable.ic_collapse_light else R.drawable.ic_expand_light,
                            imgListExpand
                        )
                    }
                    "black" -> {
                        GlideUtil.loadImageLocal(
                            context,
                            if (item.hasShow) R.drawable.ic_collapse_dark else R.drawable.ic_expand_dark,
                            imgListExpand
                        )
                    }
                    "grey" -> {
                        GlideUtil.loadImageLocal(
                            context,
                            if (item.hasShow) R.drawable.ic_collapse_dark else R.drawable.ic_expand_dark,
                            imgListExpand
                        )
                    }
                }
            } else {//无展开按钮时
                // A node without children shows a point marker instead of a toggle. "black" and
                // "grey" share the night drawable.
                when (appThemeModel) {
                    "white" -> {
                        GlideUtil.loadImageLocal(
                            context,
                            R.drawable.ic_tree_list_point_light,
                            imgListExpand
                        )
                    }
                    "black" -> {
                        GlideUtil.loadImageLocal(
                            context,
                            R.drawable.ic_tree_list_point_night,
                            imgListExpand
                        )
                    }
                    "grey" -> {
                        GlideUtil.loadImageLocal(
                            context,
                            R.drawable.ic_tree_list_point_night,
                            imgListExpand
                        )
                    }
                }
            }

            //按层级设置缩进
            val margin = (10 * context.resources.displayMetrics.density + 18f).toInt()
            // The step is 10 dp converted to pixels plus a flat 18 px, truncated to an int. For
            // example, with density 3.0 the step is 30 + 18 = 48 px, so a level-2 node gets 96 px
            // of left padding. Level 0 gets none.
            root.setPadding(margin * item.level, 0, 0, 0)
            // setOnShow must have set a non-null listener before any tap, because each handler
            // dereferences it with `!!`.
            imgListExpand.setSingleClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(view: View?) {
                    // A tap on a leaf's point marker does nothing. For a parent, hasShow decides
                    // whether the listener is told to hide or to show children.
                    if (item.hasChildren!!)
                        if (item.hasShow) {
                            // getItemPosition is evaluated at tap time, so it reflects the current
                            // list order rather than the position at bind time.
                            treeClickListener!!.onHidden(view!!, getItemPosition(item), item)
                        } else {
                            treeClickListener!!.onShow(view!!, getItemPosition(item), item)
                        }
                }
            })
            // The right-hand button asks the listener to add a child under this node.
            imgListRight.setSingleClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(view: View?) {
                    //树列表添加下一级
                    treeClickListener!!.onAdd(view!!, getItemPosition(item), item)
                }
            })

            //对树列表每一行的点击出现弹窗
            imgMore.setSingleClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(view: View?) {
                    // The more button hands the row to the listener, which decides what popup to
                    // show.
                    treeClickListener!!.onMore(view!!, getItemPosition(item), item)
                }
            })

            // Unlike the other controls, the title uses a plain click listener, not
            // setSingleClickListener.
            tvListName.setOnClickListener {
                onTreeItemClick(adapter = this@TreeListAdapter, response = item, view = it)
            }
        }
    }

    /**
     * 根据响应的 parentID 返回对应的父节点位置
     */
    fun getItemParentPosition(id: String?): Int {
        // Stays -1 when no item's id equals the given id.
        var position = -1
        // The loop scans the whole list without stopping early, so if ids repeat, the last match
        // wins. A null id matches items whose id is also null.
        data.forEach {
            if (id == it.id) {
                position = getItemPosition(it)
            }
        }
        // Each match also costs a getItemPosition call, so the lookup grows with list size.
        return position
    }

    /**
     * Replaces any earlier listener. Passing null clears it, and later taps would then throw at
     * the `!!` dereferences.
     */
    fun setOnShow(treeClickListener: TreeClickListener?) {
        this.treeClickListener = treeClickListener
    }

    companion object {
        /**
         * Kept in the companion, so it reaches adapter state only through the adapter argument.
         */
        private fun onTreeItemClick(
            adapter: TreeListAdapter,
            response: TreeListResponse,
            view: View,
        ) {
            // 获取应用当前的主题，并据此选择WebView的主题路径
            val theme = adapter.appThemeModel
            // The path segment is "light/ffffff" for "white" and "gray/1c1c1c" for "grey". Every
            // other value, "black" included, falls back to "dark/000000".
            val webtheme =
                if (theme == "white") {
                    "light/ffffff"
                } else if (theme == "grey") {
                    "gray/1c1c1c"
                } else {
                    "dark/000000"
                }
            // 获取应用版本号
            val verName = AppUtil.getVerName(adapter.context)
            // This query is appended after the hash path, so it ends up inside the URL fragment
            // rather than the real query string.
            val verStr = "?platform=android&version=$verName"

            // 获取文档文件的外部存储路径
            val filesDir = adapter.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            // getExternalFilesDir can return null. The template would then yield a path beginning
            // with the text "null".
            val rootPath = "${filesDir?.absolutePath}/renralix"

            // 构造加载网页的URL
            val tokenResult = BaseUtils.toURLEncoded(adapter.token)

            val webUrl =
                "file://$rootPath/index.html#/editable/${tokenResult}/${response.id}/${webtheme}${verStr}"
            // Q is API 29. On anything older, only the notice dialog appears and the URL is never
            // used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val dialog = CommonTipsSingleDialog(
                    context = adapter.context,
                    titleStr = "提示",
                    contentStr = "您当前使用的是Android低版本，此功能暂时无法适配",
                    commonDialogCallback = object: CommonDialogCallback{

                        // Confirming the dialog only dismisses it, with no follow-up action.
                        override fun submit() {
                        }
                    }
                )
                dialog.show()
            }else {
                // Passes the URL, the title, the node id, hasChildren (which must be non-null) and
                // the node's current adapter position as extras to the route
                // "/App/WebViewJsActivity".
                ARouter.getInstance().build("/App/WebViewJsActivity").withString(
                    "webUrl", webUrl
                ).withString("webTitle", response.title)
                    .withString("treeId", response.id)
                    .withBoolean(
                        "hasChildren",
                        response.hasChildren!!
                    )
                    .withInt(
                        "treeResponsePosition",
                        adapter.getItemPosition(response)
                    )
                    .navigation()
            }
        }
    }

}
