/*
 * Loads three kinds of personnel report from the repository and passes each successful result to
 * the view through the caller's Message. Each request method builds the same RxJava chain. The
 * repository call runs on an IO thread, and the loading indicator is shown on the main thread at
 * subscription and hidden when the stream ends. The response is then checked on the main thread. A
 * successful body goes into msg.obj under a what code that tells the view which request answered,
 * while an unsuccessful body only shows its message text.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HDataReportRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EReportBean;
import com.evvatec.rentcar.mvp.model.api.bean.HMonthDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.HReportQueryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HDataReportPresenter extends BasePresenter<HDataReportRepository> {
    private RxErrorHandler mErrorHandler;

    public HDataReportPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HDataReportRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The what code comes from the caller here, while the other two methods use the fixed codes 3
     * and 4, so a caller passing 3 would be handled by the view exactly like a personnelReportData
     * result.
     */
    public void personnelReportQuery(Message msg, String department, String employer, int what) {
        // The first subscribeOn puts the network call on Schedulers.io(). RetryWithDelay takes the
        // retry count first and the delay in seconds second, so (0, 2) does no retries. The later
        // subscribeOn(mainThread) makes the doOnSubscribe block run on the main thread, since
        // doOnSubscribe runs on the scheduler of the nearest subscribeOn below it. observeOn moves
        // onNext and doFinally to the main thread.
        mModel.personnelReportQuery(department, employer)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Paired with hideLoading in doFinally, which runs on success, on error and on
                    // disposal, so the indicator is cleared however the request ends.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<HReportQueryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<HReportQueryBean> response) {
                        if (response.isSuccess()) {
                            msg.what = what;
                            msg.obj = response.getData();
                            // The Message is delivered without being recycled, so the caller can
                            // reuse the same object. Its what and obj fields are overwritten in
                            // place, so the view must read them inside handleMessage.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Results always arrive under what 3, whatever value msg.what held before the call.
     */
    public void personnelReportData(Message msg, String department, String member, String employer, String site) {
        mModel.personnelReportData(department, member, employer, site)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<HMonthDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<HMonthDataBean> response) {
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
     * The list from getData is handed to the view under what 4 with no null or size check.
     */
    public void hReport(Message msg, String department, String member, String employer, String site) {
        mModel.hReport(department, member, employer, site)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<EReportBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<EReportBean>> response) {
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

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and the error handler reference is dropped after it.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
