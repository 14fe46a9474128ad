/*
 * Holds one node of a tree list, linked to its parent by parentId, and implements Serializable so
 * instances can be passed as Java-serialized objects.
 */
package net.renralix.app.commonlibs.basebean.respone

import net.renralix.app.commonlibs.basebean.respone.common.Exts
import net.renralix.app.commonlibs.basebean.respone.common.IconDetail
import java.io.Serializable

/**
 * Only hasShow and level are non-null, defaulting to false and 0. Serializing an instance fails
 * unless any non-null iconDetail and exts values are serializable too.
 */
data class TreeListResponse(
    var id: String? = null,
    var title: String? = null,
    var parentId: String? = null,
    var sort: Int? = null,
    var version: Int? = null,
    var iconType: Int? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var hasChildren: Boolean? = null,
    var hasShow: Boolean = false,
    var level: Int = 0,
    var iconDetail: IconDetail? = null,
    var keywords: String? = null,
    var isOCI: Boolean? = false,
    var exts: Exts? = null
) : Serializable
