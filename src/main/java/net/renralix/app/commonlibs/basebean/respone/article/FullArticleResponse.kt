/*
 * Holds one article tree node: its info plus nullable child nodes of the same type.
 */
package net.renralix.app.commonlibs.basebean.respone.article

import java.io.Serializable

data class FullArticleResponse(
        var children: List<FullArticleResponse>? = null,
        var info: FullArticleInfo? = null,
) : Serializable
