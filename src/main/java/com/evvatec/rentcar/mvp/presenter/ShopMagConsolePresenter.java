/*
 * Drives a vehicle console screen: carControl fetches a ShopConsoleBean for an id, and carSend
 * posts a command for a hardware code and type. Both show the loader on subscribe from the main
 * thread, run the request on io, register the Disposable with the presenter and hide the loader in
 * doFinally. Success is reported through the caller's Message, with what=2 for console data and
 * what=1 after a command. A reply with isSuccess false is shown as a toast in carControl but
 * through the view's showMessage in carSend.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.ShopMagConsoleRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopConsoleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ShopMagConsolePresenter extends BasePresenter<ShopMagConsoleRepository> {
    private RxErrorHandler mErrorHandler;

    public ShopMagConsolePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShopMagConsoleRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Success puts the ShopConsoleBean in obj under what=2, and no closing message follows.
     */
    public void carControl(Message msg, String id){
        // The outer subscribeOn(mainThread) keeps showLoading on the UI thread, while the request
        // runs on io.
        mModel.carControl(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<ShopConsoleBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ShopConsoleBean> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Shown through the global ToastUtils rather than through msg's target
                            // view.
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }

                    }
                });
    }


    /**
     * hardware_code and type are forwarded unchanged, and no range check is made on type here.
     */
    public void carSend(Message msg, String hardware_code, int type){

        mModel.carSend(hardware_code, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            // obj is whatever data the command reply holds, typed as Object.
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(phoneCodeBeanBaseJson.getMsg());
                        }
                        // Hides the loader as soon as a reply arrives, whether it succeeded or
                        // not. doFinally then calls hideLoading a second time when the stream
                        // ends.
                        msg.getTarget().hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
