/*
 * Drives a distribution screen through four requests that share one Rx pattern and answer through
 * the caller's Message. They are told apart by what: 0 for commission numbers, 1 for the toggle, 2
 * for the admin list and 3 for an admin toggle. The first two read the shop id from the static
 * BaseActivity.id, so that field must be set before they are called. Each request runs on IO and
 * shows loading on the main thread from subscription until it ends. When the response is not a
 * success, the server's message is shown instead of notifying the view.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.DistributionRepository;
import com.evvatec.rentcar.mvp.model.api.bean.AdminListAndNumBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DistributionPresenter extends BasePresenter<DistributionRepository> {
    /**
     * Captured by every subscriber at subscribe time, so no request method may be called after
     * onDestroy clears it.
     */
    private RxErrorHandler mErrorHandler;

    public DistributionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DistributionRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void commissionNum(Message msg) {
        HashMap<String, Object> map = new HashMap<>();
        // BaseActivity.id is read at call time, so a change to it affects only requests made
        // afterwards.
        map.put("shop_id", BaseActivity.id);
        mModel.commissionNum(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered first so the running request belongs to this presenter, then
                    // loading starts.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DistributionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DistributionBean> response) {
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

    public void toggle(Message msg) {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the same shop id as commissionNum, and it is the only key in the request body.
        map.put("shop_id", BaseActivity.id);
        mModel.toggle(map)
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
                            // what 1 separates the toggle result from the commission numbers at 0.
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void adminList(Message msg, int page) {
        HashMap<String, Object> map = new HashMap<>();
        // The page size is fixed at 10, and the caller only picks the page. For example, page 3
        // sends {page=3, limit=10}.
        map.put("page", page);
        map.put("limit", 10);
        mModel.adminList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AdminListAndNumBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AdminListAndNumBean> response) {
                        if (response.isSuccess()) {
                            // The list with its counts arrives as an AdminListAndNumBean in
                            // msg.obj, with what 2.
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
     * Sends the same body as DistributionInfoPresenter.adminToggle but answers with what 3, so
     * this screen's handler can tell it from its other three results.
     */
    public void adminToggle(Message msg, String status, String user_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("user_id", user_id);
        mModel.adminToggle(map)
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
                            msg.what = 3;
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
        super.onDestroy();
        // Released only after the base teardown has completed.
        this.mErrorHandler = null;
    }
}
