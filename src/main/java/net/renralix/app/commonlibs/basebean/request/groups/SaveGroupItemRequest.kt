/*
 * Holds an article id, a group id and a sort value; each is nullable and defaults to null.
 */
package net.renralix.app.commonlibs.basebean.request.groups

data class SaveGroupItemRequest(
    var articleId: String? = null,
    var groupId: String? = null,
    var sort: Int? = null
)
