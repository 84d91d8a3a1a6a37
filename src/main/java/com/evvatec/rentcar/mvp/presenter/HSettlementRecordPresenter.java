/*
 * Fetches a company's settlement record for a time range and passes it to the view reached through
 * the caller's Message. Loading is shown when the request is subscribed and hidden when it ends,
 * and failures go to the RxErrorHandler taken from the AppComponent.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HSettlementRecordRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.SettlementRecordDataBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HSettlementRecordPresenter extends BasePresenter<HSettlementRecordRepository> {
    private RxErrorHandler mErrorHandler;

    public HSettlementRecordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HSettlementRecordRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * begin_time and end_time are passed through as strings with no parsing or checking, so their
     * format is whatever the repository and server expect.
     */
    public void getCompanySettlement(Message msg,int employer_id,String begin_time,String end_time) {
        Observable<BaseJson<SettlementRecordDataBean>> observable = mModel.getCompanySettlement(employer_id,begin_time,end_time)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is registered with the base presenter through addDispose,
                    // so it can be cancelled with the presenter instead of outliving the view.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading());
        observable.subscribe(new ErrorHandleSubscriber<BaseJson<SettlementRecordDataBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<SettlementRecordDataBean> loginBeanBaseJson) {
                // A success flag sends what 0 with the settlement data; anything else only shows
                // the server's message.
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
