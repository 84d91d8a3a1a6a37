/*
 * Runs two calculator lookups against SalaryCalculatorRepository, one keyed by order and one by
 * salary, and reports the CalculatorResultBean to the view through the supplied Message. Both
 * requests share one pipeline: network work on an IO thread, loading shown at subscription and
 * hidden in doFinally, and the result tagged what = 0 or what = 1 so the view can tell which
 * lookup answered. A server refusal reaches the view only as showMessage text, while stream errors
 * go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.SalaryCalculatorRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CalculatorResultBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SalaryCalculatorPresenter extends BasePresenter<SalaryCalculatorRepository> {
    private RxErrorHandler mErrorHandler;

    public SalaryCalculatorPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SalaryCalculatorRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Sends order to the repository as it is; success yields what = 0. Both methods return the
     * same bean type, so the what code is the only way the view can separate the two answers.
     */
    public void getCounterResult(Message msg, String order) {
        // IO comes first so the call runs off the main thread. The retry limit is 0, so one failed
        // attempt ends the stream.
        mModel.getCounterResult(order)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CalculatorResultBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CalculatorResultBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Lookup from a salary string; success yields what = 1 with the same CalculatorResultBean
     * type.
     */
    public void getCounterOrderResult(Message msg, String salary) {
        mModel.getCounterOrderResult(salary)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CalculatorResultBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CalculatorResultBean> response) {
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

    @Override
    public void onDestroy() {
        // Cancels tracked requests through the base class before dropping the error handler
        // reference.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
