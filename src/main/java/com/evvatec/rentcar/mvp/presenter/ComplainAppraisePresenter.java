/*
 * Backs a complaint or appraisal screen with two independent requests. upload sends photo parts
 * and returns their upload results, and commentAppeal posts an id, a text and an image string.
 * Both use the same Rx chain: the request runs on IO, and loading state and results are handled on
 * the main thread. Both answer through the caller's Message and are told apart by what, 0 for
 * uploads and 1 for the appeal. A response that is not a success is shown as a message and never
 * reaches the view's handler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ComplainAppraiseRepository;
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

public class ComplainAppraisePresenter extends BasePresenter<ComplainAppraiseRepository> {
    /**
     * Captured by each request's subscriber at subscribe time, so methods must not be called after
     * onDestroy has cleared it.
     */
    private RxErrorHandler mErrorHandler;

    public ComplainAppraisePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ComplainAppraiseRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * On success the view receives the List of ImageUploadBean as msg.obj, with what 0.
     */
    public void upload(Message msg, List<MultipartBody.Part> photos) {
        mModel.upload(photos)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is registered before showLoading, so the pairing with
                    // hideLoading in doFinally covers every outcome.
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
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void commentAppeal(Message msg, String id, String content, String img) {
        // The form is sent as a map with the keys id, content and img. A null argument is still
        // stored, because HashMap accepts null values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("content", content);
        map.put("img", img);
        mModel.commentAppeal(map)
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
                            // The appeal answers with what 1 so the same handler can tell it apart
                            // from the upload result, which uses 0.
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
        // Cleared after the base teardown. Requests that were already subscribed keep the handler
        // they captured.
        this.mErrorHandler = null;
    }
}
