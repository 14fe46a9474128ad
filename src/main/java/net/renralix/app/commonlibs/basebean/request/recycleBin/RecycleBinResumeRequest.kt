package net.renralix.app.commonlibs.basebean.request.recycleBin

/**
 * 恢复数据
 */
data class RecycleBinResumeRequest(
    var articleId: String? = null,
    var parentId: String? = null
)
