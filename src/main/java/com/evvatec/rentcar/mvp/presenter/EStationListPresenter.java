/*
 * Fetches the station list through the repository and hands it to the view. The request runs on an
 * IO thread while the view's loading indicator is shown and hidden on the main thread. A
 * successful response delivers its data to the Message's target under code 0. A response flagged
 * unsuccessful is shown as a toast instead, and errors raised by the stream go to the shared
 * RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.EStationListRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EStationListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EStationListPresenter extends BasePresenter<EStationListRepository> {
    private RxErrorHandler mErrorHandler;

    public EStationListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EStationListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void employerJobsSites(Message msg) {
        // RetryWithDelay(0, 2) allows zero retries, so a failed request goes straight to the error
        // handler; doFinally hides loading on success, error or disposal.
        mModel.employerJobsSites()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The disposable is registered so the base presenter can dispose of the
                    // request on teardown. The later subscribeOn(mainThread) puts this callback,
                    // and so showLoading, on the UI thread, while the earlier subscribeOn(io)
                    // still decides where the request runs.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<EStationListBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<List<EStationListBean>> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = loginBeanBaseJson.getData();
                            // Code 0 tells the view's handler which result this is. Delivery skips
                            // recycling, so the same Message can be reused afterwards.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(loginBeanBaseJson.getMsg());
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
