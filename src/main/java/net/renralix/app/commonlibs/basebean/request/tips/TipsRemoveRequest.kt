package net.renralix.app.commonlibs.basebean.request.tips

/**
 * <p>
 * 模块：删除Tips请求
 * </p>
 *
 */
data class TipsRemoveRequest (
    val tipId: String
)
