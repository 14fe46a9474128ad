package net.renralix.app.commonlibs.basebean.request.content

/**
 * @Description:段落
 */
data class ArticleParagraphModel(

    var content: String? = null,
    var id: String? = null,
    var title: String? = null
)
