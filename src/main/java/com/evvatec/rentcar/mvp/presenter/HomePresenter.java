/*
 * Asks the home repository for message counts and hands the MessageCountBean to the view behind
 * the caller's Message as what 0. The request runs on an IO thread, with the loader shown from
 * subscription until doFinally. Failures go through the RxErrorHandler taken from the AppComponent
 * in the constructor.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HomeRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HomePresenter extends BasePresenter<HomeRepository> {
    private RxErrorHandler mErrorHandler;

    public HomePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HomeRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Each call subscribes a new request. The result is written into the msg passed here rather
     * than a new Message, so the caller's target decides who receives the count.
     */
    public void messageCount(Message msg) {
        Observable<BaseJson<MessageCountBean>> observable = mModel.messageCount()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading());
        observable.subscribe(new ErrorHandleSubscriber<BaseJson<MessageCountBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<MessageCountBean> loginBeanBaseJson) {
                // A false success flag only shows the server's text, and the view gets no what 0
                // message for this call.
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
