/*
 * Fetches a page of messages filtered by type and role, and marks one message as read; both
 * results go back through the caller's Message. messageList sends its three ints as separate
 * arguments and delivers the list under code 0. readMsg posts a map of id and role and delivers
 * its result under code 1. Both use the same chain: the request runs on an I/O thread, loading is
 * shown at subscribe time and hidden when the request ends, and results are observed on the main
 * thread. A response that is not successful shows the server text and sends nothing.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ChildMessageRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.MessageListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ChildMessagePresenter extends BasePresenter<ChildMessageRepository> {
    private RxErrorHandler mErrorHandler;

    public ChildMessagePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChildMessageRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * On success obj is the List<MessageListBean> itself, exactly as the response returns it.
     */
    public void messageList(Message msg, int type, int role, int page) {
        mModel.messageList(type, role, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MessageListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MessageListBean>> response) {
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
     * role is a String here, although messageList takes it as an int. Both strings go into the map
     * as given, null included.
     */
    public void readMsg(Message msg, String id, String role) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("role", role);
        mModel.readMsg(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter cancel the request on
                    // teardown. showLoading runs on the main thread because of the later
                    // subscribeOn(mainThread).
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
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After this the error handler is null, so list and read requests belong before onDestroy.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
