/*
 * Loads a filtered, paged finance list and declares a single commission record through the
 * repository. Both requests run on the io scheduler, show the view's loading indicator on
 * subscription and hide it when the chain ends. Results arrive on the main thread. The list comes
 * back as an EBalanceBean under what 0, and a successful declaration posts under what 1. Failed
 * replies only show the server's text, and Rx errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.EBalanceRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EBalanceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EBalancePresenter extends BasePresenter<EBalanceRepository> {
    /**
     * Passed to both ErrorHandleSubscribers so the two requests report Rx errors alike.
     */
    private RxErrorHandler mErrorHandler;

    public EBalancePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EBalanceRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void employerFinance(Message msg, int type, int status, int page) {
        // type, status and page go to the repository unchanged as filters and page number.
        // RetryWithDelay gets a retry count of 0, so a failed load is not repeated.
        mModel.employerFinance(type, status, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<EBalanceBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EBalanceBean> response) {
                        if (response.isSuccess()) {
                            // The EBalanceBean is posted whole under what 0. That code differs
                            // from financeDeclare's 1, so one view handler can tell the results
                            // apart.
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void financeDeclare(Message msg, String push_money_record_id) {
        HashMap<String, Object> map = new HashMap<>();
        // The map has only push_money_record_id, passed as the given string.
        map.put("push_money_record_id", push_money_record_id);
        // Same chain as employerFinance: io for the call, main thread for loading and the result.
        mModel.financeDeclare(map)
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
                            // What 1 marks a completed declaration, for example so the view can
                            // reload the list with employerFinance.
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
        // Drops this presenter's handler reference after base teardown.
        this.mErrorHandler = null;
    }
}
