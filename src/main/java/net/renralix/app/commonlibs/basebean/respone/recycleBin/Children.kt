/*
 * Serializable tree node with every field optional, where each node nests further nodes of the
 * same type.
 */
package net.renralix.app.commonlibs.basebean.respone.recycleBin

import java.io.Serializable
import net.renralix.app.commonlibs.basebean.respone.common.IconDetail

/**
 * Each property defaults to null, and entries inside the children list may also be null.
 */
data class Children(
    var children: List<Children?>? = null,
    var iconDetail: IconDetail? = null,
    var iconType: Int? = null,
    var id: String? = null,
    var parentId: String? = null,
    var sort: Int? = null,
    var title: String? = null,
    var updateTime: String? = null,
    var version: Int? = null
) : Serializable
