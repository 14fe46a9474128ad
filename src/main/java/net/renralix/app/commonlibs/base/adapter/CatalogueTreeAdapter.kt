/*
 * Binds catalogue tree nodes into list rows: each row is indented by its level, gets
 * theme-dependent icons from the appThemeModel value, and forwards taps to a
 * CatalogueClickListener. The expand/collapse, add and more buttons pass the view, the item's
 * current position and the item to that listener. A tap on the row itself opens a local HTML
 * editor page through ARouter, or shows a notice dialog below API level 29. The listener must be
 * set with setOnShow before any button is tapped, because every handler dereferences it with !!.
 */
package net.renralix.app.commonlibs.base.adapter

import android.os.Build
import android.os.Environment
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.dialog.CommonDialogCallback
import net.renralix.app.commonlibs.base.interfaces.CatalogueClickListener
import net.renralix.app.commonlibs.basebean.respone.article.ChildrenResponse
import net.renralix.app.commonlibs.databinding.AdapterLayoutTreelistBinding
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.AppUtil
import net.renralix.app.commonlibs.utils.BaseUtils
import net.renralix.app.commonlibs.utils.GlideUtil
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog

class CatalogueTreeAdapter() : BaseBindingAdapter<AdapterLayoutTreelistBinding, ChildrenResponse>(),
    MMKVAction {

    /**
     * Stays null until setOnShow is called, and all three button handlers dereference it with !!.
     */
    private var catalogueClickListener: CatalogueClickListener? = null

    override fun convert(
        holder: VBViewHolder<AdapterLayoutTreelistBinding>,
        item: ChildrenResponse
    ) {
        val vb = holder.vb
        item.apply {
            // Computes the per-level indent in pixels, truncated to an Int. For example, at
            // density 3.0 this gives 3.0 * 10 + 18 = 48 px, so a node at level 2 gets 96 px of
            // left padding. The level must not be null.
            val adp = (context.resources.displayMetrics.density * 10 + 18.0F).toInt()
            vb.root.setPadding(item.level!! * adp, 0, 0, 0)
            vb.tvListName.text = item.info!!.title
            // In these theme switches only "white" picks the light drawable. "grey", "black", null
            // and any other value all pick the dark one.
            val fruit = when (appThemeModel) {
                "grey" -> R.drawable.ic_adapter_tree_fruit_dark
                "black" -> R.drawable.ic_adapter_tree_fruit_dark
                "white" -> R.drawable.ic_adapter_tree_fruit_light
                else -> R.drawable.ic_adapter_tree_fruit_dark
            }
            // The marked fruit icon is the same for every theme.
            val fruitOralAids =
                R.drawable.ic_adapter_tree_fruit_marked
            val book = when (appThemeModel) {
                "grey" -> R.drawable.ic_adapter_tree_tree_dark
                "black" -> R.drawable.ic_adapter_tree_tree_dark
                "white" -> R.drawable.ic_adapter_tree_tree_light
                else -> R.drawable.ic_adapter_tree_tree_dark
            }
            val branch = when (appThemeModel) {
                "grey" -> R.drawable.ic_adapter_tree_branch_dark
                "black" -> R.drawable.ic_adapter_tree_branch_dark
                "white" -> R.drawable.ic_adapter_tree_branch_light
                else -> R.drawable.ic_adapter_tree_branch_dark
            }
            val forest = when (appThemeModel) {
                "grey" -> R.drawable.ic_adapter_tree_forest_dark
                "black" -> R.drawable.ic_adapter_tree_forest_dark
                "white" -> R.drawable.ic_adapter_tree_forest_light
                else -> R.drawable.ic_adapter_tree_forest_dark
            }
            // 图标类型 -> 图标资源
            val icon = mapOf(
                0 to fruit,
                1 to fruitOralAids,
                99 to book,
                20 to branch,
                2 to forest
            )
            // An iconType that is missing from the map, or null, falls back to the tree drawable,
            // which is the same as the icon for type 99.
            val iconImg = icon[item.info!!.iconType] ?: when (appThemeModel) {
                "grey" -> R.drawable.ic_adapter_tree_tree_dark
                "black" -> R.drawable.ic_adapter_tree_tree_dark
                "white" -> R.drawable.ic_adapter_tree_tree_light
                else -> R.drawable.ic_adapter_tree_tree_dark
            }
            GlideUtil.loadImageLocal(context, iconImg, vb.imgListIcon)
            // 展开图标
            if (item.info!!.hasChildren!!) {
                // This switch has no else branch, so only grey, black, null and white load an
                // expand or collapse image. The image reflects the current expand flag, so an
                // expanded node shows the collapse icon.
                when (appThemeModel) {
                    "grey", "black", null -> GlideUtil.loadImageLocal(
                        context,
                        if (item.expand == true) R.drawable.ic_collapse_dark else R.drawable.ic_expand_dark,
                        vb.imgListExpand
                    )

                    "white" -> GlideUtil.loadImageLocal(
                        context,
                        if (item.expand == true) R.drawable.ic_collapse_light else R.drawable.ic_expand_light,
                        vb.imgListExpand
                    )
                }
            } else {
                // Leaf nodes show a point marker instead of an expand toggle.
                when (appThemeModel) {
                    "grey", "black", null -> GlideUtil.loadImageLocal(
                        context,
                        R.drawable.ic_tree_list_point_night,
                        vb.imgListExpand
                    )

                    "white" -> GlideUtil.loadImageLocal(
                        context,
                        R.drawable.ic_tree_list_point_light,
                        vb.imgListExpand
                    )
                }
            }
            // The position is looked up with getItemPosition when the tap happens, not when the
            // row is bound. This keeps it current after the list has gained or lost rows since
            // binding.
            vb.imgListExpand.setSingleClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(v: View?) {
                    if (item.info!!.hasChildren!!) {
                        // For a node with children, an expanded node asks the listener to hide its
                        // children and any other node asks it to show them. The expand flag must
                        // not be null here. Leaf nodes ignore the tap.
                        if (item.expand!!) {
                            catalogueClickListener!!.onHidden(
                                v!!,
                                this@CatalogueTreeAdapter.getItemPosition(item),
                                item
                            )
                            return
                        }
                        catalogueClickListener!!.onShow(
                            v!!,
                            this@CatalogueTreeAdapter.getItemPosition(item),
                            item
                        )
                    }
                }
            })
            vb.imgListRight.setSingleClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(v: View?) {
                    catalogueClickListener!!.onAdd(
                        v!!,
                        this@CatalogueTreeAdapter.getItemPosition(item),
                        item
                    )
                }
            })
            vb.imgMore.setSingleClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(v: View?) {
                    catalogueClickListener!!.onMore(
                        v!!,
                        this@CatalogueTreeAdapter.getItemPosition(item),
                        item
                    )
                }
            })
            // Unlike the three buttons, the row uses a plain click listener rather than
            // setSingleClickListener.
            vb.root.setOnClickListener {
                openEditablePage(this@CatalogueTreeAdapter, item, it)
            }
        }
    }

    /**
     * Despite its name, this sets the listener for all four callbacks (onShow, onHidden, onAdd and
     * onMore). Passing null clears it.
     */
    fun setOnShow(
        action: CatalogueClickListener?
    ) {
        this.catalogueClickListener = action
    }

    companion object {
        private fun openEditablePage(
            adapter: CatalogueTreeAdapter,
            item: ChildrenResponse,
            view: View
        ) {
            // Builds the theme segment of the page URL, as a mode followed by a colour. Only
            // "white" yields the light value.
            val theme = when (adapter.appThemeModel) {
                "grey" -> "dark/101218"
                "black" -> "dark/101218"
                "white" -> "light/ffffff"
                else -> "dark/101218"
            }
            val version = "?platform=android&version=${AppUtil.getVerName(adapter.context)}"
            val dir = adapter.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val path = "${dir?.absolutePath}/renralix"
            // The token is URL-encoded because it is placed as a path segment of the fragment.
            val token = BaseUtils.toURLEncoded(adapter.token)
            val urlPath =
                "file://$path/index.html#/editable/$token/${item.info!!.id}/$theme$version"
            // Below API level 29 the method shows a single-button notice whose submit does
            // nothing, then returns without navigating.
            if (Build.VERSION.SDK_INT < 29) {
                //TODO android Q版本之前的适配
                val commonTipsSingleDialog = CommonTipsSingleDialog(
                    adapter.context,
                    "提示",
                    "您当前使用的是Android低版本，此功能暂时无法适配",
                    object : CommonDialogCallback {
                        override fun submit() {
                        }
                    })
                commonTipsSingleDialog.show()
                return
            }
            // The WebView route receives the built URL, the node's title and id, and its
            // hasChildren flag. hasChildren must not be null at this point.
            ARouter.getInstance().build("/App/WebViewJsActivity")
                .withString("webUrl", urlPath)
                .withString("webTitle", item.info!!.title)
                .withString("treeId", item.info!!.id)
                .withBoolean("hasChildren", item.info!!.hasChildren!!)
                .navigation()
        }
    }
}
