/*
 * Issues four requests through UpdateQrCodeRepository: shopImageEp with a code, shopErBinDing and
 * carErUpdate each with an id and a code, and a filtered, paged car list. Each follows the same
 * pipeline (IO thread, loading from subscribe until doFinally, zero retries) and reports success
 * in the caller's Message. The what codes are 5 for shopImageEp, 0 for both shopErBinDing and
 * carErUpdate, and 6 for carLists. A view that calls both 0-coded methods on one target therefore
 * cannot tell their results apart by what alone.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.UpdateQrCodeRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarListDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class UpdateQrCodePresenter extends BasePresenter<UpdateQrCodeRepository> {
    private RxErrorHandler mErrorHandler;

    public UpdateQrCodePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(UpdateQrCodeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Sends {code} as the body; success yields what = 5 with untyped data.
     */
    public void shopImageEp(Message msg, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        mModel.shopImageEp(map)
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
                            msg.what = 5;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The body has the keys id and code; success yields what = 0.
     */
    public void shopErBinDing(Message msg, String id, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("code", code);
        mModel.shopErBinDing(map)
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
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The key here is ercode rather than code, so the repository receives {id, ercode}. Success
     * yields what = 0, the same code as shopErBinDing.
     */
    public void carErUpdate(Message msg, String id, String ercode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("ercode", ercode);
        mModel.carErUpdate(map)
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
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Nine filter strings and the page number are passed positionally in this exact order.
     * Swapping two String arguments still compiles but sends the wrong filter.
     */
    public void carLists(Message msg, String car_type, String is_rent, String is_online, String status, String type, String title, String safy_status, String operating_status, String disposal_status, int page) {
        // Same scheduling as the other requests: IO for the call, and the main thread for
        // doOnSubscribe and delivery.
        mModel.carLists(car_type, is_rent, is_online, status, type, title, safy_status, operating_status, disposal_status, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CarListDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CarListDataBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 6;
                            // Unwraps one level, so obj receives the inner data of CarListDataBean
                            // rather than the bean itself, and the view has to treat it as that
                            // inner type.
                            msg.obj = response.getData().getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the handler reference is released.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
