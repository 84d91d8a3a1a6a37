/*
 * Lists devices and unbinds them for a management view. Both requests run on the io scheduler,
 * show loading on subscribe, hide it in doFinally and deliver on the main thread. hardwareList
 * filters by keyword and isbind and sends what 0 with the data unwrapped from DeviceManagerBean.
 * hardwareRelieve sends the caller's map and dispatches what 3 without a payload. Unsuccessful
 * responses become toasts, and request errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.DeviceManageRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DeviceManagerBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DeviceManagePresenter extends BasePresenter<DeviceManageRepository> {

    private RxErrorHandler mErrorHandler;

    public DeviceManagePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DeviceManageRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * keyword, isbind and page are passed to the repository unchanged.
     */
    public void hardwareList(Message msg, String keyword, String isbind, int page) {
        mModel.hardwareList(keyword, isbind, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DeviceManagerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DeviceManagerBean> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            // getData() is called twice: once to unwrap BaseJson into the
                            // DeviceManagerBean, and once to reach the inner data the view
                            // receives.
                            msg.obj = phoneCodeBeanBaseJson.getData().getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * The map is built by the caller and sent as is; this presenter adds no keys.
     */
    public void hardwareRelieve(Message msg, HashMap<String, Object> map) {
        mModel.hardwareRelieve(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            // Only the code is set, and msg.obj keeps whatever the caller left in
                            // it, so the view should treat what 3 as a bare completion signal.
                            msg.what = 3;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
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
