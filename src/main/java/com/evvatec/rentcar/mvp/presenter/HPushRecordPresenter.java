/*
 * Lists company push records and cancels a push, reporting each result to the view through a
 * Message. Both methods use the same RxJava chain: the request runs on an IO thread with no
 * retries, and the loading indicator is toggled on the main thread. A body marked successful is
 * put into msg.obj under what 0 for the list or what 1 for a cancel. Any other body only shows its
 * message text, and stream errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HPushRecordRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyPushRecordBean;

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

public class HPushRecordPresenter extends BasePresenter<HPushRecordRepository> {
    private RxErrorHandler mErrorHandler;

    public HPushRecordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HPushRecordRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * status, employer_id, page and limit go to the repository unchanged, so paging depends
     * entirely on the caller's page and limit values.
     */
    public void getCompanyPushRecordList(Message msg, String status, int employer_id, int page, int limit) {
        mModel.getCompanyPushRecordList(status, employer_id, page, limit)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter cancel the request
                    // together with the presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CompanyPushRecordBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CompanyPushRecordBean>> response) {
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

    public void cancelPush(Message msg, String talent_id) {
        // The cancel request body is a map holding a single entry, keyed "talent_id", with the
        // caller's string as its value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("talent_id", talent_id);
        mModel.cancelPush(map)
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
                            // A cancel is reported as what 1, so the view tells it apart from a
                            // list result (what 0) on the same Message.
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On an unsuccessful cancel, msg keeps its previous what and obj, and
                            // the view gets no handleMessage call.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and the handler reference is dropped after it.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
