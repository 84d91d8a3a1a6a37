/*
 * Loads four independent pieces of data for the view: a news page, company info, business data and
 * version info for a package name. Each method calls one repository method and subscribes with the
 * same chain. The request runs on an I/O thread, loading is shown on the main thread at subscribe
 * time, the result is observed on the main thread, and loading is hidden when the request
 * completes, fails or is disposed. Results are told apart only by msg.what, which is 0 to 3 in the
 * order news, companyInfo, business, getVersion. A response that is not successful shows its text
 * and sends no message, while stream errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.CheckLoginTypeRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CommonBean;
import com.evvatec.rentcar.mvp.model.api.bean.NewsBean;
import com.evvatec.rentcar.mvp.model.api.bean.UserInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.VersionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CheckLoginTypePresenter extends BasePresenter<CheckLoginTypeRepository> {
    /**
     * Supplied by the AppComponent and read each time a request subscribes; onDestroy sets it to
     * null.
     */
    private RxErrorHandler mErrorHandler;

    public CheckLoginTypePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CheckLoginTypeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * page is passed to the repository unchanged. On success the view receives
     * response.getData().getData(), which is the inner value of the NewsBean rather than the bean
     * itself.
     */
    public void news(Message msg, int page) {
        mModel.news(page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the base presenter lets the presenter's
                    // teardown cancel this request. doFinally still hides the loading indicator
                    // when that happens.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<NewsBean> response) {
                        // isSuccess decides between delivering data and showing the server's
                        // message. In the failure branch the Message is not dispatched, so the
                        // view learns of it only through showMessage.
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData().getData();
                            // Dispatches this same Message object to its target. what and obj are
                            // overwritten on every success, so a Message shared between calls
                            // carries only the latest result.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void companyInfo(Message msg) {
        mModel.companyInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UserInfoBean> response) {
                        if (response.isSuccess()) {
                            // Code 1 marks the company-info result; here obj is the UserInfoBean
                            // itself, not an inner field.
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void business(Message msg) {
        mModel.business()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CommonBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CommonBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 2;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * packageName is forwarded as the only request parameter; success delivers the VersionBean
     * under code 3.
     */
    public void getVersion(Message msg, String packageName) {
        mModel.getVersion(packageName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VersionBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VersionBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 3;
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
