/*
 * Loads a paged list of battery types and submits battery handling requests, both tied to the
 * static BaseActivity.id. Each call shows loading while the repository request runs on an IO
 * thread. On success it delivers the payload through msg, with what 0 for the list and 1 for a
 * handling result; an unsuccessful response is shown as a message. The shared RxErrorHandler
 * receives stream errors and is cleared in onDestroy.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.BatteryManagementRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.BatteryType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class BatteryManagementPresenter extends BasePresenter<BatteryManagementRepository> {
    private RxErrorHandler mErrorHandler;

    public BatteryManagementPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(BatteryManagementRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * page and limit are passed straight through, and BaseActivity.id is read at call time, so it
     * must already be set before this runs.
     */
    public void batteryTypes(Message msg, int page, int limit) {
        mModel.batteryTypes(BaseActivity.id, page, limit)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // showLoading runs on the main thread because doOnSubscribe follows the later
                    // subscribeOn(mainThread), while the request itself stays on the IO thread
                    // chosen first.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BatteryType>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BatteryType> response) {
                        if (response.isSuccess()) {
                            // what 0 marks a BatteryType page, kept apart from the 1 that handle
                            // sends.
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void handle(Message msg, HashMap<String, Object> map) {
        // This writes into the caller's own map and replaces any shop_id already there, so the
        // caller sees the added key afterwards.
        map.put("shop_id", BaseActivity.id);
        mModel.handle(map)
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
                            // what 1 only signals success; obj is whatever data the server
                            // returned.
                            msg.what = 1;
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
