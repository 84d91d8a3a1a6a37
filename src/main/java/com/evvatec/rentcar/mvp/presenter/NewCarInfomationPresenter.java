/*
 * Sends new-car data and file uploads to the repository for a car-adding view. carAdd packs its
 * arguments into a string-keyed map and posts it, and upload sends multipart parts. Both run on an
 * IO thread, show a loading indicator from subscription until the stream ends, and deliver results
 * on the main thread. Success is returned through the caller's Message, with what 2 for an added
 * car and the caller's own code for an upload, while errors raised by the stream go to the shared
 * RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.NewCarInfomationRepository;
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

public class NewCarInfomationPresenter extends BasePresenter<NewCarInfomationRepository> {
    private RxErrorHandler mErrorHandler;

    public NewCarInfomationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(NewCarInfomationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    public void carAdd(Message msg, int car_type_id, int is_new, String hardware_id, String ercode, String vin, String color, String is_used, String brand,
                       String car_cert, String car_invoice) {
        // Keys are the field names handed to the repository call. car_type_id and is_new go in as
        // boxed Integers while the rest stay strings, and a null argument is stored as a null
        // value rather than skipped.
        HashMap<String, Object> params = new HashMap<>();
        params.put("car_type_id", car_type_id);
        params.put("hardware_id", hardware_id);
        params.put("ercode", ercode);
        params.put("vin", vin);
        params.put("color", color);
        params.put("is_used", is_used);
        params.put("brand", brand);
        params.put("car_cert", car_cert);
        params.put("is_new", is_new);
        params.put("car_invoice", car_invoice);
        mModel.carAdd(params)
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
                    public void onNext(BaseJson<AddCarBean> phoneCodeBeanBaseJson) {
                        if(phoneCodeBeanBaseJson.isSuccess()){
                            msg.what = 2;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            // Unlike upload, a rejected add is shown as a toast rather than
                            // through the target view's showMessage.
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }

                    }
                });
    }
    /**
     * 文件上传
     * @param msg
     * @param file
     */
    public void upload(Message msg, List<MultipartBody.Part> file,int what) {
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
                    public void onNext(BaseJson<List<String>> loginBeanBaseJson) {
                        if(loginBeanBaseJson.isSuccess()){
                            // Taking what from the caller lets one target tell apart the results
                            // of several uploads that share this method.
                            msg.what = what;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else{
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
