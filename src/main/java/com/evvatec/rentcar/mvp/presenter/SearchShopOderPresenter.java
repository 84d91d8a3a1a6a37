/*
 * Queries the shop's car orders with filters and paging, and sends single-order shop actions to
 * the repository, reporting to the view through the caller's Message. Every method runs its
 * request on the IO scheduler and handles the reply on the main thread. On a successful BaseJson
 * the list query sets what 1 and each action sets what 10, with the server data in obj; a failed
 * BaseJson goes to the view's showMessage. After the stream ends by success, failure or disposal,
 * doFinally hides loading and sends the same Message again with what 0 as a completion signal.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.SearchShopOderRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopOderBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter over SearchShopOderRepository; each method passes its arguments straight to the
 * repository call of the same name, without building a map.
 */
public class SearchShopOderPresenter extends BasePresenter<SearchShopOderRepository> {

    /**
     * Shared handler given to each ErrorHandleSubscriber so that request errors are handled
     * centrally; it is set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Builds the repository through the app's repository manager as the model and keeps the
     * app-wide error handler.
     */
    public SearchShopOderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SearchShopOderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Filter values, page and pageSize are forwarded exactly as given, in parameter order; empty
     * or null filters are not checked here.
     */
    public void getCarOder(final Message msg, String special_type, String type, String status, int page, int pageSize, String search, String start_day, String end_day) {

        ((SearchShopOderRepository) mModel).getCarOder(special_type, type, status, page, pageSize, search, start_day, end_day)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    // Only the disposable is registered at subscribe time; because of the
                    // following subscribeOn(mainThread), this runs on the main thread.
                    addDispose(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal. After an error there is no onNext, so
                    // the view sees only this what 0 message; on success it first sees what 1,
                    // then this message with the same obj.
                    msg.getTarget().hideLoading();
                    msg.what = 0;
                    msg.handleMessageToTargetUnrecycle();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<ShopOderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ShopOderBean> data) {
                        if (data.isSuccess()) {
                            // what 1 marks the order page; the action methods use 10.
                            msg.what = 1;
                            msg.obj = data.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A failed BaseJson goes to the view's showMessage rather than a
                            // toast, and the what 0 from doFinally still follows.
                            msg.getTarget().showMessage(data.getMsg());
                        }
                    }
                });
    }


    /**
     * Sends the order id to the repository as a plain int; the reply carries an untyped payload.
     */
    public void shopCancel(final Message msg, int id) {

        ((SearchShopOderRepository) mModel).shopCancel(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Loading is shown at subscribe time on the main thread and cleared again in
                    // doFinally.
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.what = 0;
                    msg.handleMessageToTargetUnrecycle();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> data) {
                        if (data.isSuccess()) {
                            // what 10 is shared by all six action methods, so what alone does not
                            // tell the view which action succeeded; the closing what 0 that
                            // follows keeps this obj.
                            msg.what = 10;
                            msg.obj = data.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(data.getMsg());
                        }
                    }
                });
    }


    /**
     * Same flow as shopCancel through the repository's shopForcedReturn call: what 10 with the
     * data on success, then what 0.
     */
    public void shopForcedReturn(final Message msg, int id) {

        ((SearchShopOderRepository) mModel).shopForcedReturn(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.what = 0;
                    msg.handleMessageToTargetUnrecycle();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> data) {
                        if (data.isSuccess()) {
                            msg.what = 10;
                            msg.obj = data.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(data.getMsg());
                        }
                    }
                });
    }


    /**
     * Same flow and result codes as shopCancel, through the repository's shopAgreeReturnCar call.
     */
    public void shopAgreeReturnCar(final Message msg, int id) {

        ((SearchShopOderRepository) mModel).shopAgreeReturnCar(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.what = 0;
                    msg.handleMessageToTargetUnrecycle();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> data) {
                        if (data.isSuccess()) {
                            msg.what = 10;
                            msg.obj = data.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow and result codes as shopCancel, through the repository's shopRefuseReturnCar call.
     */
    public void shopRefuseReturnCar(final Message msg, int id) {

        ((SearchShopOderRepository) mModel).shopRefuseReturnCar(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.what = 0;
                    msg.handleMessageToTargetUnrecycle();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> data) {
                        if (data.isSuccess()) {
                            msg.what = 10;
                            msg.obj = data.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow and result codes as shopCancel, through the repository's confirmPick call.
     */
    public void confirmPick(final Message msg, int id) {

        ((SearchShopOderRepository) mModel).confirmPick(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.what = 0;
                    msg.handleMessageToTargetUnrecycle();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> data) {
                        if (data.isSuccess()) {
                            msg.what = 10;
                            msg.obj = data.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(data.getMsg());
                        }
                    }
                });
    }

    /**
     * The only action with two arguments: order_id and shopId go to the repository's refundCleaner
     * in that order, and the reply is reported with the same codes as the other actions.
     */
    public void refundCleaner(final Message msg, int order_id,int shopId) {

        ((SearchShopOderRepository) mModel).refundCleaner(order_id,shopId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.what = 0;
                    msg.handleMessageToTargetUnrecycle();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> data) {
                        if (data.isSuccess()) {
                            msg.what = 10;
                            msg.obj = data.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(data.getMsg());
                        }
                    }
                });
    }



    @Override
    public void onDestroy() {
        // Base teardown runs first, then the handler reference is dropped; a request started after
        // this would give ErrorHandleSubscriber a null handler.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
