/*
 * Binds each HomeMoreActionBean row, its icon and its name, for a dialog list and styles it from
 * SkinManager.appThemeModel. Each theme sets a rounded background colour and a text colour for the
 * row. Inflation comes from BaseBindingAdapter's reflective inflate.
 */
package net.renralix.app.commonlibs.base.adapter

import android.graphics.drawable.Drawable
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.basebean.local.HomeMoreActionBean
import net.renralix.app.commonlibs.databinding.AdapterHomeMoreActionDialogBinding
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper

class HomeMoreActionDialogAdapter :
    BaseBindingAdapter<AdapterHomeMoreActionDialogBinding, HomeMoreActionBean>(), ResourceAction {

    override fun convert(holder: VBViewHolder<AdapterHomeMoreActionDialogBinding>, item: HomeMoreActionBean) {
        with(holder.vb) {
            var build: Drawable
            // The 8 dp radius is converted to pixels for the drawable builder.
            val cornerRadius = ScreenUtil.dp2px(8f)
            // "black" and "grey" give the same dark background and white text. Any other value
            // sets neither, so the row keeps whatever background and text colour the recycled view
            // already had.
            when (SkinManager.appThemeModel) {
                "white" -> {
                    build = DialogHelper.roundedBuilder(cornerRadius).setSolidColor(getResColor(R.color.c_0d000000)).build()
                    bclContent.background = build
                    tvName.setTextColor(getResColor(R.color.c_000000))
                }

                "black" -> {
                    build = DialogHelper.roundedBuilder(cornerRadius).setSolidColor(getResColor(R.color.c_151515)).build()
                    bclContent.background = build
                    tvName.setTextColor(getResColor(R.color.c_ffffff))
                }

                "grey" -> {
                    build = DialogHelper.roundedBuilder(cornerRadius).setSolidColor(getResColor(R.color.c_151515)).build()
                    bclContent.background = build
                    tvName.setTextColor(getResColor(R.color.c_ffffff))
                }
            }
            // resourceId must be non-null; a null value throws NullPointerException here.
            imgIcon.setImageResource(item.resourceId!!)
            tvName.text = item.meauName
        }
    }
}
