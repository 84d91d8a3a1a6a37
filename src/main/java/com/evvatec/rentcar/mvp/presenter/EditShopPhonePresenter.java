/*
 * Sends a new shop mobile number to the repository and reports the outcome to the view. The
 * request runs on an io thread, with the loading view shown from subscription until doFinally, and
 * the response is handled on the main thread.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.EditShopPhoneRepository;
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

public class EditShopPhonePresenter extends BasePresenter<EditShopPhoneRepository> {

    private RxErrorHandler mErrorHandler;


    public EditShopPhonePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EditShopPhoneRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }


    /**
     * The number goes into a one-entry map under the key "mobile". Success delivers the response
     * data with what = 0. A failure reported by the server goes to the view's showMessage, and the
     * Message is not delivered.
     */
    public void editMobile(Message msg, String mobile) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);

        mModel.editMobile(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter cancel the request along
                    // with its other subscriptions.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }

                    }
                });

    }
}
