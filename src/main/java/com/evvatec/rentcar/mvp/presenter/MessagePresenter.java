/*
 * Fetches a message count and posts a read update through MessageRepository, reporting to the view
 * held by an art Message. Both requests run on the io scheduler, show loading on subscribe and
 * hide it in doFinally. On a successful BaseJson they deliver the data, with what = 0 for the
 * count and what = 1 for the read call. A non-success reply shows its message instead, and stream
 * errors go to the RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.MessageRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MessagePresenter extends BasePresenter<MessageRepository> {
    /**
     * Only non-null between the constructor and onDestroy; every ErrorHandleSubscriber here
     * receives it.
     */
    private RxErrorHandler mErrorHandler;

    public MessagePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MessageRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void messageCount(Message msg) {
        // Because of the later subscribeOn(mainThread), doOnSubscribe runs on the main thread,
        // while the request runs on io. observeOn returns onNext to the main thread.
        mModel.messageCount()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered with the base presenter so a pending request is disposed along
                    // with it.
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
                            // Code 0 identifies a MessageCountBean in msg.obj.
                            msg.what = 0;
                            msg.obj = response.getData();
                            // Not recycled, because doFinally reads msg.getTarget() after this
                            // returns.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * role is the map's only entry, so role=2 posts {role=2}; success is reported with what = 1.
     */
    public void messageRead(Message msg, int role) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("role", role);
        mModel.messageRead(map)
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
                            // This branch covers a reply that arrived but is not a success;
                            // transport errors never reach onNext and go to mErrorHandler.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown.
        mErrorHandler = null;
    }
}
