/*
 * Binds each InsightListResponse to a rounded card showing its title, content and creation time,
 * with edit, copy and delete icons. The "white" theme gets light styling, and every other
 * appThemeModel value, including unknown ones, gets the dark set. A click on any of the three
 * icons goes through setSingleClickListener to the OnItemClickEventListener given to
 * setItemClickEvent. That call passes the item's position, looked up at click time. While no
 * listener is set, the icons still take clicks but nothing happens.
 */
package net.renralix.app.home.ui.adapter.insight

import android.view.View

import net.renralix.app.R
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.adapter.BaseBindingAdapter
import net.renralix.app.commonlibs.base.adapter.VBViewHolder
import net.renralix.app.commonlibs.basebean.respone.insight.InsightListResponse
import net.renralix.app.commonlibs.events.SingleClick
import net.renralix.app.commonlibs.events.setSingleClickListener
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper
import net.renralix.app.databinding.AdapterInsightBinding

class InsightAdapter : BaseBindingAdapter<AdapterInsightBinding, InsightListResponse>(), MMKVAction {
    /**
     * Left null until setItemClickEvent is called, and the safe calls in the click handlers make
     * every icon click a no-op while it is null.
     */
    private var onItemClickEventListener: OnItemClickEventListener? = null

    override fun convert(holder: VBViewHolder<AdapterInsightBinding>, item: InsightListResponse) {
        val vb = holder.vb
        // The radius is converted from 8 dp to pixels on each bind and passed to the rounded
        // background builder in both theme branches.
        val defRadius = ScreenUtil.dp2px(8f).toFloat()
        // The else branch catches every value other than "white", so each row always gets a full
        // set of colors and icons.
        when (appThemeModel) {
            "white" -> {
                vb.bclRoot.setBackground(
                    DialogHelper.roundedBuilder(defRadius).setSolidColor(ApiErrorHelper.getResColor(R.color.c_0d000000))
                        .build()
                )
                vb.tvTitle.setTextColor(ApiErrorHelper.getResColor(R.color.color_1a1a1a))
                vb.tvContent.setTextColor(ApiErrorHelper.getResColor(R.color.c_333333))
                vb.tvTime.setTextColor(ApiErrorHelper.getResColor(R.color.c_999999))
                vb.imgEdit.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_insight_editor_white))
                vb.imgCopy.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_insight_copy_white))
                vb.imgDelete.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_insight_delete_white))
            }
            else -> {
                vb.bclRoot.setBackground(
                    DialogHelper.roundedBuilder(defRadius).setSolidColor(ApiErrorHelper.getResColor(R.color.c_0dffffff))
                        .build()
                )
                vb.tvTitle.setTextColor(ApiErrorHelper.getResColor(R.color.c_ffffff))
                vb.tvContent.setTextColor(ApiErrorHelper.getResColor(R.color.c_ffffff))
                vb.tvTime.setTextColor(ApiErrorHelper.getResColor(R.color.c_99ffffff))
                vb.imgEdit.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_insight_editor_black))
                vb.imgCopy.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_insight_copy_black))
                vb.imgDelete.setImageDrawable(ApiErrorHelper.getResDrawable(R.drawable.ic_insight_delete_black))
            }
        }
        // orEmpty turns a null field into empty text, so a recycled row never keeps the previous
        // item's title, content or time.
        vb.tvTitle.text = item.title.orEmpty()
        vb.tvContent.text = item.content.orEmpty()
        vb.tvTime.text = item.createTime.orEmpty()

        // A fresh listener is attached on each bind, replacing the one a recycled view held for
        // its earlier item.
        vb.imgEdit.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                // The position is resolved when the click happens, not when the row is bound, so
                // it reflects items inserted or removed since then.
                onItemClickEventListener?.onEdit(getItemPosition(item))
            }
        })
        vb.imgCopy.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                onItemClickEventListener?.onCopy(getItemPosition(item))
            }
        })
        vb.imgDelete.setSingleClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(view: View?) {
                onItemClickEventListener?.onRemove(getItemPosition(item))
            }
        })
    }


    /**
     * Passing null detaches the listener, after which icon clicks do nothing.
     */
    fun setItemClickEvent(onItemClickEventListener: OnItemClickEventListener?) {
        this.onItemClickEventListener = onItemClickEventListener
    }


    /**
     * Each callback receives the position that getItemPosition returns for the clicked row's item.
     */
    interface OnItemClickEventListener {
        fun onEdit(position: Int)
        fun onCopy(position: Int)
        fun onRemove(position: Int)
    }
}
