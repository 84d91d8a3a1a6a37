/*
 * Fetches a list of offline car records and submits a handling request for one hardware id through
 * AbnormalCarRepository, handing each result to the view carried by a Message. Both calls share
 * one pipeline: the request runs on the io scheduler, loading is shown on the main thread at
 * subscription and hidden in doFinally, and onNext on the main thread either forwards getData()
 * with a what code (0 for the list, 1 for the handling result) or shows the server's message.
 * Failed requests go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.AbnormalCarRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.OffLineCarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class AbnormalCarPresenter extends BasePresenter<AbnormalCarRepository> {
    /**
     * Passed to every ErrorHandleSubscriber this class builds; set in the constructor and cleared
     * in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public AbnormalCarPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AbnormalCarRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void offlineList(Message msg) {
        // retryWhen sits upstream of doOnSubscribe, so any resubscription it triggers repeats only
        // the request and does not call addDispose or showLoading again.
        mModel.offlineList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Hands the subscription to the base presenter so it is tied to the
                    // presenter's lifecycle; the later subscribeOn(mainThread) makes this
                    // callback, and so showLoading, run on the main thread, while the earlier
                    // subscribeOn(io) still decides where the request runs.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<OffLineCarBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<OffLineCarBean>> response) {
                        // A reply marked unsuccessful is not treated as an error: the view's
                        // handler gets no message, only the server text is shown, and hideLoading
                        // still runs from doFinally.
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

    public void offlineHandle(Message msg, String hardware_id) {
        mModel.offlineHandle(hardware_id)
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
        // Cleared after super.onDestroy, so a request started after this would pass null to its
        // ErrorHandleSubscriber.
        this.mErrorHandler = null;
    }
}
