/*
 * Holds one article node's fields; every property is nullable and defaults to null, and the class
 * implements Serializable.
 */
package net.renralix.app.commonlibs.basebean.respone.article

import java.io.Serializable

data class ArticleParentResponse(
    val createTime: String? = null,
    val hasChildren: Boolean? = null,
    val iconType: Int? = null,
    val id: String? = null,
    val parentId: String? = null,
    val sort: Int? = null,
    val title: String? = null,
    val updateTime: String? = null,
    val version: Int? = null
) : Serializable
