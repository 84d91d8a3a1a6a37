/*
 * Uploads shop images and submits shop details either for audit or as an edit through
 * AddShopRepository, reporting outcomes to the view through a Message. businessAudit and shopEdit
 * pack their arguments into a field map, while upload sends multipart parts. All three share one
 * pipeline: the request runs on the io scheduler, loading is shown on the main thread at
 * subscription and hidden when the stream ends, and onNext on the main thread either forwards
 * getData() with a what code or shows the server's message. Failed requests go to RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.AddShopRepository;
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

public class AddShopPresenter extends BasePresenter<AddShopRepository> {
    private RxErrorHandler mErrorHandler;

    public AddShopPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AddShopRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * what comes from the caller, so several image slots can share this method; for example, a
     * caller passing 2 gets the ImageUploadBean list back with what 2.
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
     * The phone argument is stored under the key mobile, while the other keys match the parameter
     * names; lat and lng are sent as the strings given, with no parsing.
     */
    public void businessAudit(Message msg, String shop_name, String user_name, String phone, String address, String stores, String lat, String lng, String logo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shop_name", shop_name);
        map.put("user_name", user_name);
        map.put("mobile", phone);
        map.put("address", address);
        map.put("stores", stores);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("logo", logo);
        mModel.businessAudit(map)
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
                            // Audit and edit both report success with what 5, so the view reacts
                            // to either the same way.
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
     * Builds the same map as businessAudit plus id, put as an Integer; a change to the shared keys
     * has to be made in both methods.
     */
    public void shopEdit(Message msg, String shop_name, String user_name, String phone, String address, String stores, String lat, String lng, String logo, int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shop_name", shop_name);
        map.put("user_name", user_name);
        map.put("mobile", phone);
        map.put("address", address);
        map.put("stores", stores);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("logo", logo);
        map.put("id", id);
        mModel.shopEdit(map)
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
                            // An unsuccessful reply sends nothing to the view's handler; only the
                            // server text is shown, and hideLoading still runs from doFinally.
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
