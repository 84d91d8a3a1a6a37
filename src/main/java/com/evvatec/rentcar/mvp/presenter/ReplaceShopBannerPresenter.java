/*
 * Lists shop goods page by page and changes a banner assignment through
 * ReplaceShopBannerRepository. Both chains run the request on an I/O thread and post to the
 * Message's target from the main thread. Besides the success codes, what 1 with a ShopGoodsBean
 * for the list and what 10 for a banner change, each chain's doFinally sends a closing what 0 when
 * the stream ends. That closing what 0 arrives whether the call succeeded, was refused or failed.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ReplaceShopBannerRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopGoodsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ReplaceShopBannerPresenter extends BasePresenter<ReplaceShopBannerRepository> {
    private RxErrorHandler mErrorHandler;

    public ReplaceShopBannerPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ReplaceShopBannerRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getShopList(Message msg, int page, int pageSize, String search) {
        mModel.getShopList(page, pageSize, search)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // getShopList does not show the loader when it starts, unlike
                    // showChangeBanner, yet its doFinally still calls hideLoading.
                    addDispose(disposable);

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // doFinally runs after onNext and the terminal event. On success the target
                    // therefore sees what 1 first and then this what 0 on the same Message, and
                    // msg.obj still holds the list data because nothing clears it.
                    msg.what = 0;
                    msg.handleMessageToTargetUnrecycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<ShopGoodsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ShopGoodsBean> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void showChangeBanner(Message msg, int id, int bannerId) {
        mModel.showChangeBanner(id, bannerId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.what = 0;
                    msg.handleMessageToTargetUnrecycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            // No data is attached: what 10 is the only signal of a successful
                            // banner change, and msg.obj keeps whatever it held before.
                            msg.what = 10;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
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
