/*
 * Drives a paged battery order list and three actions on a single order, and sends each result to
 * the view through the caller's Message. The list query passes its filters as separate arguments,
 * while operateOrder, carBack and refuse each build a HashMap body keyed by field name. All four
 * use the same RxJava chain: the request runs on an I/O thread, loading is shown at subscribe time
 * and hidden in doFinally on completion, error or disposal, and results arrive on the main thread.
 * The list reports success with code 0 and all three actions with code 1. A response that is not
 * successful only shows its message.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ChildBatteryRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.BatteryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ChildBatteryPresenter extends BasePresenter<ChildBatteryRepository> {
    /**
     * Error handler from the AppComponent, passed to every ErrorHandleSubscriber and set to null
     * in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ChildBatteryPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChildBatteryRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * All five filters go to the repository unchanged. On success obj is the inner data of the
     * BatteryBean, so the view gets its contents rather than the bean itself.
     */
    public void getOrderList(Message msg, int order_type, String status, String keyword, String type, int page) {
        mModel.getOrderList(order_type, status, keyword, type, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is registered with the base presenter so that the
                    // presenter's teardown can dispose this request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BatteryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<BatteryBean> response) {
                        // When isSuccess is false the Message is never dispatched. The server's
                        // text is shown instead, and doFinally still hides the loading indicator.
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData().getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * order_type is an int and is boxed to Integer in the map, while wait_audit and id stay
     * strings. A null string is kept as an entry with a null value.
     */
    public void operateOrder(Message msg, int order_type, String wait_audit, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", order_type);
        map.put("wait_audit", wait_audit);
        map.put("id", id);
        mModel.operateOrder(map)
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
                            // Code 1 is shared by operateOrder, carBack and refuse, so what alone
                            // does not tell the view which action succeeded.
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends only order_type and order_id. The body has the same shape as the one refuse builds but
     * goes to a different repository method.
     */
    public void carBack(Message msg, int order_type, String order_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", order_type);
        map.put("order_id", order_id);
        mModel.carBack(map)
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
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same two-field body as carBack; success is reported with the shared code 1.
     */
    public void refuse(Message msg, int order_type, String order_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", order_type);
        map.put("order_id", order_id);
        mModel.refuse(map)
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
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs the base teardown first, then drops the handler. Requests read mErrorHandler when they
     * subscribe, so they must be started before this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
