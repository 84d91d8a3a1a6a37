/*
 * Loads company user info and uploads a logo through MineRepository, reporting to the view
 * attached to an art Message. Each call runs its request on the io scheduler and shows the loading
 * indicator around it. On a successful BaseJson it delivers the data with what = 0
 * (CompanyUserInfoBean) or what = 1 (ChangeLogoBean). Otherwise it shows the reply's message, and
 * stream errors go to the RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.MineRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ChangeLogoBean;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyUserInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MinePresenter extends BasePresenter<MineRepository> {
    /**
     * Set by the constructor and nulled by onDestroy; each subscriber built here captures its
     * current value.
     */
    private RxErrorHandler mErrorHandler;

    public MinePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(MineRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void businessInfo(Message msg) {
        // The second subscribeOn only decides where doOnSubscribe runs, keeping showLoading on the
        // main thread, while the request stays on io.
        mModel.businessInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    // Tracked by the base presenter so an unfinished request is disposed with it.
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CompanyUserInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CompanyUserInfoBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            // Delivered without recycling so that msg and its target stay usable
                            // when doFinally hides the loader.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * file is a ready multipart part passed straight to uploadLogo. retryWhen resubscribes
     * upstream, so a retry sends the same part again without a second showLoading.
     */
    public void uploadLogo(Message msg, MultipartBody.Part file) {
        mModel.uploadLogo(file)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ChangeLogoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ChangeLogoBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // No result code is sent here; the view only sees the reply's message
                            // text.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after super.onDestroy.
        mErrorHandler = null;
    }
}
