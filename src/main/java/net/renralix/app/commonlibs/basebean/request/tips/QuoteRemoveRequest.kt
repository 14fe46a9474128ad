package net.renralix.app.commonlibs.basebean.request.tips

//删除引用
data class QuoteRemoveRequest(
    val tipId: String
)
