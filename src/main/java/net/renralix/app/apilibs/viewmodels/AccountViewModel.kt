/*
 * Wraps the account endpoints of ApiAccountService for screens: each public method sends one
 * request, passes it through applyIoMain with the caller's lifecycle transformer and subscribes
 * once. When the result code is 0, the payload or the server message is written into that
 * operation's MutableLiveData field, which screens observe. Any other code becomes a toast, and
 * thrown errors go to ApiErrorHelper. The methods share only these fields, so they can run in any
 * order, and a repeat call overwrites the field's last value. The captcha fetch differs: it uses
 * another service factory and skips the code check.
 */
package net.renralix.app.apilibs.viewmodels

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.trello.rxlifecycle4.LifecycleTransformer

import io.reactivex.rxjava3.functions.Consumer

import java.io.File

import net.renralix.app.apilibs.interfaces.ApiAccountService
import net.renralix.app.apilibs.utils.APIOtherUtils
import net.renralix.app.apilibs.utils.APIUtils
import net.renralix.app.apilibs.utils.ApiErrorHelper
import net.renralix.app.apilibs.utils.ProgressTransformer
import net.renralix.app.apilibs.utils.applyIoMain
import net.renralix.app.apilibs.utils.replayable
import net.renralix.app.commonlibs.base.ui.BaseViewModel
import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.basebean.request.user.AccountLoginRequest
import net.renralix.app.commonlibs.basebean.request.user.BindMobileRequest
import net.renralix.app.commonlibs.basebean.request.user.NickNameRequest
import net.renralix.app.commonlibs.basebean.request.user.SmsCodeRequest
import net.renralix.app.commonlibs.basebean.request.user.SmsLoginRequest
import net.renralix.app.commonlibs.basebean.request.user.UploadStudyTimeRequest
import net.renralix.app.commonlibs.basebean.request.user.WechatLoginRequest
import net.renralix.app.commonlibs.basebean.respone.user.AccountInfoResponse
import net.renralix.app.commonlibs.basebean.respone.user.LoginResponse
import net.renralix.app.commonlibs.basebean.respone.user.PwdLoginResponse
import net.renralix.app.commonlibs.utils.LogUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

/**
 * CheckResult is suppressed because every subscribe call drops its returned Disposable, so ending
 * a request depends on the lifecycle transformer passed in.
 */
@SuppressLint("CheckResult")
class AccountViewModel : BaseViewModel() {

    /**
     * One service instance, built when the view model is constructed and used by every method
     * except getApiLoginCaptcha.
     */
    private val apiServer = APIUtils.create(ApiAccountService::class.java)

    //微信登录
    var weChatLoginLive: MutableLiveData<LoginResponse> = MutableLiveData()

    //发送验证码
    var smsCodeLive: MutableLiveData<String> = MutableLiveData()

    //手机号登录
    var loginMobileLive: MutableLiveData<LoginResponse> = MutableLiveData()

    //手机号短信登录同一码
    var loginMobMobileLive: MutableLiveData<LoginResponse> = MutableLiveData()

    //账号密码登录
    var loginPwdLive: MutableLiveData<PwdLoginResponse> = MutableLiveData()

    //查询账号登录信息
    var accountInfoLive: MutableLiveData<AccountInfoResponse> =
        MutableLiveData()

    //修改昵称
    var updateNickNameLive: MutableLiveData<String> = MutableLiveData()

    //绑定电话发送验证码
    var bindMobileSendSmsLive: MutableLiveData<String> = MutableLiveData()

    //登出
    var logoutLive: MutableLiveData<String> = MutableLiveData()

    //上传头像本地图像
    var updateAvatarLive: MutableLiveData<String> = MutableLiveData()

    //绑定电话
    var bindMobileLive: MutableLiveData<String> = MutableLiveData()

    //获取短信登录图形验证码
    var loginCaptchaLive: MutableLiveData<ResponseBody> = MutableLiveData()

    //上传学习时间
    var uploadStudyTimeLive: MutableLiveData<String> = MutableLiveData()

    /**
     * Builds a fresh service through APIOtherUtils on each call instead of using apiServer. The
     * ResponseBody is posted with no result-code check and no progress indicator, and failures
     * reach only ApiErrorHelper.
     */
    fun getApiLoginCaptcha(lifecycleTransformer: LifecycleTransformer<Any>?, mobile: String) {
        APIOtherUtils.create(ApiAccountService::class.java)
            .getApiCaptcha(mobile)
            .applyIoMain(lifecycleTransformer)
            .subscribe(Consumer {
                LogUtils.w("-------")
                // Kept readable for a screen that observes again after being recreated.
                loginCaptchaLive.value = it.replayable()
            }, Consumer { throwable ->
                ApiErrorHelper.handleApiError(throwable)
            })
    }

