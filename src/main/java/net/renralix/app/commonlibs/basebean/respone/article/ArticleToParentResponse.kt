/*
 * Pairs an Info with child nodes and an expand flag, all nullable.
 */
package net.renralix.app.commonlibs.basebean.respone.article

import java.io.Serializable

data class ArticleToParentResponse(
    val children: List<ChildrenResponse>? = null,
    val expand: Boolean? = null,
    val info: Info? = null
) : Serializable
