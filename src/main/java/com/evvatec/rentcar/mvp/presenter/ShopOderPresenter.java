/*
 * Backs a merchant's paged list of rental orders and the actions taken from it. getCarOder loads
 * one page filtered by three string criteria and sends it to the Message target as what 1. Cancel,
 * pick confirmation, refund and the three return actions each post an order id and report success
 * as what 10. All requests run on the io scheduler with results on the main thread; refused
 * responses are shown as text and errors go to the shared RxErrorHandler. doFinally then hides
 * loading and sends the same Message with what 0.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ShopOderRepository;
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

public class ShopOderPresenter extends BasePresenter<ShopOderRepository> {
    /**
     * Handed to every ErrorHandleSubscriber here; request failures stop at it and do not reach
     * onNext.
     */
    private RxErrorHandler mErrorHandler;

    public ShopOderPresenter(AppComponent appComponent) {
        // The repository comes from the app component and is reached below as mModel.
        super(appComponent.repositoryManager().createRepository(ShopOderRepository.class));
        mErrorHandler=appComponent.rxErrorHandler();
    }

    /**
     * 获取租车订单
     * @param msg
     * @param special_type
     * @param type
     * @param status
     * @param page
     * @param pageSize
     */

    public void getCarOder(Message msg, String special_type , String type , String status , int page, int pageSize){
        // special_type, type and status go to the repository as given, in that order, before page
        // and pageSize. None is checked here, so empty or null filters are passed through.
        mModel.getCarOder(special_type,type,status,page,pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // No showLoading is called on subscribe for the list load, unlike the action
                    // methods, though doFinally still calls hideLoading. The main-thread
                    // subscribeOn below only affects where addDispose runs.
                    addDispose(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                    // Sent after success, a refused response, an error or disposal, so what 0
                    // arrives once per request whatever the outcome. After a success, obj still
                    // holds the ShopOderBean page.
                    msg.what=0;
                    msg.handleMessageToTargetUnrecycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<ShopOderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ShopOderBean> loginBeanBaseJson) {
                        // isSuccess false is not an error: the server text is shown and no what 1
                        // is sent, but the what 0 from doFinally still follows.
                        if (loginBeanBaseJson.isSuccess()){
                            msg.what=1;
                            msg.obj=loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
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
        // Same flow and codes as the cancel in ShopOderDetailsPresenter, so a list and a detail
        // screen see identical messages for this action.
        mModel.shopCancel(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // showLoading runs on the main thread because of the main-thread subscribeOn
                    // after this step; the request itself stays on io, set by the earlier
                    // subscribeOn.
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
                            // 10 is shared by all six order actions in this class, so the target
                            // learns only that some action succeeded; obj is the untyped getData
                            // result.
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
        // Forced return by order id, reported as what 10 on success.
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
        // Accepts the return for the order id. With RetryWithDelay(0, 2) no retry happens, so one
        // failed call ends with the error handler and then what 0.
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
        // Refuses the return. Its success message is the same what 10 as shopAgreeReturnCar, so
        // the caller must track which one it issued.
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

    public void confirmPick(Message msg,int id){
        // Confirms pick-up for the order id and, like the other actions, sends what 10 and then
        // what 0 on success.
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
        // order_id is passed first and shopId second; both are int, so a swapped call still
        // compiles.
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
                    // This what 0 dispatch reuses the Message already sent with what 10, so the
                    // target must read what and obj during each handling.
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; call the request methods only before this, as each
        // builds its subscriber from this field.
        this.mErrorHandler = null;
    }
}
