/*
 * Serializable, mutable record tying an articleId to a groupId, with its own id and an optional
 * sort value, all nullable.
 */
package net.renralix.app.commonlibs.basebean.respone.groups

import java.io.Serializable

data class ArticleGroupListResponse(
        var articleId: String? = null,
        var groupId: String? = null,
        var id: String? = null,
        var sort: Int? = null
) : Serializable
