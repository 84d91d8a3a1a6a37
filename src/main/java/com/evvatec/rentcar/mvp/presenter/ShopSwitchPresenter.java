/*
 * Loads the shops of one rental area through ShopSwitchRepository and delivers the List<ShopBean>
 * to the view in the caller's Message with what = 0. The call runs on an IO thread, the loading
 * indicator spans the subscription, and a server refusal is shown only as message text.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ShopSwitchRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ShopSwitchPresenter extends BasePresenter<ShopSwitchRepository> {
    private RxErrorHandler mErrorHandler;

    public ShopSwitchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShopSwitchRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * rental_area_id is forwarded unchanged. A stream error goes to the RxErrorHandler and does
     * not reach the view as a what code.
     */
    public void getShopList(Message msg, String rental_area_id) {
        mModel.getShopList(rental_area_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ShopBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ShopBean>> response) {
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
        // The base teardown, which handles the disposables registered by addDispose, runs before
        // the handler reference is dropped.
        super.onDestroy();
        mErrorHandler = null;
    }
}
