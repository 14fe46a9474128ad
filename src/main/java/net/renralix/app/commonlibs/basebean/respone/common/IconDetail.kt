/*
 * Serializable pair of a nullable color string and marked flag, both null by default.
 */
package net.renralix.app.commonlibs.basebean.respone.common

import java.io.Serializable

data class IconDetail(
        var color: String? = null,
        var marked: Boolean? = null
) : Serializable
