/*
 * Serializable holder for one latest-article list entry, where every field defaults to null when
 * absent.
 */
package net.renralix.app.commonlibs.basebean.respone

import java.io.Serializable

data class LatestArticleListResponseBean(
    var id: String? = null,
    var title: String? = null,
    var parentId: String? = null,
    var sort: Int? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
) : Serializable
