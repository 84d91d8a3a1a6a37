/*
 * Loads one person's detail and that person's push records by numeric id, delivering them under
 * what 0 and what 1 of the caller's Message. Each request runs on an IO thread with no retries.
 * The loading indicator is shown on the main thread at subscription and hidden when the stream
 * ends. Bodies not marked successful only show their message, and stream errors go to the shared
 * RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HumanPersonDetailRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.HumanPersonBean;
import com.evvatec.rentcar.mvp.model.api.bean.HumanPersonPushBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HumanPersonDetailPresenter extends BasePresenter<HumanPersonDetailRepository> {
    private RxErrorHandler mErrorHandler;

    public HumanPersonDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HumanPersonDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The id goes to the repository unchanged; the detail comes back as a HumanPersonBean under
     * what 0.
     */
    public void getPersonDetail(Message msg, int id) {
        mModel.getPersonDetail(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Adding the disposable to the presenter ties the request's lifetime to the
                    // presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<HumanPersonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<HumanPersonBean> response) {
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
     * talent_id selects the person whose push history is listed; the list arrives under what 1
     * without any size check.
     */
    public void personPushRecord(Message msg, int talent_id) {
        mModel.personPushRecord(talent_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<HumanPersonPushBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<HumanPersonPushBean>> response) {
                        if (response.isSuccess()) {
                            msg.what = 1;
                            msg.obj = response.getData();
                            // The Message is not recycled, so the detail and push-record calls can
                            // share one object, though each delivery overwrites what and obj.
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
        // Drops the handler after base cleanup.
        this.mErrorHandler = null;
    }
}
