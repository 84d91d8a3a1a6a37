/*
 * Fetches three report datasets from ReportFormRepository and hands each result to the view
 * through the caller's Message. Every public method builds the same pipeline. The request runs on
 * an IO thread, and the loading indicator is shown when the subscription starts and hidden when it
 * ends. A successful response goes to the target with its own what code (0 for today, 1 for month,
 * 2 for car), so one handleMessage can route all three. Subscriptions are registered with
 * addDispose, which lets the base teardown in onDestroy deal with requests still in flight.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ReportFormRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarOderDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.MonthOderBean;
import com.evvatec.rentcar.mvp.model.api.bean.TodayOderBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ReportFormPresenter extends BasePresenter<ReportFormRepository> {
    /**
     * Taken from the AppComponent at construction and passed into each ErrorHandleSubscriber,
     * which routes stream errors such as network failures to it. It is null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ReportFormPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ReportFormRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Requests today's figures. On success the view receives what = 0 with a TodayOderBean in obj;
     * otherwise it only gets the server's message text through showMessage.
     */
    public void todayOderData(Message msg) {
        // The upstream-most subscribeOn decides where the repository call runs, so it runs on IO.
        // RetryWithDelay's first argument is the retry limit; with 0, a failure goes to the error
        // handler after a single attempt.
        mModel.todayOderData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // This runs on the main thread because the later subscribeOn(mainThread) sits
                    // downstream of this doOnSubscribe, and that is what lets it touch the view.
                    // doFinally hides the indicator again on success, error or disposal.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TodayOderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TodayOderBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            // The Unrecycle variant hands the Message to its target without
                            // recycling it, so what and obj stay readable after the call.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // An unsuccessful response completes normally, so no what code is sent
                            // and the view sees only the message text.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * month is passed to the repository unchanged; this method applies no format check. Success
     * sends what = 1 with a MonthOderBean.
     */
    public void monthlyOderData(Message msg, String month) {
        mModel.monthlyOderData(month)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MonthOderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MonthOderBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same pipeline as the other two methods, reporting what = 2 with a CarOderDataBean on
     * success.
     */
    public void carOderData(Message msg) {
        mModel.carOderData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CarOderDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CarOderDataBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 2;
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
        // The base teardown runs before the handler is dropped. Nulling the field does not change
        // the reference that already-built subscribers received in their constructors.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
