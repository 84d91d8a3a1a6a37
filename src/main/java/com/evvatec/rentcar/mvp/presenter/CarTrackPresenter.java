/*
 * Loads track points for a car over a time range, either by car_id through shopTrack or by
 * device_num through carTrack. Both run the repository request on an IO thread and keep the
 * target's loading indicator up from subscription until doFinally. On success both deliver a
 * List<CarTrackBean> with the same what 0, so the target handles either result the same way. An
 * unsuccessful response is shown as a message, and stream errors go to the shared RxErrorHandler,
 * which onDestroy clears.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.CarTrackRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarTrackBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CarTrackPresenter extends BasePresenter<CarTrackRepository> {
    private RxErrorHandler mErrorHandler;

    public CarTrackPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(CarTrackRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * begin_time and end_time are passed through as strings, with no format or order check here.
     */
    public void shopTrack(Message msg, String car_id, String begin_time, String end_time) {
        mModel.shopTrack(car_id, begin_time, end_time)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // This callback runs on the main thread because of the later
                    // subscribeOn(mainThread), while the track request runs on IO.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CarTrackBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CarTrackBean>> response) {
                        if (response.isSuccess()) {
                            // This is the same code carTrack uses, so the target cannot tell which
                            // lookup produced the list.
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
     * This differs from shopTrack only in identifying the car by device_num and calling the
     * carTrack request.
     */
    public void carTrack(Message msg, String device_num, String begin_time, String end_time) {
        mModel.carTrack(device_num, begin_time, end_time)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CarTrackBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CarTrackBean>> response) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // It is set to null after super.onDestroy, so neither track method may be called once the
        // presenter is destroyed.
        this.mErrorHandler = null;
    }
}
