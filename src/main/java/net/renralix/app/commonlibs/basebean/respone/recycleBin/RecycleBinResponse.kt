/*
 * Serializable tree node mirroring Children, except that child entries cannot be null and three
 * extra fields follow the shared ones.
 */
package net.renralix.app.commonlibs.basebean.respone.recycleBin

import java.io.Serializable
import net.renralix.app.commonlibs.basebean.respone.common.IconDetail

/**
 * Unlike the other properties, level, isExpand and isSelect start non-null, so a node built
 * without them reads 0, false and false.
 */
data class RecycleBinResponse(
    var children: List<RecycleBinResponse>? = null,
    var iconDetail: IconDetail? = null,
    var iconType: Int? = null,
    var id: String? = null,
    var parentId: String? = null,
    var sort: Int? = null,
    var title: String? = null,
    var updateTime: String? = null,
    var version: Int? = null,
    var level: Int? = 0,
    var isExpand: Boolean? = false,
    var isSelect: Boolean? = false
) : Serializable
