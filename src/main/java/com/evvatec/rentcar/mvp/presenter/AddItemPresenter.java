/*
 * Loads one goods record by id, uploads images and submits goods to be added or edited through
 * AddItemRepository, returning each result to the view through a Message. Every call follows the
 * same order: the request runs on the io scheduler, loading is shown on the main thread at
 * subscription and hidden in doFinally after success, error or disposal, and a main-thread onNext
 * either forwards getData() with a what code or shows the server's message. Add and edit both
 * report what 1, so a view handling both cannot tell from the code which one finished.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.AddItemRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopDataDetails;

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

public class AddItemPresenter extends BasePresenter<AddItemRepository> {
    private RxErrorHandler mErrorHandler;

    public AddItemPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AddItemRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Reports a successful lookup with what 10, apart from the what 1 used by goodsAdd and
     * goodsEdit; upload's code comes from its caller, who should avoid reusing 10 or 1.
     */
    public void getGoodsData(Message msg, int id) {
        mModel.getGoodsData(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable here ties the request to the presenter's
                    // lifecycle; the subscribeOn(mainThread) below is what puts this callback, and
                    // showLoading, on the main thread.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ShopDataDetails>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ShopDataDetails> response) {
                        if (response.isSuccess()) {
                            msg.what = 10;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The reply is typed as a list of ImageUploadBean, and what comes from the caller, so choosing
     * a different value per image slot lets the view route each result.
     */
    public void upload(Message msg, List<MultipartBody.Part> file, int what) {
        mModel.upload(file)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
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
     * Sends the caller's map unchanged; no keys or values are checked here, so the caller must
     * supply every field the server expects.
     */
    public void goodsAdd(Message msg, HashMap<String, Object> map) {
        mModel.goodsAdd(map)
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
                        // On failure the view's handler gets nothing, so a screen waiting for what
                        // 1 learns of the problem only through showMessage.
                        if (response.isSuccess()) {
                            msg.what = 1;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow and same what 1 as goodsAdd; only the repository call differs.
     */
    public void goodsEdit(Message msg, HashMap<String, Object> map) {
        mModel.goodsEdit(map)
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
        // Cleared after super.onDestroy, so a request started after this would pass null to its
        // ErrorHandleSubscriber.
        this.mErrorHandler = null;
    }
}
