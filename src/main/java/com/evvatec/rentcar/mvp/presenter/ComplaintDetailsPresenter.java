/*
 * Loads one complaint and sends replies to it. upData fetches the details by id and passes only
 * the info part of the returned bean to the view, with what 2. send posts an id, a type and a
 * content string and reports success with what 1. Both run the request on IO, toggle loading on
 * the main thread, and show the server's message when the response is not a success.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ComplaintDetailsRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ComplaintDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ComplaintDetailsPresenter extends BasePresenter<ComplaintDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public ComplaintDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ComplaintDetailsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The details use what 2, which differs from send's 1, so both results can be handled by one
     * switch in the view.
     */
    public void upData(Message msg, String id) {
        mModel.upData(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ComplaintDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ComplaintDetailsBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 2;
                            // Unwraps getInfo instead of passing the whole ComplaintDetailsBean,
                            // so the view receives the info object as msg.obj. This needs getData
                            // to be non-null whenever isSuccess is true.
                            msg.obj = response.getData().getInfo();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The three strings go to the repository as separate arguments in the order id, type, content.
     * No map is built here.
     */
    public void send(Message msg, String id, String type, String content) {
        mModel.send(id, type, content)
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
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy, so it is only released once the base teardown has run.
        this.mErrorHandler = null;
    }
}
