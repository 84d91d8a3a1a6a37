/*
 * Backs a screen that requests a verification code for a mobile number and then checks the mobile
 * and code with the server. Both calls share one RxJava chain shape: the request runs on an io
 * thread, the loading indicator toggles on the main thread, and the disposable is registered with
 * the presenter. Success replies go back to the view through the caller's Message, with what set
 * to 1 for the code request and 2 for the check. Other replies show the server's message, and
 * stream errors go to the shared error handler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.UpdatePwdForCodeRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class UpdatePwdForCodePresenter extends BasePresenter<UpdatePwdForCodeRepository> {
    /**
     * Shared by both subscribers; onDestroy sets it to null after the base class cleans up.
     */
    private RxErrorHandler mErrorHandler;

    public UpdatePwdForCodePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(UpdatePwdForCodeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void sendCode(Message msg, String mobile, int type) {
        mModel.sendCode(mobile, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread because it sits before subscribeOn(mainThread),
                    // which is needed before touching the view; the earlier io subscribeOn still
                    // governs the request itself.
                    addDispose(disposable);
                    // Whether the call succeeds, fails or is disposed, doFinally hides this
                    // indicator again.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            // A what of 1 tells the view the code was sent, for example so it can
                            // start a resend countdown.
                            msg.what = 1;
                            msg.obj = response.getData();
                            // The Message is handed to its target without being recycled, so its
                            // fields stay readable in the handler.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void checkForget(Message msg, String mobile, String code) {
        // Mobile and code are passed straight through; the server decides whether they match.
        mModel.checkForget(mobile, code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ToLoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ToLoginBean> response) {
                        if (response.isSuccess()) {
                            // A what of 2 marks a passed check, and the returned login data rides
                            // along in obj.
                            msg.what = 2;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A failed check sets no what, so the view gets no result message,
                            // only the server's text.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class is cleaned up before the handler reference is cleared.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
