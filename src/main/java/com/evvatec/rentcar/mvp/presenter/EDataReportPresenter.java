/*
 * Runs three data-report requests through the repository and hands each successful result back to
 * the view on the caller's Message, tagged by what: 0 for the personnel/site query, 1 for the
 * report list, 2 for the report query. Each request uses the same chain: the source runs on the io
 * scheduler, loading is shown on subscribe and hidden in doFinally, and results are observed on
 * the main thread. A response whose isSuccess is false is not forwarded. Its text goes to the
 * view's showMessage instead, and stream errors go to mErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.EDataReportRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EDataReportBean;
import com.evvatec.rentcar.mvp.model.api.bean.EDataReportQueryBean;
import com.evvatec.rentcar.mvp.model.api.bean.EReportBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EDataReportPresenter extends BasePresenter<EDataReportRepository> {
    /**
     * Error handler taken from the AppComponent. It is passed to each ErrorHandleSubscriber at
     * subscribe time and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public EDataReportPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EDataReportRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void dataSort(Message msg, String personnel, String site) {
        // The first subscribeOn (io) decides where the repository call runs. The later
        // subscribeOn(mainThread) only moves the subscription step, so the doOnSubscribe callback
        // that calls showLoading runs on the UI thread.
        mModel.personnelSite(personnel, site).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter's onDestroy cancel the
                    // request if the view goes away first.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<EDataReportBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EDataReportBean> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            // what tells the view which request answered. The data goes in obj,
                            // and the same Message is delivered without being recycled.
                            msg.what = 0;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a business failure the view gets only the server text through
                            // showMessage, not a what-tagged message.
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void eReport(Message msg) {
        mModel.eReport().subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<EReportBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<EReportBean>> loginBeanBaseJson) {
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

    public void eReportQuery(Message msg) {
        mModel.eReportQuery().subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<EDataReportQueryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EDataReportQueryBean> loginBeanBaseJson) {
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
        // Cleared after the base onDestroy. Subscribers already created keep the handler they were
        // given.
        mErrorHandler = null;
    }

}
