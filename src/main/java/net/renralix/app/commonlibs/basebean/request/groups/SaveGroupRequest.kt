/*
 * Holds a group name, id and sort value that default to null, plus a nullable isOCI flag that
 * defaults to false.
 */
package net.renralix.app.commonlibs.basebean.request.groups

data class SaveGroupRequest(
    var groupName: String? = null,
    var id: String? = null,
    var sort: Int? = null,
    var isOCI: Boolean? = false
)
