/*
 * Loads the details of one device by numeric id and hands them to the view. The request runs on
 * the io scheduler, with loading shown on subscribe and hidden in doFinally. On success the target
 * receives what 0 with the DeviceInfoBean as obj on the main thread. Unsuccessful responses are
 * shown as a toast, and request errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.DeviceDetailRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DeviceInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DeviceDetailPresenter extends BasePresenter<DeviceDetailRepository> {

    private RxErrorHandler mErrorHandler;

    public DeviceDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DeviceDetailRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void hardwareInfo(Message msg, int id) {
        // RetryWithDelay(0, 2) in this chain allows no retries, so a failed lookup reaches
        // mErrorHandler on the first error.
        mModel.hardwareInfo(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered with the presenter so the lookup is disposed along with it;
                    // doFinally still hides the loading indicator in that case.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DeviceInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DeviceInfoBean> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = phoneCodeBeanBaseJson.getData();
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
