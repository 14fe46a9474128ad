/*
 * Declares Retrofit endpoints for mobile login, captcha and SMS requests, phone and WeChat
 * binding, and account deletion. Each method only builds an RxJava Observable, and the HTTP call
 * runs when it is subscribed. Most replies are decoded into ResultBean.
 */
package net.renralix.app.apilibs.interfaces

import io.reactivex.rxjava3.core.Observable
import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.basebean.respone.user.LoginResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * POST bodies are typed Any?, so the caller's object is serialized as given and its fields decide
 * the JSON. getCaptcha alone returns a raw ResponseBody, which the caller reads without parsing.
 * postLogOff sends no body.
 */
interface ApiLoginService {

    /**
     * 登录
     */
    @POST("Account/MobileLogin")
    fun postMobileLogin(
        @Body body: Any?
    ): Observable<ResultBean<LoginResponse>>

    /**
     * 获取验证码
     * @param mobile 手机号
     */
    @GET("Account/Captcha")
    fun getCaptcha(
        @Query("mobile") mobile: String?
    ): Observable<ResponseBody>

    /**
     * 发送短信验证码
     */
    @POST("Account/SendSms")
    fun postSendSms(
        @Body body: Any?
    ): Observable<ResultBean<Any?>>

    /**
     * 绑定手机号
     */
    @POST("Account/BindMobile")
    fun postBindMobile(
        @Body body: Any?
    ): Observable<ResultBean<Any?>>

    /**
     * 绑定微信
     */
    @POST("Account/BindAppWechat")
    fun postBindWechat(
        @Body body: Any?
    ): Observable<ResultBean<Any?>>

    /**
     * 注销账号
     */
    @POST("Account/LogOff")
    fun postLogOff(): Observable<ResultBean<Any?>>
}
