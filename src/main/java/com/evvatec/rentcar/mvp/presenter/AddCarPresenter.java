/*
 * Submits new-car data in two forms and uploads files through AddCarRepository, reporting results
 * to the view through a Message. carAdd packs its arguments into a field map, carShopAdd passes
 * its four values straight to the model, and upload sends multipart parts. Each runs the request
 * on the io scheduler, shows loading at subscription on the main thread and hides it when the
 * stream ends. On the main thread, onNext turns the reply into a what code for the view's handler
 * or shows the server's message, and failures go to RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.AddCarRepository;
import com.evvatec.rentcar.mvp.model.api.bean.AddCarBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;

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

public class AddCarPresenter extends BasePresenter<AddCarRepository> {
    private RxErrorHandler mErrorHandler;

    public AddCarPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AddCarRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Map keys are the field names sent to the model; car_type_id goes in boxed as an Integer
     * while the rest stay Strings, and a null argument is kept as a null value since HashMap
     * allows it.
     */
    public void carAdd(Message msg, int car_type_id, String hardware_id, String ercode, String vin, String color, String is_used, String license_plate, String brand) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("car_type_id", car_type_id);
        map.put("hardware_id", hardware_id);
        map.put("ercode", ercode);
        map.put("vin", vin);
        map.put("color", color);
        map.put("is_used", is_used);
        map.put("license_plate", license_plate);
        map.put("brand", brand);
        mModel.carAdd(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AddCarBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AddCarBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            // Delivers the message to its target without recycling it, so msg and
                            // its obj are still usable after the handler returns.
                            msg.handleMessageToTargetUnrecycle();
                        } else if (response.getCode() == 2) {
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void carShopAdd(Message msg, int goods_id, String ercode, String vin, String hardware_id) {
        mModel.carShopAdd(goods_id, ercode, vin, hardware_id)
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
                            // Success uses what 10 rather than carAdd's 0, so one view handler can
                            // tell the two add paths apart while both share what 1 for code 2.
                            msg.what = 10;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else if (response.getCode() == 2) {
                            msg.what = 1;
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The caller picks the what code, so one method can feed several upload slots; for example,
     * upload(msg, parts, 3) delivers the returned list of strings with what 3.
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> response) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so a request started after this would pass null to its
        // ErrorHandleSubscriber.
        this.mErrorHandler = null;
    }
}
