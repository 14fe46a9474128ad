/*
 * Serializable holder for one favorite record (account, article, title and favorite time), with
 * every field nullable.
 */
package net.renralix.app.commonlibs.basebean.respone

import java.io.Serializable

data class FavoriteListResponseBean(
    var accountId: String? = null,
    var articleId: String? = null,
    var title: String? = null,
    var favoriteTime: String? = null,
) : Serializable
