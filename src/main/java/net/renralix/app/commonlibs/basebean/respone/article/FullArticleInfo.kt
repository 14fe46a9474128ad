/*
 * Holds one article entry in mutable fields; level defaults to 0, the three Boolean flags to
 * false, the rest to null.
 */
package net.renralix.app.commonlibs.basebean.respone.article

data class FullArticleInfo(
    var iconType: Int? = null,
    var id: String? = null,
    var title: String? = null,
    var level: Int? = 0,
    var sort: Int? = null,
    var parentId: String? = null,
    var hasChildren: Boolean? = false,
    var expand: Boolean? = false,
    var isOCI: Boolean? = false
)
