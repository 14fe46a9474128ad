package net.renralix.app.commonlibs.basebean.respone

/**
 * describe 文章详情
 */
data class ArticleDetailResponse(var accountId:String?=null,var title:String?=null, var parentId:String?=null, var content:String?=null,
                                 var sort:Int?=null, var status:Int?=null, var createTime:String?=null, var updateTime:String?=null)
