/*
 * Drives a device application screen through two repository requests. Each runs on the io
 * scheduler, with loading shown on subscribe, hidden in doFinally, and results delivered on the
 * main thread. commonPage loads a WebBean page by alias and reports it as what 1, while
 * hardwareApply submits a form and reports what 0. Their unsuccessful paths differ: commonPage
 * shows the server text through the view, hardwareApply as a toast. Request errors from either go
 * to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.DeviceApplyRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.WebBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DeviceApplyPresenter extends BasePresenter<DeviceApplyRepository> {

    private RxErrorHandler mErrorHandler;

    public DeviceApplyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DeviceApplyRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The alias is passed to the repository unchanged; success dispatches what 1 with the WebBean
     * as obj.
     */
    public void commonPage(Message msg, String alias) {
        mModel.commonPage(alias)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<WebBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<WebBean> loginBeanBaseJson) {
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

    public void hardwareApply(Message msg, String hardware, String ercode, String remark) {
        // The keys hardware, ercode and remark are always put, even when a value is null, since
        // HashMap accepts null values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("hardware", hardware);
        map.put("ercode", ercode);
        map.put("remark", remark);

        // As in commonPage, RetryWithDelay(0, 2) allows no retries, so a failed submission is not
        // resent automatically.
        mModel.hardwareApply(map)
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
                            // Using what 0 here and 1 in commonPage lets one view handler tell a
                            // finished submission from a loaded page.
                            msg.what = 0;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Unlike commonPage, the failure text goes to a toast rather than to
                            // the view's showMessage.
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
