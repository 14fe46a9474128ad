/*
 * Handles WeChat login, SMS-code login, sending an SMS code, logging off, fetching a captcha and
 * binding a mobile number. Each method fires one request and reports through its own LiveData
 * field. WeChat login signals failure by publishing null, the captcha fetch only logs errors, and
 * the others toast the error message and leave their field untouched. The captcha goes through
 * APIOther with a plain Observer and receives a bare ResponseBody rather than a ResultBean. Only
 * log-off and mobile binding add ProgressTransformer.
 */
package net.renralix.app.apilibs.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import net.renralix.app.apilibs.interfaces.ApiAccountService;
import net.renralix.app.apilibs.interfaces.ApiLoginService;
import net.renralix.app.apilibs.interfaces.ApiObserver;
import net.renralix.app.apilibs.utils.APIUtils;
import net.renralix.app.apilibs.utils.APIOther;
import net.renralix.app.apilibs.utils.IoMainTransformer;
import net.renralix.app.apilibs.utils.NetWorkError;
import net.renralix.app.apilibs.utils.ProgressTransformer;
import net.renralix.app.apilibs.utils.ReplayableResponseBody;
import net.renralix.app.commonlibs.base.actions.ToastAction;
import net.renralix.app.commonlibs.base.ui.BaseViewModel;
import net.renralix.app.commonlibs.basebean.local.ResultBean;
import net.renralix.app.commonlibs.basebean.request.user.BindMobileRequest;
import net.renralix.app.commonlibs.basebean.request.user.SmsCodeRequest;
import net.renralix.app.commonlibs.basebean.request.user.SmsLoginRequest;
import net.renralix.app.commonlibs.basebean.request.user.WechatLoginRequest;
import net.renralix.app.commonlibs.basebean.respone.user.LoginResponse;
import net.renralix.app.commonlibs.utils.LogUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Desc : 用户模块模型
 */
public class LoginViewModel extends BaseViewModel implements ToastAction {
    /**
     * Observers must treat null here as a failed WeChat login, since the failure path posts null
     * instead of toasting.
     */
    public MutableLiveData<LoginResponse> loginWeChatResponseLive = new MutableLiveData<>();
    public MutableLiveData<LoginResponse> loginMobileResponseLive = new MutableLiveData<>();
    /**
     * Holds a raw body rather than a ResultBean, because the captcha endpoint is read as a bare
     * ResponseBody.
     */
    public MutableLiveData<ResponseBody> loginCaptchaLive = new MutableLiveData<>();
    public MutableLiveData<String> smsCodeLive = new MutableLiveData<>();
    public MutableLiveData<String> loginOutLive = new MutableLiveData<>();
    public MutableLiveData<String> bindMobileLive = new MutableLiveData<>();

    /**
     * @param request : 微信登录参数
     * @return void
     * @description : 微信登录，失败时发送 null
     */
    public void postWechatLogin(LifecycleTransformer transformer, WechatLoginRequest request) {
        APIUtils.create(ApiAccountService.class)
                .postApiWechatLogin(request)
                .compose(IoMainTransformer.create(transformer))
                .subscribe(new ApiObserver<LoginResponse>() {
                    @Override
                    public void onSuccess(ResultBean<LoginResponse> data) {
                        loginWeChatResponseLive.setValue(data.getData());
                    }

                    @Override
                    public void onFailure(NetWorkError e) {
                        // Posting null replaces any earlier login response, so a previous success
                        // does not linger after a failed attempt.
                        loginWeChatResponseLive.setValue(null);

                    }
                });
    }

    /**
     * @param request     : 登录参数模型
     * @return void
     * @description : 验证码登录
     */
    public void postSmsLogin(LifecycleTransformer transformer, SmsLoginRequest request) {
        // Uses ApiLoginService, not the ApiAccountService of the WeChat login; the LoginResponse
        // payload is published as received.
        APIUtils.create(ApiLoginService.class)
                .postMobileLogin(request)
                .compose(IoMainTransformer.create(transformer))
                .subscribe(new ApiObserver<LoginResponse>() {
                    @Override
                    public void onSuccess(ResultBean<LoginResponse> data) {
                        loginMobileResponseLive.setValue(data.getData());
                    }

                    @Override
                    public void onFailure(NetWorkError e) {
                        toast(e.getMessage());

                    }
                });
    }

    /**
     * @param request     : 短信验证码请求参数
     * @return void
     * @description : 发送验证码
     */
    public void postSmsCode(LifecycleTransformer transformer, SmsCodeRequest request) {
        APIUtils.create(ApiLoginService.class)
                .postSendSms(request)
                .compose(IoMainTransformer.create(transformer))
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean data) {
                        // Only the server's message is kept; any data in the response is dropped.
                        smsCodeLive.setValue(data.getMessage());
                    }

                    @Override
                    public void onFailure(NetWorkError e) {
                        toast(e.getMessage());

                    }
                });
    }

    /**
     * Takes no request body; the message from a successful log-off is what observers of
     * loginOutLive receive.
     */
    public void postLoginOut(LifecycleTransformer transformer) {
        APIUtils.create(ApiLoginService.class)
                .postLogOff()
                .compose(IoMainTransformer.create(transformer))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean data) {
                        loginOutLive.setValue(data.getMessage());

                    }

                    @Override
                    public void onFailure(NetWorkError e) {
                        toast(e.getMessage());

                    }
                });
    }
    public void getCaptcha(LifecycleTransformer transformer, String phone) {
        // Built from APIOther.getInstance() rather than APIUtils.create, and composed without
        // ProgressTransformer.
        APIOther.getInstance().create(ApiLoginService.class)
                .getCaptcha(phone)
                .compose(IoMainTransformer.create(transformer))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@androidx.annotation.NonNull ResponseBody responseBody) {
                        // An OkHttp body stream can be read only once, so the bytes are kept here
                        // and each read of the published body gets a fresh source. LiveData hands
                        // this same instance to observers that attach later.
                        try {
                            loginCaptchaLive.setValue(ReplayableResponseBody.replayable(responseBody));
                        } catch (IOException e) {
                            // If copying the body fails nothing is published, so loginCaptchaLive
                            // keeps any earlier captcha.
                            LogUtils.e(e);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only logged: no toast is shown and the LiveData is not
                        // changed, so the screen gets no failure signal.
                        LogUtils.e(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same shape as the bind call in BindPhoneViewModel, but it goes through ApiLoginService and
     * publishes the response message rather than the data payload.
     */
    public void postBindMobile(LifecycleTransformer transformer, BindMobileRequest request) {
        APIUtils.create(ApiLoginService.class)
                .postBindMobile(request)
                .compose(IoMainTransformer.create(transformer))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean data) {
                        bindMobileLive.setValue(data.getMessage());

                    }

                    @Override
                    public void onFailure(NetWorkError e) {
                        toast(e.getMessage());

                    }
                });
    }

}
