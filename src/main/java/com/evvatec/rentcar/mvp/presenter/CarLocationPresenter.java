/*
 * Works with CarLocationRepository to fetch car positions, optionally filtered by a type id, to
 * load a car's details or control state, and to send a command to a car. Every request runs on an
 * IO thread, shows loading at subscription on the main thread, hides it in doFinally, and routes
 * thrown errors to the shared RxErrorHandler. Results reach the view through the Message:
 * positions with what 0, command results with what 1, and both control state and car details with
 * what 2. The two position calls read a raw ResponseBody and parse it with Gson themselves.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evvatec.rentcar.mvp.model.CarLocationRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarControlBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarLocationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

public class CarLocationPresenter extends BasePresenter<CarLocationRepository> {
    /**
     * Shared error handler; ErrorHandleSubscriber sends every thrown error to it, including errors
     * from the ResponseBody-based calls.
     */
    private RxErrorHandler mErrorHandler;

    public CarLocationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CarLocationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Fetches the CarControlBean for one hardware code and delivers it with what 2, the same what
     * value that carInfo uses.
     */
    public void carControl(Message msg, String hardware_code) {
        mModel.carControl(hardware_code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CarControlBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CarControlBean> response) {
                        if (response.isSuccess()){
                            msg.what = 2;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    // 获取地图车辆列表
    public void carMaps(Message msg) {
        mModel.carMaps()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The body is parsed in two passes. It is first read into a raw BaseJson,
                        // whose data Gson leaves as generic maps and lists because no element type
                        // is known; that data is then written back to JSON and read again with a
                        // TypeToken to get a List<CarLocationBean>.
                        try {
                            // bytes() reads the whole body at once, and new String decodes it with
                            // the platform default charset.
                            String s = new String(responseBody.bytes());
                            Gson gson = new Gson();
                            BaseJson json = gson.fromJson(s, BaseJson.class);
                            // Success is judged from the raw BaseJson before any typed parse, so a
                            // failed response never reaches the TypeToken step and shows
                            // json.getMsg() instead.
                            if (json.isSuccess()) {
                                msg.what = 0;
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                // Pretty printing only adds whitespace to the intermediate JSON;
                                // the second parse yields the same list without it.
                                gsonBuilder.setPrettyPrinting();
                                Gson gson1 = gsonBuilder.create();
                                msg.obj = new Gson().fromJson(gson1.toJson(json.getData()).toString(), new TypeToken<List<CarLocationBean>>() {}.getType());
                                msg.handleMessageToTargetUnrecycle();
                                // hideLoading is also called here, before doFinally calls it again
                                // when the stream ends.
                                msg.getTarget().hideLoading();
                            } else {
                                msg.getTarget().showMessage(json.getMsg());
                                msg.getTarget().hideLoading();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 获取车辆列表
    public void carMaps(Message msg, int typeId) {
        // Uses the same parsing as carMaps(Message), but asks the repository for positions of one
        // type only. The result is still delivered with what 0, so the two calls cannot be told
        // apart by what.
        mModel.carMaps(typeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String s = new String(responseBody.bytes());
                            Gson gson = new Gson();
                            BaseJson json = gson.fromJson(s, BaseJson.class);
                            if (json.isSuccess()) {
                                msg.what = 0;
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.setPrettyPrinting();
                                Gson gson1 = gsonBuilder.create();
                                msg.obj = new Gson().fromJson(gson1.toJson(json.getData()).toString(), new TypeToken<List<CarLocationBean>>() {}.getType());
                                msg.handleMessageToTargetUnrecycle();
                                msg.getTarget().hideLoading();
                            } else {
                                msg.getTarget().showMessage(json.getMsg());
                                msg.getTarget().hideLoading();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 车辆信息
    public void carInfo(Message msg, String id) {
        // Loads one car's CarInfoBean by id and delivers it with what 2.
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
                            msg.what = 2;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a command for a hardware code. Success delivers what 1 with the response data, and
     * hideLoading runs after either branch as well as in doFinally.
     */
    public void carSend(Message msg, String hardware_code, int type) {
        mModel.carSend(hardware_code, type)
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
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                        msg.getTarget().hideLoading();
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The base teardown disposes pending requests before the handler is cleared.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
