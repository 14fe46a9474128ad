/*
 * Sends the bind-mobile SMS request and the bind-mobile request through ApiAccountService, each as
 * an independent call. Both are composed with the caller's lifecycle transformer and
 * ProgressTransformer. A success writes to that call's own LiveData field, and a failure only
 * toasts. Nothing here orders the two calls, so the screen decides when to request the code and
 * when to submit.
 */
package net.renralix.app.apilibs.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle4.LifecycleTransformer;

import net.renralix.app.apilibs.interfaces.ApiAccountService;
import net.renralix.app.apilibs.interfaces.ApiObserver;
import net.renralix.app.apilibs.utils.APIUtils;
import net.renralix.app.apilibs.utils.IoMainTransformer;
import net.renralix.app.apilibs.utils.NetWorkError;
import net.renralix.app.apilibs.utils.ProgressTransformer;
import net.renralix.app.commonlibs.base.actions.ToastAction;
import net.renralix.app.commonlibs.base.ui.BaseViewModel;
import net.renralix.app.commonlibs.basebean.local.ResultBean;
import net.renralix.app.commonlibs.basebean.request.user.BindMobileRequest;
import net.renralix.app.commonlibs.basebean.request.user.SmsLoginRequest;

/**
 * Desc : 绑定手机模型
 */
public class BindPhoneViewModel extends BaseViewModel implements ToastAction {
    /**
     * Receives the server's message after the SMS request succeeds; LiveData notifies observers on
     * every setValue, even when the same text arrives twice.
     */
    public MutableLiveData<String> postBindMobileSmsLive = new MutableLiveData<>();
    public MutableLiveData<String> postBindMobileLive = new MutableLiveData<>();

    /**
     * The transformer binds the request to a lifecycle, so the caller supplies one from the screen
     * that owns this model.
     */
    public void postBindMobile(LifecycleTransformer transformer, BindMobileRequest request) {
        APIUtils.create(ApiAccountService.class)
                .postApiBindMobile(request)
                .compose(IoMainTransformer.create(transformer))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean data) {
                        // The raw ResultBean's payload is cast to String, so a response whose data
                        // is not a string throws ClassCastException here.
                        postBindMobileLive.setValue((String) data.getData());
                    }

                    @Override
                    public void onFailure(NetWorkError e) {

                        // Calling equals on the literal means a null error message cannot throw;
                        // only an exact match gets the longer hint to rebind or contact support.
                        if ("手机号已被绑定".equals(e.getMessage())) {
                            toast("手机号已被绑定，请重新绑定，如有问题请联系客服");
                        } else  {
                            toast(e.getMessage());
                        }
                    }
                });
    }

    public void postBindPhoneSms(LifecycleTransformer transformer, SmsLoginRequest request) {

        APIUtils.create(ApiAccountService.class)
                .postApiSendBindMobileSms(request)
                .compose(IoMainTransformer.create(transformer))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean data) {
                        postBindMobileSmsLive.setValue(data.getMessage());
                    }

                    @Override
                    public void onFailure(NetWorkError e) {
                        toast(e.getMessage());

                    }
                });
    }

}
