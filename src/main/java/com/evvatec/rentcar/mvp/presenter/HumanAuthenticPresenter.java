/*
 * Drives the company authentication screen: uploading image parts, submitting the authentication
 * form, loading the city list and loading stored authentication details. Each is its own request,
 * and its result goes to the view behind the caller's Message. All four share one chain that runs
 * on an IO thread, shows a loader on subscribe, hides it in doFinally and sends failures to the
 * stored RxErrorHandler. Replies are told apart by what: upload uses the caller's code and
 * businessAudit sends 5. getCity and businessInfo both send 0, so a shared handler must tell those
 * two apart by the type in obj.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.HumanAuthenticRepository;
import com.evvatec.rentcar.mvp.model.api.bean.AccountBean;
import com.evvatec.rentcar.mvp.model.api.bean.AuthenticBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;

import io.reactivex.Observable;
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

public class HumanAuthenticPresenter extends BasePresenter<HumanAuthenticRepository> {
    private RxErrorHandler mErrorHandler;

    public HumanAuthenticPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(HumanAuthenticRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The caller supplies what so several uploads can share one handler. For example, upload(msg,
     * parts, 2) makes the view receive what 2 with the list of ImageUploadBean in obj. The parts
     * list goes to the repository unchanged, so an empty list is still sent.
     */
    public void upload(Message msg, List<MultipartBody.Part> file,int what) {
        Observable<BaseJson<List<ImageUploadBean>>> observable = mModel.uploads(file)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading());
        observable.subscribe(new ErrorHandleSubscriber<BaseJson<List<ImageUploadBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<List<ImageUploadBean>> loginBeanBaseJson) {
                // Non-success responses show the server's message and leave msg undelivered.
                if (loginBeanBaseJson.isSuccess()) {
                    msg.what = what;
                    msg.obj = loginBeanBaseJson.getData();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                }
            }
        });
    }

    /**
     * Builds the form map from the arguments, storing several parameters under different keys:
     * shop_name as company_name, mobile as link_phone, stores as company_cover and city as
     * city_area. All other values keep their parameter names, and null strings go into the HashMap
     * as they are.
     */
    public void businessAudit(Message msg, String shop_name, String legal_name, String id_card, String id_card_z,
                              String id_card_b,String mobile,String city_id,String address,
                              String stores,String licenses,String province,String city,String lat,String lng,String logo,boolean isChangePhone) {
        HashMap<String,Object> data = new HashMap<>();
        data.put("company_name",shop_name);
        data.put("legal_name",legal_name);
        data.put("id_card",id_card);
        data.put("id_card_z",id_card_z);
        data.put("id_card_b",id_card_b);
        data.put("link_phone",mobile);
        data.put("city_id",city_id);
        data.put("address",address);
        data.put("company_cover",stores);
        data.put("licenses",licenses);
        data.put("province",province);
        data.put("city_area",city);
        data.put("lat",lat);
        data.put("lng",lng);
        data.put("logo",logo);
        // Only a phone change adds type=1. With isChangePhone false the key is left out entirely
        // rather than sent as 0.
        if (isChangePhone) {
            data.put("type",1);
        }
        Observable<BaseJson<Object>> observable = mModel.businessAudit(data)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading());
        observable.subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<Object> loginBeanBaseJson) {
                // Success is reported with the fixed code 5 and the server's data, which is typed
                // only as Object.
                if (loginBeanBaseJson.isSuccess()) {
                    msg.what = 5;
                    msg.obj = loginBeanBaseJson.getData();
                    msg.handleMessageToTargetUnrecycle();
                } else {
                    msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                }
            }
        });
    }

    /**
     * City list request with no arguments; on success the view receives what 0 and a List of
     * AccountBean.
     */
    public void getCity(Message msg) {
        Observable<BaseJson<List<AccountBean>>> observable = mModel.getCity()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading());
        observable.subscribe(new ErrorHandleSubscriber<BaseJson<List<AccountBean>>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<List<AccountBean>> loginBeanBaseJson) {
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

    /**
     * Loads the current authentication details. Its success code 0 is the same as getCity's, so
     * the two results differ only in obj.
     */
    public void businessInfo(Message msg) {
        Observable<BaseJson<AuthenticBean>> observable = mModel.businessInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading());
        observable.subscribe(new ErrorHandleSubscriber<BaseJson<AuthenticBean>>(mErrorHandler) {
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

    @Override
    public void onDestroy() {
        // The base cleanup runs before the handler reference is dropped, and subscribers built
        // earlier keep their own handler.
        super.onDestroy();
        mErrorHandler = null;
    }

}
