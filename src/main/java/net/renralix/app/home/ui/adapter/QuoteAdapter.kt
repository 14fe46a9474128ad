/*
 * Binds each QuoteListResponse into a row by giving blContent a 4dp rounded background whose
 * colour follows SkinManager.appThemeModel, showing the item's tip text and wiring the remove and
 * to-top icons. The two icons only report the item's position to the OnItemClickEventListener, so
 * the actual removing or reordering happens in whoever registered it. setItemClickEvent must be
 * called with a non-null listener before any icon is tapped, because both click handlers
 * dereference it with !!.
 */
package net.renralix.app.home.ui.adapter

import android.view.View
import net.renralix.app.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.basebean.respone.tips.QuoteListResponse
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.databinding.AdapterQuoteBinding

class QuoteAdapter: BaseBindingAdapter<AdapterQuoteBinding, QuoteListResponse>(), ResourceAction {


    private var onItemClickEventListener:OnItemClickEventListener? = null
    interface OnItemClickEventListener{
        fun onToTop(position: Int)
        fun onRemove(position: Int)
    }

    public fun setItemClickEvent(onItemClickEventListener: OnItemClickEventListener?){
        this.onItemClickEventListener = onItemClickEventListener
    }

    override fun convert(holder: VBViewHolder<AdapterQuoteBinding>, item: QuoteListResponse) {
        val adapterQuoteBinding = holder.vb
        // The radius is converted from dp to pixels for the current screen, e.g. about 12px at a
        // density of 3.
        val radiusDp = ScreenUtil.dp2px(4f)
        // Any theme value other than these three leaves blContent's current background as it is,
        // which on a recycled row is whatever an earlier bind set.
        when(SkinManager.appThemeModel){
            "white" ->{
                val drawable = DialogHelper.roundedBuilder(radiusDp)
                    .setSolidColor(getResColor(R.color.c_0d000000)) // 设置实心背景颜色
                    .build()
                adapterQuoteBinding.blContent.setBackground(drawable)
            }
            "grey","black" ->{
                val drawable = DialogHelper.roundedBuilder(radiusDp)
                    .setSolidColor(getResColor(R.color.c_0f1017)) // 设置实心背景颜色
                    .build()
                adapterQuoteBinding.blContent.setBackground(drawable)
            }
        }
        adapterQuoteBinding.tvName.setText(item.tip)

        setSingleClickListener(adapterQuoteBinding.imgRemove, object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                // The position is resolved through getItemPosition(item) when the click happens,
                // not captured when the row is bound.
                onItemClickEventListener!!.onRemove(getItemPosition(item))
            }
        })
        setSingleClickListener(adapterQuoteBinding.imgTop, object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View) {
                onItemClickEventListener!!.onToTop(getItemPosition(item))
            }
        })
    }
}
