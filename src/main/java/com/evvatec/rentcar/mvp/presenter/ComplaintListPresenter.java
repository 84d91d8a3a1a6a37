/*
 * Fetches one page of complaints filtered by status and a date range. The request runs on IO, and
 * the list bean is delivered to the view with what 1 on success. A response that is not a success
 * shows the server's message instead.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ComplaintListRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ComplaintListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ComplaintListPresenter extends BasePresenter<ComplaintListRepository> {
    private RxErrorHandler mErrorHandler;

    public ComplaintListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ComplaintListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * All five values go to the repository unchanged, so the caller owns paging and the date
     * string format.
     */
    public void complainList(Message msg, String status, String start_day, String end_day, int page) {
        mModel.complainList(status, start_day, end_day, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered first so the subscription belongs to this presenter, then loading
                    // is shown.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ComplaintListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ComplaintListBean> response) {
                        if (response.isSuccess()) {
                            // The list answers with what 1, not 0, and the view must switch on
                            // that value.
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
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
