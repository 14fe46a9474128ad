package net.renralix.app.commonlibs.basebean.request.article

/**
 * @Description: 修改 章节喜好图标请求参数
 */
data class UpdateIconTypeRequest(

    var articleId: String? = null,
    var iconType: Int
)
