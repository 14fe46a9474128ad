package net.renralix.app.commonlibs.basebean.request.article

/**
 * 克隆笔记
 */
data class CloneArticleRequest(
        var articleId: String? = null,
        var includeChildren: Boolean? = null,
        var targetArticleId: String? = null
)
