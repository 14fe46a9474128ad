package net.renralix.app.commonlibs.basebean.request.content

/**
 * @Description: 请求参数类，文章内容， 上传参数
 */
data class ContentRequest(

    var articleId: String? = null,
    var articleParagraphModels: List<ArticleParagraphModel>? = null,
    var content: String? = null,
    var topArticleId: String? = null
)
