package net.renralix.app.commonlibs.basebean.request.insight

/**
 * @Description: 观点保存
 */
data class InsightSaveRequest(
    var content: String = "", // 观点内容
    var id: String = "", // 观点id
    var insightType: Int = 1, // 观点类型
    var title: String = "", // 观点标题
)
