package net.renralix.app.commonlibs.basebean.request.user

/**
 * describe 手机快捷登录请求
 */
data class SmsLoginRequest(var mobile:String?=null,var smsCode:String?=null,var regionCode:String?=null)
