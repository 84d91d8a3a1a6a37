/*
 * Switches one administrator's status. adminToggle posts a status and a user_id, running the
 * request on IO with loading shown on the main thread. It returns what 0 on success, or the
 * server's message otherwise.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.DistributionInfoRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DistributionInfoPresenter extends BasePresenter<DistributionInfoRepository> {
    /**
     * Passed to the subscriber when the request starts. Failures that are not server responses go
     * through it.
     */
    private RxErrorHandler mErrorHandler;

    public DistributionInfoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DistributionInfoRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void adminToggle(Message msg, String status, String user_id) {
        // Both values are sent as strings under the keys status and user_id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("user_id", user_id);
        mModel.adminToggle(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the subscription before showLoading keeps it tied to the
                    // presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            // Here a toggle answers with what 0, unlike the same request in
                            // DistributionPresenter, which uses 3.
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown has run.
        mErrorHandler = null;
    }
}
