/*
 * Loads a filtered, paged car list and the list of car types through CarListRepository and reports
 * them to the view held by the Message. Each request runs on an IO thread, shows loading on the
 * main thread at subscription and hides it in doFinally; thrown errors go to the shared
 * RxErrorHandler. The car list arrives with what 1, the page's rows in obj and the total count in
 * arg1. Car types arrive with what 0, and an unsuccessful response only shows its message.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.CarListRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarListDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CarListPresenter extends BasePresenter<CarListRepository> {
    private RxErrorHandler mErrorHandler;

    public CarListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CarListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    // 获取车辆列表
    public void carLists(Message msg, String car_type,
                         String is_rent, String is_online, String status,
                         String type, String title, String safy_status,
                         String operating_status, String disposal_status,
                         int page) {
        // The nine string filters and page are passed positionally, in the same order the method
        // declares them; none is checked or defaulted here.
        mModel.carLists(car_type, is_rent, is_online, status, type, title, safy_status, operating_status, disposal_status, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CarListDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CarListDataBean> response) {
                        if (response.isSuccess()){
                            msg.what = 1;
                            // The payload is unwrapped twice: the outer getData is the
                            // CarListDataBean page, and its own getData is the row list placed in
                            // obj. arg1 carries getTotal, for example 45 when the page holds 10
                            // rows, which lets the view compare rows loaded so far with the total.
                            msg.obj = response.getData().getData();
                            msg.arg1 = response.getData().getTotal();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    // 车辆类型
    public void carTypes(Message msg) {
        mModel.carTypes()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CarTypeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CarTypeBean>> response) {
                        if (response.isSuccess()){
                            // Types use what 0, so a view that also requests car pages (what 1)
                            // can tell the two results apart.
                            msg.what = 0;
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
