/*
 * Loads a page of job postings filtered by keyword and status through the repository. The request
 * runs on the io scheduler and its result arrives on the main thread. The view's loading indicator
 * shows on subscription and hides when the chain ends. On success the list of EIndexStationBean is
 * posted to the Message target under what 0. A failed reply only shows the server's text, and Rx
 * errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ECloseRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EIndexStationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EClosePresenter extends BasePresenter<ECloseRepository> {
    /**
     * Given to the ErrorHandleSubscriber so list-load errors go through the app-wide handler.
     */
    private RxErrorHandler mErrorHandler;

    public EClosePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ECloseRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void employerJobs(Message msg, String keyword, int status, int page) {
        // keyword, status and page go to the repository unchanged. RetryWithDelay gets a retry
        // count of 0, so a failed load is not repeated.
        mModel.employerJobs(keyword, status, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Tracked by the base presenter; showLoading runs on the main thread because
                    // of the later subscribeOn(mainThread).
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<EIndexStationBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<EIndexStationBean>> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            // The list is posted as returned, so an empty page reaches the view as
                            // an empty list. Telling the last page apart is left to the view.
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
