/*
 * Runs a paged list query through the repository and hands the result to the view under what 0 of
 * the caller's Message. The request runs on an IO thread and is not retried. Loading is shown on
 * the main thread at subscription and hidden when the stream ends, however it ends. An
 * unsuccessful body only shows its message, and stream errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HumanConpanyRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PersonCompanyDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HumanConpanyPresenter extends BasePresenter<HumanConpanyRepository> {
    private RxErrorHandler mErrorHandler;

    public HumanConpanyPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HumanConpanyRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * keyword, has, page and limit are passed to the repository's getCompanyList unchanged, and
     * the single PersonCompanyDataBean it returns is delivered as is.
     */
    public void getPersonList(Message msg, String keyword, int has, int page, int limit) {
        mModel.getCompanyList(keyword, has, page, limit)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Adding the disposable to the presenter lets the request be cancelled when
                    // the presenter is destroyed.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PersonCompanyDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PersonCompanyDataBean> response) {
                        if (response.isSuccess()) {
                            // Delivered without recycling the Message, so the same object can
                            // carry the next page's result.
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
        // Clears the handler once base cleanup has finished.
        this.mErrorHandler = null;
    }
}
