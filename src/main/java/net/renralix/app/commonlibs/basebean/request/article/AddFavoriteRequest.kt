/*
 * Holds one nullable article id, which stays null unless it is supplied.
 */
package net.renralix.app.commonlibs.basebean.request.article

data class AddFavoriteRequest (
        var articleId:String? = null
)
