/*
 * Reads and saves four time settings through the time-set repository and reports results to the
 * view behind the caller's Message. getTimeSetting answers with what 0 and the TimeSetBean, and
 * setTime answers with what 1 and the server's data, so a view sharing one handler can tell the
 * two replies apart by what. Both calls show loading on subscribe, run the request on an IO thread
 * and hide loading in doFinally.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HTimeSetRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.TimeSetBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HTimeSetPresenter extends BasePresenter<HTimeSetRepository> {
    private RxErrorHandler mErrorHandler;

    public HTimeSetPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HTimeSetRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getTimeSetting(Message msg) {
        Observable<BaseJson<TimeSetBean>> observable = mModel.getTimeSetting()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading());
        observable.subscribe(new ErrorHandleSubscriber<BaseJson<TimeSetBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<TimeSetBean> loginBeanBaseJson) {
                if (loginBeanBaseJson.isSuccess()) {
                    msg.what = 0;
                    msg.obj = loginBeanBaseJson.getData();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                }
            }
        });
    }

    /**
     * The four ints are boxed into a map under keys that match their parameter names. For example,
     * setTime(msg, 30, 60, 120, 240) sends personnel_confirm_time=30 and
     * personnel_in_job_time=240. Nothing checks range or sign, so zero or negative values are sent
     * as given.
     */
    public void setTime(Message msg,int personnel_confirm_time,int personnel_link_time,int personnel_report_time,int personnel_in_job_time) {
        HashMap<String,Object> data = new HashMap<>();
        data.put("personnel_confirm_time",personnel_confirm_time);
        data.put("personnel_link_time",personnel_link_time);
        data.put("personnel_report_time",personnel_report_time);
        data.put("personnel_in_job_time",personnel_in_job_time);
        Observable<BaseJson<Object>> observable = mModel.setTime(data)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading());
        // Only onNext is overridden, so errors take ErrorHandleSubscriber's default path with the
        // handler passed to its constructor at this point.
        observable.subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<Object> loginBeanBaseJson) {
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

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first. Clearing the field afterwards only drops the presenter's
        // reference, because subscribers already created hold the handler they were given.
        super.onDestroy();
        mErrorHandler = null;
    }

}
