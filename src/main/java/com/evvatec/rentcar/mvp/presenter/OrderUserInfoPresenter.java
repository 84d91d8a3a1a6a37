/*
 * Fetches one user's order information through OrderUserInfoRepository and reports it to the view
 * behind the passed Message. The request runs on an I/O thread, while the loader, the success
 * check and message delivery run on the main thread. A successful reply reaches the target as
 * msg.what 0 with the payload in msg.obj. A reply marked unsuccessful only shows its server text,
 * and transport errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.OrderUserInfoRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.OrderUserInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class OrderUserInfoPresenter extends BasePresenter<OrderUserInfoRepository> {
    private RxErrorHandler mErrorHandler;

    public OrderUserInfoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderUserInfoRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The first subscribeOn puts the repository call on the I/O scheduler. The later
     * subscribeOn(mainThread) makes the doOnSubscribe block run on the main thread, so showLoading
     * can touch views. doFinally hides the loader after success, error or disposal.
     */
    public void orderUserInfo(Message msg, String userId) {
        mModel.orderUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderUserInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OrderUserInfoBean> response) {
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
        this.mErrorHandler = null;
    }
}
