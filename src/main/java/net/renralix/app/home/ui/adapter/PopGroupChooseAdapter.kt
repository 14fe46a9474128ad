/*
 * Binds the rows of a group chooser list. The folder icon, name colour and edit icon follow the
 * theme string appThemeModel from MMKVAction, and the check image reflects item.isSelect. Tapping
 * the name sends the row's current position and item to the listener registered through onRename.
 * Theme values other than grey, black or white change none of the themed views, so a recycled row
 * keeps what it showed before.
 */
package net.renralix.app.home.ui.adapter

import android.view.View
import net.renralix.app.R
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.basebean.respone.groups.SimpleGroupResponse
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.databinding.AdapterPopGroupChooseBinding

class PopGroupChooseAdapter : BaseBindingAdapter<AdapterPopGroupChooseBinding, SimpleGroupResponse>(),
    MMKVAction {

    private var onItemClickEventListener: OnItemClickEventListener? = null

    interface OnItemClickEventListener {
        fun onRename(position: Int, item: SimpleGroupResponse)
    }

    /**
     * Each known theme branch sets all three themed views, so a recycled row cannot keep the other
     * theme's icons or colour.
     */
    override fun convert(holder: VBViewHolder<AdapterPopGroupChooseBinding>, item: SimpleGroupResponse) {

        val vb = holder.vb

        when (appThemeModel) {
            "grey", "black" -> {
                vb.imgFile.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_group_file_dark))
                vb.itvGroupName.setTextColor(ApiErrorHelper.getResColor(R.color.c_ffffff))
                vb.itvGroupName.setDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_mine_editor_dark))
            }

            "white" -> {
                vb.imgFile.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_group_file_light))
                vb.itvGroupName.setTextColor(ApiErrorHelper.getResColor(R.color.c_000000))
                vb.itvGroupName.setDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_mine_editor_light))
            }

            else -> {}
        }

        vb.itvGroupName.text = item.groupName

        // isSelect is nullable, and null is treated the same as false.
        if (item.isSelect == true) {
            when (appThemeModel) {
                "grey", "black" -> {
                    // For a selected row under an unknown theme, imgSelect is not set, so it keeps
                    // its previous image.
                    vb.imgSelect.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_group_choose_selected_dark))
                }

                "white" -> {
                    vb.imgSelect.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_group_choose_selected_light))
                }

                else -> {}
            }

        } else {

            // The unselected icon is the dark variant for every theme.
            vb.imgSelect.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_group_choose_unselected_dark))
        }

        vb.itvGroupName.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // The !! throws if no listener, or a null one, was passed to onRename. The
                // position is looked up when the click happens, not captured at bind time, so it
                // reflects any moves since binding.
                onItemClickEventListener!!.onRename(getItemPosition(item), item)
            }
        })
    }

    /**
     * Despite its name, this only registers the rename listener; it must be called before any row
     * is tapped.
     */
    fun onRename(onItemClickEventListener: OnItemClickEventListener?) {
        this.onItemClickEventListener = onItemClickEventListener
    }
}
