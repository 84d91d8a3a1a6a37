/*
 * Loads one page of shop-management data and reports it to a view through a framework Message. The
 * constructor takes the repository and the shared RxErrorHandler from the app component.
 * getManageListData runs the request off the main thread, shows loading on subscribe, and returns
 * each outcome on the main thread, where errors go to the handler. onDestroy drops the handler
 * after the base teardown.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ShopManagerRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ShopManageBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ShopManagerPresenter extends BasePresenter<ShopManagerRepository> {

    private RxErrorHandler mErrorHandler;

    public ShopManagerPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShopManagerRepository.class));
        mErrorHandler=appComponent.rxErrorHandler();
    }

    public void getManageListData(Message msg, int page, int pageSize){
        // The first subscribeOn (io) picks where the request runs. The main-thread subscribeOn
        // after doOnSubscribe only moves showLoading onto the UI thread. RetryWithDelay(0, 2)
        // allows no retries, so a failure ends the stream at once.
        mModel.getManageListData(page,pageSize)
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
                    // doFinally also follows a success, so the target then gets a second dispatch
                    // of the same Message with what 0, while obj still holds the data.
                    msg.what=0;
                    msg.handleMessageToTargetUnrecycle();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<ShopManageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ShopManageBean> loginBeanBaseJson) {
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



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
