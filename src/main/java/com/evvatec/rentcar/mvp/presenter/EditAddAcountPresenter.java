/*
 * Adds a sub-account from a mobile number and password, or edits one by id, through the
 * repository. Both requests run on the io scheduler, show the view's loading indicator when
 * subscribed and hide it when the chain ends. Results arrive on the main thread. A successful add
 * posts under what 0 and a successful edit under what 1. Failed replies only show the server's
 * text, and Rx errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.EditAddAcountRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EditAddAcountPresenter extends BasePresenter<EditAddAcountRepository> {
    /**
     * Shared by both ErrorHandleSubscribers so add and edit report Rx errors alike.
     */
    private RxErrorHandler mErrorHandler;

    public EditAddAcountPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EditAddAcountRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void accountAdd(Message msg, String mobile, String pwd) {
        HashMap<String, Object> map = new HashMap<>();
        // The pwd argument is sent under the key "password". Nothing here checks for empty values
        // before the request.
        map.put("mobile", mobile);
        map.put("password", pwd);
        // RetryWithDelay gets a retry count of 0, so a failed add is not sent twice.
        mModel.accountAdd(map)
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            // What 0 marks a successful add and differs from accountEdit's 1, so
                            // one view handler can tell them apart.
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void accountEdit(Message msg, String id, String mobile, String pwd) {
        HashMap<String, Object> map = new HashMap<>();
        // Same keys as accountAdd plus id to pick the account. The password is again sent under
        // "password".
        map.put("id", id);
        map.put("mobile", mobile);
        map.put("password", pwd);
        // Same chain as accountAdd: io for the call, main thread for loading and the result, no
        // retry.
        mModel.accountEdit(map)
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
                            // What 1 marks a successful edit.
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
        super.onDestroy();
        // Drops this presenter's handler reference after base teardown.
        this.mErrorHandler = null;
    }
}
