/*
 * Fetches the push record details for one user id from PushRecordDetailRepository and hands them
 * to the view behind a Message. The request runs on the I/O scheduler, and the loader, the success
 * check and message delivery run on the main thread. A successful reply arrives as msg.what 0 with
 * a PushRecordDetailBean in msg.obj. An unsuccessful one only shows the server text, and errors
 * are left to the RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.PushRecordDetailRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PushRecordDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PushRecordDetailPresenter extends BasePresenter<PushRecordDetailRepository> {
    private RxErrorHandler mErrorHandler;

    public PushRecordDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PushRecordDetailRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void employerPushInfo(Message msg, int user_id) {
        // The subscribeOn(mainThread) placed after doOnSubscribe makes showLoading run on the main
        // thread. The earlier subscribeOn(io) keeps the network call on I/O.
        mModel.employerPushInfo(user_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PushRecordDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PushRecordDetailBean> response) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
