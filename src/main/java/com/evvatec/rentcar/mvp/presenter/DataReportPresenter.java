/*
 * Runs six report requests against the repository and hands each successful payload back to the
 * view through the caller's Message. Every public method uses the same chain. The repository call
 * runs on the io scheduler, loading is shown when the chain subscribes and hidden in doFinally,
 * and results arrive on the main thread. On success, msg.what is set to a code unique to that
 * method (0 through 5) and msg.obj to the unwrapped data, then the message is sent to the target.
 * An unsuccessful response shows the server message instead, and request errors go to the shared
 * RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.DataReportRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DataCarsBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataCommissonBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataDeviceBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataUserBean;
import com.evvatec.rentcar.mvp.model.api.bean.EOrderReportBean;
import com.evvatec.rentcar.mvp.model.api.bean.RealTimeDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DataReportPresenter extends BasePresenter<DataReportRepository> {

    /**
     * Error sink handed to every ErrorHandleSubscriber. It is taken from the app component in the
     * constructor and cleared in onDestroy, so request methods must be called before onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public DataReportPresenter(AppComponent appComponent) {
        // The created repository becomes mModel in BasePresenter, which every request method below
        // calls.
        super(appComponent.repositoryManager().createRepository(DataReportRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Fetches real-time figures for the given member; success reaches the view as what 0 with the
     * RealTimeDataBean as obj.
     */
    public void realTimeData(Message msg, String member) {
        // The first subscribeOn(io) is nearest the source, so the request runs on an io thread.
        // The later subscribeOn(mainThread) only moves the doOnSubscribe block, so showLoading
        // touches the view on the main thread. RetryWithDelay(0, 2) allows zero retries, so a
        // failure is reported at once. doFinally hides loading after success, error or disposal.
        mModel.realTimeData(member)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the presenter lets it be disposed when the
                    // presenter is torn down, instead of delivering to a dead view.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<RealTimeDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<RealTimeDataBean> loginBeanBaseJson) {
                        // A response that parses but is not marked successful is not an Rx error,
                        // so it is handled here rather than by mErrorHandler.
                        if (loginBeanBaseJson.isSuccess()) {
                            // Codes 0 to 5 are distinct across this class, so one view handler can
                            // switch on what to tell which report arrived.
                            msg.what = 0;
                            msg.obj = loginBeanBaseJson.getData();
                            // The Unrecycle variant dispatches without returning msg to the pool,
                            // so what and obj stay readable after handling.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On failure nothing is dispatched and msg.what keeps its incoming
                            // value; the view only sees the message text.
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * The beginTime and endTime bounds go to the repository unchanged; success yields what 1 with
     * a DataCommissonBean.
     */
    public void dataCommission(Message msg, String beginTime, String endTime) {
        mModel.dataCommission(beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DataCommissonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DataCommissonBean> loginBeanBaseJson) {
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

    /**
     * Takes no filter; success yields what 2 with a DataCarsBean.
     */
    public void dataCars(Message msg) {
        mModel.dataCars()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DataCarsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DataCarsBean> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Success yields what 3 with the list of DataDeviceBean exactly as returned, so the view must
     * accept an empty list as a valid result.
     */
    public void dataHardware(Message msg) {
        mModel.dataHardware()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<DataDeviceBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<DataDeviceBean>> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 3;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Success yields what 4 with the list of DataUserBean as returned.
     */
    public void dataSort(Message msg) {
        mModel.dataSort()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<DataUserBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<DataUserBean>> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 4;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Filters by the time range and member_id; success yields what 5 with the list of
     * EOrderReportBean.
     */
    public void orderReport(Message msg, String beginTime, String endTime, String member_id) {
        mModel.orderReport(beginTime, endTime, member_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<EOrderReportBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<EOrderReportBean>> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 5;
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
        // Drops the presenter's reference after base teardown; subscribers created earlier already
        // hold their own reference to the handler.
        mErrorHandler = null;
    }
}
