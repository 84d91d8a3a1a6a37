/*
 * Looks up one car's details and submits a car replacement for an order through CarInfoRepository,
 * sending each result back through the Message's target view. Both calls share one pipeline: the
 * request runs on IO, loading shows on the main thread at subscription and hides in doFinally, and
 * thrown errors go to the shared RxErrorHandler. Details come back with what 0 and a CarInfoBean
 * in obj, and a replacement comes back with what 1 and the raw response data. A response whose
 * isSuccess is false only shows its message.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.CarInfoRepository;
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

public class CarInfoPresenter extends BasePresenter<CarInfoRepository> {
    private RxErrorHandler mErrorHandler;

    public CarInfoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CarInfoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    // 获取车辆信息
    public void carInfoForEr(Message msg, String id) {
        mModel.carInfoForEr(id)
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
                        // The success flag decides the path. Only a successful response fills msg
                        // and hands it on; otherwise the view sees response.getMsg() and msg is
                        // never delivered.
                        if (response.isSuccess()){
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    // 车辆替换
    public void carChange(Message msg, String car_id, String order_id, String confirm) {
        // The three arguments are handed to the repository as one map under the keys car_id,
        // order_id and confirm. A null argument is kept as a null value because HashMap allows it,
        // and confirm passes through as the caller's string without checks.
        HashMap<String, Object> map = new HashMap<>();
        map.put("car_id", car_id);
        map.put("order_id", order_id);
        map.put("confirm", confirm);
        mModel.carChange(map)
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
                        if (response.isSuccess()){
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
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
