package net.renralix.app.commonlibs.basebean.request.user

/**
 * describe 上传学习时间
 */
data class UploadStudyTimeRequest(var duration:Int?=0,var type:Int?=1)
