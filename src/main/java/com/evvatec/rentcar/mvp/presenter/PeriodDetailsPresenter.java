/*
 * Reads one period record as a PeriodDetaBean and triggers getOfflineCollection for an insurance
 * id, both through PeriodDetailsRepository. The two chains share one shape: the request runs on
 * the I/O scheduler, the loader is shown on the main thread when the subscription starts and
 * hidden in doFinally, and results are posted to the Message's target on the main thread. Success
 * sends what 0 with the details, or what 1 with the collection reply's data. An unsuccessful reply
 * shows its message instead, and errors go to the RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.PeriodDetailsRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PeriodDetaBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PeriodDetailsPresenter extends BasePresenter<PeriodDetailsRepository> {
    /**
     * Taken from the AppComponent in the constructor and passed to each subscriber; it is null
     * after onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public PeriodDetailsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(PeriodDetailsRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getPeriodDetails(Message msg, String id) {
        mModel.getPeriodDetails(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PeriodDetaBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PeriodDetaBean> response) {
                        // isSuccess chooses between the data path and showing response.getMsg().
                        // The loader is hidden by doFinally in both cases.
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

    /**
     * Uses the same pipeline as getPeriodDetails; only the repository call, the reply type and the
     * what code differ.
     */
    public void getOfflineCollection(Message msg, String car_insurance_id) {
        mModel.getOfflineCollection(car_insurance_id)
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
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            msg.what = 1;
                            // The reply's data is passed through as a plain Object, so the target
                            // must know its shape when it handles what 1.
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
        super.onDestroy();
        mErrorHandler = null;
    }
}
