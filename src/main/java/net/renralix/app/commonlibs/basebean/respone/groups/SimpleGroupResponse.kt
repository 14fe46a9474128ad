/*
 * Serializable group entry with name, id and sort; isSelect starts as false but, being nullable,
 * may also be set to null.
 */
package net.renralix.app.commonlibs.basebean.respone.groups

import java.io.Serializable

data class SimpleGroupResponse(
        var groupName: String? = null,
        var id: String? = null,
        var sort: Int? = null,
        var isSelect: Boolean? = false
) : Serializable
