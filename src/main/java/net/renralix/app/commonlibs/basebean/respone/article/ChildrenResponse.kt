/*
 * Forms a recursive tree, since children holds further ChildrenResponse nodes; expand defaults to
 * false, level to 0.
 */
package net.renralix.app.commonlibs.basebean.respone.article

import java.io.Serializable

data class ChildrenResponse(
    var children: List<ChildrenResponse>? = null,
    var expand: Boolean? = false,
    var info: Info? = null,
    var level: Int? = 0
) : Serializable
