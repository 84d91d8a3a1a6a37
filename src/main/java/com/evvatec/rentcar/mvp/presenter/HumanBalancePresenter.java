/*
 * Lists finance records and changes a record's status through the balance repository, delivering
 * each result to the view behind the caller's Message. getFinanceList replies with what 0 and a
 * HumanBalanceBean, and financeStatus replies with what 1, so one handler can route both. Each
 * request runs on an IO thread, shows loading when subscribed, hides it in doFinally and sends
 * failures to the RxErrorHandler kept from the AppComponent.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HumanBalanceRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.HumanBalanceBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HumanBalancePresenter extends BasePresenter<HumanBalanceRepository> {
    private RxErrorHandler mErrorHandler;

    public HumanBalancePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HumanBalanceRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * type, status and page go to the repository unchanged. One call loads one page, so a caller
     * paging forward calls again with the next page number.
     */
    public void getFinanceList(Message msg, String type, String status, int page) {
        Observable<BaseJson<HumanBalanceBean>> observable = mModel.getFinanceList(type,status,page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading());
        observable.subscribe(new ErrorHandleSubscriber<BaseJson<HumanBalanceBean>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<HumanBalanceBean> loginBeanBaseJson) {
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
     * Sends the record id and the new status as a two-entry map. For example, financeStatus(msg,
     * "12", 1) posts push_money_record_id="12" and status=1, with the id kept as a string and the
     * status as an int.
     */
    public void financeStatus(Message msg, String push_money_record_id, int status) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("push_money_record_id", push_money_record_id);
        data.put("status", status);
        Observable<BaseJson<Object>> observable = mModel.financeStatus(data)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading());
        observable.subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<Object> loginBeanBaseJson) {
                // Success returns what 1 with the server's data. A false flag only shows the
                // server's message, so the handler is not called.
                if (loginBeanBaseJson.isSuccess()) {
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
        // Base cleanup runs first; nulling the handler afterwards only releases the presenter's
        // reference.
        super.onDestroy();
        mErrorHandler = null;
    }

}
