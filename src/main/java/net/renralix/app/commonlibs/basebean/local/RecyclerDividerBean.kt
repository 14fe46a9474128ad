package net.renralix.app.commonlibs.basebean.local

/**
dividerColor 颜色
dividerWidth   宽度
dividerOrientation   方向
dividerStyle   样式
dividerRes  drawable
 */
data class RecyclerDividerBean(
    var dividerColor: Int? = 0,
    var dividerWidth: Float? = 0f,
    var dividerOrientation: Int? = 0,
    var dividerStyle: Int? = 0,
    var dividerRes: Int? = 0,
    var dividerLeft: Float? = 0f,
    var dividerRight: Float? = 0f,
    var dividerTop: Float? = 0f,
    var dividerBottom: Float? = 0f,
)
