/*
 * Binds each node row of a tree list: the title, a status icon chosen from the node's task state
 * and mark, an expand or collapse arrow for nodes with children, and a left indent that grows with
 * node level. Clicks on the arrow, add button, more button and icon go to the TreeClickListener
 * registered through setOnShow, together with the node's position in the adapter data at the
 * moment of the click. Tapping the title builds a local file URL for an editing web page and
 * routes to a web view activity, or shows a tip dialog on older Android versions.
 */
package net.renralix.app.home.ui.adapter.home

import android.os.Build
import android.os.Environment
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

import net.renralix.app.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.base.interfaces.TreeClickListener
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.databinding.AdapterHomeOciBinding
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.GlideUtil
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog

/**
 * Apart from the listener, it keeps no per-row state; everything shown comes from the
 * TreeListResponse item passed to convert.
 */
class OciListAdapter(): BaseBindingAdapter<AdapterHomeOciBinding, TreeListResponse>(), MMKVAction {
    /**
     * Null until setOnShow is called; every click handler dereferences it with !!, so a click
     * before registration throws NullPointerException.
     */
    private var treeClickListener: TreeClickListener? = null

    override fun convert(holder: VBViewHolder<AdapterHomeOciBinding>, item: TreeListResponse) {
        val vb = holder.vb
        // Fallback icon, used only when no mark case below loads its own drawable and sets iconRes
        // to 0.
        var iconRes = R.drawable.ic_oci_default_uncheck
        vb.tvListName.text = item.title
        item.let {
            it.exts?.let { ext ->
                if (ext.taskState == 2) {
                    iconRes = R.drawable.ic_oci_default_checked
                    // Each known mark loads its own drawable directly and zeroes iconRes so the
                    // fallback load is skipped; an unlisted or null mark leaves iconRes as the
                    // default checked icon.
                    when (it.exts?.taskStateMark) {
                        "#E13737" -> {
                            GlideUtil.loadImageLocal(
                                context,
                                R.drawable.ic_oci_e13737_checked,
                                vb.imgListIcon
                            )
                            iconRes = 0
                        }
                        "#FFB800" -> {
                            GlideUtil.loadImageLocal(
                                context,
                                R.drawable.ic_oci_ffb800_checked,
                                vb.imgListIcon
                            )
                            iconRes = 0
                        }
                        "#14ED6B", "#2FFF82" -> {
                            GlideUtil.loadImageLocal(
                                context,
                                R.drawable.ic_oci_2fff82_checked,
                                vb.imgListIcon
                            )
                            iconRes = 0
                        }
                        "#5ACBFF" -> {
                            GlideUtil.loadImageLocal(
                                context,
                                R.drawable.ic_oci_5acbff_checked,
                                vb.imgListIcon
                            )
                            iconRes = 0
                        }
                    }
                } else {
                    // Same marks as above but with uncheck drawables; an unlisted mark keeps the
                    // default uncheck icon.
                    when (it.exts?.taskStateMark) {
                        "#E13737" -> {
                            GlideUtil.loadImageLocal(
                                context,
                                R.drawable.ic_oci_e13737_uncheck,
                                vb.imgListIcon
                            )
                            iconRes = 0
                        }
                        "#FFB800" -> {
                            GlideUtil.loadImageLocal(
                                context,
                                R.drawable.ic_oci_ffb800_uncheck,
                                vb.imgListIcon
                            )
                            iconRes = 0
                        }
                        "#14ED6B", "#2FFF82" -> {
                            GlideUtil.loadImageLocal(
                                context,
                                R.drawable.ic_oci_2fff82_uncheck,
                                vb.imgListIcon
                            )
                            iconRes = 0
                        }
                        "#5ACBFF" -> {
                            GlideUtil.loadImageLocal(
                                context,
                                R.drawable.ic_oci_5acbff_uncheck,
                                vb.imgListIcon
                            )
                            iconRes = 0
                        }
                    }
                }
            }.run {
                // run is chained without a safe call, so it runs even when exts is null, loading
                // the default uncheck icon; with taskState 2 and an unlisted mark it loads
                // ic_oci_default_checked.
                if (iconRes != 0) {
                    GlideUtil.loadImageLocal(context, iconRes, vb.imgListIcon)
                }
            }
        }

        // hasChildren must be non-null or !! throws; INVISIBLE rather than GONE keeps the arrow's
        // space, so titles at one level line up whether or not they have children.
        if (item.hasChildren!!) {
            vb.imgListExpand.visibility = View.VISIBLE
            // hasShow marks an expanded node, which shows the collapse arrow; otherwise the expand
            // arrow; a theme value other than the three listed loads no arrow image.
            when (appThemeModel) {
                "white" -> {
                    GlideUtil.loadImageLocal(
                        context,
                        if (item.hasShow) R.drawable.ic_collapse_light else R.drawable.ic_expand_light,
                        vb.imgListExpand
                    )
                }
                "grey", "black" -> {
                    GlideUtil.loadImageLocal(
                        context,
                        if (item.hasShow) R.drawable.ic_collapse_dark else R.drawable.ic_expand_dark,
                        vb.imgListExpand
                    )
                }
            }
        } else {
            vb.imgListExpand.visibility = View.INVISIBLE
        }
        // Indent per level is (18 + 10 × density) truncated to an int; at density 2.0 that is 38,
        // so level 3 gives 114 px of left padding and level 0 gives none.
        val leftMagin =
            (18F + 10 * context.resources.displayMetrics.density).toInt() * (item.level)
        vb.root.setPadding(leftMagin, 0, 0, 0)

        //展开折叠按钮
        vb.imgListExpand.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // hasChildren and hasShow are read when the click happens, and the position is
                // looked up then as well, not when the row was bound.
                if (item.hasChildren!!) {
                    if (item.hasShow) {
                        //折叠
                        treeClickListener!!.onHidden(view!!, getItemPosition(item), item)
                    } else {
                        //展开
                        treeClickListener!!.onShow(view!!, getItemPosition(item), item)
                    }
                }
            }
        })
        //添加子节点按钮
        vb.imgListRight.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // The add button works on any node, with or without children.
                treeClickListener!!.onAdd(view!!, getItemPosition(item), item)
            }
        })
        //更多按钮
        vb.imgMore.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                treeClickListener!!.onMore(view!!, getItemPosition(item), item)
            }
        })
        //跳转到web页面进行编辑
        vb.tvListName.setOnClickListener {
            // Anything other than "white" or "grey", including "black", falls to the dark theme
            // segment.
            val theme = when (appThemeModel) {
                "white" ->
                    "light/ffffff"

                "grey" -> {
                    "gray/1c1c1c"
                }

                else -> "dark/000000"
            }
            // Appended after the theme segment, so this query string ends up inside the hash route
            // rather than before it.
            val launcher = "?platform=android&version=${
                AppUtil.getVerName(
                    context
                )
            }"
            val path =
                "${
                    context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath
                }/renralix"
            val webUrl =
                "file://$path/index.html#/editable/${BaseUtils.toURLEncoded(token)}/${item.id}/${theme}${launcher}"
            // Below API 29 the editor is not opened; a single-button tip dialog is shown instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Passes the node's id, title, child flag and current position so the web view
                // activity can refer back to this row.
                ARouter.getInstance()
                    .build("/App/WebViewJsActivity")
                    .withString("webUrl", webUrl)
                    .withString("webTitle", item.title)
                    .withString("treeId", item.id)
                    .withBoolean("hasChildren", item.hasChildren!!)
                    .withInt("treeResponsePosition", getItemPosition(item))
                    .navigation()
            } else {
                CommonTipsSingleDialog(
                    context,
                    "提示",
                    "您当前使用的是Android低版本，此功能暂时无法适配",
                    object : CommonDialogCallback {
                        override fun submit() {

                        }
                    }).show()

            }
        }
        //icon点击事件
        vb.imgListIcon.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // The icon click reports the same view, position and item as the other buttons.
                treeClickListener!!.onIconClick(view!!, getItemPosition(item), item)
            }
        })
    }

    /**
     * Scans all of data and keeps the last match, so with duplicate ids the later item wins;
     * returns -1 when data is empty or nothing matches.
     */
    fun getItemParentPosition(id: String?): Int {
        var position = -1
        for (it in data) {
            if (id == it.id) {
                position = getItemPosition(it)
            }
        }
        return position
    }


    /**
     * Registers the listener for every row click, not only expanding; passing null clears it,
     * after which clicks throw.
     */
    fun setOnShow(treeClickListener: TreeClickListener?) {
        this.treeClickListener = treeClickListener
    }
}
