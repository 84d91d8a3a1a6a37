/*
 * Fetches the detail record for one shop id and hands it to the view as what=1, with a
 * ShopDataDetails object in obj. The request runs on io, and the loader is shown on subscribe from
 * the main thread and hidden in doFinally. No closing what=0 message is sent, so on failure the
 * view hears only what showMessage or RxErrorHandler reports.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ShopDataDetailsRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopDataDetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ShopDataDetailsPresenter extends BasePresenter<ShopDataDetailsRepository> {
    private RxErrorHandler mErrorHandler;

    public ShopDataDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShopDataDetailsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The id is passed straight to the repository, with no check for zero or negative values.
     */
    public void getData(Message msg, int id) {
        mModel.getData(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Runs on the main thread because of the later subscribeOn(mainThread), even
                    // though the request itself runs on io.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on completion, error or dispose, so the loader is hidden on every path.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<ShopDataDetails>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ShopDataDetails> loginBeanBaseJson) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
