/*
 * Pairs a nullable article id with a nullable title, both null by default.
 */
package net.renralix.app.commonlibs.basebean.request.article

data class ArticleRenameRequest (
        var articleId:String? =null,
        var title:String? = null
)
