/*
 * Lists push records for a job and changes the status of a push record or of its link, each
 * through one Rx chain: request on io, loading shown on subscribe and hidden in doFinally, results
 * handled on the main thread. On success the caller's Message is filled and delivered to the view.
 * what 0 carries the List of EPushRecordBean, and both status updates use what 1 with whatever
 * data the server returns. A failed response is toasted through ToastUtils, and the view's handler
 * is not called.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.EPushRecordRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EPushRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EPushRecordPresenter extends BasePresenter<EPushRecordRepository> {
    private RxErrorHandler mErrorHandler;

    public EPushRecordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EPushRecordRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * job_id, status and page go to the repository unchanged, and each call makes one request for
     * the given page.
     */
    public void employerJobs(Message msg, int job_id, int status, int page) {
        mModel.employerJobs(job_id, status, page).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<EPushRecordBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<EPushRecordBean>> phoneCodeBeanBaseJson) {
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

    public void employerPushStatus(Message msg, int push_id, int status) {
        // The request fields push_id and status are autoboxed into a map for the repository call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("push_id", push_id);
        map.put("status", status);
        mModel.employerPushStatus(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            // Status changes report with code 1, which keeps them apart from the
                            // list (0).
                            msg.what = 1;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void employerPushLinkStatus(Message msg, int push_id, int status) {
        // Built the same way as in employerPushStatus; only the repository call differs.
        HashMap<String, Object> map = new HashMap<>();
        map.put("push_id", push_id);
        map.put("status", status);
        mModel.employerPushLinkStatus(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            // Uses the same what code 1 as employerPushStatus, so what alone does
                            // not tell the two updates apart.
                            msg.what = 1;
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
        // Cleared after super.onDestroy has run.
        mErrorHandler = null;
    }
}
