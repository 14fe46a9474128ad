/*
 * Fetches a configuration value by key and an OSS upload signature for a file name, publishing
 * each payload to its own LiveData. Both calls build the service, compose it with the lifecycle
 * transformer and subscribe with an ApiObserver whose failure path only toasts. Only the signature
 * request also goes through ProgressTransformer.
 */
package net.renralix.app.apilibs.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle4.LifecycleTransformer;

import net.renralix.app.apilibs.interfaces.ApiConfigService;
import net.renralix.app.apilibs.interfaces.ApiObserver;
import net.renralix.app.apilibs.utils.APIUtils;
import net.renralix.app.apilibs.utils.IoMainTransformer;
import net.renralix.app.apilibs.utils.NetWorkError;
import net.renralix.app.apilibs.utils.ProgressTransformer;
import net.renralix.app.commonlibs.base.actions.ToastAction;
import net.renralix.app.commonlibs.base.ui.BaseViewModel;
import net.renralix.app.commonlibs.basebean.local.ResultBean;
import net.renralix.app.commonlibs.basebean.respone.config.OssUploadResponse;

/**
 * Desc : 配置信息
 */
public class ConfigViewModel extends BaseViewModel implements ToastAction {
    public MutableLiveData<OssUploadResponse> ossUploadLive = new MutableLiveData<>();
    /**
     * Holds the payload as a plain Object, so its real type depends on the key requested and
     * observers must check it before use.
     */
    public MutableLiveData<Object> configLive = new MutableLiveData<>();

    /**
     * @return void
     * @description : 获取配置信息
     */
    public void getConfig(LifecycleTransformer transformer, String key) {
        APIUtils.create(ApiConfigService.class)
                .getConfig(key)
                .compose(IoMainTransformer.create(transformer))
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(ResultBean<Object> data) {
                        // setValue is only legal on the main thread, so the chain composed before
                        // subscribe has to deliver onSuccess there.
                        configLive.setValue(data.getData());
                    }

                    @Override
                    public void onFailure(NetWorkError e) {
                        toast(e.getMessage());

                    }
                });
    }

    /**
     * @return void
     * @description : 获取oss上传签名
     */
    public void getOssUploadSignature(LifecycleTransformer transformer, final String fileName) {
        APIUtils.create(ApiConfigService.class)
                .getOssSignature(fileName)
                .compose(IoMainTransformer.create(transformer))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<OssUploadResponse>() {
                    @Override
                    public void onSuccess(ResultBean<OssUploadResponse> data) {
                        ossUploadLive.setValue(data.getData());
                    }

                    @Override
                    public void onFailure(NetWorkError e) {
                        // On failure ossUploadLive keeps its previous value, so an observer cannot
                        // tell a failed request from one not yet made.
                        toast(e.getMessage());

                    }
                });
    }

}
