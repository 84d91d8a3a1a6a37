/*
 * Sends a new price for a finance record, identified by id, through the repository. The request
 * runs on the io scheduler and its result arrives on the main thread. The loading indicator shows
 * on subscription and hides when the chain ends, including on error. A successful reply is posted
 * to the Message target under what 0 with its data. A failed reply only shows the server's text,
 * and Rx errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.EBalanceChangeMoneyRepository;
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

public class EBalanceChangeMoneyPresenter extends BasePresenter<EBalanceChangeMoneyRepository> {
    /**
     * Given to the ErrorHandleSubscriber so Rx errors from the price change go through the
     * app-wide handler.
     */
    private RxErrorHandler mErrorHandler;

    public EBalanceChangeMoneyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EBalanceChangeMoneyRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void financePrice(Message msg, String id, String price) {
        HashMap<String, Object> map = new HashMap<>();
        // id and price are sent as the strings given. Nothing here parses or range-checks the
        // price, so an empty or non-numeric value reaches the request as is.
        map.put("id", id);
        map.put("price", price);
        // RetryWithDelay gets a retry count of 0, so the price change is sent once even if it
        // fails.
        mModel.financePrice(map)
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
        // Cleared after base teardown; subscribers already created keep the handler passed to
        // them.
        mErrorHandler = null;
    }
}
