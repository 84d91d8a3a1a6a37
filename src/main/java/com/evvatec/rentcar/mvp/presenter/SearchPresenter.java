/*
 * Sends the order search screen's list query and its single-order actions to the repository, and
 * reports each outcome to the view through the Message the caller passes in. Every public method
 * builds its request arguments, takes the repository's observable and runs the request on the IO
 * scheduler. It shows the view's loading state when subscribed and hides it when the stream ends,
 * both on the main thread. On a successful BaseJson it sets msg.what (0 for the list, 1 for most
 * actions, 5 for the assignment choices, 9 for the cleaning transfer) and hands the message to its
 * target; on a failed BaseJson it only shows a toast with the server's message. Transport and
 * parse errors go to the shared RxErrorHandler instead.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.SearchRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ChooseBean;
import com.evvatec.rentcar.mvp.model.api.bean.OrderManagerBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter whose model is a SearchRepository; every request method casts mModel to that type
 * before calling it.
 */
public class SearchPresenter extends BasePresenter<SearchRepository> {

    /**
     * Error handler from the app component, given to each ErrorHandleSubscriber so that errors
     * from any request in this presenter reach one central handler; it is set to null in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Creates the repository through the app's repository manager and passes it to BasePresenter
     * as the model, then keeps the app-wide error handler for the subscribers.
     */
    public SearchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SearchRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /*
     * 获取订单列表
     * @param status 订单发车状态
     * @param keyword 运输板车关键字
     * @param pay_type 支付方式
     * */
    public void getOrderList(final Message msg, String status, String keyword, int page, String type, String start_day, String end_day, List<String> pay_type) {

        ((SearchRepository) mModel).getOrderList(status, keyword, type, start_day, end_day, pay_type, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    // Runs when the chain is subscribed and hands the subscription to the
                    // presenter through addDispose so it can be disposed along with it. Because of
                    // the subscribeOn(mainThread) that follows, this block and showLoading run on
                    // the main thread, while the request itself still runs on the IO scheduler set
                    // first.
                    addDispose(disposable);
                    // Loading is shown before the request goes out and is paired with hideLoading
                    // in doFinally, so every showLoading here has a matching hide.
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on the main thread after onNext and completion, after an error, or on
                    // disposal, so the loading state is cleared in all three cases. The retry step
                    // has a count of zero, so a failed request is not repeated and its error goes
                    // straight to the subscriber before this runs.
                    msg.getTarget().hideLoading();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderManagerBean>>(mErrorHandler) {
                    // Only onNext is overridden; errors from the request are passed by
                    // ErrorHandleSubscriber to mErrorHandler rather than handled in this method.
                    @Override
                    public void onNext(BaseJson<OrderManagerBean> baseJson) {
                        // isSuccess is the server's success flag inside the JSON body, separate
                        // from a transport error; a reply with the flag off still arrives here
                        // through onNext.
                        if (baseJson.isSuccess()) {
                            // what 0 marks the list result; the action methods below use 1, 5 and
                            // 9, so the view can tell the replies apart on the same target.
                            msg.what = 0;
                            // The result is unwrapped twice: BaseJson's data is an
                            // OrderManagerBean, and the view receives that bean's own inner data
                            // rather than the bean itself.
                            msg.obj = baseJson.getData().getData();
                            // Delivers the message to its target without recycling it, so the same
                            // Message object stays in use for the caller.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // On a server-side failure the view gets no message at all; the user
                            // only sees the server's text as a toast, and doFinally still clears
                            // the loading state.
                            ToastUtils.show(baseJson.getMsg());
                        }
                    }
                });
    }


