package net.renralix.app.apilibs.interfaces

import io.reactivex.rxjava3.core.Observable

import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.basebean.request.user.AccountLoginRequest
import net.renralix.app.commonlibs.basebean.request.user.UploadStudyTimeRequest
import net.renralix.app.commonlibs.basebean.respone.user.AccountInfoResponse
import net.renralix.app.commonlibs.basebean.respone.user.LoginResponse
import net.renralix.app.commonlibs.basebean.respone.user.PwdLoginResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 用户相关接口
 */
interface ApiAccountService {

    /**
     * 账号密码登录
     */
    @POST("api/Account/PwdLogin")
    fun postApiAccountLogin(@Body bean: AccountLoginRequest?):
            Observable<ResultBean<PwdLoginResponse>>

    /**
     * 获取验证码
     */
    @GET("api/Account/Captcha")
    fun getApiCaptcha(@Query("mobile") mobile: String?): Observable<ResponseBody>

    /**
     * 验证码登录
     */
    @POST("api/Account/MobileLogin")
    fun postApiMobileLogin(@Body any: Any?):
            Observable<ResultBean<LoginResponse>>

    /**
     * Mob登录
     */
    @POST("api/Account/MobMobileLogin")
    fun postApiMobLogin(@Body any: Any?):
            Observable<ResultBean<LoginResponse>>

    /**
     * 退出登录
     */
    @POST("api/Account/LogOff")
    fun postApiLogout(): Observable<ResultBean<Any>>

    /**
     * 上传头像
     */
    @Multipart
    @POST("api/Account/UpdateHeadImage")
    fun postApiUpLoadFiles(
        @Part file: MultipartBody.Part?
    ): Observable<ResultBean<Any>>

    /**
     * 上传学习时间
     */
    @POST("api/User/UploadStudyTime")
    fun postApiUploadStudyTime(
        @Body uploadStudyTimeRequest: UploadStudyTimeRequest?
    ): Observable<ResultBean<Any>>

    /**
     * 获取自己的个人信息
     */
    @GET("api/Account/AccountInfo")
    fun getApiAccountInfo(): Observable<ResultBean<AccountInfoResponse>>

    /**
     *  修改名字
     */
    @POST("api/Account/UpdateNickname")
    fun postApiNickname(@Body any: Any?):
            Observable<ResultBean<Any>>

    /**
     * 微信APP授权登录
     */
    @POST("api/Account/AppWechatLogin")
    fun postApiWechatLogin(@Body any: Any?):
            Observable<ResultBean<LoginResponse>>

    /**
     * 绑定微信
     */
    @POST("api/Account/BindAppWechat")
    fun postApiBindWechat(@Body any: Any?):
            Observable<ResultBean<Any>>

    /**
     * 发送绑定手机号的短信验证码
     */
    @POST("api/Account/SendBindMobileSms")
    fun postApiSendBindMobileSms(@Body any: Any?):
            Observable<ResultBean<Any>>

    /**
     * 获取手机验证码
     */
    @POST("api/Account/SendSms")
    fun postApiSendSms(@Body any: Any?):
            Observable<ResultBean<Any>>

    /**
     * 绑定手机号
     */
    @POST("api/Account/BindMobile")
    fun postApiBindMobile(@Body any: Any?):
            Observable<ResultBean<Any>>

}
