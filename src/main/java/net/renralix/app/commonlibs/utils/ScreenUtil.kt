/*
 * Converts dp to pixels with the application's display density and reads the screen height from a
 * given context.
 */
package net.renralix.app.commonlibs.utils

import android.content.Context

object ScreenUtil {

    /**
     * 转换dp
     */
    @JvmStatic
    fun dp2px(dp: Float): Float {
        val density = ActivityStack.instance().application!!.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0.
        return (dp * density + 0.5f).toInt().toFloat()
    }

    /**
     * 获得屏幕高度
     *
     * @param context
     * @return
     */
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
