/*
 * Loads, saves and removes to-do tips through ApiTipsService. All three calls are composed with
 * the caller's lifecycle transformer and then ProgressTransformer. On success each writes to its
 * own LiveData: the list payload for loading, and the server message for save and remove. Failures
 * only toast and leave the fields unchanged. Nothing here reloads the list after a save or remove,
 * so a caller that wants the updated list must call getTipsList again.
 */
package net.renralix.app.apilibs.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

import net.renralix.app.apilibs.interfaces.ApiObserver;
import net.renralix.app.apilibs.interfaces.ApiTipsService;
import net.renralix.app.apilibs.utils.APIUtils;
import net.renralix.app.apilibs.utils.IoMainTransformer;
import net.renralix.app.apilibs.utils.NetWorkError;
import net.renralix.app.apilibs.utils.ProgressTransformer;
import net.renralix.app.commonlibs.base.actions.ToastAction;
import net.renralix.app.commonlibs.base.ui.BaseViewModel;
import net.renralix.app.commonlibs.basebean.local.ResultBean;
import net.renralix.app.commonlibs.basebean.request.tips.TipsSaveRequest;
import net.renralix.app.commonlibs.basebean.respone.tips.TipsListResponse;

/**
 * Desc : Tips，代办
 */
public class TipsViewModel extends BaseViewModel implements ToastAction {
    /**
     * Replaced wholesale on each successful load, never merged with an earlier list.
     */
    public MutableLiveData<List<TipsListResponse>> tipsListLive = new MutableLiveData<>();
    public MutableLiveData<String> tipsSaveLive = new MutableLiveData<>();
    public MutableLiveData<String> tipsRemoveLive = new MutableLiveData<>();

    /**
     * @return void
     * @description : 代办列表
     */
    public void getTipsList(LifecycleTransformer transformer) {
        APIUtils.create(ApiTipsService.class)
                .getTipsList()
                .compose(IoMainTransformer.create(transformer))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<List<TipsListResponse>>() {
                    @Override
                    public void onSuccess(ResultBean<List<TipsListResponse>> data) {
                        // setValue must run on the main thread, so the composed chain has to
                        // deliver this callback there.
                        tipsListLive.setValue(data.getData());
                    }

                    @Override
                    public void onFailure(NetWorkError e) {
                        toast(e.getMessage());

                    }
                });
    }

    /**
     * @param request     : 代办保存请求体
     * @return void
     * @description : 保存代办
     */
    public void postTipsSave(LifecycleTransformer transformer, TipsSaveRequest request) {
        APIUtils.create(ApiTipsService.class)
                .postTipsSave(request)
                .compose(IoMainTransformer.create(transformer))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean data) {
                        // Publishes only the message; any data the save returns is not passed on.
                        tipsSaveLive.setValue(data.getMessage());
                    }

                    @Override
                    public void onFailure(NetWorkError e) {
                        toast(e.getMessage());

                    }
                });
    }

    /**
     * @param id          : 代办ID
     * @return void
     * @description : 删除代办
     */
    public void postTipsRemove(LifecycleTransformer transformer, String id) {
        // The id is sent as given, with no check here for null or empty.
        APIUtils.create(ApiTipsService.class)
                .postTipsRemove(id)
                .compose(IoMainTransformer.create(transformer))
                .compose(ProgressTransformer.create())
                .subscribe(new ApiObserver<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean data) {
                        tipsRemoveLive.setValue(data.getMessage());

                    }

                    @Override
                    public void onFailure(NetWorkError e) {
                        // A failed remove leaves tipsRemoveLive as it was, so its observers see no
                        // event for the failure.
                        toast(e.getMessage());

                    }
                });
    }
}
