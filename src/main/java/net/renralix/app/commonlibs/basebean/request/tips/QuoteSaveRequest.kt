package net.renralix.app.commonlibs.basebean.request.tips

//创建修改引用
data class QuoteSaveRequest(
    var sort: Int? = 0,
    var tip: String? = "",
    var tipId: String? = null
)
