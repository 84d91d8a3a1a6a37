/*
 * Sends a hardware relieve request, built from a map the caller supplies, through
 * RelieveRepository and reports the outcome to the Message's target. The request runs on an I/O
 * thread, and the loader is shown and hidden on the main thread. A successful reply is delivered
 * as msg.what 0 with its data in msg.obj. A reply marked unsuccessful only shows the server
 * message, and errors are routed to the RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.RelieveRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RelievePresenter extends BasePresenter<RelieveRepository> {
    private RxErrorHandler mErrorHandler;

    public RelievePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RelieveRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void hardwareRelieve(Message msg, Map<String, Object> map) {
        // The map is copied into a new HashMap, so later changes the caller makes to its own map
        // do not alter the request. A null map throws NullPointerException here, before any loader
        // is shown.
        mModel.hardwareRelieve(new HashMap<>(map))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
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
        this.mErrorHandler = null;
    }
}
