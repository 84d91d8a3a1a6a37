/*
 * Fetches six datasets from StatisticsRepository (company data, message count, a day range,
 * summary, vehicle data and monthly business data) and delivers each one to the view in the
 * caller's Message. Every method uses the same pipeline. The repository call runs on an IO thread,
 * loading is shown on the main thread at subscription and hidden in doFinally, and each success
 * carries its own what code from 0 to 5 so that a single handleMessage can dispatch on it. The
 * methods are independent, and each calls showLoading and hideLoading on its own with no counting
 * here. If several requests are in flight, the first to finish calls hideLoading while the others
 * continue.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.StatisticsRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.BusinessData;
import com.evvatec.rentcar.mvp.model.api.bean.DataAllBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataCarBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataDayBean;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;
import com.evvatec.rentcar.mvp.model.api.bean.StatisticsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class StatisticsPresenter extends BasePresenter<StatisticsRepository> {
    /**
     * Every ErrorHandleSubscriber in this class is built with this field's value at the moment its
     * request subscribes.
     */
    private RxErrorHandler mErrorHandler;

    public StatisticsPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(StatisticsRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Company data; success sends what = 0 with a StatisticsBean.
     */
    public void companyData(Message msg) {
        // Only the upstream-most subscribeOn governs the repository call, so it runs on IO. The
        // zero retry limit sends a single failed attempt straight to the error handler.
        mModel.companyData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Runs on the main thread because of the subscribeOn(mainThread) placed after
                    // this operator, so the view can be updated here.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<StatisticsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<StatisticsBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A response flagged unsuccessful is not a stream error. The stream
                            // completes, doFinally still hides loading, and the view gets only the
                            // text.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Message counts; success sends what = 1 with a MessageCountBean.
     */
    public void messageCount(Message msg) {
        mModel.messageCount()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MessageCountBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MessageCountBean> response) {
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
     * startTime and endTime are forwarded as strings with no check here. Success sends what = 2
     * with a DataDayBean for that range.
     */
    public void getTodayData(Message msg, String startTime, String endTime) {
        mModel.getTodayData(startTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DataDayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DataDayBean> response) {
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

    /**
     * Summary data; success sends what = 3 with a DataAllBean.
     */
    public void getSummaryData(Message msg) {
        mModel.getSummaryData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DataAllBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DataAllBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 3;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Vehicle data; success sends what = 4 with a DataCarBean.
     */
    public void getVehicleData(Message msg) {
        mModel.getVehicleData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DataCarBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DataCarBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 4;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * start_date and end_date pass to the repository unchanged, and success sends what = 5 with
     * BusinessData. The codes 0 to 5 form the contract with the view's handleMessage, so changing
     * one here requires changing the matching case there.
     */
    public void businessDataMonthNew(Message msg, String start_date, String end_date) {
        mModel.businessDataMonthNew(start_date, end_date)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BusinessData>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BusinessData> response) {
                        if (response.isSuccess()) {
                            msg.what = 5;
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
        // The base teardown runs first to stop registered requests, and then the error handler
        // reference is released. A request method called after this would build its subscriber
        // with a null handler.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
