/*
 * Serializable entry record whose fields default to null, except title.
 */
package net.renralix.app.commonlibs.basebean.respone

import java.io.Serializable

data class RecycleBinResponse(var createTime: String?=null,
                              var iconType: Int?=null,
                              var id: String?=null,
                              var parentId: Any?=null,
                              var sort: Int?=null,
                              var title: String?="",
                              var updateTime: String?=null,
                              var version: Int?=null,):Serializable
