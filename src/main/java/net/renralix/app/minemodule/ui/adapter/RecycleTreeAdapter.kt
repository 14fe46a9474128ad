/*
 * Binds each recycle bin entry to a row that shows its title and an icon chosen from its iconType,
 * and passes clicks on the row's more button to a listener the owner registers. The base adapter
 * calls convert for each item, and each click reads the single listener field at click time, so
 * one registration covers rows already bound.
 */
package net.renralix.app.minemodule.ui.adapter

import android.view.View
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ToastAction
import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.basebean.respone.RecycleBinResponse
import net.renralix.app.commonlibs.utils.GlideUtil
import net.renralix.app.minemodule.databinding.AdapterLayoutRecycleTreeBinding

class RecycleTreeAdapter : BaseBindingAdapter<AdapterLayoutRecycleTreeBinding, RecycleBinResponse>(), MMKVAction, ToastAction {
    private var onItemMoreClickListener: OnItemMoreClickListener? = null

    override fun convert(holder: VBViewHolder<AdapterLayoutRecycleTreeBinding>, item: RecycleBinResponse) {
        val data = item
        val vb = holder.vb
        vb.tvRecycleListName.text = data.title
        // Icon depends on the deleted node's type; unknown types fall back to the tree icon
        when (data.iconType) {
            0 -> GlideUtil.loadImageLocal(context, R.drawable.ic_adapter_tree_fruit, vb.imgRecycleListIcon)
            1 -> GlideUtil.loadImageLocal(context, R.drawable.ic_adapter_tree_fruit_important, vb.imgRecycleListIcon)
            10 -> GlideUtil.loadImageLocal(context, R.drawable.ic_adapter_tree_tree, vb.imgRecycleListIcon)
            20 -> GlideUtil.loadImageLocal(context, R.drawable.ic_adapter_tree_branch, vb.imgRecycleListIcon)
            99 -> GlideUtil.loadImageLocal(context, R.drawable.ic_adapter_tree_forest, vb.imgRecycleListIcon)
            else -> GlideUtil.loadImageLocal(context, R.drawable.ic_adapter_tree_tree, vb.imgRecycleListIcon)
        }
        // INVISIBLE hides the right-hand image but keeps its layout space, so rows keep the same
        // width.
        vb.imgRecycleListRight.visibility = View.INVISIBLE
        // The lambda captures this row's item, so a reused holder reports whichever entry was
        // bound last; with no listener set, the !! throws on click.
        vb.imgRecycleListMore.setOnClickListener { v ->
            onItemMoreClickListener!!.onItemMoreClick(v, data)
        }
    }

    fun setOnItemMoreClickListener(onItemMoreClickListener: OnItemMoreClickListener?) {
        this.onItemMoreClickListener = onItemMoreClickListener
    }


    /**
     * The callback receives the clicked view and its entry, for example to anchor a popup menu.
     */
    interface OnItemMoreClickListener {
        fun onItemMoreClick(v: View?, recycleBinResponse: RecycleBinResponse?)
    }
}
