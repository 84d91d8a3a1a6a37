/*
 * Sends a car edit (id, car_num, color, car_type_id) to UpdateCarRepository and tells the view
 * through the caller's Message when the server accepts it. The request runs on an IO thread and
 * shows loading for its lifetime. It reports success as what = 0, while a refusal is shown only as
 * message text.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.UpdateCarRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class UpdateCarPresenter extends BasePresenter<UpdateCarRepository> {
    private RxErrorHandler mErrorHandler;

    public UpdateCarPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(UpdateCarRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * All four values are strings placed under the keys id, car_num, color and car_type_id. A null
     * argument stays in the map as a null value rather than being left out.
     */
    public void carUpdate(Message msg, String id, String car_num, String color, String car_type_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("car_num", car_num);
        map.put("color", color);
        map.put("car_type_id", car_type_id);
        mModel.carUpdate(map)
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
                            // The response data is untyped, so receiving what = 0 is itself the
                            // sign that the update succeeded.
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
        // Base cleanup runs before the error handler is dropped.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