    /**
     * Sends the same SmsLoginRequest type as postApiSmsLogin, but to postApiMobLogin, and reports
     * to loginMobMobileLive, so the two SMS login flows are observed separately.
     * ProgressTransformer is applied to the stream that applyIoMain returns.
     */
    fun postApiMobMobileLogin(lifecycleTransformer: LifecycleTransformer<Any>?, smsLoginRequest: SmsLoginRequest) {
        apiServer.postApiMobLogin(smsLoginRequest)
            .applyIoMain(lifecycleTransformer)
            .compose(ProgressTransformer.create())
            .subscribe(Consumer {
                val response: ResultBean<LoginResponse> = it
                when (response.code) {
                    0 -> {
                        // The as? cast yields null when data is missing or of another type, so
                        // observers of loginMobMobileLive can receive null even on a code-0
                        // result.
                        loginMobMobileLive.value = response.data as? LoginResponse
                    }
                    else -> {
                        // A non-zero code leaves loginMobMobileLive unchanged, and the user sees
                        // only the server message as a toast.
                        toast(response.message)
                    }
                }
            }, Consumer {
                ApiErrorHelper.handleApiError(it)
            })
    }

    /**
     * No ProgressTransformer is composed here, so nothing visible shows while the account info
     * loads.
     */
    fun getApiAccountInfo(lifecycleTransformer: LifecycleTransformer<Any>?) {
        apiServer.getApiAccountInfo()
            .applyIoMain(lifecycleTransformer)
            .subscribe(Consumer {
                val response: ResultBean<AccountInfoResponse> = it
                when (response.code) {
                    0 -> {
                        accountInfoLive.value = response.data as? AccountInfoResponse
                    }
                    else -> {
                        toast(response.message)
                    }
                }
            }, Consumer {
                ApiErrorHelper.handleApiError(it)
            })
    }

    /**
     * fileUrl is used as a local file path: File(fileUrl) opens it and asRequestBody reads its
     * bytes when the request body is written, so the file must still exist then. The part goes out
     * under form key file with the file's own name, for example a path ending in a.jpg is sent as
     * file with filename a.jpg.
     */
    fun postApiAvatarUpload(lifecycleTransformer: LifecycleTransformer<Any>?, fileUrl: String) {
        val file = File(fileUrl)
        //创建 RequestBody，用于封装构建RequestBody
        val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        //MultipartBody.Part，与后端约定的 key 为 file
        val body = MultipartBody.Part.createFormData(
            "file",
            file.name,
            requestFile
        )
        apiServer.postApiUpLoadFiles(body)
            .applyIoMain(lifecycleTransformer)
            .compose(ProgressTransformer.create())
            .subscribe(Consumer {
                val response = it
                when (response.code) {
                    0 -> {
                        // Here success takes data, not message, and force-casts it to String. A
                        // null or non-String value throws inside the consumer, which RxJava routes
                        // to the error consumer instead of updating updateAvatarLive.
                        updateAvatarLive.value = response.data as String
                    }
                    else -> {
                        toast(response.message)
                    }
                }
            }, Consumer {
                ApiErrorHelper.handleApiError(it)
            })
    }

    /**
     * 绑定手机号
     */
    fun postApiBindMobile(lifecycleTransformer: LifecycleTransformer<Any>?, bindMobileRequest: BindMobileRequest?) {
        // bindMobileRequest is nullable and is handed to the service unchanged.
        apiServer.postApiBindMobile(bindMobileRequest)
            .applyIoMain(lifecycleTransformer)
            .subscribe(Consumer {
                val response: ResultBean<Any> = it
                when (response.code) {
                    0 -> {
                        // Success publishes the server message rather than data. Because of the as
                        // String cast, a null message ends in the error consumer rather than in
                        // bindMobileLive.
                        bindMobileLive.value = response.message as String
                    }
                    else -> {
                        toast(response.message)
                    }
                }
            }, Consumer {
                ApiErrorHelper.handleApiError(it)
            })
    }

    /**
     * 绑定手机号发送短信验证码
     */
    fun postApiBindMobileSms(lifecycleTransformer: LifecycleTransformer<Any>?, smsLoginRequest: SmsLoginRequest) {
        // Takes a SmsLoginRequest, not the SmsCodeRequest used by postApiSmsCode, and reports to
        // bindMobileSendSmsLive, so observers of the bind screen stay apart from those of the SMS
        // login screen.
        apiServer.postApiSendBindMobileSms(smsLoginRequest)
            .applyIoMain(lifecycleTransformer)
            .subscribe(Consumer {
                val response: ResultBean<Any> = it
                when (response.code) {
                    0 -> {
                        bindMobileSendSmsLive.value = response.message as String
                    }
                    else -> {
                        toast(response.message)
                    }
                }
            }, Consumer {
                ApiErrorHelper.handleApiError(it)
            })
    }

    /**
     * 账号退出登录
     */
    fun postApiLogout(lifecycleTransformer: LifecycleTransformer<Any>?) {
        // Shows progress while the call runs. On code 0 the only effect here is posting the
        // message to logoutLive, so any clearing of local session data is left to the observers.
        apiServer.postApiLogout()
            .applyIoMain(lifecycleTransformer)
            .compose(ProgressTransformer.create())
            .subscribe(Consumer {
                val response: ResultBean<Any> = it
                when (response.code) {
                    0 -> {
                        logoutLive.value = response.message as String
                    }
                    else -> {
                        toast(response.message)
                    }
                }
            }, Consumer {
                ApiErrorHelper.handleApiError(it)
            })
    }

