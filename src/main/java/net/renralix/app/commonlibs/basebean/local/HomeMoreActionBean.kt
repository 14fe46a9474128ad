/*
 * Immutable, serializable pair of a nullable Int resource id and the label meauName.
 */
package net.renralix.app.commonlibs.basebean.local

import java.io.Serializable

data class HomeMoreActionBean(
    val resourceId: Int? = null, val meauName: String? = null
) :
    Serializable
