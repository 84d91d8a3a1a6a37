/*
 * Loads a page of balance records for the view. businessMoney asks the repository for records
 * filtered by a type list, a page and a time range, runs the request on an IO thread, and shows a
 * loading indicator while it is in flight. The result arrives on the main thread: a successful
 * response goes back through the caller's Message with what 0 and the data as obj, a rejected one
 * shows its server message, and stream errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.MyBanlanceRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BalanceBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyBanlancePresenter extends BasePresenter<MyBanlanceRepository> {
    private RxErrorHandler mErrorHandler;

    public MyBanlancePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MyBanlanceRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void businessMoney(Message msg, List<Integer> type, int page, String startTime, String endTime) {
        // The second subscribeOn makes the doOnSubscribe block run on the main thread, so
        // showLoading touches the view there, while the first one, nearer the source, keeps the
        // network call on IO.
        mModel.businessMoney(type, page, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<BalanceBean>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<BalanceBean> loginBeanBaseJson) {
                        if(loginBeanBaseJson.isSuccess()){
                            msg.what = 0;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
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
