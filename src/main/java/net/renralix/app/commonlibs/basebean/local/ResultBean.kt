/*
 * Generic result wrapper holding a nullable payload, a code, a success flag and a message; it
 * starts as code 0 and isSuccess false.
 */
package net.renralix.app.commonlibs.basebean.local

data class ResultBean<T>(var data:T? = null, var code:Int? = 0, var isSuccess:Boolean? = false, var message:String? = null)
