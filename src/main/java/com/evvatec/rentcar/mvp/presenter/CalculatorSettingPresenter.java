/*
 * Fetches the list of salary calculator settings and deletes one setting by id through
 * CalculatorSettingRepository, reporting each outcome to the view carried by the Message. Both
 * requests share one pipeline. Work runs on an IO thread, loading shows at subscription and hides
 * in doFinally whether the stream succeeds, fails or is disposed, and thrown errors go to the
 * shared RxErrorHandler. A successful BaseJson fills msg with what 0 for the list or what 1 for a
 * delete and hands it on, while an unsuccessful one only shows its message.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.CalculatorSettingRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CalculatorSetBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CalculatorSettingPresenter extends BasePresenter<CalculatorSettingRepository> {
    /**
     * Error handler taken from the AppComponent; each ErrorHandleSubscriber below reports thrown
     * errors through it.
     */
    private RxErrorHandler mErrorHandler;

    public CalculatorSettingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CalculatorSettingRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getSalaryCalculatorSettingList(Message msg) {
        // The subscribeOn nearest the source puts the request on an IO thread. The later
        // subscribeOn(mainThread) makes the subscription, and so doOnSubscribe's showLoading, run
        // on the main thread, and observeOn brings results back to that thread.
        mModel.getSalaryCalculatorSettingList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter dispose the request on
                    // teardown, so no callback reaches a destroyed view.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CalculatorSetBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CalculatorSetBean>> response) {
                        if (response.isSuccess()){
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    // 删除薪资计算规则
    public void deleteSalaryCalculatorSettingList(Message msg, int id) {
        mModel.deleteSalaryCalculatorSettingList(id)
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
                        if (response.isSuccess()){
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(response.getMsg());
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
