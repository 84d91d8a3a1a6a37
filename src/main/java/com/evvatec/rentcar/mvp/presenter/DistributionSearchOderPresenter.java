/*
 * Searches distribution orders. getDistributionOderList passes a filter, a keyword, a page and a
 * limit to the repository and runs the request on IO with loading on the main thread. It delivers
 * the FXbean result with what 0, or shows the server's message when the response is not a success.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.DistributionSearchOderRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.FXbean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DistributionSearchOderPresenter extends BasePresenter<DistributionSearchOderRepository> {
    /**
     * Given to the subscriber when the search starts, and receives errors that never reach onNext.
     */
    private RxErrorHandler mErrorHandler;

    public DistributionSearchOderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(DistributionSearchOderRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Unlike DistributionPresenter.adminList, the page size here comes from the caller, so page
     * and limit are both passed through unchanged.
     */
    public void getDistributionOderList(Message msg, String filter, String keyword, int page, int limit) {
        mModel.getDistributionOderList(filter, keyword, page, limit)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered before loading is shown, so the search is tied to this presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<FXbean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<FXbean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            // Sends the result to the view without recycling the caller's Message.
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
        // Cleared after super.onDestroy, so the handler is released only once the base teardown is
        // done.
        mErrorHandler = null;
    }
}
