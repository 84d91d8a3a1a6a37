/*
 * Fetches one page of the car list, filtered by type, title and four status strings, and passes
 * the page content to the target with what 1. Loading is shown while the IO-thread request runs,
 * and stream errors go to the shared RxErrorHandler. An unsuccessful response is shown as a
 * message.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.CarManagerSearchRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarListDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CarManagerSearchPresenter extends BasePresenter<CarManagerSearchRepository> {
    private RxErrorHandler mErrorHandler;

    public CarManagerSearchPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CarManagerSearchRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * All filters are forwarded in the given order as strings; page is the only int.
     */
    public void carLists(Message msg, String type, String title, String car_status, String status, String safy_status, String c_status, int page) {
        mModel.carLists(type, title, car_status, status, safy_status, c_status, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe runs on the main thread due to the later
                    // subscribeOn(mainThread), so showLoading touches the view safely while the
                    // request stays on IO.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CarListDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CarListDataBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 1;
                            // obj gets the inner getData() of the CarListDataBean, so the target
                            // receives the page content rather than the wrapper.
                            msg.obj = response.getData().getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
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
