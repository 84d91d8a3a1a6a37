/*
 * Fetches the employer home-page data and the message count through the same chain: request on io,
 * loading shown on subscribe and hidden in doFinally, results handled on the main thread. On
 * success the data goes to the view on the caller's Message, what 0 for EIndexBean and what 1 for
 * MessageCountBean. Failures are shown differently: employerData toasts the server text, while
 * messageCount passes it to the view's showMessage.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.EIndexRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EIndexBean;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EIndexPresenter extends BasePresenter<EIndexRepository> {
    private RxErrorHandler mErrorHandler;

    public EIndexPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EIndexRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void employerData(Message msg) {
        mModel.employerData().subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<EIndexBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<EIndexBean> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            // handleMessageToTargetUnrecycle hands the same Message to the view
                            // without recycling it, so the what and obj set above stay readable.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void messageCount(Message msg) {
        mModel.messageCount().subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<MessageCountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MessageCountBean> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            // Code 1 tells the count apart from the home-page data (0).
                            msg.what = 1;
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
        // Cleared after super.onDestroy. Only subscribers created after this would be given null.
        mErrorHandler = null;
    }
}
