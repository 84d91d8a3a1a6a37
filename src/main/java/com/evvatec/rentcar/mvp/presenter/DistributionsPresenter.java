/*
 * Loads one page of commission records for a distribution user by id through the repository. The
 * request runs on the io scheduler and its result is delivered on the main thread. The view's
 * loading indicator shows when the request is subscribed and hides when it ends for any reason. On
 * success the whole CommissionUserListDataBean is posted to the Message target under what 1. A
 * failed reply only shows the server's text, and Rx errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.DistributionsRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionUserListDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DistributionsPresenter extends BasePresenter<DistributionsRepository> {
    /**
     * Passed to each ErrorHandleSubscriber so Rx errors are reported through the app-wide handler.
     */
    private RxErrorHandler mErrorHandler;

    public DistributionsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DistributionsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void commissionUserInfoList(Message msg, int id, int page, int limit) {
        // id, page and limit go to the repository unchanged. RetryWithDelay gets a retry count of
        // 0, so an error is not retried and reaches the error handler.
        mModel.commissionUserInfoList(id, page, limit)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Tracks the subscription with the base presenter. showLoading then runs on
                    // the main thread because of the later subscribeOn(mainThread).
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CommissionUserListDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CommissionUserListDataBean> response) {
                        if (response.isSuccess()) {
                            // The data bean is posted whole, not unpacked, so the view reads the
                            // records from it.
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
        // Drops the presenter's reference after base teardown; subscribers already created still
        // hold the handler they were given.
        this.mErrorHandler = null;
    }
}
