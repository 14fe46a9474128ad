/*
 * Serializable holder for one recycle-bin entry, marked deprecated.
 */
package net.renralix.app.commonlibs.basebean.respone

import java.io.Serializable

/**
 * Unlike the other fields, title defaults to a non-null value, and parentId is typed Any.
 */
@Deprecated("准备弃用")
data class RecycleBinOldResponse(
    var createTime: String? = null,
    var iconType: Int? = null,
    var id : String? = null,
    var parentId: Any? = null,
    var sort: Int? = null,
    var title: String? = "",
    var updateTime: String? = null,
    var version: Int? = null,
) : Serializable
