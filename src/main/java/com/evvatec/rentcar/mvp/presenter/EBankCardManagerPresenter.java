/*
 * Starts a recharge of a given amount with a chosen payment type through the repository. The
 * request runs on the io scheduler, shows the view's loading indicator when subscribed and hides
 * it when the chain ends. On success the returned PayBean is posted to the Message target under
 * what 0 on the main thread. A failed reply only shows the server's text, and Rx errors go to the
 * shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.EBankCardManagerRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EBankCardManagerPresenter extends BasePresenter<EBankCardManagerRepository> {
    /**
     * Passed to the ErrorHandleSubscriber so recharge errors go through the app-wide handler.
     */
    private RxErrorHandler mErrorHandler;

    public EBankCardManagerPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EBankCardManagerRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void recharge(Message msg, String price, int pay_type) {
        HashMap<String, Object> map = new HashMap<>();
        // price is sent as the given string and pay_type as a boxed Integer. Neither is checked
        // here, so the server decides which values are accepted.
        map.put("price", price);
        map.put("pay_type", pay_type);
        // RetryWithDelay gets a retry count of 0, so a failed recharge request is not sent again.
        mModel.recharge(map)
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<PayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PayBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            // The PayBean is posted as returned, for the view to use.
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
        // Cleared after base teardown; subscribers already created keep their own handler.
        mErrorHandler = null;
    }
}
