/*
 * Loads and saves the company's warning thresholds: companyWarning fetches the current settings
 * and companyWarningEdit sends five values as a field map. Both share one pipeline: request on an
 * IO thread, loading shown and hidden on the main thread, result delivered to the Message's
 * target. The msg.what code tells the view which call answered, 0 for the load and 1 for the save.
 * A response flagged unsuccessful goes to the view's showMessage instead of its handler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.EarlyWarningRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyWarningBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EarlyWarningPresenter extends BasePresenter<EarlyWarningRepository> {
    /**
     * ErrorHandleSubscriber routes errors raised by the stream to this handler, so onNext only
     * sees responses that actually arrived.
     */
    private RxErrorHandler mErrorHandler;

    public EarlyWarningPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EarlyWarningRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    public void companyWarning(Message msg) {
        // The request runs on Schedulers.io, and RetryWithDelay(0, 2) allows zero retries. The
        // second subscribeOn puts doOnSubscribe on the main thread, and doFinally hides loading on
        // success, error or disposal.
        mModel.companyWarning()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter dispose of the request
                    // when it is destroyed.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CompanyWarningBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<CompanyWarningBean> loginBeanBaseJson) {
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


    /**
     * Each argument is sent unchanged as a string under its own field name. Nothing is validated
     * or converted here, so units and formats are whatever the caller passes; a null is stored as
     * a null map value.
     */
    public void companyWarningEdit(Message msg, String offline_warning_day, String travel_warning_distance, String travel_warning_day, String fence_warning_distance, String fence_warning_time) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("offline_warning_day", offline_warning_day);
        map.put("travel_warning_distance", travel_warning_distance);
        map.put("travel_warning_day", travel_warning_day);
        map.put("fence_warning_distance", fence_warning_distance);
        map.put("fence_warning_time", fence_warning_time);
        mModel.companyWarningEdit(map)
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
                    public void onNext(BaseJson<Object> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            // Code 1 keeps the save result apart from the load result (code 0) in
                            // the view's handler.
                            msg.what = 1;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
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
