/*
 * Wraps two payment calls of PayRepository for a view: businessMoney loads a BalanceBean for a
 * type and page, and policyPay submits a payment for a car and returns a PayBean. Each call builds
 * an Rx chain that runs the request on an I/O thread and returns to the main thread for the loader
 * and result delivery. Successful replies reach the Message's target with the data in msg.obj, as
 * what 1 for the balance and what 0 for the payment. Unsuccessful replies only show the server
 * message.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.PayRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BalanceBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PayPresenter extends BasePresenter<PayRepository> {
    private RxErrorHandler mErrorHandler;

    public PayPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PayRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void businessMoney(Message msg, int type, int page) {
        mModel.businessMoney(type, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the Disposable with the presenter lets it dispose a request
                    // still in flight when the presenter is destroyed.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BalanceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BalanceBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void policyPay(Message msg, String car_id, String time, int pay_type) {
        // The request body is a map keyed by the server field names, and the values keep their
        // Java types. For example, car_id "7", time "3" and pay_type 1 become {car_id=7, time=3,
        // pay_type=1}, with pay_type boxed to Integer.
        HashMap<String, Object> map = new HashMap<>();
        map.put("car_id", car_id);
        map.put("time", time);
        map.put("pay_type", pay_type);
        mModel.policyPay(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PayBean> response) {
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
        // Subscribers created earlier keep the handler instance they were built with, so clearing
        // this field does not affect requests already running.
        this.mErrorHandler = null;
    }
}
