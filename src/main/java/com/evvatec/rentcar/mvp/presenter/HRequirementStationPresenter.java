/*
 * Loads a page of a company's site list and delivers it to the view behind the caller's Message.
 * The constructor builds the repository from the AppComponent and keeps the RxErrorHandler that
 * the subscriber in getCompanySiteList uses for failures.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HRequirementStationRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CompanySiteBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HRequirementStationPresenter extends BasePresenter<HRequirementStationRepository> {
    private RxErrorHandler mErrorHandler;

    public HRequirementStationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HRequirementStationRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getCompanySiteList(Message msg,int employer_id,int page,int limit) {
        // The later subscribeOn(mainThread) makes doOnSubscribe run showLoading on the main
        // thread, while the earlier subscribeOn(io) keeps the request on an IO thread.
        // RetryWithDelay(0, 2) allows zero retries, and doFinally hides the loader after success,
        // error or disposal.
        Observable<BaseJson<List<CompanySiteBean>>> observable = mModel.getCompanySiteList(employer_id,page,limit)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading());
        observable.subscribe(new ErrorHandleSubscriber<BaseJson<List<CompanySiteBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<List<CompanySiteBean>> loginBeanBaseJson) {
                // On success the view gets what 0 with the list in obj; otherwise only the
                // server's message is shown and the view's handler is not called.
                if (loginBeanBaseJson.isSuccess()) {
                    msg.what = 0;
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
