/*
 * Binds tree nodes (TreeListResponse) into indented list rows, each with a title, a selection
 * marker, a type icon and an expand/collapse control. convert runs for each bound row and reads
 * two pieces of adapter state: the selected id and the listener stored by setOnShow. Tapping the
 * expand control does not change the data; it passes the node and its current position to the
 * listener, which decides how children are shown or hidden. The listener should be set before rows
 * can be tapped, and rows must be rebound after the selected id changes.
 */
package net.renralix.app.commonlibs.base.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.interfaces.TreeClickListener
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse
import net.renralix.app.commonlibs.databinding.AdapterLayoutCloneMoveBinding
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.GlideUtil

/**
 * appThemeModel comes from MMKVAction; every theme branch below compares it against literal
 * strings.
 */
class TreeCloneMoveAdapter() : BaseBindingAdapter<AdapterLayoutCloneMoveBinding, TreeListResponse>(),MMKVAction{
    private var treeClickListener: TreeClickListener?=null
    /**
     * Compared with each item's id in convert to decide which row shows the selection marker.
     */
    private var selectId : String = ""
    override fun convert(holder: VBViewHolder<AdapterLayoutCloneMoveBinding>, item: TreeListResponse) {
        with(holder.vb){
            // Nodes whose parentId is null or empty (TextUtils.isEmpty covers both) are drawn
            // bold, all others normal.
            tvListName.setTypeface(if (TextUtils.isEmpty(item.parentId)) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
                Typeface.NORMAL))
            tvListName.text = item.title
            viewSelect.visibility = if (selectId == item.id) View.VISIBLE else View.GONE
            // Alpha is set in both branches because a recycled view keeps whatever alpha an
            // earlier bind left on it.
            if(appThemeModel == "white"){
                viewSelect.alpha = 0.5f
            }else{
                viewSelect.alpha = 1.0f
            }
            if (item.isOCI == true){
                // OCI items choose their icon from taskState and taskStateMark: state 2 uses the
                // checked set, any other or null state uses the uncheck set, and an unlisted or
                // null mark falls back to the default drawable; two marks share one drawable.
                when(item.exts?.taskState){
                    2 ->{
                        when(item.exts?.taskStateMark){
                            "#E13737" -> GlideUtil.loadImageLocal(context,R.drawable.ic_oci_e13737_checked,imgListIcon)
                            "#FFB800" -> GlideUtil.loadImageLocal(context,R.drawable.ic_oci_ffb800_checked,imgListIcon)
                            "#14ED6B","#2FFF82" -> GlideUtil.loadImageLocal(context,R.drawable.ic_oci_2fff82_checked,imgListIcon)
                            "#5ACBFF" -> GlideUtil.loadImageLocal(context,R.drawable.ic_oci_5acbff_checked,imgListIcon)
                            else -> GlideUtil.loadImageLocal(context,R.drawable.ic_oci_default_checked,imgListIcon)
                        }
                    }
                    else ->{
                        when(item.exts?.taskStateMark){
                            "#E13737" -> GlideUtil.loadImageLocal(context,R.drawable.ic_oci_e13737_uncheck,imgListIcon)
                            "#FFB800" -> GlideUtil.loadImageLocal(context,R.drawable.ic_oci_ffb800_uncheck,imgListIcon)
                            "#14ED6B","#2FFF82" -> GlideUtil.loadImageLocal(context,R.drawable.ic_oci_2fff82_uncheck,imgListIcon)
                            "#5ACBFF" -> GlideUtil.loadImageLocal(context,R.drawable.ic_oci_5acbff_uncheck,imgListIcon)
                            else -> GlideUtil.loadImageLocal(context,R.drawable.ic_oci_default_uncheck,imgListIcon)
                        }
                    }
                }
            }else{
                // An unknown iconType falls back to the same tree icon as 99; the light variant is
                // used for "white", the dark one otherwise.
                when(item.iconType){
                    0 -> GlideUtil.loadImageLocal(context,if(appThemeModel == "white") R.drawable.ic_adapter_tree_fruit_light else R.drawable.ic_adapter_tree_fruit_dark,imgListIcon)
                    1 -> GlideUtil.loadImageLocal(context,R.drawable.ic_adapter_tree_fruit_marked,imgListIcon)
                    99 -> GlideUtil.loadImageLocal(context,if(appThemeModel == "white") R.drawable.ic_adapter_tree_tree_light else R.drawable.ic_adapter_tree_tree_dark,imgListIcon)
                    20 -> GlideUtil.loadImageLocal(context,if(appThemeModel == "white") R.drawable.ic_adapter_tree_branch_light else  R.drawable.ic_adapter_tree_branch_dark,imgListIcon)
                    2 -> GlideUtil.loadImageLocal(context,if(appThemeModel == "white") R.drawable.ic_adapter_tree_forest_light else R.drawable.ic_adapter_tree_forest_dark,imgListIcon)
                    else -> GlideUtil.loadImageLocal(context,if(appThemeModel == "white") R.drawable.ic_adapter_tree_tree_light else R.drawable.ic_adapter_tree_tree_dark,imgListIcon)
                }
            }

            // hasChildren must be non-null, since !! throws otherwise. Parents show the collapse
            // icon when hasShow is true and expand otherwise; leaves show the point icon.
            if(item.hasChildren!!){
                when(appThemeModel){
                    "white" -> GlideUtil.loadImageLocal(context,if(item.hasShow) R.drawable.ic_collapse_light else R.drawable.ic_expand_light,imgListExpand)
                    "grey","black" -> GlideUtil.loadImageLocal(context,if(item.hasShow) R.drawable.ic_collapse_dark else R.drawable.ic_expand_dark,imgListExpand)
                }
            }else{
                when(appThemeModel){
                    "white" -> GlideUtil.loadImageLocal(context,R.drawable.ic_tree_list_point_light,imgListExpand)
                    "grey","black" -> GlideUtil.loadImageLocal(context,R.drawable.ic_tree_list_point_night,imgListExpand)
                }
            }
            val dpValue = 10
            val d: Float = context.resources.displayMetrics.density
            // The indent step per level is 10 dp converted to pixels plus 18 raw pixels, so at
            // density 2.0 it is 10*2+18 = 38 px after toInt truncation.
            val padding: Int = (dpValue * d + 18f).toInt()
            // Level 3 at density 2.0 gives 114 px of left padding and level 0 gives none; the
            // other three sides are reset to 0.
            root.setPadding(item.level * padding, 0, 0, 0)
            // Each bind installs a new listener so the captured item matches the row, and
            // getItemPosition looks up the item's position at click time rather than at bind time.
            imgListExpand.setSingleClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(view: View?) {
                    // Clicks on leaves do nothing; for parents, setOnShow must already have stored
                    // a non-null listener, or the !! throws.
                    if(item.hasChildren!!){
                        if(item.hasShow){
                            treeClickListener!!.onHidden(view!!,getItemPosition(item),item)
                        }else{
                            treeClickListener!!.onShow(view!!,getItemPosition(item),item)
                        }
                    }
                }
            })
        }
    }

    /**
     * The same listener receives both onShow and onHidden calls.
     */
    fun setOnShow(treeClickListener: TreeClickListener?) {
        this.treeClickListener = treeClickListener
    }

    /**
     * Only stores the id; rows already on screen change their marker only when they are bound
     * again.
     */
    fun setSelectId(selectId: String) {
        this.selectId = selectId
    }
}
