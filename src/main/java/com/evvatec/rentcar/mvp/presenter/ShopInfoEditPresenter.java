/*
 * Handles the shop information form in three requests: reading the current business info,
 * submitting a business audit built from the form fields, and uploading multipart files. Each
 * request shows the loader from the main thread when subscribed, runs on io, registers its
 * Disposable with the presenter and hides the loader in doFinally. On success the view receives
 * the caller's Message with a what code: 0 for info, 1 for the audit, or the caller's own code for
 * uploads. A reply with isSuccess false is shown through showMessage, and stream errors go to
 * RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ShopInfoEditRepository;
import com.evvatec.rentcar.mvp.model.api.bean.AuthenticBean;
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

public class ShopInfoEditPresenter extends BasePresenter<ShopInfoEditRepository> {
    private RxErrorHandler mErrorHandler;

    public ShopInfoEditPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ShopInfoEditRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Loads the stored business info. Success sends what=0 with an AuthenticBean in obj, and no
     * message is sent on failure.
     */
    public void businessInfo(Message msg) {
        // The outer subscribeOn(mainThread) applies to doOnSubscribe, which keeps showLoading on
        // the UI thread; the inner subscribeOn(io) runs the request.
        mModel.businessInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<AuthenticBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AuthenticBean> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    public void businessAudit(Message msg, String shop_name, String legal_name, String id_card,
                              String id_card_z, String id_card_b, String mobile, String city_id,
                              String address, String stores, String licenses,
                              String province, String city, String lat, String lng) {
        // Each map key is a request field name, and each value is placed as given. A null argument
        // becomes a null value, which HashMap accepts.
        HashMap<String, Object> map = new HashMap<>();
        map.put("shop_name", shop_name);
        map.put("legal_name", legal_name);
        map.put("id_card", id_card);
        map.put("id_card_z", id_card_z);
        map.put("id_card_b", id_card_b);
        map.put("mobile", mobile);
        map.put("city_id", city_id);
        map.put("address", address);
        map.put("stores", stores);
        map.put("licenses", licenses);
        map.put("province", province);
        map.put("city", city);
        map.put("lat", lat);
        map.put("lng", lng);
        // type is always the Integer 1 for audits sent from this presenter, unlike the other
        // fields, which are strings.
        map.put("type", 1);
        mModel.businessAudit(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            // obj carries whatever the reply's data is, typed only as Object.
                            msg.what = 1;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Uploads the given multipart parts in one request. The caller supplies the what code, which
     * lets the view tell separate uploads apart. For example, an upload started with what=3 comes
     * back as what=3 with the returned strings.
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
                .doFinally(() -> {
                    // Hides the loader on success, failure and dispose alike; no closing message
                    // is sent.
                    msg.getTarget().hideLoading();

                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = what;
                            // obj is the List<String> taken from the reply.
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
