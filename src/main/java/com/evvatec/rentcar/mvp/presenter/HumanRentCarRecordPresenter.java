/*
 * Fetches a paged list of car rental records filtered by status and hands it to the view under
 * what 0 of the caller's Message. The request runs on an IO thread and is not retried. The loading
 * indicator is shown on the main thread at subscription and hidden when the stream ends. Bodies
 * not marked successful only show their message, and stream errors go to the shared
 * RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HumanRentCarRecordRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.RentalCarsRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HumanRentCarRecordPresenter extends BasePresenter<HumanRentCarRecordRepository> {
    private RxErrorHandler mErrorHandler;

    public HumanRentCarRecordPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HumanRentCarRecordRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * status, page and limit pass straight to the repository, so requesting the next page means
     * calling again with a higher page.
     */
    public void rentalCarsRecordList(Message msg, String status, int page, int limit) {
        mModel.rentalCarsRecordList(status, page, limit)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the presenter's destruction cancel a page
                    // load still in flight.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<RentalCarsRecordBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<RentalCarsRecordBean>> response) {
                        if (response.isSuccess()) {
                            // The list is delivered as is, whether empty or not, so the view
                            // decides what an empty page means.
                            msg.what = 0;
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
        super.onDestroy();
        // Base cleanup runs before the handler reference is cleared.
        this.mErrorHandler = null;
    }
}
