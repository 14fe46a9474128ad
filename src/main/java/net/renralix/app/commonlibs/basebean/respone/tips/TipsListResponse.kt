/*
 * Serializable data class for one tip entry: id, sort order, and tip text.
 */
package net.renralix.app.commonlibs.basebean.respone.tips

import java.io.Serializable

data class TipsListResponse(
        val id: String,
        val sort: Int,
        val tip: String

):Serializable
