/*
 * Loads one order and posts a series of order actions through OrderDetailRepository. Each action
 * sends either a small key-value map or a single id. Every method runs its request on the io
 * scheduler, shows loading on subscribe and hides it in doFinally. On a successful BaseJson it
 * delivers msg with a result code: 0 for orderInfo; 1 for operateOrder, refuse and carBack; 2 for
 * orderBack and orderBackLose; 4 for createContract, editContract, carChange and orderCompleted; 9
 * for cleanerOder. Because codes are shared, the view must know which call it made, not just read
 * msg.what.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.OrderDetailRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CreatePDFBean;
import com.evvatec.rentcar.mvp.model.api.bean.OrderInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class OrderDetailPresenter extends BasePresenter<OrderDetailRepository> {
    /**
     * Passed to every ErrorHandleSubscriber below; non-null only from construction until
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public OrderDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(OrderDetailRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * id goes to orderInfo unchanged, and success delivers an OrderInfoBean with what = 0.
     */
    public void orderInfo(Message msg, String id) {
        // Subscription moves upward through the chain, so subscribeOn(mainThread) runs
        // doOnSubscribe on the UI thread, while subscribeOn(io), being nearer the source, runs the
        // request on io. observeOn(mainThread) brings onNext and doFinally back to the UI thread.
        mModel.orderInfo(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Given to the base presenter so that a request still in flight is disposed
                    // when the presenter ends.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderInfoBean>>(mErrorHandler) {
                    // Only onNext is overridden; errors keep ErrorHandleSubscriber's handling,
                    // which passes them to mErrorHandler.
                    @Override
                    public void onNext(BaseJson<OrderInfoBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            // msg.obj takes the data object exactly as the reply returns it.
                            msg.obj = response.getData();
                            // The non-recycling send keeps msg usable, because doFinally calls
                            // msg.getTarget().hideLoading() after this.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A reply that is not a success shows its text and dispatches no code;
                            // the loader is still hidden by doFinally.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * All four strings go under keys of the same names. For example, operateOrder(msg, "1", "88",
     * "300", "500") posts wait_audit=1, id=88, rent_money=300, money=500 and reports what = 1.
     */
    public void operateOrder(Message msg, String wait_audit, String id, String rent_money, String money) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("wait_audit", wait_audit);
        map.put("id", id);
        map.put("rent_money", rent_money);
        map.put("money", money);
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
                            // Code 1 is shared with refuse and carBack, so these three results
                            // look alike to the view.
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
     * Posts {order_id} alone; refuse, carBack and orderBack differ only in the repository call
     * and, for orderBack, the result code.
     */
    public void refuse(Message msg, String order_id) {
        HashMap<String, Object> map = new HashMap<>();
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

    public void carBack(Message msg, String order_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        // The same single-key map as refuse, sent to carBack and reported with what = 1.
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
     * Reports what = 2, which it shares with orderBackLose.
     */
    public void orderBack(Message msg, String order_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        mModel.orderBack(map)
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
     * wy, cs and bj are sent as wy_price, cs_price and bj_price, the same keys editContract uses.
     * For example, ("42", "100", "0", "50") posts order_id=42, wy_price=100, cs_price=0,
     * bj_price=50.
     */
    public void orderBackLose(Message msg, String order_id, String wy, String cs, String bj) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("wy_price", wy);
        map.put("cs_price", cs);
        map.put("bj_price", bj);
        // retryWhen resubscribes above doOnSubscribe, so a retry re-sends the same map without
        // another showLoading.
        mModel.orderBackLose(map)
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
     * Keys the map with id rather than order_id, and is the only call that reports what = 9.
     */
    public void cleanerOder(Message msg, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        mModel.cleanerOder(map)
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
                            msg.what = 9;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Passes order_id directly instead of in a map; success delivers a CreatePDFBean with what =
     * 4.
     */
    public void createContract(Message msg, String order_id) {
        mModel.createContract(order_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CreatePDFBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CreatePDFBean> response) {
                        if (response.isSuccess()) {
                            // Code 4 is also used by editContract, carChange and orderCompleted,
                            // whose msg.obj is their reply's untyped data, so the view cannot
                            // assume a CreatePDFBean for every 4.
                            msg.what = 4;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the same four-key map as orderBackLose but sends it to editContract and reports what
     * = 4.
     */
    public void editContract(Message msg, String order_id, String wy, String cs, String bj) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("wy_price", wy);
        map.put("cs_price", cs);
        map.put("bj_price", bj);
        mModel.editContract(map)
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

    /**
     * code is sent under the key code beside order_id. For example, ("42", "A1") posts
     * order_id=42, code=A1.
     */
    public void carChange(Message msg, String order_id, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("code", code);
        mModel.carChange(map)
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

    /**
     * Posts {id}, like cleanerOder, but reports what = 4.
     */
    public void orderCompleted(Message msg, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        mModel.orderCompleted(map)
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy so the presenter no longer holds the app-wide handler.
        this.mErrorHandler = null;
    }
}
