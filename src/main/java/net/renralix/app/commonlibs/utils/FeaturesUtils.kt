package net.renralix.app.commonlibs.utils

import android.content.Context
import com.littlejerk.rvdivider.builder.XLinearBuilder

object FeaturesUtils {

    /**
     * 用于绑定线性的 divider
     * @param context 上下文对象
     * @param isShowFirst 是否显示首项分割线
     * @param isShowLast 是否显示末项分割线
     * @param width 分割线宽度
     * @param colorRes 分割线颜色
     */
    @JvmStatic
    fun bindLinear(
        context: Context,
        isShowFirst: Boolean,
        isShowLast:Boolean,
        width: Float,
        colorRes: Int
    ): XLinearBuilder {
        val builder = XLinearBuilder(context)
            .setSpacing(width) // 分割线宽度
            .setShowFirstTopLine(isShowFirst) // 顶部分割线
            .setShowLastLine(isShowLast) // 末项分割线
            .setColor(colorRes) // 分割线颜色
        return builder
    }

}
