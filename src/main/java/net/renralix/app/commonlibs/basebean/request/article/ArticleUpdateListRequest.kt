package net.renralix.app.commonlibs.basebean.request.article

/**
 * 更新笔记
 */
data class ArticleUpdateListRequest (
        var articleId: String? = null,
        var title: String? = null,
        var sort: Int? = null,
        var parentId: String? = null,
        var iconType: Int? = null,
        var isOCI: Boolean? = false
)
