package net.renralix.app.commonlibs.basebean.request.tips

/**
 * <p>
 * 模块：保存Tips
 * </p>
 *
 */
data class TipsSaveRequest (
    val sort: Int,
    val tip: String,
    val tipId: String?
)
