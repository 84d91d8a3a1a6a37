/*
 * Handles a bank card form: bankAdd creates a card, bankEdit updates one selected by id, and
 * sendCode requests a code for a mobile number. The card calls pack their fields into a map for
 * the repository. All three run the same pipeline: request on an IO thread, loading shown and
 * hidden on the main thread, and success delivered to the Message's target. An unsuccessful
 * response is shown as a toast through ToastUtils rather than through the view, and errors raised
 * by the stream go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.EditAddBankCardRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EditAddBankCardPresenter extends BasePresenter<EditAddBankCardRepository> {
    private RxErrorHandler mErrorHandler;

    public EditAddBankCardPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EditAddBankCardRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void bankAdd(Message msg, String bank_name, String bank_num, String address, String bank_code) {
        // Keys are the field names handed to the repository; a null argument is kept as a null
        // value, since HashMap accepts nulls.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bank_name", bank_name);
        map.put("bank_num", bank_num);
        map.put("address", address);
        map.put("bank_code", bank_code);
        // RetryWithDelay(0, 2) allows no retries. The later subscribeOn(mainThread) runs
        // doOnSubscribe, and so showLoading, on the UI thread.
        mModel.bankAdd(map)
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
                    public void onNext(BaseJson<Object> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            // Code 0 marks a saved card; bankEdit reuses it, so the view handles
                            // add and edit results the same way.
                            msg.what = 0;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // The server's message appears as a toast only. The view's handler is
                            // not called, so nothing waiting on this Message is updated.
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void sendCode(Message msg, String mobile, int type) {
        // type is passed through untouched and is not interpreted here.
        mModel.sendCode(mobile, type)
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
                    public void onNext(BaseJson<Object> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            // Code 1 separates the code-sending result from the card saves (code
                            // 0).
                            msg.what = 1;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void bankEdit(Message msg, String id, String bank_name, String bank_num, String address, String bank_code) {
        // The map holds the same fields as bankAdd plus id, which selects the card to update.
        HashMap<String, Object> map =new HashMap<>();
        map.put("id",id);
        map.put("bank_name", bank_name);
        map.put("bank_num", bank_num);
        map.put("address", address);
        map.put("bank_code", bank_code);
        mModel.bankEdit(map)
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
                    public void onNext(BaseJson<Object> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown disposes the requests tracked through addDispose before the handler
        // reference is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
