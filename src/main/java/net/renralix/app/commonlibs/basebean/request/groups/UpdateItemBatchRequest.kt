/*
 * Pairs one article id with a list of group ids; both are nullable and default to null.
 */
package net.renralix.app.commonlibs.basebean.request.groups

data class UpdateItemBatchRequest(
    var articleId: String? = null,
    var groupIds: List<String>? = null
)
