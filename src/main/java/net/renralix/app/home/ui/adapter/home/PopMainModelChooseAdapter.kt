/*
 * Shows each HomeModelChooseBean in a popup list as a row with its name and a select-mark icon,
 * both styled to match appThemeModel. Only the row whose name equals the stored selection shows
 * the mark. setSelectName only records that name, so the mark moves when rows are next bound.
 */
package net.renralix.app.home.ui.adapter.home

import android.view.View

import net.renralix.app.R
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.basebean.local.HomeModelChooseBean
import net.renralix.app.databinding.AdapterPopMainModelChooseBinding

class PopMainModelChooseAdapter : BaseBindingAdapter<AdapterPopMainModelChooseBinding, HomeModelChooseBean>(),
    MMKVAction {

    /**
     * Matched against item.name in convert to choose which row shows the mark.
     */
    private var selectName = ""

    override fun convert(holder: VBViewHolder<AdapterPopMainModelChooseBinding>, item: HomeModelChooseBean) {
        val vb = holder.vb
        // There is no else branch, so for any other theme value a recycled row keeps the colors
        // and icon from its last bind.
        when (appThemeModel) {
            "white" -> {
                vb.tvName.setTextColor(ApiErrorHelper.getResColor(R.color.c_000000))
                vb.imgSelect.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_main_pop_group_select_light))
            }
            "grey", "black" -> {
                vb.tvName.setTextColor(ApiErrorHelper.getResColor(R.color.c_ffffff))
                vb.imgSelect.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_main_pop_group_select_dark))
            }
        }
        vb.tvName.text = item.name
        // INVISIBLE rather than GONE keeps the icon's space, so rows without the mark keep the
        // same layout.
        vb.imgSelect.visibility = if (selectName == item.name) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Rows already on screen keep their old mark until the adapter rebinds them.
     */
    fun setSelectName(selectName: String) {
        this.selectName = selectName
    }
}