    /*
     * 退回车辆
     * @param order_id 订单ID
     * */
    public void carBack(final Message msg, String order_id) {
        // Request body for this action. The key is order_id, unlike orderCompleted, operateOrder
        // and cleanerOder below, which send the order under id.
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("order_id", order_id);
        ((SearchRepository) mModel).carBack(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> resposeBean) {
                        if (resposeBean.isSuccess()) {
                            // what 1 is shared by carBack, carClassificationBack, orderBackLose,
                            // orderCompleted, operateOrder, operateRunedOrder and refuse, so what
                            // alone does not tell the view which of these seven actions finished.
                            msg.what = 1;
                            // obj carries the server's data payload as a plain Object, whatever
                            // the endpoint returns.
                            msg.obj = resposeBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(resposeBean.getMsg());
                        }
                    }
                });
    }


    /*
     * 板车公司分类退回车
     * @param order_id 订单ID
     * @param car_type_id 车辆分类ID
     * */
    public void carClassificationBack(final Message msg, int order_id, int car_type_id) {
        // Both ids are ints and go into the map boxed as Integer, whereas carBack sends order_id
        // as a String; the map is passed to the repository unchanged.
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("order_id", order_id);
        stringObjectMap.put("car_type_id", car_type_id);
        ((SearchRepository) mModel).carClassificationBack(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> resposeBean) {
                        if (resposeBean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = resposeBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(resposeBean.getMsg());
                        }
                    }
                });
    }


    /*
     * 遗失车辆
     * @param order_id 订单ID
     * */
    public void orderBackLose(final Message msg, String order_id) {
        // Same single order_id body as carBack, sent through the repository's orderBackLose call.
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("order_id", order_id);
        ((SearchRepository) mModel).orderBackLose(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> resposeBean) {
                        if (resposeBean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = resposeBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(resposeBean.getMsg());
                        }
                    }
                });
    }

    /*
     * 是否已经完成
     * @param order_id 订单ID
     * */
    public void orderCompleted(final Message msg, String order_id) {
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        // This endpoint takes the order under the key id, not order_id, even though the value is
        // the same kind of order id string.
        stringObjectMap.put("id", order_id);
        ((SearchRepository) mModel).orderCompleted(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> resposeBean) {
                        if (resposeBean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = resposeBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(resposeBean.getMsg());
                        }
                    }
                });
    }

    /*
     * 板车公司订单审核操作
     * @param wait_audit 操作标识
     * @param order_id 订单ID
     * */
    public void operateOrder(final Message msg, String wait_audit, String order_id) {
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        // wait_audit is passed through unchanged as the operation flag; no check of its value is
        // made here, so its meaning rests with the server.
        stringObjectMap.put("wait_audit", wait_audit);
        // As in orderCompleted, the order goes under id.
        stringObjectMap.put("id", order_id);
        ((SearchRepository) mModel).operateOrder(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> resposeBean) {
                        if (resposeBean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = resposeBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(resposeBean.getMsg());
                        }
                    }
                });
    }

    /*
     * 板车公司运行的订单数据操作
     * @param order_id 订单ID
     * */
    public void operateRunedOrder(final Message msg, String order_id) {
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        // This endpoint uses order_id as the key again.
        stringObjectMap.put("order_id", order_id);
        ((SearchRepository) mModel).operateRunedOrder(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> resposeBean) {
                        if (resposeBean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = resposeBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(resposeBean.getMsg());
                        }
                    }
                });
    }


    /*
     * 拒绝派送
     * @param oderId 订单ID
     * */
    public void refuse(final Message msg, String oderId) {
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        // The order id is sent under order_id, as in carBack.
        stringObjectMap.put("order_id", oderId);
        ((SearchRepository) mModel).refuse(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> resposeBean) {
                        if (resposeBean.isSuccess()) {
                            msg.what = 1;
                            msg.obj = resposeBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(resposeBean.getMsg());
                        }
                    }
                });
    }


    /*
     * 板车公司分配
     * @param oderId 订单ID
     * @param shopId 门店ID
     * */
    public void classification(final Message msg, int oderId, int shopId) {
        ((SearchRepository) mModel).classification(oderId, shopId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ChooseBean>>>(mErrorHandler) {
                    // Unlike the other actions here, the ids go to the repository as two int
                    // arguments instead of a map, and the reply data is a list of ChooseBean.
                    @Override
                    public void onNext(BaseJson<List<ChooseBean>> resposeBean) {
                        if (resposeBean.isSuccess()) {
                            // what 5 marks the list of assignment choices.
                            msg.what = 5;
                            // arg1 carries the order id back with the list, so the view knows
                            // which order the choices belong to; the shop id is not sent back.
                            msg.arg1 = oderId;
                            msg.obj = resposeBean.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(resposeBean.getMsg());
                        }
                    }
                });
    }


    /*
     * 转为保洁页面
     * @param oderId 订单ID
     * */
    public void cleanerOder(final Message msg, int oderId) {
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        // The order is sent under id, as in orderCompleted, and is boxed as Integer.
        stringObjectMap.put("id", oderId);
        ((SearchRepository) mModel).cleanerOder(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))//遇到错误时重试,0为重试次数
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread()) //指定VIew被订阅时的线程,只有第一次指定有效,也就是说多次指定开始的线程,只有第一次会生效
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })//请求完成
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> resposeBean) {
                        if (resposeBean.isSuccess()) {
                            // what 9 signals that the transfer succeeded; obj is not set here, so
                            // it keeps whatever value the Message already held and carries no
                            // result of this call.
                            msg.what = 9;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(resposeBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the error handler reference is dropped; a request started
        // after this would pass a null handler to ErrorHandleSubscriber.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
