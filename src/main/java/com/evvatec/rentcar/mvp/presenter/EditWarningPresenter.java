/*
 * Submits a remark for one record through the repository and reports the result to the view
 * through the given Message. The call runs on an io thread, the loading view is shown at
 * subscription and hidden by doFinally, and the response is handled on the main thread.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.EditWarningRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EditWarningPresenter extends BasePresenter<EditWarningRepository> {

    private RxErrorHandler mErrorHandler;


    public EditWarningPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EditWarningRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }


    //车辆告警备注
    public void carAddRemark(Message msg, String id, String order_id, String remark) {
        // The three strings go straight to the repository without a map. Success delivers the
        // response data with what = 0, and a failure reported in the body goes to the view's
        // showMessage.
        mModel.carAddRemark(id, order_id, remark)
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
