/*
 * Binds each recycle-bin tree node to one row, showing its title, indenting it by its depth, and
 * drawing a selection background, a type icon, an expand/collapse or leaf marker and a choose
 * checkmark. Every visual depends on the appThemeModel string, which is read on each bind; "white"
 * gets light artwork and "black" and "grey" share dark artwork. Clicks never change the item here:
 * they report the item and its current position to the RecycleBinListener stored by
 * setOnRecycleBinItemListener. Row visuals therefore change only when the listener's changes lead
 * to the row being bound again.
 */
package net.renralix.app.minemodule.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ToastAction
import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.basebean.respone.recycleBin.RecycleBinResponse
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.GlideUtil
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.minemodule.R
import net.renralix.app.minemodule.databinding.AdapterRecycleBinBinding
import net.renralix.app.minemodule.interfaces.RecycleBinListener

class RecycleBinAdapter : BaseBindingAdapter<AdapterRecycleBinBinding, RecycleBinResponse>(), MMKVAction, ToastAction {

    /**
     * Nullable, but every click handler dereferences it with !!, so a tap on any row before
     * setOnRecycleBinItemListener is called, or after it is passed null, throws.
     */
    private var recycleBinListener: RecycleBinListener? = null

    override fun convert(holder: VBViewHolder<AdapterRecycleBinBinding>, item: RecycleBinResponse) {
        val treeListViewHolder: VBViewHolder<AdapterRecycleBinBinding> = holder
        val baseResponse: RecycleBinResponse = item
        val adapterRecycleBinBinding: AdapterRecycleBinBinding = treeListViewHolder.vb

        adapterRecycleBinBinding.tvRecycleBinName.text = baseResponse.title
        // Indent per tree level in pixels, density * 10 + 18; e.g. density 3.0 gives 48 px, so a
        // level-2 node gets 96 px of start padding. level must be non-null or the !! below throws,
        // and top, right and bottom padding are reset to 0 on every bind.
        val paddingStart = (context.resources.displayMetrics.density * 10 + 18).toInt()
        adapterRecycleBinBinding.root.setPadding(baseResponse.level!! * paddingStart, 0, 0, 0)
        // Corner radius of the selection background, 8 dp converted to pixels.
        val radius = ScreenUtil.dp2px(8f)
        //设置选中背景
        when (appThemeModel) {
            "white" -> {
                // The white theme uses the light fill. Any theme value outside the three cases
                // sets no background, so a recycled row keeps whatever background it had from its
                // previous item.
                val backSelected: Drawable = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(ApiErrorHelper.getResColor(R.color.c_e3e4ec))
                    .build()
                adapterRecycleBinBinding.viewSelect.background = backSelected
            }

            "black" -> {
                // Black and grey use the same dark fill colour.
                val backSelected: Drawable = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(ApiErrorHelper.getResColor(R.color.c_2e2f37))
                    .build()
                adapterRecycleBinBinding.viewSelect.background = backSelected
            }

            "grey" -> {
                val backSelected: Drawable = DialogHelper.roundedBuilder(radius)
                    .setSolidColor(ApiErrorHelper.getResColor(R.color.c_2e2f37))
                    .build()
                adapterRecycleBinBinding.viewSelect.background = backSelected
            }
        }

        //显示选中背景
        adapterRecycleBinBinding.viewSelect.visibility = if (baseResponse.isSelect == true) View.VISIBLE else View.GONE

        // Picks the type icon by iconType: 0, 99, 20 and 2 have light and dark variants, and 1
        // uses one marked icon for every theme. A null or unlisted iconType falls back to the tree
        // icon. For example, iconType 20 under "grey" gives branch_dark, and iconType 5 under
        // "white" gives tree_light. The map is rebuilt on each bind.
        val iconRes: Int =
            mapOf(
                0 to when (appThemeModel) {
                    "white" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_fruit_light
                    "black" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_fruit_dark
                    "grey" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_fruit_dark
                    else -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_fruit_dark
                },
                1 to net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_fruit_marked,
                99 to when (appThemeModel) {
                    "white" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_tree_light
                    "black" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_tree_dark
                    "grey" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_tree_dark
                    else -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_tree_dark
                },
                20 to when (appThemeModel) {
                    "white" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_branch_light
                    "black" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_branch_dark
                    "grey" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_branch_dark
                    else -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_branch_dark
                },
                2 to when (appThemeModel) {
                    "white" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_forest_light
                    "black" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_forest_dark
                    "grey" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_forest_dark
                    else -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_forest_dark
                }
            )[baseResponse.iconType] ?: when (appThemeModel) {
                "white" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_tree_light
                "black" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_tree_dark
                "grey" -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_tree_dark
                else -> net.renralix.app.commonlibs.R.drawable.ic_adapter_tree_tree_dark
            }


        //根据主题切换不同切图
        GlideUtil.loadImageLocal(context, iconRes, adapterRecycleBinBinding.imgRecycleListIcon)

        //设置是否展开项
        if (baseResponse.children == null || baseResponse.children!!.isEmpty()) {
            // A node with null or empty children is a leaf and shows the point marker. When it has
            // children, the icon reflects isExpand: the collapse icon while expanded, the expand
            // icon otherwise. isExpand must be non-null in that case because of the !!.
            when (appThemeModel) {
                "white" -> GlideUtil.loadImageLocal(
                    context,
                    net.renralix.app.commonlibs.R.drawable.ic_tree_list_point_light,
                    adapterRecycleBinBinding.imgRecycleBinExpand
                )

                "black" -> GlideUtil.loadImageLocal(
                    context,
                    net.renralix.app.commonlibs.R.drawable.ic_tree_list_point_night,
                    adapterRecycleBinBinding.imgRecycleBinExpand
                )

                "grey" -> GlideUtil.loadImageLocal(
                    context,
                    net.renralix.app.commonlibs.R.drawable.ic_tree_list_point_night,
                    adapterRecycleBinBinding.imgRecycleBinExpand
                )

                else -> GlideUtil.loadImageLocal(
                    context,
                    net.renralix.app.commonlibs.R.drawable.ic_tree_list_point_night,
                    adapterRecycleBinBinding.imgRecycleBinExpand
                )
            }
        } else {
            //有数据展开按钮
            when (appThemeModel) {
                "white" -> GlideUtil.loadImageLocal(
                    context,
                    if (baseResponse.isExpand!!) net.renralix.app.commonlibs.R.drawable.ic_collapse_light else net.renralix.app.commonlibs.R.drawable.ic_expand_light,
                    adapterRecycleBinBinding.imgRecycleBinExpand
                )

                "black" -> GlideUtil.loadImageLocal(
                    context,
                    if (baseResponse.isExpand!!) net.renralix.app.commonlibs.R.drawable.ic_collapse_dark else net.renralix.app.commonlibs.R.drawable.ic_expand_dark,
                    adapterRecycleBinBinding.imgRecycleBinExpand
                )

                "grey" -> GlideUtil.loadImageLocal(
                    context,
                    if (baseResponse.isExpand!!) net.renralix.app.commonlibs.R.drawable.ic_collapse_dark else net.renralix.app.commonlibs.R.drawable.ic_expand_dark,
                    adapterRecycleBinBinding.imgRecycleBinExpand
                )

                else -> GlideUtil.loadImageLocal(
                    context,
                    if (baseResponse.isExpand!!) net.renralix.app.commonlibs.R.drawable.ic_collapse_dark else net.renralix.app.commonlibs.R.drawable.ic_expand_dark,
                    adapterRecycleBinBinding.imgRecycleBinExpand
                )
            }
        }


        // Tapping the expand icon does nothing for leaves. For a parent it asks the listener to
        // collapse when isExpand is true, otherwise to expand.
        adapterRecycleBinBinding.imgRecycleBinExpand.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                if (baseResponse.children != null && !baseResponse.children!!.isEmpty()) { //有子集才展开
                    if (baseResponse.isExpand!!) { //展开的那就收起来
                        // The position is looked up from the item when the tap happens rather than
                        // captured at bind time, so rows inserted or removed above since binding
                        // do not skew it. This adapter never flips isExpand itself, so the icon
                        // changes only when the row is bound again.
                        recycleBinListener!!.inCollapse(getItemPosition(baseResponse), baseResponse)
                    } else {
                        recycleBinListener!!.inExpand(getItemPosition(baseResponse), baseResponse)
                    }
                }
            }
        })

        //设置是否选中
        when (appThemeModel) {
            "white" -> {
                // A null isSelect counts as unselected because of the == true comparison. As with
                // the background, a theme value outside these cases loads no checkmark and leaves
                // the recycled image in place.
                if (baseResponse.isSelect == true) {
                    GlideUtil.loadImageLocal(
                        context,
                        net.renralix.app.commonlibs.R.drawable.ic_recycle_choose_selected_light,
                        adapterRecycleBinBinding.imgChoose
                    )
                } else {
                    GlideUtil.loadImageLocal(
                        context,
                        net.renralix.app.commonlibs.R.drawable.ic_recycle_choose_unselected_light,
                        adapterRecycleBinBinding.imgChoose
                    )
                }
            }

            "black" -> {
                // Black and grey load the same dark checkmark pair.
                if (baseResponse.isSelect == true) {
                    GlideUtil.loadImageLocal(
                        context,
                        net.renralix.app.commonlibs.R.drawable.ic_recycle_choose_selected_dark,
                        adapterRecycleBinBinding.imgChoose
                    )
                } else {
                    GlideUtil.loadImageLocal(
                        context,
                        net.renralix.app.commonlibs.R.drawable.ic_recycle_choose_unselected_dark,
                        adapterRecycleBinBinding.imgChoose
                    )
                }
            }

            "grey" -> {
                if (baseResponse.isSelect == true) {
                    GlideUtil.loadImageLocal(
                        context,
                        net.renralix.app.commonlibs.R.drawable.ic_recycle_choose_selected_dark,
                        adapterRecycleBinBinding.imgChoose
                    )
                } else {
                    GlideUtil.loadImageLocal(
                        context,
                        net.renralix.app.commonlibs.R.drawable.ic_recycle_choose_unselected_dark,
                        adapterRecycleBinBinding.imgChoose
                    )
                }
            }
        }
        // A tap anywhere on the row reports a selection toggle request through inSelect with the
        // current position and the item. isSelect is not changed here, so the checkmark and
        // background follow only after a rebind. Both click listeners are replaced on every bind
        // so that a recycled row reports its current item.
        adapterRecycleBinBinding.root.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                recycleBinListener!!.inSelect(getItemPosition(baseResponse), baseResponse)
            }
        })
    }

    /**
     * Replaces the single listener used by all rows, including rows already bound, because the
     * handlers read the field when a tap happens.
     */
    fun setOnRecycleBinItemListener(recycleBinListener: RecycleBinListener?) {
        this.recycleBinListener = recycleBinListener
    }

}
