package net.renralix.app.commonlibs.basebean.respone

import java.io.Serializable

/**
 * describe  文章列表项
 */
data class ArticleListResponseBean(var title:String?=null
,var id:String?=null,var parentId:String?=null,var sort:Int?=null,var iconType:Int?=null):Serializable
