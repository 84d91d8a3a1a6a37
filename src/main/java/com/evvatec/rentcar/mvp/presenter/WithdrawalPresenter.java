/*
 * Serves the withdrawal screen with three independent requests: the list of bound withdrawal
 * accounts, the user's authentication info, and binding a withdrawal account from a caller-built
 * parameter map. Each one follows the same pipeline. The request runs on io, while the loader is
 * shown when the request is subscribed and hidden when it ends, both on the main thread.
 * Server-side failures surface as a toast through showMessage, and transport errors go to the
 * shared RxErrorHandler. Successes come back through one Message per call with distinct what codes
 * (0 list, 1 auth info, 2 bind), so a single handleMessage in the view can tell them apart.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.WithdrawalRepository;
import com.evvatec.rentcar.mvp.model.api.bean.authInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.BindingListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WithdrawalPresenter extends BasePresenter<WithdrawalRepository> {
    private RxErrorHandler mErrorHandler;

    public WithdrawalPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(WithdrawalRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * On success it delivers what 0 with the BindingListBean from the BaseJson wrapper as obj.
     */
    public void getBindingList(Message msg) {
        mModel.getBindingList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BindingListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BindingListBean> response) {
                        // Success is judged by the BaseJson wrapper itself. On failure the
                        // server's msg is shown and the view's handleMessage is never called.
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
     * On success it delivers what 1 with the authInfoBean as obj. The same Message instance must
     * not be reused for a concurrent call, because what and obj are written into it.
     */
    public void authInfo(Message msg) {
        mModel.authInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<authInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<authInfoBean> response) {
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

    /**
     * map is sent unchanged to the repository, so its keys must already match what the server
     * expects. On success it delivers what 2, and obj is whatever data the server returned, typed
     * only as Object.
     */
    public void bind_withdrawal(Message msg, HashMap<String, Object> map) {
        mModel.bind_withdrawal(map)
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
                            msg.what = 2;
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
        // Nulled after super.onDestroy has disposed the registered subscriptions.
        this.mErrorHandler = null;
    }
}
