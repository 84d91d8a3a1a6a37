/*
 * Uploads image parts and submits a complaint through the repository. Each request runs on the io
 * scheduler, shows the view's loading indicator when subscribed and hides it when the chain ends.
 * Results arrive on the main thread. An upload posts the returned ImageUploadBean list under a
 * what code chosen by the caller, and a submitted complaint posts under what 0. Failed replies
 * only show the server's text, and Rx errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HComplainRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MultipartBody;

public class HComplainPresenter extends BasePresenter<HComplainRepository> {
    /**
     * Passed to both ErrorHandleSubscribers so upload and submit errors go through the app-wide
     * handler.
     */
    private RxErrorHandler mErrorHandler;

    public HComplainPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HComplainRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The caller picks the what code so several upload slots on one screen can be told apart.
     * Example: upload(msg, parts, 5) posts its result with msg.what 5.
     */
    public void upload(Message msg, List<MultipartBody.Part> file, int what) {
        // The parts are passed to the repository unchanged. RetryWithDelay gets a retry count of
        // 0, so a failed upload is not repeated.
        mModel.upload(file)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Tracked by the base presenter; showLoading runs on the main thread because
                    // of the later subscribeOn(mainThread).
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ImageUploadBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ImageUploadBean>> response) {
                        if (response.isSuccess()) {
                            // Uses the caller's code as is. An upload given 0 posts the same what
                            // as commitAppeal, and the view cannot tell the two apart.
                            msg.what = what;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The caller builds the whole map, for example with the uploaded image data, and it is sent
     * unchanged.
     */
    public void commitAppeal(Message msg, HashMap<String, Object> map) {
        mModel.commitAppeal(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            // What 0 marks a submitted complaint.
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
        // Cleared after base teardown; subscribers already created keep the handler passed to
        // them.
        this.mErrorHandler = null;
    }
}
