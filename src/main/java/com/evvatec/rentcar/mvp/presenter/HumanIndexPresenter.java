/*
 * Loads the personnel home data and a message count, delivering them to the view through a Message
 * under what 0 and what 1. Both methods share one RxJava chain: the request runs on an IO thread
 * and is not retried. Loading is shown on the main thread at subscription and hidden in doFinally.
 * Only bodies marked successful reach the view's handleMessage, and other bodies only show their
 * message text.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HumanIndexRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.HIndexBean;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HumanIndexPresenter extends BasePresenter<HumanIndexRepository> {
    private RxErrorHandler mErrorHandler;

    public HumanIndexPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HumanIndexRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Takes no parameters; the home data comes back as one HIndexBean under what 0.
     */
    public void personnelData(Message msg) {
        mModel.personnelData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the subscription means destroying the presenter cancels this
                    // request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<HIndexBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<HIndexBean> response) {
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

    /**
     * The count result comes back under what 1, so the view separates it from the home data even
     * when both use the same Message.
     */
    public void messageCount(Message msg) {
        mModel.messageCount()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MessageCountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MessageCountBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A body not marked successful shows its message, and msg keeps
                            // whatever what and obj it held before.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Base cleanup runs before the error handler is released.
        this.mErrorHandler = null;
    }
}
