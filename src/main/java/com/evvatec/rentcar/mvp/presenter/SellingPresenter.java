/*
 * Loads dashboard sales figures for a view: a query over a time range and an overall summary. Each
 * result is delivered on the main thread through the caller's Message with its own what code: 1
 * for range data, 2 for the summary. Both calls show the loader when subscribed and register their
 * Disposable with the presenter. Server refusals go to the view's showMessage, and stream errors
 * go to RxErrorHandler. The two calls end differently: toDayData sends a closing what=0 without
 * hiding the loader, while summaryData hides the loader and sends nothing more.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.SellingRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.SummaryDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.ToDayHomeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SellingPresenter extends BasePresenter<SellingRepository> {
    private RxErrorHandler mErrorHandler;

    public SellingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SellingRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Passes the start and end strings to the repository unchanged. On success obj holds the
     * ToDayHomeBean under what=1.
     */
    public void toDayData(Message msg, String startTime, String endTime) {
        // The outer subscribeOn(mainThread) puts showLoading on the UI thread, while the inner
        // subscribeOn(io) runs the call itself.
        mModel.toDayData(startTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after completion, error or dispose, and hideLoading is not called here.
                    // After a success the view receives what=1 and then what=0 on the same
                    // Message.
                    msg.what = 0;
                    msg.handleMessageToTargetUnrecycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<ToDayHomeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ToDayHomeBean> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }
    /**
     * Takes no arguments. On success obj holds the SummaryDataBean under what=2, and on every
     * ending only the loader is hidden.
     */
    public void summaryData(Message msg){
        mModel.summaryData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<SummaryDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SummaryDataBean> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
