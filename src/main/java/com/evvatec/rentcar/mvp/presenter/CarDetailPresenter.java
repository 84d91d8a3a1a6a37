/*
 * Carries out the actions on one car: deleting it, loading its info, fanceDel and fanceCreate
 * requests, and status changes through shelves, disposalStatus and retrieve. Every method builds
 * its arguments and calls the matching CarDetailRepository request on an IO thread. Loading stays
 * visible from subscription until doFinally. On success each method sets msg.what and msg.obj and
 * hands msg to its target; otherwise the server message is shown. The codes are 0 for carDel, 1
 * for carInfo, 2 for fanceDel and 3 for fanceCreate. shelves, disposalStatus and retrieve all
 * share 4, so the target cannot tell those three apart by code alone.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.CarDetailRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CarDetailPresenter extends BasePresenter<CarDetailRepository> {
    /**
     * Shared by all seven subscriptions below; it is null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public CarDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CarDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The car is identified by a String here and in carInfo, fanceDel and fanceCreate, but by an
     * int in shelves, disposalStatus and retrieve.
     */
    public void carDel(Message msg, String id) {
        mModel.carDel(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the subscription and showing loading happen on the main thread
                    // because of the later subscribeOn(mainThread); the delete itself runs on IO.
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
                            // what 0 marks a finished delete; obj carries whatever data came back.
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void carInfo(Message msg, String id) {
        mModel.carInfo(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CarInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CarInfoBean> response) {
                        if (response.isSuccess()) {
                            // obj is a CarInfoBean here, the only typed payload in this presenter,
                            // and the target casts it under what 1.
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void fanceDel(Message msg, String car_id) {
        // The request body holds only car_id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("car_id", car_id);
        mModel.fanceDel(map)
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
                            msg.what = 2;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void fanceCreate(Message msg, String car_id, String lng, String lat, String radius) {
        // lng, lat and radius travel as strings with no parsing or range check; for example car_id
        // "8", lng "113.3", lat "23.1" and radius "500" become four string entries.
        HashMap<String, Object> map = new HashMap<>();
        map.put("car_id", car_id);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("radius", radius);
        mModel.fanceCreate(map)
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
                            // what 3 separates fanceCreate results from the 2 that fanceDel sends.
                            msg.what = 3;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void shelves(Message msg, int car_id, int operating_status) {
        // The int arguments are boxed into the map as Integer values, so car_id 12 with
        // operating_status 1 is stored as two Integers rather than strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("car_id", car_id);
        map.put("operating_status", operating_status);
        mModel.shelves(map)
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
                            // Code 4 is also used by disposalStatus and retrieve, so the target
                            // must react to a status change the same way whichever of the three
                            // made it.
                            msg.what = 4;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void disposalStatus(Message msg, int car_id, int status, String reason, String sn) {
        // reason and sn are put even when null, since HashMap accepts null values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("car_id", car_id);
        map.put("status", status);
        map.put("reason", reason);
        map.put("sn", sn);
        mModel.disposalStatus(map)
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
                            msg.what = 4;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void retrieve(Message msg, int car_id, int status, String reason) {
        // Same keys as disposalStatus without sn, sent through the retrieve request instead.
        HashMap<String, Object> map = new HashMap<>();
        map.put("car_id", car_id);
        map.put("status", status);
        map.put("reason", reason);
        mModel.retrieve(map)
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
                            // Shares code 4 with shelves and disposalStatus.
                            msg.what = 4;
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
        // The handler is cleared only after the base teardown has run, and no request may start
        // afterwards.
        this.mErrorHandler = null;
    }
}