    /**
     * 上传学习时间
     */
    fun postApiUploadStudyTime(lifecycleTransformer: LifecycleTransformer<Any>?, uploadStudyTimeRequest: UploadStudyTimeRequest) {
        // Runs without a progress indicator, but a non-zero code still shows a toast like the
        // other calls.
        apiServer.postApiUploadStudyTime(uploadStudyTimeRequest)
            .applyIoMain(lifecycleTransformer)
            .subscribe(Consumer {
                val response: ResultBean<Any> = it
                when (response.code) {
                    0 -> {
                        uploadStudyTimeLive.value = response.message as String
                    }
                    else -> {
                        toast(response.message)
                    }
                }
            }, Consumer {
                ApiErrorHelper.handleApiError(it)
            })
    }

    /**
     * 修改昵称
     */
    fun postApiNickName(lifecycleTransformer: LifecycleTransformer<Any>?, nickNameRequest: NickNameRequest) {
        // On success only the server message reaches updateNickNameLive, never the nickname
        // itself, so observers must keep the value they sent in nickNameRequest if they need to
        // show it.
        apiServer.postApiNickname(nickNameRequest)
            .applyIoMain(lifecycleTransformer)
            .compose(ProgressTransformer.create())
            .subscribe(Consumer {
                val response: ResultBean<Any> = it
                when (response.code) {
                    0 -> {
                        updateNickNameLive.value = response.message as String
                    }
                    else -> {
                        toast(response.message)
                    }
                }
            }, Consumer {
                ApiErrorHelper.handleApiError(it)
            })
    }

    /**
     * 发送短信验证码
     */
    fun postApiSmsCode(lifecycleTransformer: LifecycleTransformer<Any>?, smsCodeRequest: SmsCodeRequest) {
        // Runs without a progress indicator. As in the other message-based calls, a null message
        // makes the cast throw, so the error consumer runs instead.
        apiServer.postApiSendSms(smsCodeRequest)
            .applyIoMain(lifecycleTransformer)
            .subscribe(Consumer {
                val response: ResultBean<Any> = it
                when (response.code) {
                    0 -> {
                        smsCodeLive.value = response.message as String
                    }
                    else -> {
                        toast(response.message)
                    }
                }
            }, Consumer {
                ApiErrorHelper.handleApiError(it)
            })
    }

    /**
     * 短信登录
     */
    fun postApiSmsLogin(lifecycleTransformer: LifecycleTransformer<Any>?, smsLoginRequest: SmsLoginRequest) {
        // Sends to postApiMobileLogin and feeds loginMobileLive, while postApiMobMobileLogin sends
        // the same request type to another endpoint and field.
        apiServer.postApiMobileLogin(smsLoginRequest)
            .applyIoMain(lifecycleTransformer)
            .subscribe(Consumer {
                val response: ResultBean<LoginResponse> = it
                when (response.code) {
                    0 -> {
                        loginMobileLive.value = response.data as? LoginResponse
                    }
                    else -> {
                        toast(response.message)
                    }
                }
            }, Consumer {
                ApiErrorHelper.handleApiError(it)
            })
    }

    /**
     * 微信登录
     */
    fun postApiWechatLogin(lifecycleTransformer: LifecycleTransformer<Any>?, wechatLoginRequest: WechatLoginRequest) {
        // Runs without ProgressTransformer, so no progress indicator shows during WeChat login.
        apiServer.postApiWechatLogin(wechatLoginRequest)
            .applyIoMain(lifecycleTransformer)
            .subscribe(Consumer {
                val response: ResultBean<LoginResponse> = it
                when (response.code) {
                    0 -> {
                        weChatLoginLive.value = response.data as? LoginResponse
                    }
                    else -> {
                        // This is the only branch that posts instead of toasting. A non-zero code
                        // writes null, so a null on weChatLoginLive may mean a failed login or a
                        // code-0 result whose data failed the as? cast, and observers cannot tell
                        // which.
                        weChatLoginLive.value = null
                    }
                }
            }, Consumer {
                ApiErrorHelper.handleApiError(it)
            })
    }

    /**
     * 账号密码登录
     */
    fun postApiAccountLogin(lifecycleTransformer: LifecycleTransformer<Any>?, accountLoginRequest: AccountLoginRequest) {
        // Password login reports a PwdLoginResponse through loginPwdLive, a different type from
        // the LoginResponse produced by the SMS and WeChat logins.
        apiServer.postApiAccountLogin(accountLoginRequest)
            .applyIoMain(lifecycleTransformer)
            .compose(ProgressTransformer.create())
            .subscribe(Consumer {
                val response: ResultBean<PwdLoginResponse> = it

                when (response.code) {
                    0 -> {
                        loginPwdLive.value = response.data as? PwdLoginResponse
                    }
                    else -> {
                        toast(response.message)
                    }
                }

            }, Consumer {
                // Errors here, including any exception thrown in the success consumer above, reach
                // ApiErrorHelper, and loginPwdLive keeps its previous value.
                ApiErrorHelper.handleApiError(it)
            })
    }
}
