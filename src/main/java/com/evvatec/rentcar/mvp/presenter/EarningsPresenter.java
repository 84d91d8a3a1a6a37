/*
 * Serves the earnings screen with three requests: car types, then two money-data queries over a
 * begin/end time range, the second narrowed by a car type id. Each runs on an IO thread with the
 * loading view shown and hidden on the main thread. Each delivers its result to the Message's
 * target under its own code: 0 for carTypes, 1 for carData, 2 for dataMoney. carData and dataMoney
 * receive the raw response body and decode it themselves in two Gson passes, while carTypes gets
 * an already typed BaseJson.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvatec.rentcar.mvp.model.EarningsRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarDataMoney;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataMoneyBean;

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

public class EarningsPresenter extends BasePresenter<EarningsRepository> {
    private RxErrorHandler mErrorHandler;

    public EarningsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EarningsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void carTypes(Message msg) {
        // The pipeline matches the other calls: IO thread for the request, zero retries, and the
        // main thread for showing and hiding loading.
        mModel.carTypes()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CarTypeBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<List<CarTypeBean>> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void carData(Message msg, String begintime, String endtime) {
        // Both time strings are forwarded to the repository as given; their format is set by the
        // caller.
        mModel.carData(begintime, endtime)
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
                    public void onNext(ResponseBody loginBeanBaseJson) {
                        // ResponseBody.bytes() reads the one-shot body in full. An IOException
                        // here is only printed, so the view gets neither data nor a message,
                        // though doFinally still hides loading.
                        try {
                            // raw body is parsed by hand, then "data" is re-parsed into the typed list
                            String s = new String(loginBeanBaseJson.bytes());
                            // Parsing with the raw BaseJson class leaves data as Gson's generic
                            // maps and lists. Writing it back to JSON and parsing with a TypeToken
                            // yields typed beans, e.g. a data array of two objects becomes a
                            // two-element List<DataMoneyBean>.
                            BaseJson baseJson = new Gson().fromJson(s,BaseJson.class);
                            if (baseJson.isSuccess()) {
                                msg.what = 1;
                                msg.obj = new Gson().fromJson(new Gson().toJson(baseJson.getData()),new TypeToken<List<DataMoneyBean>>(){}.getType());
                                msg.handleMessageToTargetUnrecycle();
                            } else {
                                msg.getTarget().showMessage(baseJson.getMsg());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void dataMoney(Message msg, String begintime, String endtime, String car_type_id) {
        // Adds car_type_id to the same begin/end range that carData sends.
        mModel.dataMoney(begintime, endtime, car_type_id)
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
                    public void onNext(ResponseBody loginBeanBaseJson) {
                                try {
                                    String s = new String(loginBeanBaseJson.bytes());
                                    BaseJson baseJson = new Gson().fromJson(s,BaseJson.class);
                                    if (baseJson.isSuccess()) {
                                        // Code 2 keeps this result apart from carData's code 1,
                                        // since both deliver lists to the same Message target.
                                        msg.what = 2;
                                        // The two-pass decode matches carData's but targets
                                        // List<CarDataMoney>.
                                        msg.obj = new Gson().fromJson(new Gson().toJson(baseJson.getData()),new TypeToken<List<CarDataMoney>>(){}.getType());
                                        msg.handleMessageToTargetUnrecycle();
                                    } else {
                                        msg.getTarget().showMessage(baseJson.getMsg());
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, disposing the requests registered through addDispose, before
        // the handler reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
