/*
 * Binds each TipsListResponse to one tips row, drawing the row's rounded, bordered background
 * according to dark mode, showing the tip text and wiring a remove icon. The remove icon forwards
 * the item and its position to the OnItemClickEventListener stored by setRemove, so the owner of
 * the adapter decides how the removal happens.
 */
package net.renralix.app.home.ui.adapter

import com.noober.background.drawable.DrawableCreator

import net.renralix.app.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.basebean.respone.tips.TipsListResponse
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.databinding.AdapterTipsBinding

import utils.ThemeUtils
import utils.ActivityUtils

class TipsAdapter :
    BaseBindingAdapter<AdapterTipsBinding, TipsListResponse>(), ResourceAction {

    private var onItemClickEventListener: OnItemClickEventListener? = null

    /**
     * Callback through which the adapter reports a remove tap, passing the tapped item with its
     * position.
     */
    interface OnItemClickEventListener {
        fun onRemove(
            position: Int,
            tipsList: TipsListResponse
        )

    }

    override fun convert(holder: VBViewHolder<AdapterTipsBinding>, item: TipsListResponse) {
        //这里可通过vb调用itemView中的各种控件
        holder.vb.apply {
            // Dark theme: dark fill and border
            if (ThemeUtils.isDarkMode()) {
                // Dark mode uses the same color resource for fill and stroke, so the 1dp border
                // blends into the fill; 4dp radius and 1dp width are converted to pixels first.
                val drawableContent = DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(4f))
                    .setSolidColor(ActivityUtils.getResColor(this@TipsAdapter, R.color.color_4c4c4c))
                    .setStrokeColor(ActivityUtils.getResColor(this@TipsAdapter, R.color.color_4c4c4c))
                    .setStrokeWidth(ScreenUtil.dp2px(1f))
                    .build()
                blContent.background = drawableContent
            } else {
                // Light mode uses separate fill and stroke color resources, so the 1dp border
                // stays visible around the row.
                val drawableContent = DrawableCreator.Builder().apply {
                    setCornersRadius(ScreenUtil.dp2px(4f)) // 设置圆角半径
                    setSolidColor(ActivityUtils.getResColor(this@TipsAdapter, R.color.color_ffffff)) // 设置填充颜色
                    setStrokeColor(ActivityUtils.getResColor(this@TipsAdapter, R.color.color_f0f0f0)) // 设置描边颜色
                    setStrokeWidth(ScreenUtil.dp2px(1f)) // 设置描边宽度
                }.build()
                blContent.background = drawableContent
            }

            tvName.text = item.tip
            imgRemove.setOnClickListener {
                // The position is looked up from the item when the tap happens, not captured
                // during binding, so it follows the item's current place in the list.
                onItemClickEventListener!!.onRemove(getItemPosition(item), item)
            }
        }

    }

    /**
     * Replaces any previously stored listener; passing null clears it.
     */
    fun setRemove(onItemClickEventListener: OnItemClickEventListener?) {
        this.onItemClickEventListener = onItemClickEventListener
    }


}
