/*
 * Runs three requests for a distribution settings screen through the repository made in the
 * constructor: removing an admin by uid, changing an item's commission status, and loading a page
 * of commission users. Every request uses the same chain. The call runs on the io scheduler, the
 * view's loading indicator shows when the chain is subscribed and hides when it ends, and results
 * arrive on the main thread. A successful reply is written into the caller's Message under its own
 * what code (3, 4 or 2) and delivered to the Message's target. A failed reply only shows the
 * server's text, and Rx errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.DistributionSetRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionUserListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DistributionSetPresenter extends BasePresenter<DistributionSetRepository> {
    /**
     * Taken from the AppComponent and handed to every ErrorHandleSubscriber this presenter
     * creates, so Rx errors from all three requests are handled in one place.
     */
    private RxErrorHandler mErrorHandler;

    public DistributionSetPresenter(AppComponent appComponent) {
        // The repository passed to the base class is the mModel that each request method calls.
        super(appComponent.repositoryManager().createRepository(DistributionSetRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void delAdmin(Message msg, String uid) {
        // The first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe step, so showLoading runs on the
        // main thread, and observeOn sends onNext and doFinally there as well. RetryWithDelay is
        // given a retry count of 0 and a 2 second delay, so a failed call is not repeated.
        mModel.delAdmin(uid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Hands the subscription to the base presenter so it is tracked with the
                    // presenter's other requests.
                    addDispose(disposable);
                    // Paired with hideLoading in doFinally, which runs on completion, on error or
                    // on disposal, so the indicator does not stay up after a failure.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    // Only onNext is overridden. Errors are handled by ErrorHandleSubscriber
                    // through mErrorHandler.
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        // A reply that arrives but reports failure is not an Rx error. It shows
                        // the server's text and posts no message.
                        if (response.isSuccess()) {
                            msg.what = 3;
                            msg.obj = response.getData();
                            // Delivers the filled message to its target, which is the view that
                            // started the request.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends id and status as a two-entry map. A successful reply is posted under what 4.
     */
    public void editItemCommissionStatus(Message msg, int id, String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        mModel.editItemCommissionStatus(map)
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
                            msg.what = 4;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void commissionUserList(Message msg, String keyword, String status, int page, int limit) {
        // The repository receives status before keyword, which is the reverse of this method's
        // parameter order. Example: commissionUserList(msg, "a", "1", 1, 20) sends status "1" and
        // keyword "a".
        mModel.commissionUserList(status, keyword, page, limit)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DistributionUserListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DistributionUserListBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 2;
                            // Only the list inside the DistributionUserListBean is posted, under
                            // what 2, so the view gets the list itself rather than the wrapper.
                            msg.obj = response.getData().getList();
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
        // Subscribers already created keep the handler passed to their constructors. Nulling the
        // field only drops this presenter's own reference after the base class has finished its
        // teardown.
        this.mErrorHandler = null;
    }
}
