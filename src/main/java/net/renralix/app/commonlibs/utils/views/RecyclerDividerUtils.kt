/*
 * Builds a RecyclerViewDivider by copying orientation, style, colour resource, size and four
 * margins from a RecyclerDividerBean into the library's builder.
 */
package net.renralix.app.commonlibs.utils.views

import android.content.Context
import com.jaeger.recyclerviewdivider.RecyclerViewDivider
import net.renralix.app.commonlibs.basebean.local.RecyclerDividerBean

class RecyclerDividerUtils {

    companion object {
        @Volatile
        private var instance: RecyclerDividerUtils? = null
        /**
         * A new instance is created and stored on every call.
         */
        fun getInstance(): RecyclerDividerUtils? {
            instance = RecyclerDividerUtils()
            return instance
        }
    }
    /**
     * Each bean field is unwrapped with !!, so any null field throws NullPointerException;
     * dividerTop is converted with toInt before it is passed on.
     */
    fun setDivider(context: Context?,bean: RecyclerDividerBean) : RecyclerViewDivider {
        return RecyclerViewDivider.Builder(context)
                .setOrientation(bean.dividerOrientation!!)
                .setStyle(bean.dividerStyle!!)
                .setColorRes(bean.dividerColor!!)
                .setSize(bean.dividerWidth!!)
                .setMarginLeft(bean.dividerLeft!!)
                .setMarginRight(bean.dividerRight!!)
                .setMarginTop(bean.dividerTop!!.toInt())
                .setMarginBottom(bean.dividerBottom!!)
                .build();
    }
}
