/*
 * Binds the rows of a group popup. Each row shows the group name, with the folder icon and text
 * colour chosen by appThemeModel. A check image is visible only on the row whose id equals
 * selectId. setSelectId does not refresh rows that are already bound.
 */
package net.renralix.app.home.ui.adapter

import android.view.View
import net.renralix.app.R
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.basebean.respone.groups.SimpleGroupResponse
import net.renralix.app.databinding.AdapterPopMainGroupBinding

class PopMainGroupAdapter : BaseBindingAdapter<AdapterPopMainGroupBinding, SimpleGroupResponse>(),
    MMKVAction {

    /**
     * The id of the row to mark; it is compared with item.id on every bind.
     */
    private var selectId = ""

    override fun convert(holder: VBViewHolder<AdapterPopMainGroupBinding>, item: SimpleGroupResponse) {

        val vb = holder.vb

        when (appThemeModel) {
            "grey", "black" -> {
                vb.itvGroupName.setTextColor(ApiErrorHelper.getResColor(R.color.c_ffffff))
                vb.itvGroupName.setDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_group_file_dark))
                vb.imgGroupSelect.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_main_pop_group_select_dark))
            }

            "white" -> {
                vb.itvGroupName.setTextColor(ApiErrorHelper.getResColor(R.color.c_000000))
                vb.itvGroupName.setDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_group_file_light))
                vb.imgGroupSelect.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_main_pop_group_select_light))
            }

            else -> {}

        }

        vb.itvGroupName.text = item.groupName

        // For example, with selectId "7" only the item with id "7" shows the image. Every other
        // row uses GONE rather than INVISIBLE, so the image takes no space there.
        vb.imgGroupSelect.visibility =
            if (selectId == item.id) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * This does not notify the adapter, so rows already on screen change only after they are
     * rebound.
     */
    fun setSelectId(selectId: String) {
        this.selectId = selectId
    }

}
