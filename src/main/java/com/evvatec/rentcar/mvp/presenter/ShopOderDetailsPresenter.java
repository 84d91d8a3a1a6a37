/*
 * Drives the merchant's actions on a single order: loading its details, cancelling, confirming
 * pick-up, refunding, ruling on or forcing a car return, and an offline collection. Each method
 * follows one pattern: the repository call runs on the io scheduler, the caller's Message target
 * shows loading when subscribed, and results come back on the main thread. A successful response
 * goes to the target with a what code: 1 for details, 10 for the order actions and 11 for the
 * offline collection. A refused response is shown as the response's text, and errors go to the
 * shared RxErrorHandler. Except for the offline collection, every method then sends the same
 * Message again with what 0.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ShopOderDetailsRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopOderDetailsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ShopOderDetailsPresenter extends BasePresenter<ShopOderDetailsRepository> {
    /**
     * Passed to each ErrorHandleSubscriber, so request errors are handled there and never reach
     * onNext; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public ShopOderDetailsPresenter(AppComponent appComponent) {
        // The repository is built through the app component's repository manager and handed to
        // BasePresenter; the methods below reach it as mModel.
        super(appComponent.repositoryManager().createRepository(ShopOderDetailsRepository.class));
        mErrorHandler=appComponent.rxErrorHandler();
    }

    public void getOderDetailsData(Message msg,int id){
        // On success the target gets what 1, with the order details from getData in obj.
        mModel.getOderDetailsData(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The main-thread subscribeOn placed after this step is what makes showLoading
                    // run on the UI thread, while the request itself stays on io.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // doFinally runs once after completion, an error or disposal. So loading is
                    // hidden and a what 0 message reaches the target in each case, including after
                    // a refused response where no result was sent. obj is not reset, so after a
                    // success it still carries the details.
                    msg.what=0;
                    msg.handleMessageToTargetUnrecycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<ShopOderDetailsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ShopOderDetailsBean> loginBeanBaseJson) {
                        // isSuccess is the server's own verdict; a false value is not an error, so
                        // it is handled here rather than by the error handler.
                        if (loginBeanBaseJson.isSuccess()){
                            msg.what=1;
                            msg.obj=loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // Shows the server's text as is; no what 1 is sent in this branch,
                            // only the what 0 from doFinally.
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * 商家取消
     * @param msg
     * @param id
     */
    public void shopCancel(Message msg,int id){
        // Posts the order id to the cancel call. RetryWithDelay(0, 2) gives no retries, so a
        // failed action is not sent twice.
        mModel.shopCancel(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.what=0;
                    msg.handleMessageToTargetUnrecycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()){
                            // 10 marks a successful order action and is shared by cancel,
                            // confirmPick, refundCleaner and the three return methods, so the
                            // target cannot tell from what alone which one succeeded. obj holds
                            // whatever getData returned, typed only as Object.
                            msg.what=10;
                            msg.obj=loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void confirmPick(Message msg,int id){
        // Same flow as shopCancel against the pick-confirmation call, reporting success as what
        // 10.
        mModel.confirmPick(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.what=0;
                    msg.handleMessageToTargetUnrecycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()){
                            msg.what=10;
                            msg.obj=loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void refundCleaner(Message msg,int order_id ,int shopId){
        // The order id and then the shop id are passed to the repository in that order; swapped
        // arguments would still compile, since both are int.
        mModel.refundCleaner(order_id,shopId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.what=0;
                    msg.handleMessageToTargetUnrecycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()){
                            msg.what=10;
                            msg.obj=loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void shopForcedReturn(Message msg,int id){
        // Forced return by order id; success is reported as what 10, like the other actions.
        mModel.shopForcedReturn(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.what=0;
                    msg.handleMessageToTargetUnrecycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()){
                            msg.what=10;
                            msg.obj=loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void shopAgreeReturnCar(Message msg,int id){
        // Accepts a return for the order id; a refused response only shows the server text, and
        // the view still gets what 0 afterwards.
        mModel.shopAgreeReturnCar(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.what=0;
                    msg.handleMessageToTargetUnrecycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()){
                            msg.what=10;
                            msg.obj=loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void shopRefuseReturnCar(Message msg,int id){
        // Mirror of shopAgreeReturnCar for refusing the return. Both report success with the same
        // what 10, so the caller must remember which one it sent.
        mModel.shopRefuseReturnCar(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    msg.what=0;
                    msg.handleMessageToTargetUnrecycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()){
                            msg.what=10;
                            msg.obj=loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void getOfflineCollection(Message msg,String id){
        // Takes the id as a String, unlike the int ids of the other methods, and passes it to the
        // repository unchanged.
        mModel.getOfflineCollection(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Unlike the other methods, doFinally here only hides loading and sends no
                    // what 0. After an error or a refused response, the target receives no Message
                    // at all.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()){
                            // obj is not set, so the Message carries whatever obj it already had
                            // when what 11 is dispatched.
                            msg.what=11;
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; call the request methods only before this, since each
        // builds its subscriber from this field.
        this.mErrorHandler = null;
    }
}
