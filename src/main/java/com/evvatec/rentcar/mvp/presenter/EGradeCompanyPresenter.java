/*
 * Sends a per-personnel update and fetches the company list, using the same Rx chain for both: io
 * for the request, showLoading on subscribe, hideLoading in doFinally, and delivery on the main
 * thread. Success is reported to the view on the caller's Message, what 0 for the update and what
 * 1 for the List of EGradeCompanyBean. A failed response is toasted through ToastUtils, and
 * nothing is sent to the view's handler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.EGradeCompanyRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EGradeCompanyBean;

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

public class EGradeCompanyPresenter extends BasePresenter<EGradeCompanyRepository> {
    private RxErrorHandler mErrorHandler;

    public EGradeCompanyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EGradeCompanyRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void employerCompanyHidden(Message msg, int personnel_id, int good) {
        // The request body is built as a map. The int arguments are autoboxed, and the good
        // argument is sent under the key goods.
        HashMap<String, Object> map = new HashMap<>();
        map.put("personnel_id", personnel_id);
        map.put("goods", good);
        mModel.employerCompanyHidden(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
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

    /**
     * Takes no filter argument, so the repository call alone decides what list is returned.
     */
    public void employerCompanySearch(Message msg) {
        mModel.employerCompanySearch().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<EGradeCompanyBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<EGradeCompanyBean>> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            // Code 1 keeps this list apart from the update result (0) when both
                            // answer the same view.
                            msg.what = 1;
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
        super.onDestroy();
        mErrorHandler = null;
    }
}
