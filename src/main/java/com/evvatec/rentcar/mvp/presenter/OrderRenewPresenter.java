/*
 * Fetches renewal data for an order through OrderRenewRepository, using two endpoints,
 * orderRenewal and orderSellRenewal, that share one flow and one result code. Each runs the
 * request on the io scheduler, shows loading on subscribe and hides it in doFinally. On success it
 * unwraps the nested payload of OrderRenewBean into msg.obj with what = 0. A non-success reply
 * shows its message instead, and stream errors go to the RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.OrderRenewRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.OrderRenewBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class OrderRenewPresenter extends BasePresenter<OrderRenewRepository> {
    /**
     * Only non-null between the constructor and onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public OrderRenewPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderRenewRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void orderRenewal(Message msg, String id) {
        // The later subscribeOn(mainThread) keeps doOnSubscribe and showLoading on the UI thread;
        // the request runs on io, and observeOn returns results to the main thread.
        mModel.orderRenewal(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered with the base presenter so the request is disposed with it.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderRenewBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OrderRenewBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            // msg.obj gets the inner getData() of the OrderRenewBean, not the bean
                            // itself, so the view receives only that nested payload.
                            msg.obj = response.getData().getData();
                            // Sent without recycling because doFinally still reads msg.getTarget()
                            // afterwards.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same as orderRenewal but sent to orderSellRenewal. Both report what = 0, so the view cannot
     * tell them apart by code.
     */
    public void orderSellRenewal(Message msg, String id) {
        mModel.orderSellRenewal(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderRenewBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OrderRenewBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData().getData();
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
        // Dropped after the base teardown.
        this.mErrorHandler = null;
    }
}
