/*
 * Carries a search keyword plus optional page number and page size.
 */
package net.renralix.app.commonlibs.basebean.request.article

/**
 * Every field defaults to null, so all are optional.
 */
data class SearchListRequest(

    var keyword: String? = null,
    var PageNo: Int?=null,
    var PageSize: Int?=null
)
