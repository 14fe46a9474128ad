package net.renralix.app.commonlibs.basebean.request.article

/**
 * 提交标记
 */
data class MarkIconRequest (
        var articleId: String? = null,
        var marked: Boolean? = null
)
