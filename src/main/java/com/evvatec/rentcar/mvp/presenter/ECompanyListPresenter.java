/*
 * Searches companies by keyword through the repository. The request runs on the io scheduler and
 * the result is delivered on the main thread. The view's loading indicator shows when subscribed
 * and hides when the chain ends. On success the list of ECompanyBean is posted to the Message
 * target under what 0. A failed reply only shows the server's text, and Rx errors go to the shared
 * RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ECompanyListRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ECompanyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ECompanyListPresenter extends BasePresenter<ECompanyListRepository> {
    /**
     * Passed to the ErrorHandleSubscriber so search errors go through the app-wide handler.
     */
    private RxErrorHandler mErrorHandler;

    public ECompanyListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ECompanyListRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void employerSearchCompany(Message msg, String keyword) {
        // The keyword goes to the repository as given; there is no debounce here, so every call
        // starts a new request. RetryWithDelay gets a retry count of 0.
        mModel.employerSearchCompany(keyword)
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ECompanyBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ECompanyBean>> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            // The result list is posted as returned, so a search with no matches
                            // gives the view an empty list.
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
        // Cleared after base teardown; subscribers already created keep the handler passed to
        // them.
        mErrorHandler = null;
    }
}
