/*
 * Loads one page of device application records for a view. The repository call runs on the io
 * scheduler, loading is shown on subscribe and hidden in doFinally, and a successful response
 * reaches the target on the main thread as what 0 with the list of DeviceApplyBean. A response not
 * marked successful is shown as a toast, and request errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.DeviceApplyRecordRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DeviceApplyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DeviceApplyRecordPresenter extends BasePresenter<DeviceApplyRecordRepository> {

    private RxErrorHandler mErrorHandler;

    public DeviceApplyRecordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DeviceApplyRecordRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The page number goes straight to the repository. The list is dispatched as returned, so an
     * empty page still arrives as what 0 and the view must treat it as a valid result.
     */
    public void hardwareRecord(Message msg, int page) {
        mModel.hardwareRecord(page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<DeviceApplyBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<DeviceApplyBean>> phoneCodeBeanBaseJson) {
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
        // hardwareRecord must not be called after this, since its subscriber takes the handler
        // from this field.
        mErrorHandler = null;
    }
}
