/*
 * Loads a filtered, paged list of jobs and closes a job by id, reporting each successful result to
 * the view on the caller's Message. what 0 carries the List of EIndexStationBean, and what 3
 * carries whatever data the close call returns. Both requests run the repository call on io, show
 * loading on subscribe, hide it in doFinally and handle results on the main thread. Unsuccessful
 * responses show their text in a ToastUtils toast rather than through the view.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.EDemandRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EIndexStationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EDemandPresenter extends BasePresenter<EDemandRepository> {
    private RxErrorHandler mErrorHandler;

    public EDemandPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EDemandRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * keyword, status and page are passed unchanged to the repository call.
     */
    public void employerJobs(Message msg, String keyword, int status, int page) {
        mModel.employerJobs(keyword, status, page).subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<EIndexStationBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<EIndexStationBean>> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // The failure text is toasted directly and no message reaches the
                            // view's handleMessage.
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void employerJobsClose(Message msg, String id) {
        mModel.employerJobsClose(id).subscribeOn(Schedulers.io())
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
                            // Code 3 keeps the close result apart from the list result (0) on the
                            // same view.
                            msg.what = 3;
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
