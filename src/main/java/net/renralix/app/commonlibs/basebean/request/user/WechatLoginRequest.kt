package net.renralix.app.commonlibs.basebean.request.user

/**
 * describe 微信授权请求
 */
data class WechatLoginRequest(var code:String?=null)
