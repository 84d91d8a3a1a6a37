/*
 * Uploads images and submits car information updates for the view. Each runs its repository call
 * on an io thread, with the loading view shown from subscription until doFinally. Results come
 * back on the main thread. Success puts the data in msg.obj and delivers msg to the view, while a
 * failure message from the server is passed to the view's showMessage.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.EditCarInfomationRepository;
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

public class EditCarInfomationPresenter extends BasePresenter<EditCarInfomationRepository> {

    /**
     * Handed to each ErrorHandleSubscriber so transport and parsing errors skip onNext. It is set
     * to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public EditCarInfomationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EditCarInfomationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

    /**
     * The caller picks the what code, so the view can tell separate uploads apart. For example, a
     * call with what = 3 reaches the view with msg.what = 3 and the returned list of strings in
     * msg.obj.
     */
    public void upload(Message msg, List<MultipartBody.Part> file, int what) {
        mModel.upload(file)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter cancel the request along
                    // with its other subscriptions.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> loginBeanBaseJson) {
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


    //更新车辆信息
    public void carInfoUpdate(Message msg, HashMap<String, Object> params){
        // The caller's map is sent as it is, so the caller decides every key. Success is reported
        // with what = 1, so an upload given what = 1 would look the same to the view.
        mModel.carInfoUpdate(params)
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
                    public void onNext(BaseJson<Object> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }

                    }
                });



    }
}
