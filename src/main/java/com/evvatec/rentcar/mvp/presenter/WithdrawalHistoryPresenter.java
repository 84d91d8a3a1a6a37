/*
 * Loads one page of withdrawal history and hands it to the requesting view through a Message. The
 * request runs on an io thread, the loading indicator is shown and hidden on the main thread, and
 * the result goes back to the view's handleMessage with what 0. If the server reports a failure
 * code, only its message is shown to the user. Transport errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.WithdrawalHistoryRepository;
import com.evvatec.rentcar.mvp.model.api.Api;
import com.evvatec.rentcar.mvp.model.api.bean.WithdrawalBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WithdrawalHistoryPresenter extends BasePresenter<WithdrawalHistoryRepository> {
    private RxErrorHandler mErrorHandler;

    public WithdrawalHistoryPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WithdrawalHistoryRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * page is passed straight to the repository. msg must carry a target view, because the loading
     * calls and the result all go through msg.getTarget().
     */
    public void getHistoryData(Message msg, int page) {
        mModel.getHistoryData(page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registers the subscription with the presenter so it is disposed along with
                    // it, and no result reaches a view that has been torn down.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<WithdrawalBean>(mErrorHandler) {
                    @Override
                    public void onNext(WithdrawalBean response) {
                        // Success is decided by comparing the body's code with Api.RequestSuccess,
                        // not by the HTTP status.
                        if (response.getCode() == Api.RequestSuccess) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            // The unrecycle variant delivers the message without recycling it, so
                            // the same msg instance is not returned to a pool while the view still
                            // reads obj.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMessage());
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
