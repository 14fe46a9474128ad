/*
 * Holds one tip text with its id and sort value.
 */
package net.renralix.app.commonlibs.basebean.respone.tips

import java.io.Serializable

data class QuoteListResponse(
    val id: String,
    val sort: Int,
    val tip: String
) : Serializable
