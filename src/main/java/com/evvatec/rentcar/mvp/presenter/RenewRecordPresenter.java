/*
 * Loads one page of renewal records for a car through RenewRecordRepository and passes the nested
 * data to the view. The call runs on the I/O scheduler, with the loader and result handling on the
 * main thread. A successful reply is sent as msg.what 0, an unsuccessful one shows its message,
 * and errors go to the RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.RenewRecordRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.RenewRecordDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RenewRecordPresenter extends BasePresenter<RenewRecordRepository> {
    private RxErrorHandler mErrorHandler;

    public RenewRecordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(RenewRecordRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void carPolicys(Message msg, String car_id, int page) {
        // Paging is left to the caller: each call fetches only the given page, and the target
        // receives only that page's payload.
        mModel.carPolicys(car_id, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<RenewRecordDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<RenewRecordDataBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            // The RenewRecordDataBean wraps its own data, so msg.obj gets the
                            // nested getData() value rather than the bean itself.
                            msg.obj = response.getData().getData();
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
