/*
 * Sends a commission order request built from a coupon id and a type, and hands the returned
 * CommissionOrderBean to the view with what 0. A response that is not a success is shown as a
 * message. Network and parse errors go to the shared error handler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.CustomerOrderRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionOrderBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CustomerOrderPresenter extends BasePresenter<CustomerOrderRepository> {
    private RxErrorHandler mErrorHandler;

    public CustomerOrderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CustomerOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * type is stored boxed as an Integer next to the String id, which is why the map's value type
     * is Object.
     */
    public void commissionOrder(Message msg, String commission_coupon_id, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commission_coupon_id", commission_coupon_id);
        map.put("type", type);
        mModel.commissionOrder(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered before loading is shown, so the subscription is linked to this
                    // presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CommissionOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CommissionOrderBean> response) {
                        // Only a successful response reaches the view's handler, with the bean in
                        // msg.obj.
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
