/*
 * Runs the network calls behind the shop and company verification views: loading existing info,
 * submitting the audit form, editing shop details and uploading images. Each public method builds
 * its request data and calls the matching AuthenticRepository request on an IO thread. It shows
 * loading on subscribe and hides it in doFinally. On a successful BaseJson it sets msg.what to a
 * result code and msg.obj to the payload, then hands msg back to its target view; an unsuccessful
 * response is shown as a text message instead. The RxErrorHandler taken from AppComponent is
 * shared by every subscription and cleared in onDestroy, so no method should run after that.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.AuthenticRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;
import com.evvatec.rentcar.mvp.ui.activity.AuthenticActivity;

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

public class AuthenticPresenter extends BasePresenter<AuthenticRepository> {
    /**
     * Receives stream errors for every request in this presenter; it is set once in the
     * constructor and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public AuthenticPresenter(AppComponent appComponent) {
        // The repository comes from the framework's repository manager and becomes mModel, which
        // every request below calls.
        super(appComponent.repositoryManager().createRepository(AuthenticRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    // AuthenticActivity shows the shop (AuthenticBean), AuthenticAuditActivity the company qualification (UserInfoBean)
    public void businessInfo(Message msg) {
        (msg.getTarget() instanceof AuthenticActivity ? mModel.businessInfo() : mModel.companyInfo())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread because the later subscribeOn(mainThread)
                    // governs doOnSubscribe, while the earlier subscribeOn(io) still puts the
                    // repository call on an IO thread; addDispose registers the subscription with
                    // the presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<?>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<?> response) {
                        // Either branch of the type check lands here with a different payload
                        // under the same what 0, so the target must cast msg.obj according to the
                        // call it asked for.
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A response marked unsuccessful is not treated as a stream error: no
                            // code is delivered, the server text is shown, and doFinally still
                            // hides the loading indicator.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void businessAudit(Message msg, String shop_name, String legal_name, String id_card, String id_card_z, String id_card_b, String mobile, String city_id, String address, String stores, String licenses, String province, String city, String lat, String lng, String logo, boolean isChangePhone) {
        // Parameter names differ from the server keys: shop_name goes out as company_name, mobile
        // as link_phone, stores as company_cover and city as city_area; values are put as given,
        // nulls included.
        HashMap<String, Object> map = new HashMap<>();
        map.put("company_name", shop_name);
        map.put("legal_name", legal_name);
        map.put("id_card", id_card);
        map.put("id_card_z", id_card_z);
        map.put("id_card_b", id_card_b);
        map.put("link_phone", mobile);
        map.put("city_id", city_id);
        map.put("address", address);
        map.put("company_cover", stores);
        map.put("licenses", licenses);
        map.put("province", province);
        map.put("city_area", city);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("logo", logo);
        // type is added only for a phone change and is otherwise absent, not 0; with isChangePhone
        // true the map holds sixteen entries instead of fifteen.
        if (isChangePhone) {
            map.put("type", 1);
        }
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
                            // The success code depends on which view sent the request: 5 for
                            // AuthenticActivity and 6 for any other target, so two screens can
                            // share this presenter and still tell the result apart.
                            msg.what = msg.getTarget() instanceof AuthenticActivity ? 5 : 6;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void shopEdit(Message msg, String phone, String shop_name, String logo) {
        // Only these three keys are sent, each taken as given.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("shop_name", shop_name);
        map.put("logo", logo);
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
                            // Code 10 tells the target that the shop edit finished.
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
     * The caller picks what and gets it back on success, so a screen that uploads more than one
     * image can tell the results apart; passing 3, for example, makes the target receive what 3
     * with a List<ImageUploadBean> in obj.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first so the base teardown happens before the handler reference is
        // dropped.
        this.mErrorHandler = null;
    }
}
