/*
 * Searches companies by keyword. When the response reports success, it passes the List of
 * EGradeCompanyBean to the view as what 0 on the caller's Message. The request runs on the io
 * scheduler, loading is shown on subscribe and hidden in doFinally, and the result is handled on
 * the main thread. An unsuccessful response shows its text in a toast instead.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.EGradeCompanyListRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EGradeCompanyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EGradeCompanyListPresenter extends BasePresenter<EGradeCompanyListRepository> {
    private RxErrorHandler mErrorHandler;

    public EGradeCompanyListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EGradeCompanyListRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void employerCompanySearch(Message msg, String keyword) {
        mModel.employerCompanySearch(keyword).subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<EGradeCompanyBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<EGradeCompanyBean>> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            // Delivers the same Message object, with what and obj set above,
                            // without recycling it.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after the base cleanup. The subscriber built for an earlier search keeps its
        // own reference.
        mErrorHandler = null;
    }
}
