package net.renralix.app.commonlibs.basebean.respone

/**搜索列表的接口的响应
*/
data class SearchListResponseBean(
    var id : String ?= null,
    var title : String ?= null ,
    var createTime : String ?= null,
    var updateTime : String?= null,
)
