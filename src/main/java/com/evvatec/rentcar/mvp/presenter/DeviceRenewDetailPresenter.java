/*
 * Loads one policy record by string id for a renewal detail view. The request runs on the io
 * scheduler, with loading shown on subscribe and hidden in doFinally. On success the target
 * receives what 0 with the PolocyInfoBean on the main thread. An unsuccessful response is shown
 * through the view's showMessage, and request errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.DeviceRenewDetailRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PolocyInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DeviceRenewDetailPresenter extends BasePresenter<DeviceRenewDetailRepository> {

    private RxErrorHandler mErrorHandler;

    public DeviceRenewDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DeviceRenewDetailRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The id is a String here and goes to the repository unchanged. RetryWithDelay(0, 2) allows no
     * retries, so a failed lookup is reported at once.
     */
    public void policyInfo(Message msg, String id) {
        mModel.policyInfo(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PolocyInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PolocyInfoBean> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 0;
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
        // The field is cleared after base teardown, so policyInfo must not be called afterwards.
        mErrorHandler = null;
    }
}
