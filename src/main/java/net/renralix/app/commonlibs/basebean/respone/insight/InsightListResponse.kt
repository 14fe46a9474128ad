package net.renralix.app.commonlibs.basebean.respone.insight

/**
 * @description：灵感结果
 */
data class InsightListResponse(
    var content: String? = null,
    var createTime: String? = null,
    var id: String? = null,
    var insightType: Int? = null,
    var title: String? = null,
    var updateTime: String? = null
):java.io.Serializable
