/*
 * Plain metadata holder whose every field is nullable with a null default; unlike the sibling
 * classes it does not implement Serializable.
 */
package net.renralix.app.commonlibs.basebean.respone.article

data class Info(
        var createTime: String? = null,
        var hasChildren: Boolean? = null,
        var iconType: Int? = null,
        var id: String? = null,
        var parentId: String? = null,
        var sort: Int? = null,
        var title: String? = null,
        var updateTime: String? = null,
        var version: Int? = null
)
