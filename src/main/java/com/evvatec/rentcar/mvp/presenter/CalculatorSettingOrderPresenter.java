/*
 * Reads and saves a list of order price settings. getCounterOrderPriceList delivers a
 * List<SettingOrderBean> with what 0. editPrice sends a whole SettingOrderBeanList and answers
 * with what 1. Both show loading on subscribe, hide it in doFinally, run the request on an IO
 * thread and hand the result back on the main thread; an unsuccessful response is shown as a
 * message. Stream errors go to the shared RxErrorHandler, which onDestroy clears.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.CalculatorSettingOrderRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.SettingOrderBean;
import com.evvatec.rentcar.mvp.model.api.bean.SettingOrderBeanList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CalculatorSettingOrderPresenter extends BasePresenter<CalculatorSettingOrderRepository> {
    private RxErrorHandler mErrorHandler;

    public CalculatorSettingOrderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CalculatorSettingOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * No paging or filter arguments are sent, so one response carries the whole list.
     */
    public void getCounterOrderPriceList(Message msg) {
        mModel.getCounterOrderPriceList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe takes the thread of the subscribeOn placed after it, so
                    // showLoading runs on the main thread even though the request runs on IO.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<SettingOrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<SettingOrderBean>> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            // obj carries the list exactly as returned, empty or not, and the
                            // target reads it under what 0.
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void editPrice(Message msg, SettingOrderBeanList list) {
        // The list object is passed as one request argument; its entries are neither checked nor
        // changed here.
        mModel.editPrice(list)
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
                            // what 1 only signals that the save succeeded; obj is whatever the
                            // server sent back.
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
