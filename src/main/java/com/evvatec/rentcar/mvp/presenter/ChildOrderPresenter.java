/*
 * Loads a paged order list and runs a set of per-order actions: contract creation and editing,
 * approval, the lose-on-return call, cleanerOder, classification and carClassificationBack,
 * return, refusal and completion. Each method calls one ChildOrderRepository method, either with
 * plain arguments or with a HashMap body keyed by field name. Each then subscribes with the same
 * chain: the request runs on an I/O thread, loading is shown on the main thread at subscribe time,
 * the result is observed on the main thread, and loading is hidden when the request completes,
 * fails or is disposed. Success fills what and obj on the caller's Message and dispatches it: 0
 * for the list, 5 for classification, 9 for cleanerOder and 1 for every other method. A response
 * whose isSuccess is false shows its message and dispatches nothing.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ChildOrderRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ChooseBean;
import com.evvatec.rentcar.mvp.model.api.bean.CreatePDFBean;
import com.evvatec.rentcar.mvp.model.api.bean.OrderManagerBean;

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

public class ChildOrderPresenter extends BasePresenter<ChildOrderRepository> {
    /**
     * Error handler obtained from the AppComponent; each request hands it to its
     * ErrorHandleSubscriber, and onDestroy clears it.
     */
    private RxErrorHandler mErrorHandler;

    public ChildOrderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ChildOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Only status, keyword, type and page come from the caller. The repository's other three
     * parameters are always passed as two empty strings and a null, so callers of this method
     * cannot set them.
     */
    public void getOrderList(Message msg, String status, String keyword, String type, int page) {
        mModel.getOrderList(status, keyword, type, "", "", null, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the base presenter lets the presenter's
                    // teardown cancel the request. Because the later subscribeOn(mainThread)
                    // controls where subscription happens, this block and showLoading run on the
                    // main thread, while subscribeOn(io) moves the repository call itself onto an
                    // I/O thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<OrderManagerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<OrderManagerBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            // obj receives the inner data of the OrderManagerBean, so the view
                            // gets its contents rather than the bean itself.
                            msg.obj = response.getData().getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * order_id is passed as a plain argument rather than in a map, and the response carries a
     * CreatePDFBean.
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
                            // This CreatePDFBean result shares code 1 with the plain Object
                            // results of the action methods. A handler for code 1 therefore has to
                            // look at obj's type to tell this result apart from an action
                            // acknowledgement.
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
     * The body holds only wait_audit and id as given; a null argument becomes an entry with a null
     * value.
     */
    public void operateOrder(Message msg, String wait_audit, String id) {
        HashMap<String, Object> map = new HashMap<>();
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
                        // isSuccess is the response's own flag and is separate from stream errors,
                        // which ErrorHandleSubscriber passes to mErrorHandler instead of onNext.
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
     * The three price fields go into the map as strings with no parsing or checking, so whatever
     * format the caller supplies reaches the repository unchanged.
     */
    public void orderBackLose(Message msg, String order_id, String wy_price, String cs_price, String bj_price) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("wy_price", wy_price);
        map.put("cs_price", cs_price);
        map.put("bj_price", bj_price);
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
     * Builds the same four-key body as orderBackLose and differs only in the repository method it
     * calls; both report success with code 1.
     */
    public void editContract(Message msg, String order_id, String wy_price, String cs_price, String bj_price) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("wy_price", wy_price);
        map.put("cs_price", cs_price);
        map.put("bj_price", bj_price);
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
     * id is an int and is boxed to Integer in the map, unlike the string ids used by
     * orderCompleted and operateOrder.
     */
    public void cleanerOder(Message msg, int id) {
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
                            // Code 9 is used only by this method, so the view can handle this
                            // result apart from the generic code-1 acknowledgements.
                            msg.what = 9;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // doFinally still hides the loading indicator on this branch, because
                            // it runs once the stream completes, errors or is disposed, whatever
                            // onNext did.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void classification(Message msg, int order_id, int shop_id) {
        // order_id and shop_id go to the repository as plain int arguments, and the response is a
        // list of ChooseBean.
        mModel.classification(order_id, shop_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ChooseBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ChooseBean>> response) {
                        if (response.isSuccess()) {
                            msg.what = 5;
                            msg.obj = response.getData();
                            // order_id is echoed in arg1, so the handler for code 5 knows which
                            // order the returned list belongs to without keeping its own state.
                            // For example, a call with order_id 42 arrives with what 5, obj set to
                            // the list and arg1 set to 42.
                            msg.arg1 = order_id;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Both ids are ints and are boxed to Integer in the map. Success is reported with the generic
     * code 1, not with the code 5 used by classification.
     */
    public void carClassificationBack(Message msg, int order_id, int car_type_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("car_type_id", car_type_id);
        mModel.carClassificationBack(map)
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
     * The body carries only order_id; unlike ChildBatteryPresenter.carBack it has no order_type
     * key.
     */
    public void carBack(Message msg, String order_id) {
        HashMap<String, Object> map = new HashMap<>();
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
     * Same one-key order_id body as carBack and refuse, sent to a different repository method and
     * reported with code 1.
     */
    public void operateRunedOrder(Message msg, String order_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        mModel.operateRunedOrder(map)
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
     * One-key order_id body. A response that is not successful shows the server text and is not
     * dispatched, so no code-1 message reaches the view.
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

    /**
     * Keyed by id rather than order_id, like operateOrder and cleanerOder; the string is passed
     * through unchanged.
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
     * The base teardown runs first and the handler is then set to null. Every request method reads
     * the handler when it subscribes, so each must be called before onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
